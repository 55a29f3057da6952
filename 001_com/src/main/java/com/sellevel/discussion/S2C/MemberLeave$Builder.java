/*
 * Fluent builder for MemberLeave that collects a discussion id and a user id, both required. Each
 * setter returns the builder for chaining, and build checks that both are set before it constructs
 * the immutable message.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;

public final class MemberLeave$Builder extends Message.Builder<MemberLeave> {

	public Long DiscussionId;

	public Integer UserId;

	public MemberLeave$Builder() {
	}

	/**
	 * Copies both values from an existing message; a null message leaves both fields unset.
	 */
	public MemberLeave$Builder(MemberLeave message) {
		super(message);
		if (message == null) return;
		this.DiscussionId = message.DiscussionId;
		this.UserId = message.UserId;
	}

	/**
	 * Required 
	 */
	public final MemberLeave$Builder DiscussionId(Long DiscussionId) {
		this.DiscussionId = DiscussionId;
		return this;
	}

	/**
	 * Required 
	 */
	public final MemberLeave$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	@Override
	public final MemberLeave build() {
		// Wire's required-field check rejects the build when DiscussionId or UserId is still null,
		// so a built message always has both.
		checkRequiredFields();
		return new MemberLeave(this);
	}
}
