/*
 * Immutable protobuf chat message carrying a request id, error code, timestamp, sender and
 * receiver as uint32, a required byte-string body and an optional font. The builder path and the
 * public constructor both end in the private constructor, which passes a builder to the base class
 * and stores the seven values. equals checks every field, and hashCode folds all seven in the same
 * order with multiplier 37 and caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TalkUserChatMsg extends Message
{

	private static final long serialVersionUID = 0L;
	public static final Integer DEFAULT_REQUESTID = Integer.valueOf(0);
	public static final Integer DEFAULT_ERRORCODE = Integer.valueOf(0);
	public static final Integer DEFAULT_TIMESTAMP = Integer.valueOf(0);
	public static final Integer DEFAULT_SENDER = Integer.valueOf(0);
	public static final Integer DEFAULT_RECVER = Integer.valueOf(0);
	public static final ByteString DEFAULT_MESSAGE = ByteString.EMPTY;

	/**
	 * The annotations spell out com.squareup.wire.Message because this class has a field named
	 * Message. A plain Message.Datatype would resolve to that field, not to the Wire type.
	 */
	@ProtoField(tag = 1, type = com.squareup.wire.Message.Datatype.UINT32)
	public final Integer RequestId;

	@ProtoField(tag = 2, type = com.squareup.wire.Message.Datatype.UINT32)
	public final Integer ErrorCode;

	@ProtoField(tag = 3, type = com.squareup.wire.Message.Datatype.UINT32)
	public final Integer Timestamp;

	@ProtoField(tag = 4, type = com.squareup.wire.Message.Datatype.UINT32)
	public final Integer Sender;

	@ProtoField(tag = 5, type = com.squareup.wire.Message.Datatype.UINT32)
	public final Integer Recver;

	/**
	 * This is the only field labeled REQUIRED, so it is the only one build() insists on, and the
	 * other six may be null.
	 */
	@ProtoField(tag = 6, type = com.squareup.wire.Message.Datatype.BYTES, label = com.squareup.wire.Message.Label.REQUIRED)
	public final ByteString Message;

	@ProtoField(tag = 7)
	public final FontStyleInfo Font;

	public TalkUserChatMsg(final Integer RequestId,
						   final Integer ErrorCode,
						   final Integer Timestamp,
						   final Integer Sender,
						   final Integer Recver,
						   final ByteString Message,
						   final FontStyleInfo Font) {
	    // Direct construction runs no required-field check, so a null Message is accepted here.
	    this(new TalkUserChatMsg$Builder(), RequestId, ErrorCode, Timestamp, Sender, Recver, Message, Font);
	}

	private TalkUserChatMsg(TalkUserChatMsg$Builder builder, final Integer RequestId,
						   final Integer ErrorCode,
						   final Integer Timestamp,
						   final Integer Sender,
						   final Integer Recver,
						   final ByteString Message,
						   final FontStyleInfo Font) {
	    super(builder);
		this.RequestId = RequestId;
		this.ErrorCode = ErrorCode;
		this.Timestamp = Timestamp;
		this.Sender = Sender;
		this.Recver = Recver;
		this.Message = Message;
		this.Font = Font;
	}

	TalkUserChatMsg(final TalkUserChatMsg$Builder builder) {
		this(builder, builder.RequestId, builder.ErrorCode, builder.Timestamp, builder.Sender, builder.Recver, builder.Message, builder.Font);
	}

	@Override
	public final boolean equals(final Object other) {
		if (other == this){
			return true;
		}
		if (!(other instanceof TalkUserChatMsg)){
			return false;
		}
		final TalkUserChatMsg o = (TalkUserChatMsg) other;
		return this.equals(this.RequestId, o.RequestId)
				&& this.equals(this.ErrorCode, o.ErrorCode)
				&& this.equals(this.Timestamp, o.Timestamp)
				&& this.equals(this.Sender, o.Sender)
				&& this.equals(this.Recver, o.Recver)
				&& this.equals(this.Message, o.Message)
				&& this.equals(this.Font, o.Font);
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// Example: RequestId 1 with ErrorCode 0 and the other fields null gives 37^6 =
			// 2565726409, which overflows int to -1729240887. That negative value is nonzero, so
			// it is cached like any other.
			result = ((((((this.RequestId != null ? this.RequestId.hashCode() : 0) * 37 + (this.ErrorCode != null ? this.ErrorCode.hashCode() : 0)) * 37 + (this.Timestamp != null ? this.Timestamp.hashCode() : 0)) * 37 + (this.Sender != null ? this.Sender.hashCode() : 0)) * 37 + (this.Recver != null ? this.Recver.hashCode() : 0)) * 37 + (this.Message != null ? this.Message.hashCode() : 0)) * 37 + (this.Font != null ? this.Font.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
