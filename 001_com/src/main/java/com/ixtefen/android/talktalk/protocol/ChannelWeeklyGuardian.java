/*
 * Immutable message that pairs a channel id and a child id with one Guardian, and all three fields
 * are required. equals compares the fields and relies on Guardian's own equals for the third.
 * hashCode mixes in Guardian's hash and caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelWeeklyGuardian extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);
	public static final Integer DEFAULT_CHILDID = Integer.valueOf(0);
	/**
	 * UINT32 values are carried in a signed Integer, so numbers above 2147483647 appear here as
	 * negatives.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
	public final Integer channelid;
	@ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
	public final Integer childid;
	/**
	 * No type is given, so the annotation's default type for nested messages applies to this
	 * Guardian field.
	 */
	@ProtoField(tag = 3, label = Message.Label.REQUIRED)
	public final Guardian guardian;

	public ChannelWeeklyGuardian(Integer channelid, Integer childid,
			Guardian guardian) {
	    this(new ChannelWeeklyGuardian$Builder(), channelid, childid, guardian);
	}

	ChannelWeeklyGuardian(ChannelWeeklyGuardian$Builder builder, Integer channelid, Integer childid,
			Guardian guardian) {
	    super(builder);

		this.channelid = channelid;
		this.childid = childid;
		this.guardian = guardian;
	}

	ChannelWeeklyGuardian(ChannelWeeklyGuardian$Builder builder) {
	    this(builder, builder.channelid, builder.childid, builder.guardian);
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ChannelWeeklyGuardian)) {
			return false;
		}
		ChannelWeeklyGuardian o2 = (ChannelWeeklyGuardian) o;
		return equals(this.channelid, o2.channelid)
				&& equals(this.childid, o2.childid)
				&& equals(this.guardian, o2.guardian);
	}

	/**
	 * A null guardian adds 0. For example, channelid 2, childid 3 and no guardian hash to
	 * (2*37+3)*37 = 77*37 = 2849.
	 */
	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			int hashCode = channelid != null ? channelid.hashCode() : 0;
			hashCode = hashCode * 37
					+ (childid != null ? childid.hashCode() : 0);
			result = hashCode * 37
					+ (guardian != null ? guardian.hashCode() : 0);
			this.hashCode = result;
		}
		return result;
	}
}
