package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Carries one REQUIRED BYTES token; equality and hashing depend on that token alone.
 */
public final class RenounceMembership extends Message {

	private static final long serialVersionUID = 0L;

	public static final d.j DEFAULT_TOKEN = d.j.b;

	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.BYTES)
	public final d.j Token;

	public RenounceMembership(d.j Token) {
		this.Token = Token;
	}

	/**
	 * Private; instances from a builder can only be created within this class or its builder.
	 */
	private RenounceMembership(RenounceMembership$Builder builder) {
		this(builder.Token);
		setBuilder(builder);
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
			// A null token hashes to 0, which is left uncached and recomputed on each call.
			result = Token != null ? Token.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}
}
