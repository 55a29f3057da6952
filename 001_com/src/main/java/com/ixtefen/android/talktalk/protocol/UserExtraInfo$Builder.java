/*
 * Collects a badge list and a bubble for UserExtraInfo and builds the message; there are no
 * required fields, so build() skips checkRequiredFields().
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class UserExtraInfo$Builder extends Message.Builder<UserExtraInfo> {

	public List<BadgeInfo> badges;

	public BubbleInfo bubble;

	public UserExtraInfo$Builder() {
	}

	public UserExtraInfo$Builder(UserExtraInfo message) {
		super(message);
		if (message == null) {
			return;
		}
		// A fresh ArrayList gives the builder its own list, which it can change without touching
		// message.badges.
		this.badges = (message.badges == null ? null : new java.util.ArrayList<>(message.badges));
		this.bubble = message.bubble;

	}

	/**
	 * 用户的徽章信息
	 */
	public final UserExtraInfo$Builder badges(List<BadgeInfo> badges) {
		// checkForNulls rejects a list that contains null elements.
		this.badges = checkForNulls(badges);
		return this;
	}

	public final UserExtraInfo$Builder bubble(BubbleInfo bubble) {
		this.bubble = bubble;
		return this;
	}

	@Override
	public final UserExtraInfo build() {
		return new UserExtraInfo(this);
	}
}
