/*
 * A Wire message that holds one REQUIRED bytes field, Token, at tag 1. Instances come from
 * RenounceMembership$Builder or from the public constructor. Equality and the cached hash depend
 * only on Token's ByteString contents.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RenounceMembership extends Message {

	private static final long serialVersionUID = 0L;

	public static final ByteString DEFAULT_TOKEN = ByteString.EMPTY;

	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
	public final ByteString Token;

	public RenounceMembership(ByteString Token) {
	    // A new empty builder only satisfies the base constructor. No required-field check runs
	    // here, so a null Token is accepted.
	    this(new RenounceMembership$Builder(), Token);
	}

	RenounceMembership(RenounceMembership$Builder builder, ByteString Token) {
	    super(builder);
		this.Token = Token;
	}

	RenounceMembership(RenounceMembership$Builder builder) {
	    this(builder, builder.Token);
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof RenounceMembership)) return false;
		RenounceMembership other = (RenounceMembership) o;
		return equals(Token, other.Token);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = Token != null ? Token.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}
}
