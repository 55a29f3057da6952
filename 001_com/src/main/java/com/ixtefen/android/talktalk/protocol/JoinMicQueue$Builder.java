/*
 * Collects a sub-channel id, a list of user ids and an admin id, and builds an immutable
 * JoinMicQueue once the required SubChannelId is set.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class JoinMicQueue$Builder extends Message.Builder<JoinMicQueue> {

    public Integer SubChannelId;
    public List<Integer> UserId;
    public Integer AdminId;

    public JoinMicQueue$Builder() {
        super();
    }

    public JoinMicQueue$Builder(JoinMicQueue message) {
        super(message);
        if (message == null) return;
        SubChannelId = message.SubChannelId;
        // Copies the list into a new ArrayList so that editing the builder's list cannot change
        // the source message; a null list stays null.
        UserId = (message.UserId == null ? null : new java.util.ArrayList<>(message.UserId));
        AdminId = message.AdminId;
    }


    public final JoinMicQueue$Builder SubChannelId(Integer SubChannelId) {
        this.SubChannelId = SubChannelId;
        return this;
    }

    public final JoinMicQueue$Builder UserId(List<Integer> UserId) {
        // Rejects a list that holds null elements, since a repeated field has no way to encode
        // them.
        this.UserId = checkForNulls(UserId);
        return this;
    }

    public final JoinMicQueue$Builder AdminId(Integer AdminId) {
        this.AdminId = AdminId;
        return this;
    }

    @Override
    public final JoinMicQueue build() {
        checkRequiredFields();
        return new JoinMicQueue(this);
    }
}
