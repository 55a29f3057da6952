/*
 * Gathers a target user id, raw message bytes and an optional font style for a PrivateChat, either
 * through chained setters or by copying an existing message; build() then creates the immutable
 * message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class PrivateChat$Builder extends Message.Builder<PrivateChat> {

    public Integer ToUserId;
    public ByteString Message;
    public FontStyleInfo Font;

    public PrivateChat$Builder() {
    }

    public PrivateChat$Builder(PrivateChat message) {
        super(message);
        if (message == null)
            return;
        this.ToUserId = message.ToUserId;
        this.Message = message.Message;
        this.Font = message.Font;
    }

    public final PrivateChat$Builder ToUserId(Integer ToUserId) {
        this.ToUserId = ToUserId;
        return this;
    }

    public final PrivateChat$Builder Message(ByteString Message) {
        this.Message = Message;
        return this;
    }

    public final PrivateChat$Builder Font(FontStyleInfo Font) {
        this.Font = Font;
        return this;
    }

    @Override
    public final PrivateChat build() {
        // Throws if ToUserId or Message is null, since both are marked required on PrivateChat;
        // Font may stay null.
        checkRequiredFields();
        return new PrivateChat(this);
    }
}
