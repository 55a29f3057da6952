/*
 * Builds a RecvPublicChat from the same fields as the private-chat builder plus a fifth, optional
 * ExtInfo that holds ChannelUserExtInfo. The setters return the builder for chaining. build()
 * checks it, then passes it to RecvPublicChat's package-private constructor, which reads the five
 * public fields directly.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class RecvPublicChat$Builder extends Message.Builder<RecvPublicChat> {

	public Integer SubChannelId;
	public Integer UserId;
	public ByteString Message;
	public FontStyleInfo Font;
	public ChannelUserExtInfo ExtInfo;

	public RecvPublicChat$Builder() {
		super();
	}

	public RecvPublicChat$Builder(RecvPublicChat message) {
		super(message);
		// With a null source every field stays null, matching a new empty builder.
		if (message == null) return;
		this.SubChannelId = message.SubChannelId;
		this.UserId = message.UserId;
		this.Message = message.Message;
		this.Font = message.Font;
		this.ExtInfo = message.ExtInfo;
	}

	public final RecvPublicChat$Builder SubChannelId(Integer value) {
		this.SubChannelId = value;
		return this;
	}

	public final RecvPublicChat$Builder UserId(Integer value) {
		this.UserId = value;
		return this;
	}

	public final RecvPublicChat$Builder Message(ByteString value) {
		this.Message = value;
		return this;
	}

	public final RecvPublicChat$Builder Font(FontStyleInfo value) {
		this.Font = value;
		return this;
	}

	public final RecvPublicChat$Builder ExtInfo(ChannelUserExtInfo value) {
		this.ExtInfo = value;
		return this;
	}

	@Override
	public final RecvPublicChat build() {
		// SubChannelId, UserId and Message are REQUIRED on RecvPublicChat and are checked here;
		// Font and ExtInfo may stay unset.
		checkRequiredFields();
		return new RecvPublicChat(this);
	}
}
