/*
 * Immutable message carrying one required string Token at tag 1, built through
 * RequestTokenResult$Builder. Equality compares Token null-safely, and the hash is the String hash
 * of Token, cached after first use.
 */
package Auth.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RequestTokenResult extends Message {

	/**
	 * The constructor never assigns this default; the builder's required check keeps Token from
	 * being null.
	 */
	public static final String DEFAULT_TOKEN = "";

	/**
	 * Token
	 */
	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.STRING)
	public final String Token;

	RequestTokenResult(RequestTokenResult$Builder builder) {
		super(builder);
		this.Token = builder.Token;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this)
			return true;
		if (other instanceof RequestTokenResult) {
			RequestTokenResult o = (RequestTokenResult) other;
			return equals(Token, o.Token);
		}
		return false;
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
