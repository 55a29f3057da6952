/*
 * Mutable builder for LocalClubNoAuditExtraInfo. Its setters store a cover value and two repeated
 * lists and return the builder for chaining, and build hands the builder to the message
 * constructor, which reads the three fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class LocalClubNoAuditExtraInfo$Builder extends Message.Builder<LocalClubNoAuditExtraInfo> {
	public Long cover;
	public List<String> rankTitles;
	public List<Long> stickybuzzid;

	public LocalClubNoAuditExtraInfo$Builder() {

	}

	public LocalClubNoAuditExtraInfo$Builder(LocalClubNoAuditExtraInfo message) {
		super(message);
		if (message == null) {
			return;
		}
		this.cover = message.cover;
		// The lists are copied into new ArrayLists so later edits through this builder do not
		// reach the source message's lists. A null list stays null.
		this.rankTitles = (message.rankTitles == null ? null : new java.util.ArrayList<>(message.rankTitles));
		this.stickybuzzid = (message.stickybuzzid == null ? null : new java.util.ArrayList<>(message.stickybuzzid));
	}

	public final LocalClubNoAuditExtraInfo$Builder cover(Long value) {
		this.cover = value;
		return this;
	}

	public final LocalClubNoAuditExtraInfo$Builder rankTitles(List<String> value) {
		this.rankTitles = checkForNulls(value);
		return this;
	}

	public final LocalClubNoAuditExtraInfo$Builder stickybuzzid(List<Long> value) {
		this.stickybuzzid = checkForNulls(value);
		return this;
	}

	public final LocalClubNoAuditExtraInfo build() {
		return new LocalClubNoAuditExtraInfo(this);
	}

}
