/*
 * Sends a bar-membership update with status 0 for the given bar under command 17. When the message
 * is built, it records the bar id as context keyed by mRequestId.
 */
package com.zalsabex.bars.network;

import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.squareup.wire.Message;

public class JoinBarRequest extends TCPBarRequest {
    private int mBarId;

    public JoinBarRequest(int barId) {
        mBarId = barId;
    }

    @Override
    protected Message getMessage() {
        UpdateBarMember.Builder builder = new UpdateBarMember.Builder();
        builder.barid(mBarId).status(0);
        builder.requestid(getId().toByteString());

        UpdateBarMember req = builder.build();
        // The context is the bare bar id, stored after the message is built and before it is
        // returned.
        putContext(mRequestId, mBarId);
        return req;
    }

    @Override
    protected int getRequestCommand() {
        return 17;
    }

    @Override
    protected int getResponseCommand() {
        return 17;
    }
}
