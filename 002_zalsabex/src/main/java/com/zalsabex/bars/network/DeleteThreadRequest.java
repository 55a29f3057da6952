/*
 * Sends a DelObj message for one thread under its bar, with an optional reason as DelExtraInfo
 * bytes. Before sending, it registers an ObjectId with the bar and thread ids as context.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.DelExtraInfo;
import com.zalsabex.bars.protocol.cmd.DelObj;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public class DeleteThreadRequest extends TCPBarRequest {
    private int mBarId;
    private long mThreadId;
    private String reason;


    public DeleteThreadRequest(int barId, long threadId) {
        this(barId, threadId, null);
    }

    public DeleteThreadRequest(int barId, long threadId, String reason) {
        mBarId = barId;
        mThreadId = threadId;
        this.reason = reason;
    }

    @Override
    protected void preStartRequest() {
        super.preStartRequest();
        // -1 fills the post slot, since only a bar and a thread are given.
        ObjectId objId = new ObjectId(mBarId, mThreadId, -1L);
        putContext(mRequestId, objId);
    }

    @Override
    protected Message getMessage() {
        DelObj.Builder builder = new DelObj.Builder();
        // The int bar id is widened to long to fit superiorid. It takes the parent id here, as the
        // thread id does in DeletePostRequest.
        builder.superiorid((long)mBarId);
        builder.objtid(mThreadId);
        builder.requestid(getId().toByteString());
        if (reason != null) {
            builder.protoinfo(ByteString.of(new DelExtraInfo.Builder().reason(reason).build().toByteArray()));
        }
        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 33;
    }

    @Override
    protected int getResponseCommand() {
        return 33;
    }
}
