/*
 * Builder for UserDiscussionList that holds one repeated list of DiscussionSimpleInfo entries.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.Message;

import java.util.List;

public final class UserDiscussionList$Builder extends Message.Builder<UserDiscussionList> {

	public List<UserDiscussionList.DiscussionSimpleInfo> Discussion;

	public UserDiscussionList$Builder() {
	}

	public UserDiscussionList$Builder(UserDiscussionList message) {
		super(message);
		if (message == null) return;
		// Copies the list into a new ArrayList, so edits made through the builder never touch the
		// source message; a null list stays null.
		this.Discussion = (message.Discussion == null ? null : new java.util.ArrayList<>(message.Discussion));
	}

	/**
	 * Stores the caller's list itself, so changes the caller makes to it before build are still
	 * picked up.
	 */
	public final UserDiscussionList$Builder Discussion(List<UserDiscussionList.DiscussionSimpleInfo> Discussion) {
		this.Discussion = Discussion;
		return this;
	}

	/**
	 * No field is required, so build skips checkRequiredFields; the message constructor takes its
	 * own copy of the list.
	 */
	@Override
	public final UserDiscussionList build() {
		return new UserDiscussionList(this);
	}
}
