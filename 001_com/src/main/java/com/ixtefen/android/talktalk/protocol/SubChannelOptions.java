/*
 * A protobuf message with no fields. Every instance equals every other, and hashCode returns a
 * constant 0, which keeps it consistent with that equals.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class SubChannelOptions extends Message {

	private static final long serialVersionUID = 0L;
	public SubChannelOptions(){
		this(new SubChannelOptions$Builder());
	}

	SubChannelOptions(final SubChannelOptions$Builder builder) {
		super(builder);
	}

	@Override
	public final boolean equals(final Object other) {
		if (other == this){
			return true;
		}
		return (other instanceof SubChannelOptions);
	}

	@Override
	public final int hashCode() {
		return 0;
	}
}
