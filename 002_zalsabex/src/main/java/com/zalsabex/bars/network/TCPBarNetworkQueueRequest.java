package com.zalsabex.bars.network;

import com.veltenex.callsignal.FramedPacket;
import com.veltenex.model.RequestId;

/**
 * Generic bar request that sends a given command with mData, optionally keeping a context object
 * for the response.
 */
public class TCPBarNetworkQueueRequest extends TCPBarNetworkRequest {
    protected int mCommand = 0;
    protected byte[] mData;
    protected Object mContextObj = null;

    public TCPBarNetworkQueueRequest(int command, Object obj) {
        super();
        mCommand = command;
        mContextObj = obj;
    }

    public TCPBarNetworkQueueRequest(RequestId requestId, int command, Object obj) {
        super(requestId);
        mCommand = command;
        mContextObj = obj;
    }

    /**
     * Checked by the sending queue right before this request goes out; one that returns false is
     * dropped. Requests whose effect can become stale override it.
     */
    public boolean isStillValid() {
        return true;
    }

    /**
     * Whether request asks for the same change as this one, so the queue keeps only one of them.
     */
    public boolean isDuplicateRequest(TCPBarNetworkQueueRequest request) {
        return false;
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        // The context is registered each time the packet is built and is dropped after 10 seconds
        // unless taken earlier.
        if(mContextObj != null)
            putContext(mRequestId, mContextObj);
        return new FramedPacket(163, mCommand, mData);
    }

}
