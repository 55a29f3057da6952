package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.UpdateThreadFlag;
import com.veltenex.callsignal.FramedPacket;

/**
 * Sets a thread's flag (sticky, editor's choice ...). The ids and the flag are kept as context, so
 * the ack handler can apply the flag that was asked for.
 */
public class UpdateThreadFlagRequest extends TCPBarNetworkRequest {

    public static class UpdateThreadFlagExtraInfo {
        public final int mBarId;
        public final long mThreadId;
        public final int mFlag;

        public UpdateThreadFlagExtraInfo(int barId, long threadId, int flag) {
            mBarId = barId;
            mThreadId = threadId;
            mFlag = flag;
        }
    }

    private final int mBarId;
    private final long mThreadId;
    private final int mFlag;

    public UpdateThreadFlagRequest(int barId, long threadId, int flag) {
        super();
        mBarId = barId;
        mThreadId = threadId;
        mFlag = flag;
    }

    @Override
    protected String getResponseEvent() {
        return "update_thread_flag_received";
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        UpdateThreadFlag.Builder builder = new UpdateThreadFlag.Builder();
        builder.requestid(getId().toByteString());
        builder.threadid(mThreadId);
        builder.flag(mFlag);

        putContext(getId(), new UpdateThreadFlagExtraInfo(mBarId, mThreadId, mFlag));
        return new FramedPacket(163, 34, builder.build().toByteArray());
    }
}
