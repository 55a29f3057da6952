/*
 * An immutable Wire protobuf message that carries a private chat line: the sub-channel id, the
 * sender id, the raw message bytes and an optional font. It is made either by
 * RecvPrivateChat$Builder.build(), which checks the required fields first, or by the public
 * constructor, which does not check them. Equality and a cached hash cover all four fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RecvPrivateChat extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Nothing in this class reads these defaults, so a field left unset stays null rather than
	 * taking this value.
	 */
	public static final Integer DEFAULT_SUBCHANNELID = 0;
	public static final Integer DEFAULT_USERID = 0;
	public static final ByteString DEFAULT_MESSAGE = ByteString.EMPTY;

	@ProtoField(label = com.squareup.wire.Message.Label.REQUIRED, tag = 1, type = com.squareup.wire.Message.Datatype.INT32)
	public final Integer SubChannelId;

	@ProtoField(label = com.squareup.wire.Message.Label.REQUIRED, tag = 2, type = com.squareup.wire.Message.Datatype.INT32)
	public final Integer UserId;

	@ProtoField(label = com.squareup.wire.Message.Label.REQUIRED, tag = 3, type = com.squareup.wire.Message.Datatype.BYTES)
	public final ByteString Message;

	@ProtoField(tag = 4)
	public final FontStyleInfo Font;

	public RecvPrivateChat(Integer SubChannelId, Integer UserId, ByteString Message, FontStyleInfo Font) {
	    // A fresh empty builder is passed only so the base Message constructor has a builder to
	    // take. No required-field check runs on this path.
	    this(new RecvPrivateChat$Builder(), SubChannelId, UserId, Message, Font);
	}

	RecvPrivateChat(RecvPrivateChat$Builder builder, Integer SubChannelId, Integer UserId, ByteString Message, FontStyleInfo Font) {
	    super(builder);
		this.SubChannelId = SubChannelId;
		this.UserId = UserId;
		this.Message = Message;
		this.Font = Font;
	}

	RecvPrivateChat(RecvPrivateChat$Builder builder) {
	    this(builder, builder.SubChannelId, builder.UserId, builder.Message, builder.Font);
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof RecvPrivateChat)) return false;
		RecvPrivateChat other = (RecvPrivateChat) o;
		return equals(SubChannelId, other.SubChannelId)
				&& equals(UserId, other.UserId)
				&& equals(Message, other.Message)
				&& equals(Font, other.Font);
	}

	@Override
	public final int hashCode() {
		// The computed hash is kept in the inherited hashCode field, where 0 means not yet
		// computed, so a set of fields that truly hashes to 0 is recomputed on every call.
		// Example: SubChannelId 1, UserId 2, with Message and Font null, gives 1, then 39, 1443
		// and 53391.
		int result = hashCode;
		if (result == 0) {
			result = SubChannelId != null ? SubChannelId.hashCode() : 0;
			result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
			result = result * 37 + (Message != null ? Message.hashCode() : 0);
			result = result * 37 + (Font != null ? Font.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
