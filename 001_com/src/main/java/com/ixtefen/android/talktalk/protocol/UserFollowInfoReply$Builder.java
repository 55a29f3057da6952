/*
 * Collects the version, the followed-user id list and the user id for a UserFollowInfoReply
 * through chained setters, then builds the message after the required-field check.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class UserFollowInfoReply$Builder extends Message.Builder<UserFollowInfoReply> {

	public Integer Version;

	public List<Integer> FollowUsers;

	public Integer UserId;

	public UserFollowInfoReply$Builder() {
	}

	public UserFollowInfoReply$Builder(UserFollowInfoReply message) {
		super(message);
		if (message == null) {
			return;
		}
		this.Version = message.Version;
		// The list gets its own ArrayList, so the builder can change it without touching the
		// message's list.
		this.FollowUsers = (message.FollowUsers == null ? null : new java.util.ArrayList<>(message.FollowUsers));
		this.UserId = message.UserId;

	}

	public final UserFollowInfoReply$Builder Version(Integer Version) {
		this.Version = Version;
		return this;
	}

	public final UserFollowInfoReply$Builder FollowUsers(List<Integer> FollowUsers) {
		this.FollowUsers = checkForNulls(FollowUsers);
		return this;
	}

	public final UserFollowInfoReply$Builder UserId(Integer UserId) {
		this.UserId = UserId;
		return this;
	}

	/**
	 * Version is the only REQUIRED field, so build() stops while Version is null.
	 */
	@Override
	public final UserFollowInfoReply build() {
		checkRequiredFields();
		return new UserFollowInfoReply(this);
	}
}
