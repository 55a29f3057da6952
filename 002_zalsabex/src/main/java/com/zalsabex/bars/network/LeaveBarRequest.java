/*
 * Sends a bar-membership update with status 1 for the given bar, plus the request id, under
 * command 18 for request and response. Unlike the join request, it stores no context.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.squareup.wire.Message;

public class LeaveBarRequest extends TCPBarRequest {
    private int mBarId;

    public LeaveBarRequest(int barId) {
        mBarId = barId;
    }

    @Override
    protected Message getMessage() {
        UpdateBarMember.Builder builder = new UpdateBarMember.Builder();
        builder.barid(mBarId).status(1);
        builder.requestid(getId().toByteString());

        return builder.build();
    }

    @Override
    protected int getRequestCommand() {
        return 18;
    }

    @Override
    protected int getResponseCommand() {
        return 18;
    }
}
