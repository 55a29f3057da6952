/*
 * Mutable builder for MessageEnd. Setters store nullable values and return the builder for
 * chaining, and the copy constructor seeds both fields from an existing message. build() passes
 * this builder to the MessageEnd constructor without a required-field check.
 */
package Auth.S2C;

import com.squareup.wire.Message;

public final class MessageEnd$Builder extends Message.Builder<MessageEnd> {

	/**
	 * 消息发送端ID
	 */
	public Integer ServerName;

	/**
	 * 消息总数目
	 */
	public Integer MessageCount;

	public MessageEnd$Builder() {
		
	}

	public MessageEnd$Builder(MessageEnd message) {
		super(message);
		// A null message leaves both fields null, as with the no-argument constructor.
		if (message == null)
			return;
		this.ServerName = message.ServerName;
		this.MessageCount = message.MessageCount;
	}

	/**
	 * 消息发送端ID
	 */
	public final MessageEnd$Builder ServerName(Integer ServerName) {
		this.ServerName = ServerName;
		return this;
	}

	/**
	 * 消息总数目
	 */
	public final MessageEnd$Builder MessageCount(Integer MessageCount) {
		this.MessageCount = MessageCount;
		return this;
	}

	@Override
	public final MessageEnd build() {
		return new MessageEnd(this);
	}
}
