/*
 * Immutable Wire message carrying a required 64-bit discussion id (tag 1) and two optional nested
 * messages: a DiscussionInfo (tag 2) and a DiscussionMemberList (tag 3). It is built through
 * NewDiscussionArrival$Builder. Both equality and the cached hash cover all three fields, and they
 * rely on the nested messages' own equals and hashCode.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class NewDiscussionArrival extends Message {

	public static final Long DEFAULT_DISCUSSIONID = 0L;

	/**
	 * Required 
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long DiscussionId;

	/**
	 * With no type given, the field is encoded as an embedded message; it may be null.
	 */
	@ProtoField(tag = 2)
	public final DiscussionInfo DiscussionInfo;

	@ProtoField(tag = 3)
	public final DiscussionMemberList MemberInfo;

	/**
	 * The nested message references are taken straight from the builder and are not copied.
	 */
	NewDiscussionArrival(NewDiscussionArrival$Builder builder) {
		super(builder);
		this.DiscussionId = builder.DiscussionId;
		this.DiscussionInfo = builder.DiscussionInfo;
		this.MemberInfo = builder.MemberInfo;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof NewDiscussionArrival)) return false;
		NewDiscussionArrival o = (NewDiscussionArrival) other;
		return equals(DiscussionId, o.DiscussionId)
				&& equals(DiscussionInfo, o.DiscussionInfo)
				&& equals(MemberInfo, o.MemberInfo);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The fields combine as (id*37+info)*37+members, with null adding 0; for example, id 2
			// with both nested messages null gives 2*37*37 = 2738.
			result = DiscussionId != null ? DiscussionId.hashCode() : 0;
			result = result * 37 + (DiscussionInfo != null ? DiscussionInfo.hashCode() : 0);
			result = result * 37 + (MemberInfo != null ? MemberInfo.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
