/*
 * Mutable builder for MessageCenterMessage that holds an enum type and a ByteString content, with
 * setters that return the builder for chaining.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class MessageCenterMessage$Builder extends Message.Builder<MessageCenterMessage> {
	public MessageCenterType type;
	public ByteString content;

	public MessageCenterMessage$Builder() {

	}

	public MessageCenterMessage$Builder(MessageCenterMessage message) {
		super(message);
		if (message == null) {
			return;
		}
		this.type = message.type;
		this.content = message.content;
	}

	public final MessageCenterMessage$Builder type(MessageCenterType value) {
		this.type = value;
		return this;
	}

	public final MessageCenterMessage$Builder content(ByteString value) {
		this.content = value;
		return this;
	}

	public final MessageCenterMessage build() {
		// type is labelled REQUIRED on the message, so the inherited required-field check runs
		// before the message is created.
		checkRequiredFields();
		return new MessageCenterMessage(this);
	}

}
