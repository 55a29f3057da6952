package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;

/**
 * Builder for a single discussion entry, whose DiscussionId is required.
 */
public final class UserDiscussionList$DiscussionSimpleInfo$Builder extends Message.Builder<UserDiscussionList$DiscussionSimpleInfo> {

	public Long DiscussionId;

	public Integer Version;

	public Integer MemberVersion;

	public UserDiscussionList$DiscussionSimpleInfo$Builder() {
	}

	/**
	 * A null message yields an empty builder, so build() would fail on the missing id.
	 */
	public UserDiscussionList$DiscussionSimpleInfo$Builder(UserDiscussionList$DiscussionSimpleInfo message) {
		super(message);
		if (message == null) return;
		this.DiscussionId = message.DiscussionId;
		this.Version = message.Version;
		this.MemberVersion = message.MemberVersion;
	}

	/**
	 * Required 
	 */
	public final UserDiscussionList$DiscussionSimpleInfo$Builder DiscussionId(Long DiscussionId) {
		this.DiscussionId = DiscussionId;
		return this;
	}

	public final UserDiscussionList$DiscussionSimpleInfo$Builder Version(Integer Version) {
		this.Version = Version;
		return this;
	}

	public final UserDiscussionList$DiscussionSimpleInfo$Builder MemberVersion(Integer MemberVersion) {
		this.MemberVersion = MemberVersion;
		return this;
	}

	@Override
	public final UserDiscussionList$DiscussionSimpleInfo build() {
		// Throws when DiscussionId is null; both version counters may be left unset.
		checkRequiredFields();
		return new UserDiscussionList$DiscussionSimpleInfo(this);
	}
}
