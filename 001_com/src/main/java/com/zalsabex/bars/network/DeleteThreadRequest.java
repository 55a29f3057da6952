/*
 * Sends a DelObj message under command 33 that names the thread as the object and the bar id as
 * the superior id. A non-null reason is attached as a serialized DelExtraInfo. Before start, the
 * bar and thread ids are stored as context, with -1 in the post slot.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.DelExtraInfo$Builder;
import com.zalsabex.bars.protocol.cmd.DelObj$Builder;
import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public class DeleteThreadRequest extends TCPBarRequest
{
    private long mThreadId;
    private int mBarId;
    private String reason;

    public DeleteThreadRequest(int barId, long threadId, String reason)
    {
        super();
        mBarId = barId;
        mThreadId = threadId;
        this.reason = reason;
    }

    public DeleteThreadRequest(int barId, long threadId)
    {
        this(barId, threadId, null);
    }

    @Override
    protected Message getMessage()
    {
        DelObj$Builder builder = new DelObj$Builder();
        // The int bar id is widened to long before it is passed as the superior id.
        builder.superiorid((long) mBarId);
        builder.objtid(mThreadId);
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
        return 33;
    }

    @Override
    protected int getResponseCommand()
    {
        return 33;
    }

    @Override
    protected void preStartRequest()
    {
        super.preStartRequest();
        putContext(mRequestId, new ObjectId(mBarId, mThreadId, -1L));
    }

}
