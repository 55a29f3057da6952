/*
 * Mutable builder for AllowUserC2SAction. Callers set SubChannelId and UserId, which build()
 * requires, and optionally the CanVoice and CanTextChat flags; each setter returns the builder, so
 * calls can be chained. build() runs the required-field check and then constructs the message from
 * the four fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class AllowUserC2SAction$Builder extends Message.Builder<AllowUserC2SAction> {

    public Integer SubChannelId;
    public Boolean CanVoice;
    public Boolean CanTextChat;
    public Integer UserId;

    public AllowUserC2SAction$Builder() {
    }

    public AllowUserC2SAction$Builder(AllowUserC2SAction message) {
        super(message);
        // A null message leaves all four fields null, so both ids must be set before build().
        if (message == null) return;
        this.SubChannelId = message.SubChannelId;
        this.CanVoice = message.CanVoice;
        this.CanTextChat = message.CanTextChat;
        this.UserId = message.UserId;
    }

    public final AllowUserC2SAction$Builder SubChannelId(Integer SubChannelId) {
        this.SubChannelId = SubChannelId;
        return this;
    }

    public final AllowUserC2SAction$Builder CanVoice(Boolean CanVoice) {
        this.CanVoice = CanVoice;
        return this;
    }

    public final AllowUserC2SAction$Builder CanTextChat(Boolean CanTextChat) {
        this.CanTextChat = CanTextChat;
        return this;
    }

    public final AllowUserC2SAction$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    @Override
    public final AllowUserC2SAction build() {
        checkRequiredFields();
        return new AllowUserC2SAction(this);
    }
}
