/*
 * Immutable message listing the top Guardian entries for a channel id and child id. The two ids
 * are required, while the guardian list is repeated and may be empty. The constructor stores an
 * immutable copy of the list. equals and hashCode cover the list through List's own
 * element-by-element equality and hash.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChannelWeeklyTopGuardians extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);
	public static final Integer DEFAULT_CHILDID = Integer.valueOf(0);
	public static final List<Guardian> DEFAULT_GUARDIANS = Collections
			.emptyList();
	@ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
	public final Integer channelid;
	@ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
	public final Integer childid;
	@ProtoField(tag = 3, label = Message.Label.REPEATED)
	public final List<Guardian> guardians;

	public ChannelWeeklyTopGuardians(Integer channelid, Integer childid,
			List<Guardian> guardians) {
	    this(new ChannelWeeklyTopGuardians$Builder(), channelid, childid, guardians);
	}

	ChannelWeeklyTopGuardians(ChannelWeeklyTopGuardians$Builder builder, Integer channelid, Integer childid,
			List<Guardian> guardians) {
	    super(builder);

		this.channelid = channelid;
		this.childid = childid;
		// Copying here means later changes to the caller's list do not alter this message.
		this.guardians = immutableCopyOf(guardians);
	}

	ChannelWeeklyTopGuardians(ChannelWeeklyTopGuardians$Builder builder) {
	    this(builder, builder.channelid, builder.childid, builder.guardians);
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof ChannelWeeklyTopGuardians)) {
			return false;
		}
		ChannelWeeklyTopGuardians o2 = (ChannelWeeklyTopGuardians) o;
		return equals(this.channelid, o2.channelid)
				&& equals(this.childid, o2.childid)
				&& equals(this.guardians, o2.guardians);
	}

	/**
	 * A null list adds 1, which matches the hash of an empty List, so null and empty lists hash
	 * alike. For example, with both ids 0 the result is (0*37+0)*37+1 = 1.
	 */
	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			int hashCode = channelid != null ? channelid.hashCode() : 0;
			hashCode = hashCode * 37
					+ (childid != null ? childid.hashCode() : 0);
			result = hashCode * 37
					+ (guardians != null ? guardians.hashCode() : 1);
			this.hashCode = result;
		}
		return result;
	}
}
