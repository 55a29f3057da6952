package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Label.REQUIRED;

/**
 * Entry in UserDiscussionList: a discussion id plus two optional int32 version counters.
 */
public final class UserDiscussionList$DiscussionSimpleInfo extends Message {

	public static final Long DEFAULT_DISCUSSIONID = 0L;
	public static final Integer DEFAULT_VERSION = 0;
	public static final Integer DEFAULT_MEMBERVERSION = 0;

	/**
	 * Required 
	 */
	@ProtoField(tag = 1, type = INT64, label = REQUIRED)
	public final Long DiscussionId;

	/**
	 * Optional; a null value is absent on the wire, and readers fall back to DEFAULT_VERSION.
	 */
	@ProtoField(tag = 2, type = INT32)
	public final Integer Version;

	@ProtoField(tag = 3, type = INT32)
	public final Integer MemberVersion;

	UserDiscussionList$DiscussionSimpleInfo(UserDiscussionList$DiscussionSimpleInfo$Builder builder) {
		super(builder);
		this.DiscussionId = builder.DiscussionId;
		this.Version = builder.Version;
		this.MemberVersion = builder.MemberVersion;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof UserDiscussionList$DiscussionSimpleInfo)) return false;
		UserDiscussionList$DiscussionSimpleInfo o = (UserDiscussionList$DiscussionSimpleInfo) other;
		// Compares all three fields, so entries with the same id but different versions are not
		// equal.
		return equals(DiscussionId, o.DiscussionId)
				&& equals(Version, o.Version)
				&& equals(MemberVersion, o.MemberVersion);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		// Zero marks an uncached hash; fields are folded with 37 in tag order.
		if (result == 0) {
			result = DiscussionId != null ? DiscussionId.hashCode() : 0;
			result = result * 37 + (Version != null ? Version.hashCode() : 0);
			result = result * 37 + (MemberVersion != null ? MemberVersion.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
