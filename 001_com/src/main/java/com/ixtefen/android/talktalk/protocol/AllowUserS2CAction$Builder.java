/*
 * Mutable builder for AllowUserS2CAction, holding the same four fields as the C2S builder in a
 * different order. The CanVoice and CanTextChat flags are optional, while SubChannelId and UserId
 * are required. Setters return the builder for chaining, and build() checks the required ids
 * before constructing the message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class AllowUserS2CAction$Builder extends Message.Builder<AllowUserS2CAction> {

    public Boolean CanVoice;
    public Boolean CanTextChat;
    public Integer SubChannelId;
    public Integer UserId;

    public AllowUserS2CAction$Builder() {
    }

    public AllowUserS2CAction$Builder(AllowUserS2CAction message) {
        super(message);
        // A null message gives an empty builder, so both ids must be set before build().
        if (message == null) return;
        this.CanVoice = message.CanVoice;
        this.CanTextChat = message.CanTextChat;
        this.SubChannelId = message.SubChannelId;
        this.UserId = message.UserId;
    }

    public final AllowUserS2CAction$Builder CanVoice(Boolean CanVoice) {
        this.CanVoice = CanVoice;
        return this;
    }

    public final AllowUserS2CAction$Builder CanTextChat(Boolean CanTextChat) {
        this.CanTextChat = CanTextChat;
        return this;
    }

    public final AllowUserS2CAction$Builder SubChannelId(Integer SubChannelId) {
        this.SubChannelId = SubChannelId;
        return this;
    }

    public final AllowUserS2CAction$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    @Override
    public final AllowUserS2CAction build() {
        checkRequiredFields();
        return new AllowUserS2CAction(this);
    }
}
