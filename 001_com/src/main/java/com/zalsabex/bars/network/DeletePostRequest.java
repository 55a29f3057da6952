/*
 * Sends a DelObj message under command 49 that names the post as the object and its thread as the
 * superior id. A reason, when not null, is sent as a serialized DelExtraInfo; the three-argument
 * constructor passes none.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.DelExtraInfo$Builder;
import com.zalsabex.bars.protocol.cmd.DelObj$Builder;
import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public class DeletePostRequest extends TCPBarRequest
{
    private int mBarId;
    private long mThreadId;
    private long mPostId;
    private String reason;

    public DeletePostRequest(int barId, long threadId, long postId, String reason)
    {
        super();
        mBarId = barId;
        mThreadId = threadId;
        mPostId = postId;
        this.reason = reason;
    }

    public DeletePostRequest(int barId, long threadId, long postId)
    {
        this(barId, threadId, postId, null);
    }

    @Override
    protected Message getMessage()
    {
        DelObj$Builder builder = new DelObj$Builder();
        builder.objtid(mPostId);
        builder.superiorid(mThreadId);
        builder.requestid(getId().getValue());
        if (reason != null)
        {
            builder.protoinfo(ByteString.of(new DelExtraInfo$Builder().reason(reason).build().toByteArray()));
        }
        return builder.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 49;
    }

    @Override
    protected int getResponseCommand()
    {
        return 49;
    }

    @Override
    protected void preStartRequest()
    {
        // Stores the bar, thread and post ids as context under mRequestId. The bar id is used only
        // here, since the message carries just the post and thread ids.
        putContext(mRequestId, new ObjectId(mBarId, mThreadId, mPostId));
    }

}
