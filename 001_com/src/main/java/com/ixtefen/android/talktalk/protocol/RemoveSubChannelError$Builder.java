/*
 * Assembles a RemoveSubChannelError from a sub-channel id, an error code and an optional text. It
 * can start empty or copy an existing error, and build() checks the builder before passing it to
 * the message's package-private constructor.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RemoveSubChannelError$Builder extends Message.Builder<RemoveSubChannelError> {

	public Integer SubChannelId;
	public RemoveSubChannelError$ErrorType Error;
	public String Msg;

	public RemoveSubChannelError$Builder() {
		super();
	}

	public RemoveSubChannelError$Builder(RemoveSubChannelError message) {
		super(message);
		if (message == null) return;
		this.SubChannelId = message.SubChannelId;
		this.Error = message.Error;
		this.Msg = message.Msg;
	}

	public final RemoveSubChannelError$Builder SubChannelId(Integer value) {
		this.SubChannelId = value;
		return this;
	}

	public final RemoveSubChannelError$Builder Error(RemoveSubChannelError$ErrorType value) {
		this.Error = value;
		return this;
	}

	public final RemoveSubChannelError$Builder Msg(String value) {
		this.Msg = value;
		return this;
	}

	@Override
	public final RemoveSubChannelError build() {
		// SubChannelId and Error are REQUIRED on the message and are checked here; Msg may stay
		// null.
		checkRequiredFields();
		return new RemoveSubChannelError(this);
	}
}
