/*
 * Mutable builder for UnKickUser. Callers set the user id, the sub-channel id and an optional
 * reason through chained setters, then call build() to get the immutable message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class UnKickUser$Builder extends Message.Builder<UnKickUser> {

    public Integer UserId;
    public Integer SubChannelId;
    public String Reason;

    public UnKickUser$Builder() {
    }

    /**
     * Copies a message's fields so one of them can be changed; a null message leaves the builder
     * empty.
     */
    public UnKickUser$Builder(UnKickUser user) {
        super(user);
        if(user != null) {
            this.UserId = user.UserId;
            this.SubChannelId = user.SubChannelId;
            this.Reason = user.Reason;
        }
    }

    public final UnKickUser$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    public final UnKickUser$Builder SubChannelId(Integer SubChannelId) {
        this.SubChannelId = SubChannelId;
        return this;
    }

    public final UnKickUser$Builder Reason(String Reason) {
        this.Reason = Reason;
        return this;
    }

    @Override  // com.squareup.wire.Message.Builder
    public final UnKickUser build() {
        // Throws before construction if UserId or SubChannelId, the two required fields, is still
        // null.
        this.checkRequiredFields();
        return new UnKickUser(this);
    }
}
