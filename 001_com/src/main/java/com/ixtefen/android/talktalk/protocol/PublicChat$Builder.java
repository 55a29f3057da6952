/*
 * Gathers a message payload, an optional font style and an optional message length for a
 * PublicChat, either through chained setters or by copying an existing message; build() produces
 * the immutable message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class PublicChat$Builder extends Message.Builder<PublicChat> {

    public ByteString Message;
    public FontStyleInfo Font;
    public Integer MessageLen;

    public PublicChat$Builder() {
    }

    public PublicChat$Builder(PublicChat message) {
        super(message);
        if (message == null)
            return;
        this.Message = message.Message;
        this.Font = message.Font;
        // MessageLen is copied as given, and nothing here checks it against the size of Message.
        this.MessageLen = message.MessageLen;
    }

    public final PublicChat$Builder Message(ByteString Message) {
        this.Message = Message;
        return this;
    }

    public final PublicChat$Builder Font(FontStyleInfo Font) {
        this.Font = Font;
        return this;
    }

    public final PublicChat$Builder MessageLen(Integer MessageLen) {
        this.MessageLen = MessageLen;
        return this;
    }

    @Override
    public final PublicChat build() {
        // Throws if Message, the only required field, is null.
        checkRequiredFields();
        return new PublicChat(this);
    }
}
