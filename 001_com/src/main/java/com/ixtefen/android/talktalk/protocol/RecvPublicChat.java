/*
 * An immutable Wire message for a received public chat line: the fields of RecvPrivateChat plus an
 * optional ChannelUserExtInfo at tag 5. Instances come from RecvPublicChat$Builder.build(), which
 * checks the REQUIRED fields, or from the public constructor, which skips that check. equals and
 * hashCode both cover all five fields, so two messages that differ only in ExtInfo are unequal.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RecvPublicChat extends Message {

	private static final long serialVersionUID = 0L;

	/**
	 * Nothing in this class reads these defaults; unset fields stay null instead of taking these
	 * values.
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

	@ProtoField(tag = 5)
	public final ChannelUserExtInfo ExtInfo;

	public RecvPublicChat(Integer SubChannelId, Integer UserId, ByteString Message, FontStyleInfo Font, ChannelUserExtInfo ExtInfo) {
	    this(new RecvPublicChat$Builder(), SubChannelId, UserId, Message, Font, ExtInfo);
	}

	RecvPublicChat(RecvPublicChat$Builder builder, Integer SubChannelId, Integer UserId, ByteString Message, FontStyleInfo Font, ChannelUserExtInfo ExtInfo) {
	    super(builder);
		this.SubChannelId = SubChannelId;
		this.UserId = UserId;
		this.Message = Message;
		this.Font = Font;
		this.ExtInfo = ExtInfo;
	}

	/**
	 * Reads the builder's public fields directly, so whatever the builder holds at build time is
	 * what the message keeps.
	 */
	RecvPublicChat(RecvPublicChat$Builder builder) {
	    this(builder, builder.SubChannelId, builder.UserId, builder.Message, builder.Font, builder.ExtInfo);
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof RecvPublicChat)) return false;
		RecvPublicChat other = (RecvPublicChat) o;
		return equals(SubChannelId, other.SubChannelId)
				&& equals(UserId, other.UserId)
				&& equals(Message, other.Message)
				&& equals(Font, other.Font)
				&& equals(ExtInfo, other.ExtInfo);
	}

	@Override
	public final int hashCode() {
		// Cached in the inherited hashCode field, with 0 meaning not yet computed. Each field is
		// folded in by multiplying the running value by 37. With SubChannelId 1, UserId 2 and the
		// rest null, the steps are 1, 39, 1443, 53391 and 1975467.
		int result = hashCode;
		if (result == 0) {
			result = SubChannelId != null ? SubChannelId.hashCode() : 0;
			result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
			result = result * 37 + (Message != null ? Message.hashCode() : 0);
			result = result * 37 + (Font != null ? Font.hashCode() : 0);
			result = result * 37 + (ExtInfo != null ? ExtInfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
