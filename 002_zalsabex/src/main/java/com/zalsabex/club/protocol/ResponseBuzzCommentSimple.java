/*
 * Immutable protobuf response carrying a request id, an int32 error code, an int32 club id and a
 * repeated BuzzCommentSimple list at tags 1 to 4. Values arrive only through
 * ResponseBuzzCommentSimple$Builder; equals compares the four fields in tag order and hashCode
 * folds them into one cached int.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.BuzzCommentSimple;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseBuzzCommentSimple extends Message {

	public static final String DEFAULT_REQUESTID = "";
	public static final Integer DEFAULT_ERRORCODE = 0;
	/**
	 * Protobuf's implicit defaults: zero for the int32 fields and an empty list for the repeated
	 * one.
	 */
	public static final Integer DEFAULT_CLUBID = 0;
	public static final List<BuzzCommentSimple> DEFAULT_BUZZCOMMENTSIMPLE = Collections.emptyList();

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String RequestId;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ErrorCode;

	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer ClubId;

	@ProtoField(tag = 4, label = Message.Label.REPEATED)
	public final List<BuzzCommentSimple> BuzzCommentSimple;

	ResponseBuzzCommentSimple(final ResponseBuzzCommentSimple$Builder builder) {
		super(builder);
		this.RequestId = builder.RequestId;
		this.ErrorCode = builder.ErrorCode;
		// ClubId is copied as is; a null stays null.
		this.ClubId = builder.ClubId;
		this.BuzzCommentSimple = immutableCopyOf(builder.BuzzCommentSimple);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ResponseBuzzCommentSimple)) {
			return false;
		}
		ResponseBuzzCommentSimple o = (ResponseBuzzCommentSimple) other;
		return equals(RequestId, o.RequestId)
				&& equals(ErrorCode, o.ErrorCode)
				&& equals(ClubId, o.ClubId)
				&& equals(BuzzCommentSimple, o.BuzzCommentSimple);
	}

	@Override
	public final int hashCode() {
		int hash = hashCode;
		if (hash == 0) {
			hash = (RequestId != null) ? RequestId.hashCode() : 0;
			hash = hash * 37 + ((ErrorCode != null) ? ErrorCode.hashCode() : 0);
			hash = hash * 37 + ((ClubId != null) ? ClubId.hashCode() : 0);
			// Example: a null id, ErrorCode 0, ClubId 5 and an empty list give ((0*37 + 0)*37 +
			// 5)*37 + 1 = 186; larger values wrap silently in int arithmetic.
			hash = hash * 37
					+ ((BuzzCommentSimple != null) ? BuzzCommentSimple
							.hashCode() : 0);
			hashCode = hash;
		}
		return hash;
	}

}
