/*
 * Immutable protobuf request carrying a required token string and an optional boolean flag. Both
 * constructors funnel into the private one, which hands the base class a builder and stores the
 * two values. equals and hashCode cover both fields in the same order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SyncMobileUserTokenRequest extends Message
{

	private static final long serialVersionUID = 0L;
	public static final String DEFAULT_TOKEN = "";
	public static final Boolean DEFAULT_ANDROID = Boolean.valueOf(false);

	@ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
	public final String Token;

	@ProtoField(tag = 2, type = Message.Datatype.BOOL)
	public final Boolean android;

	public SyncMobileUserTokenRequest(final String Token, final Boolean android) {
	    // Built this way, no required-field check runs, so a null Token is kept as given.
	    this(new SyncMobileUserTokenRequest$Builder(), Token, android);
	}

	private SyncMobileUserTokenRequest(SyncMobileUserTokenRequest$Builder builder, final String Token, final Boolean android) {
	    super(builder);
		this.Token = Token;
		this.android = android;
	}

	SyncMobileUserTokenRequest(final SyncMobileUserTokenRequest$Builder builder) {
		this(builder, builder.Token, builder.android);
	}

	@Override
	public final boolean equals(final Object other) {
		if (other == this){
			return true;
		}
		if (!(other instanceof SyncMobileUserTokenRequest)){
			return false;
		}
		final SyncMobileUserTokenRequest o = (SyncMobileUserTokenRequest) other;
		return this.equals(this.Token, o.Token) && this.equals(this.android, o.android);
	}

	@Override
	public final int hashCode() {
		int result = this.hashCode;
		if (result == 0) {
			// Example: Token "ab" (hash 97*31+98 = 3105) and android false (hash 1237) give
			// 3105*37+1237 = 116122. A null field contributes 0.
			result = ((this.Token != null ? this.Token.hashCode() : 0) * 37 + (this.android != null ? this.android.hashCode() : 0));
			this.hashCode = result;
		}
		return result;
	}
}
