/*
 * Sends a membership update that marks a user of a bar as kicked for a given recovery time. The
 * reason is packed into protoinfo as a serialized UpdateMemberExtraInfo. Before the request
 * starts, it stores an ObjectId of bar and user keyed by getId(). When the message is built, it
 * also stores the request itself keyed by mRequestId. Command 24 is used in both directions.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.zalsabex.bars.protocol.cmd.UpdateMemberExtraInfo;
import com.veltenex.util.Logger;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public class KickUserRequest extends TCPBarRequest {
    private int mBarId;
    private int mUserId;
    private int mDuration;
    private String reason;

    public KickUserRequest(int barId, int uid, int duration, String reason) {
        mBarId = barId;
        mUserId = uid;
        mDuration = duration;
        this.reason = reason;
    }

    @Override
    protected void preStartRequest() {
        // Runs the parent's pre-start step first, then adds this request's own context.
        super.preStartRequest();
        ObjectId objId = new ObjectId(mBarId);
        objId.setUserId(mUserId);
        putContext(getId(), objId);
    }

    @Override
    protected Message getMessage() {
        putContext(mRequestId, this);
        Logger.log("Send kick, mBarId=" + mBarId + ", userId=" + mUserId + ", duration=" + mDuration + ", reason="
                + reason, new Object[0]);

        UpdateBarMember.Builder builder = new UpdateBarMember.Builder();
        builder.barid(mBarId).userid(mUserId);
        // mDuration goes out unchanged as recoverytime. The code does no unit conversion or range
        // check.
        builder.recoverytime(mDuration);
        builder.status(2);// 2 means kicked
        builder.requestid(getId().toByteString());

        UpdateMemberExtraInfo.Builder extraBuilder = new UpdateMemberExtraInfo.Builder();
        extraBuilder.reason(reason);
        UpdateMemberExtraInfo info = extraBuilder.build();
        // The extra info is serialized to bytes and wrapped, so the reason travels inside
        // protoinfo rather than as a field of UpdateBarMember.
        builder.protoinfo(ByteString.of(info.toByteArray()));

        return builder.build();
    }

    public int getUserId() {
        return mUserId;
    }

    @Override
    protected int getRequestCommand() {
        return 24;
    }

    @Override
    protected int getResponseCommand() {
        return 24;
    }
}
