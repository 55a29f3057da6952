/*
 * Immutable Wire message pairing a repeated list of BadgeInfo (tag 1) with an optional BubbleInfo
 * (tag 2). Both construction paths end in the three-argument constructor, which stores the list
 * through immutableCopyOf. equals and the cached hashCode compare both fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UserExtraInfo extends Message {

	private static final long serialVersionUID = 0L;

	public static final List<BadgeInfo> DEFAULT_BADGES = Collections.emptyList();

	/**
	 * 用户的徽章信息
	 */
	@ProtoField(label = Message.Label.REPEATED, tag = 1)
	public final List<BadgeInfo> badges;

	@ProtoField(tag = 2)
	public final BubbleInfo bubble;

	UserExtraInfo(UserExtraInfo$Builder builder) {
	    this(builder, builder.badges, builder.bubble);
	}

	public UserExtraInfo(List<BadgeInfo> badges, BubbleInfo bubble) {
	    this(new UserExtraInfo$Builder(), badges, bubble);
	}

	UserExtraInfo(UserExtraInfo$Builder builder, List<BadgeInfo> badges, BubbleInfo bubble) {
	    super(builder);
		this.badges = immutableCopyOf(badges);
		this.bubble = bubble;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserExtraInfo)) {
			return false;
		}
		UserExtraInfo o = (UserExtraInfo) other;
		return equals(badges, o.badges) && equals(bubble, o.bubble);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes as 1, the same as an empty list; with an empty list and no bubble
			// the hash is 1×37+0 = 37.
			result = badges != null ? badges.hashCode() : 1;
			result = result * 37 + (bubble != null ? bubble.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
