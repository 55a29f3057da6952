/*
 * An immutable Wire message that reports a failed sub-channel removal: the sub-channel id, a
 * RemoveSubChannelError$ErrorType code and an optional text. It is made by
 * RemoveSubChannelError$Builder.build(), which checks the two REQUIRED fields, or directly through
 * the public constructor, which does not. Equality and the cached hash cover all three fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RemoveSubChannelError extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_SUBCHANNELID = 0;
	/**
	 * UnknownError is the constant numbered 0. Like the other defaults, this class never applies
	 * it, so an unset Error stays null.
	 */
	public static final RemoveSubChannelError$ErrorType DEFAULT_ERROR = RemoveSubChannelError$ErrorType.UnknownError;
	public static final String DEFAULT_MSG = "";

	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
	public final Integer SubChannelId;

	@ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.ENUM)
	public final RemoveSubChannelError$ErrorType Error;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String Msg;

	public RemoveSubChannelError(Integer SubChannelId, RemoveSubChannelError$ErrorType Error, String Msg) {
	    this(new RemoveSubChannelError$Builder(), SubChannelId, Error, Msg);
	}

	RemoveSubChannelError(RemoveSubChannelError$Builder builder, Integer SubChannelId, RemoveSubChannelError$ErrorType Error, String Msg) {
	    super(builder);
		this.SubChannelId = SubChannelId;
		this.Error = Error;
		this.Msg = Msg;
	}

	RemoveSubChannelError(RemoveSubChannelError$Builder builder) {
	    this(builder, builder.SubChannelId, builder.Error, builder.Msg);
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof RemoveSubChannelError)) return false;
		RemoveSubChannelError other = (RemoveSubChannelError) o;
		return equals(SubChannelId, other.SubChannelId)
				&& equals(Error, other.Error)
				&& equals(Msg, other.Msg);
	}

	@Override
	public final int hashCode() {
		// Error contributes its enum hashCode, not its getValue() number, so this hash is not tied
		// to the wire code.
		int result = hashCode;
		if (result == 0) {
			result = SubChannelId != null ? SubChannelId.hashCode() : 0;
			result = result * 37 + (Error != null ? Error.hashCode() : 0);
			result = result * 37 + (Msg != null ? Msg.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
