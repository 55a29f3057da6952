/*
 * Immutable Wire message holding a version and a list of user ids: Version (tag 1) is required,
 * FollowUsers (tag 2) is a repeated UINT32 list, and UserId (tag 3) is optional. The builder path
 * and the public constructor both reach the four-argument constructor. It sets Message state from
 * the builder before storing the list through immutableCopyOf.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class UserFollowInfoReply extends Message {

	private static final long serialVersionUID = 0L;

	public static final Integer DEFAULT_VERSION = 0;
	public static final List<Integer> DEFAULT_FOLLOWUSERS = Collections.emptyList();
	public static final Integer DEFAULT_USERID = 0;

	@ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.UINT32, tag = 1)
	public final Integer Version;

	@ProtoField(label = Message.Label.REPEATED, type = Message.Datatype.UINT32, tag = 2)
	public final List<Integer> FollowUsers;

	@ProtoField(type = Message.Datatype.UINT32, tag = 3)
	public final Integer UserId;

	UserFollowInfoReply(UserFollowInfoReply$Builder builder) {
	    this(builder, builder.Version, builder.FollowUsers, builder.UserId);
	}

	public UserFollowInfoReply(Integer Version, List<Integer> FollowUsers, Integer UserId) {
	    this(new UserFollowInfoReply$Builder(), Version, FollowUsers, UserId);
	}

	UserFollowInfoReply(UserFollowInfoReply$Builder builder, Integer Version, List<Integer> FollowUsers, Integer UserId) {
	    super(builder);
		this.Version = Version;
		this.FollowUsers = immutableCopyOf(FollowUsers);
		this.UserId = UserId;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof UserFollowInfoReply)) {
			return false;
		}
		UserFollowInfoReply o = (UserFollowInfoReply) other;
		return equals(Version, o.Version) && equals(FollowUsers, o.FollowUsers) && equals(UserId, o.UserId);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = Version != null ? Version.hashCode() : 0;
			// A null list hashes as 1 and a null scalar as 0. Example: Version 2, FollowUsers [7]
			// and UserId null give 2, then 2×37+38 = 112 (38 is the hash of [7]), then 112×37+0 =
			// 4144.
			result = result * 37 + (FollowUsers != null ? FollowUsers.hashCode() : 1);
			result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

}
