/*
 * Collects the four fields of a received private chat message, either from scratch or copied from
 * an existing RecvPrivateChat, through setters that return the builder for chaining. build()
 * checks the builder, then hands it to the message's package-private constructor, which reads the
 * public fields directly.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class RecvPrivateChat$Builder extends Message.Builder<RecvPrivateChat> {

	public Integer SubChannelId;
	public Integer UserId;
	public ByteString Message;
	public FontStyleInfo Font;

	public RecvPrivateChat$Builder() {
		super();
	}

	public RecvPrivateChat$Builder(RecvPrivateChat message) {
		super(message);
		// A null source leaves every field null, the same state as the no-argument constructor.
		if (message == null) return;
		this.SubChannelId = message.SubChannelId;
		this.UserId = message.UserId;
		this.Message = message.Message;
		this.Font = message.Font;
	}

	public final RecvPrivateChat$Builder SubChannelId(Integer value) {
		this.SubChannelId = value;
		return this;
	}

	public final RecvPrivateChat$Builder UserId(Integer value) {
		this.UserId = value;
		return this;
	}

	public final RecvPrivateChat$Builder Message(ByteString value) {
		this.Message = value;
		return this;
	}

	public final RecvPrivateChat$Builder Font(FontStyleInfo value) {
		this.Font = value;
		return this;
	}

	@Override
	public final RecvPrivateChat build() {
		// Checks the fields marked REQUIRED on RecvPrivateChat (SubChannelId, UserId and Message)
		// before the message is constructed; Font is optional and may stay null.
		checkRequiredFields();
		return new RecvPrivateChat(this);
	}
}
