/*
 * Sends an UpdateBarMember message for one bar with status 0 and no user id, under command 20 for
 * both request and response. The reason text travels as a serialized UpdateMemberExtraInfo inside
 * the message's protoinfo bytes. Only the bar id, the request id, the status and the reason are
 * sent.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.UpdateBarMember$Builder;
import com.zalsabex.bars.protocol.cmd.UpdateMemberExtraInfo$Builder;
import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public class ApplyOwnerRequest extends TCPBarRequest
{
    private int mBarId;
    private String reason;

    public ApplyOwnerRequest(int barId, String reason)
    {
        super();
        mBarId = barId;
        this.reason = reason;
    }

    @Override
    protected Message getMessage()
    {
        UpdateBarMember$Builder builder = new UpdateBarMember$Builder();
        builder.barid(mBarId);
        builder.requestid(getId().getValue());
        builder.status(0);
        builder.protoinfo(ByteString.of(new UpdateMemberExtraInfo$Builder().reason(reason).build().toByteArray()));
        return builder.build();
    }

    @Override
    protected int getRequestCommand()
    {
        return 20;
    }

    @Override
    protected int getResponseCommand()
    {
        return 20;
    }

}
