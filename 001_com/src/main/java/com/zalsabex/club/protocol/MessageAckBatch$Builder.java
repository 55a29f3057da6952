package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class MessageAckBatch$Builder extends Message.Builder<MessageAckBatch> {
	public String RequestId;
	public List<Long> MsgIds;

	public MessageAckBatch$Builder() {

	}

	/**
	 * The ID list is copied, so changes through the builder leave the source message as it was.
	 */
	public MessageAckBatch$Builder(MessageAckBatch message) {
		super(message);
		if (message == null) {
			return;
		}
		this.RequestId = message.RequestId;
		this.MsgIds = (message.MsgIds == null ? null : new java.util.ArrayList<>(message.MsgIds));
	}

	public final MessageAckBatch$Builder RequestId(String value) {
		this.RequestId = value;
		return this;
	}

	/**
	 * A list that contains a null ID is rejected here.
	 */
	public final MessageAckBatch$Builder MsgIds(List<Long> value) {
		this.MsgIds = checkForNulls(value);
		return this;
	}

	public final MessageAckBatch build() {
		return new MessageAckBatch(this);
	}

}
