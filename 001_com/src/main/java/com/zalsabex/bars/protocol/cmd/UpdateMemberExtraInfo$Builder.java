package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

/**
 * Builder for UpdateMemberExtraInfo; both fields start null.
 */
public final class UpdateMemberExtraInfo$Builder extends
        Message.Builder<UpdateMemberExtraInfo> {

    public String reason;
    public Integer recoverytime;

    public UpdateMemberExtraInfo$Builder() {
    }

    /**
     * A null message leaves both fields null after the super call.
     */
    public UpdateMemberExtraInfo$Builder(UpdateMemberExtraInfo message) {
        super(message);
        if (message == null) return;
        this.reason = message.reason;
        this.recoverytime = message.recoverytime;
    }

    public final UpdateMemberExtraInfo$Builder reason(String reason) {
        this.reason = reason;
        return this;
    }

    public final UpdateMemberExtraInfo$Builder recoverytime(Integer recoverytime) {
        this.recoverytime = recoverytime;
        return this;
    }

    @Override
    public final UpdateMemberExtraInfo build() {
        return new UpdateMemberExtraInfo(this);
    }
}
