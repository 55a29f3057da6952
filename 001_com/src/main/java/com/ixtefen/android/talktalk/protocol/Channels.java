/*
 * Immutable wrapper around a repeated list of Channel messages, created from a Channels$Builder or
 * directly from a list. Equality and hashing depend only on that list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class Channels extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<Channel> DEFAULT_CHANNEL = Collections.emptyList();
	@ProtoField(tag = 1, label = Message.Label.REPEATED)
	public final List<Channel> channel;

	public Channels(List<Channel> channel) {
	    this(new Channels$Builder(), channel);
	}

	Channels(Channels$Builder builder, List<Channel> channel) {
	    super(builder);
		// Stores an immutable copy, so the caller's list can change afterwards without affecting
		// this message.
		this.channel = immutableCopyOf(channel);
	}

	Channels(Channels$Builder builder) {
	    this(builder, builder.channel);
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof Channels)) {
			return false;
		}
		return equals(this.channel, ((Channels) o).channel);
	}

	/**
	 * A null list hashes to 1, the same value an empty List gives. Because 1 is nonzero, it is
	 * cached after the first call.
	 */
	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = channel != null ? channel.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}
}
