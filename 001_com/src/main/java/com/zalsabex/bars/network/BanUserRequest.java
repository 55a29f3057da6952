/*
 * Sends an UpdateBarMember message for one bar and user under command 25, with status 3 and the
 * duration as recoverytime. The reason is sent as a serialized UpdateMemberExtraInfo. Before the
 * request starts, an ObjectId for the bar with the user id attached is stored as context under
 * this request's id.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember$Builder;
import com.zalsabex.bars.protocol.cmd.UpdateMemberExtraInfo$Builder;
import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public class BanUserRequest extends TCPBarRequest
{
    private int mBarId;
    private int mUserId;
    private int mDuration;
    private String reason;

    public BanUserRequest(int barId, int userId, int duration, String reason)
    {
        super();
        mBarId = barId;
        mUserId = userId;
        mDuration = duration;
        this.reason = reason;
    }

    @Override
    protected int getRequestCommand()
    {
        return 25;
    }

    @Override
    protected int getResponseCommand()
    {
        return 25;
    }

    @Override
    protected Message getMessage()
    {
        UpdateBarMember$Builder builder = new UpdateBarMember$Builder();
        builder.barid(mBarId).userid(mUserId);
        // The duration is passed unchanged as recoverytime; no unit conversion happens here.
        builder.recoverytime(mDuration);
        builder.status(3);
        builder.requestid(getId().getValue());
        builder.protoinfo(ByteString.of(new UpdateMemberExtraInfo$Builder().reason(reason).build().toByteArray()));

        return builder.build();
    }

    @Override
    protected void preStartRequest()
    {
        super.preStartRequest();
        ObjectId oi = new ObjectId(mBarId);
        oi.setUserId(mUserId);
        putContext(getId(), oi);
    }

}
