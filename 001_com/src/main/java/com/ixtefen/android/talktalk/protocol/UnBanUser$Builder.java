/*
 * Mutable builder for UnBanUser holding UserId, IP, Reason, Mac and SubChannelId. Setters chain by
 * returning this, and the copy constructor preloads the fields from an existing message. build()
 * passes the fields to the message constructor without any required-field check, so an empty
 * builder yields a message with every field null.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class UnBanUser$Builder extends Message.Builder<UnBanUser> {

    public Integer UserId;
    public Integer IP;
    public String Reason;
    public String Mac;
    public Integer SubChannelId;

    public UnBanUser$Builder() {
    }

    public UnBanUser$Builder(UnBanUser message) {
        super(message);
        // A null source returns at once, leaving all five fields null.
        if (message == null) return;
        this.UserId = message.UserId;
        this.IP = message.IP;
        this.Reason = message.Reason;
        this.Mac = message.Mac;
        this.SubChannelId = message.SubChannelId;
    }

    public final UnBanUser$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final UnBanUser$Builder IP(Integer IP) {
        this.IP = IP;
        return this;
    }

    public final UnBanUser$Builder Reason(String Reason) {
        this.Reason = Reason;
        return this;
    }

    public final UnBanUser$Builder Mac(String Mac) {
        this.Mac = Mac;
        return this;
    }

    public final UnBanUser$Builder SubChannelId(Integer SubChannelId) {
        this.SubChannelId = SubChannelId;
        return this;
    }

    @Override
    public final UnBanUser build() {
        // Fields are read from the builder at this call; later setter calls do not affect the
        // built message.
        return new UnBanUser(this);
    }

}
