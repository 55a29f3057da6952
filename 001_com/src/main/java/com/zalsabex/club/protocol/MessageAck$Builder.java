package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class MessageAck$Builder extends Message.Builder<MessageAck> {
	public String RequestId;
	public Long MsgId;
	public Integer FromUserId;

	public MessageAck$Builder() {

	}

	/**
	 * A null source leaves all three fields null.
	 */
	public MessageAck$Builder(MessageAck message) {
		super(message);
		if (message == null) {
			return;
		}
		this.RequestId = message.RequestId;
		this.MsgId = message.MsgId;
		this.FromUserId = message.FromUserId;
	}

	public final MessageAck$Builder RequestId(String value) {
		this.RequestId = value;
		return this;
	}

	public final MessageAck$Builder MsgId(Long value) {
		this.MsgId = value;
		return this;
	}

	public final MessageAck$Builder FromUserId(Integer value) {
		this.FromUserId = value;
		return this;
	}

	/**
	 * None of the fields are required, so build() never throws for missing values.
	 */
	public final MessageAck build() {
		return new MessageAck(this);
	}

}
