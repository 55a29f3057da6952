/*
 * Immutable Wire message carrying a required UINT32 UserId and an optional Flags value. The
 * one-argument constructor fills Flags with 63, while the two-argument one passes Flags through as
 * given, null included.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserCurrencyRequest extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_USERID = 0;
	public static final Integer DEFAULT_FLAGS = 0;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.UINT32, tag = 1)
	public final Integer UserId;

	@ProtoField(type = Message.Datatype.UINT32, tag = 2)
	public final Integer Flags;

	public UserCurrencyRequest(Integer UserId, Integer Flags) {
	    this(new UserCurrencyRequest$Builder(), UserId, Flags);
	}

	UserCurrencyRequest(UserCurrencyRequest$Builder builder, Integer UserId, Integer Flags) {
	    super(builder);
		this.UserId = UserId;
		this.Flags = Flags;
	}

	/**
	 * Passes 63 rather than DEFAULT_FLAGS (0), so a request built here always carries a Flags
	 * value.
	 */
	public UserCurrencyRequest(Integer UserId) {
		this(UserId, 63);
	}

	UserCurrencyRequest(UserCurrencyRequest$Builder builder) {
	    this(builder, builder.UserId, builder.Flags);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserCurrencyRequest)) {
			return false;
		}
		UserCurrencyRequest o = (UserCurrencyRequest) other;
		return equals(UserId, o.UserId) && equals(Flags, o.Flags);
	}

	@Override
	public final int hashCode() {
		// Example: UserId 5 and Flags 63 give 5×37+63 = 248.
		int result = hashCode;
		if (result == 0) {
			result = UserId != null ? UserId.hashCode() : 0;
			result = result * 37 + (Flags != null ? Flags.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
