/*
 * Sends an UpdateBarMember message for one bar, with a fixed status and the caller's reason packed
 * as serialized UpdateMemberExtraInfo bytes. Request and response share one command code.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.zalsabex.bars.protocol.cmd.UpdateMemberExtraInfo;
import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public class ApplyOwnerRequest extends TCPBarRequest {
    private String reason;
    private int mBarId;

    public ApplyOwnerRequest(int barId, String reason) {
        mBarId = barId;
        this.reason = reason;
    }

    @Override
    protected Message getMessage() {
        UpdateBarMember.Builder builder = new UpdateBarMember.Builder();
        builder.barid(mBarId);
        builder.requestid(getId().toByteString());
        // No userid is set, unlike BanUserRequest, and the status is the constant 0.
        builder.status(0);

        // extra info
        UpdateMemberExtraInfo.Builder extraBuilder = new UpdateMemberExtraInfo.Builder();
        extraBuilder.reason(reason);
        // The extra info is serialized to a byte array and wrapped in protoinfo rather than set as
        // a nested message.
        builder.protoinfo(ByteString.of(extraBuilder.build().toByteArray()));

        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 20;
    }

    @Override
    protected int getResponseCommand() {
        return 20;
    }
}
