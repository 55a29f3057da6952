package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

/**
 * List of the discussions a user belongs to, each given by an id and version counters.
 */
public final class UserDiscussionList extends Message {

	/**
	 * An empty list is the default for a repeated field that is unset.
	 */
	public static final List<UserDiscussionList$DiscussionSimpleInfo> DEFAULT_DISCUSSION = Collections.emptyList();

	@ProtoField(tag = 1, label = REPEATED)
	public final List<UserDiscussionList$DiscussionSimpleInfo> Discussion;

	UserDiscussionList(UserDiscussionList$Builder builder) {
		super(builder);
		// The copy stops later changes to the builder's list from reaching this message.
		this.Discussion = immutableCopyOf(builder.Discussion);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) return true;
		if (!(other instanceof UserDiscussionList)) return false;
		UserDiscussionList o = (UserDiscussionList) other;
		return equals(Discussion, o.Discussion);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		// Uses List.hashCode, so equal lists in the same order hash alike.
		return result != 0 ? result : (hashCode = Discussion != null ? Discussion.hashCode() : 0);
	}
}
