/*
 * Sends an UpdateBarMember message that sets one user's status in a bar to a fixed value, with a
 * duration in recoverytime and a reason packed as UpdateMemberExtraInfo bytes. Before sending, it
 * registers an ObjectId carrying the bar and user ids as context for this request id.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.zalsabex.bars.protocol.cmd.UpdateMemberExtraInfo;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public class BanUserRequest extends TCPBarRequest {

    private int mBarId;
    private int mUserId;
    /**
     * The duration is sent unchanged as recoverytime; no unit conversion happens here.
     */
    private int mDuration;
    private String reason;

    public BanUserRequest(int barId, int userId, int duration, String reason) {
        mBarId = barId;
        mUserId = userId;
        mDuration = duration;
        this.reason = reason;
    }

    @Override
    protected void preStartRequest() {
        super.preStartRequest();

        ObjectId extra = new ObjectId(mBarId);
        extra.setUserId(mUserId);
        // This runs after super.preStartRequest(). It keys the context by getId(), the same id
        // that getMessage() writes into requestid.
        putContext(getId(), extra);
    }

    @Override
    protected Message getMessage() {
        UpdateBarMember.Builder builder = new UpdateBarMember.Builder();
        builder.barid(mBarId).userid(mUserId);
        builder.recoverytime(mDuration);
        builder.status(3);
        builder.requestid(getId().toByteString());
        builder.protoinfo(ByteString.of(new UpdateMemberExtraInfo.Builder().reason(reason).build().toByteArray()));

        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 25;
    }

    @Override
    protected int getResponseCommand() {
        return 25;
    }
}
