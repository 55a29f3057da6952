/*
 * Immutable Wire protocol message carrying a request id, club, buzz and comment identifiers, and a
 * comment type. It can only be created through UpdateBuzzComment$Builder. Tags 1 to 5 fix each
 * field's number on the wire, and every field except RequestId is required. Equality and hashing
 * cover all five fields, and the hash is cached after it is first computed.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpdateBuzzComment extends Message {

	/**
	 * The constructor does not apply these defaults, so a field left unset in the builder stays
	 * null here.
	 */
	public static final String DEFAULT_REQUESTID = "";
	public static final Integer DEFAULT_CLUBID = 0;
	public static final Long DEFAULT_BUZZID = 0L;
	public static final Long DEFAULT_COMMENTID = 0L;
	public static final Integer DEFAULT_COMMENTTYPE = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String RequestId;

	@ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer ClubId;

	@ProtoField(tag = 3, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long BuzzId;

	@ProtoField(tag = 4, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
	public final Long CommentId;

	@ProtoField(tag = 5, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
	public final Integer commenttype;

	UpdateBuzzComment(UpdateBuzzComment$Builder builder) {
		super(builder);
		this.RequestId = builder.RequestId;
		this.ClubId = builder.ClubId;
		this.BuzzId = builder.BuzzId;
		this.CommentId = builder.CommentId;
		this.commenttype = builder.commenttype;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof UpdateBuzzComment)) {
			return false;
		} else {
			UpdateBuzzComment o = (UpdateBuzzComment) other;
			// This equals is Message's null-aware two-argument helper, so two messages with the
			// same fields left null compare equal.
			return equals(this.RequestId, o.RequestId)
					&& equals(this.ClubId, o.ClubId)
					&& equals(this.BuzzId, o.BuzzId)
					&& equals(this.CommentId, o.CommentId)
					&& equals(this.commenttype, o.commenttype);
		}
	}

	@Override
	public final int hashCode() {
		// hashCode is a cache field inherited from Message where zero means not yet computed, so a
		// message whose real hash is 0 recomputes it on every call.
		int result = this.hashCode;
		if (result == 0) {
			result = this.RequestId != null ? this.RequestId.hashCode() : 0;
			// Example with only ClubId set to 7: 0*37+7 = 7, then 7*37 = 259, 259*37 = 9583, and
			// 9583*37 = 354571.
			result = result * 37
					+ (this.ClubId != null ? this.ClubId.hashCode() : 0);
			result = result * 37
					+ (this.BuzzId != null ? this.BuzzId.hashCode() : 0);
			result = result * 37
					+ (this.CommentId != null ? this.CommentId.hashCode() : 0);
			result = result * 37
					+ (this.commenttype != null ? this.commenttype.hashCode()
							: 0);
			this.hashCode = result;
		}

		return result;
	}
}
