/*
 * Builder for RequestTokenResult with a single Token string. build() runs the required-field check
 * first, so Token must be non-null before building.
 */
package Auth.S2C;

import com.squareup.wire.Message;

public final class RequestTokenResult$Builder extends
		Message.Builder<RequestTokenResult> {

	/**
	 * Token
	 */
	public String Token;

	public RequestTokenResult$Builder() {
		
	}

	public RequestTokenResult$Builder(RequestTokenResult message) {
		super(message);
		if (message == null)
			return;
		this.Token = message.Token;
	}

	/**
	 * Token
	 */
	public final RequestTokenResult$Builder Token(String Token) {
		this.Token = Token;
		return this;
	}

	@Override
	public final RequestTokenResult build() {
		checkRequiredFields();
		return new RequestTokenResult(this);
	}
}
