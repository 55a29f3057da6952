/*
 * Builds a SubChannelOptions, which has no fields, so there is nothing to set or check and build()
 * only wraps this builder in a new message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class SubChannelOptions$Builder extends Message.Builder<SubChannelOptions>
{

	public SubChannelOptions$Builder(){
		super();
	}

	public SubChannelOptions$Builder(final SubChannelOptions message) {
		super(message);
	}

	@Override
	public final SubChannelOptions build() {
		return new SubChannelOptions(this);
	}
}
