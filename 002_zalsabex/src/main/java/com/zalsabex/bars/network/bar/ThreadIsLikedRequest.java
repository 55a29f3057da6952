package com.zalsabex.bars.network.bar;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.protocol.cmd.ObjectInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.callsignal.FramedPacket;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks whether the current user likes a thread; the thread id is kept as context for the answer.
 */
public class ThreadIsLikedRequest extends TCPBarNetworkRequest {
    private final long mThreadId;

    public ThreadIsLikedRequest(long threadId) {
        super();
        mThreadId = threadId;
    }

    @Override
    protected String getResponseEvent() {
        return "bar_is_liked_received";
    }

    @Override
    protected FramedPacket getNetworkPacket() {
        RequestObjectInfo.Builder builder = new RequestObjectInfo.Builder();
        List<ObjectInfo> objs = new ArrayList<ObjectInfo>();
        objs.add(new ObjectInfo.Builder().objid(mThreadId).build());
        builder.objs(objs);
        builder.requestid(getId().toByteString());

        putContext(getId(), new ObjectId(-1, mThreadId, -1L));
        return new FramedPacket(163, 83, builder.build().toByteArray());
    }
}
