/*
 * A Wire message that names a single sub-channel by its id, held in one REQUIRED INT32 field at
 * tag 1. It is built through RemoveSubChannel$Builder or the public constructor. Equality and the
 * cached hash depend on SubChannelId alone.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RemoveSubChannel extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_SUBCHANNELID = 0;

	@ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
	public final Integer SubChannelId;

	public RemoveSubChannel(Integer SubChannelId) {
	    // Passes a new empty builder only to satisfy the base constructor. No required check runs
	    // here, so a null SubChannelId is accepted even though the field is REQUIRED.
	    this(new RemoveSubChannel$Builder(), SubChannelId);
	}

	RemoveSubChannel(RemoveSubChannel$Builder builder, Integer SubChannelId) {
	    super(builder);
		this.SubChannelId = SubChannelId;
	}

	RemoveSubChannel(RemoveSubChannel$Builder builder) {
	    this(builder, builder.SubChannelId);
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof RemoveSubChannel)) return false;
		RemoveSubChannel other = (RemoveSubChannel) o;
		return equals(SubChannelId, other.SubChannelId);
	}

	@Override
	public final int hashCode() {
		// The hash is just SubChannelId's Integer hash, so an id of 0, or null, leaves the cache
		// at 0 and the hash is recomputed on every call.
		int result = hashCode;
		if (result == 0) {
			result = SubChannelId != null ? SubChannelId.hashCode() : 0;
			hashCode = result;
		}
		return result;
	}
}
