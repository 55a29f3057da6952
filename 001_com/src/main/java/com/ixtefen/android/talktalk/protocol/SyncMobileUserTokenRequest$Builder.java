/*
 * Gathers a token string and an optional flag through chainable setters, optionally seeded from an
 * existing request. build() checks the required field before constructing the request.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class SyncMobileUserTokenRequest$Builder extends Message.Builder<SyncMobileUserTokenRequest>
{

	public String Token;
	public Boolean android;

	public SyncMobileUserTokenRequest$Builder(){
		super();
	}

	public SyncMobileUserTokenRequest$Builder(final SyncMobileUserTokenRequest message) {
		super(message);
		if ((message == null)) {
			return;
		}
		this.Token = message.Token;
		this.android = message.android;
	}

	public final SyncMobileUserTokenRequest$Builder Token(final String value) {
		this.Token = value;
		return this;
	}

	public final SyncMobileUserTokenRequest$Builder android(final Boolean value) {
		this.android = value;
		return this;
	}

	@Override
	public final SyncMobileUserTokenRequest build() {
		// Only Token is labeled REQUIRED, so this throws when Token is null, while android may
		// stay null.
		this.checkRequiredFields();
		return new SyncMobileUserTokenRequest(this);
	}
}
