/*
 * Fluent builder for NewDiscussionArrival. It holds a required discussion id plus optional nested
 * DiscussionInfo and DiscussionMemberList messages. The setters store the references as given and
 * return the builder for chaining, and build validates DiscussionId before it constructs the
 * message.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;

public final class NewDiscussionArrival$Builder extends Message.Builder<NewDiscussionArrival> {

	public Long DiscussionId;

	public DiscussionInfo DiscussionInfo;

	public DiscussionMemberList MemberInfo;

	public NewDiscussionArrival$Builder() {
	}

	/**
	 * Copies the three references from an existing message, so the nested messages are shared, not
	 * cloned; a null message leaves all three unset.
	 */
	public NewDiscussionArrival$Builder(NewDiscussionArrival message) {
		super(message);
		if (message == null) return;
		this.DiscussionId = message.DiscussionId;
		this.DiscussionInfo = message.DiscussionInfo;
		this.MemberInfo = message.MemberInfo;
	}

	/**
	 * Required 
	 */
	public final NewDiscussionArrival$Builder DiscussionId(Long DiscussionId) {
		this.DiscussionId = DiscussionId;
		return this;
	}

	/**
	 * Optional nested message; leaving it null is allowed by build.
	 */
	public final NewDiscussionArrival$Builder DiscussionInfo(DiscussionInfo DiscussionInfo) {
		this.DiscussionInfo = DiscussionInfo;
		return this;
	}

	public final NewDiscussionArrival$Builder MemberInfo(DiscussionMemberList MemberInfo) {
		this.MemberInfo = MemberInfo;
		return this;
	}

	@Override
	public final NewDiscussionArrival build() {
		// Wire's required-field check throws when DiscussionId is null; the two nested messages
		// are not checked.
		checkRequiredFields();
		return new NewDiscussionArrival(this);
	}
}
