/*
 * Gathers the seven values of a TalkUserChatMsg through chainable setters, either starting empty
 * or copied from an existing message. build() enforces only the REQUIRED label, which the message
 * puts solely on its Message body, and then constructs the message from this builder.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class TalkUserChatMsg$Builder extends Message.Builder<TalkUserChatMsg>
{

	public Integer RequestId;
	public Integer ErrorCode;
	public Integer Timestamp;
	public Integer Sender;
	public Integer Recver;
	/**
	 * Inside this class, a qualified name beginning with Message resolves to this field rather
	 * than the Wire type, because Java prefers a variable when a name could be either.
	 */
	public ByteString Message;
	public FontStyleInfo Font;

	public TalkUserChatMsg$Builder(){
		super();
	}

	public TalkUserChatMsg$Builder(final TalkUserChatMsg message) {
		super(message);
		// A null message leaves all seven fields null.
		if ((message == null)){
			return;
		}
		this.RequestId = message.RequestId;
		this.ErrorCode = message.ErrorCode;
		this.Timestamp = message.Timestamp;
		this.Sender = message.Sender;
		this.Recver = message.Recver;
		this.Message = message.Message;
		this.Font = message.Font;
	}

	public final TalkUserChatMsg$Builder RequestId(final Integer value) {
		this.RequestId = value;
		return this;
	}

	public final TalkUserChatMsg$Builder ErrorCode(final Integer value) {
		this.ErrorCode = value;
		return this;
	}

	public final TalkUserChatMsg$Builder Timestamp(final Integer value) {
		this.Timestamp = value;
		return this;
	}

	public final TalkUserChatMsg$Builder Sender(final Integer value) {
		this.Sender = value;
		return this;
	}

	public final TalkUserChatMsg$Builder Recver(final Integer value) {
		this.Recver = value;
		return this;
	}

	public final TalkUserChatMsg$Builder Message(final ByteString value) {
		this.Message = value;
		return this;
	}

	public final TalkUserChatMsg$Builder Font(final FontStyleInfo value) {
		this.Font = value;
		return this;
	}

	@Override
	public final TalkUserChatMsg build() {
		this.checkRequiredFields();
		return new TalkUserChatMsg(this);
	}
}
