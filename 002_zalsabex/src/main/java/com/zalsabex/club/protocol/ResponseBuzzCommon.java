/*
 * Immutable protobuf response of six scalar fields at tags 1 to 6: a request id, an int32 error
 * code, an int32 club id, two int64 ids and an int32 type. The constructor copies them from
 * ResponseBuzzCommon$Builder, equals compares all six in tag order, and hashCode combines them
 * with a multiplier of 37 and caches the result.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ResponseBuzzCommon extends Message {

	public static final String DEFAULT_REQUESTID = "";
	public static final Integer DEFAULT_ERRORCODE = 0;
	public static final Integer DEFAULT_CLUBID = 0;
	/**
	 * The int64 defaults use Long literals, so they match Long fields in equals; an Integer 0
	 * would not.
	 */
	public static final Long DEFAULT_BUZZID = 0L;
	public static final Long DEFAULT_COMMENTID = 0L;
	public static final Integer DEFAULT_COMMENTTYPE = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String RequestId;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ErrorCode;

	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public final Integer ClubId;

	@ProtoField(tag = 4, type = Message.Datatype.INT64)
	public final Long BuzzId;

	@ProtoField(tag = 5, type = Message.Datatype.INT64)
	public final Long CommentId;

	@ProtoField(tag = 6, type = Message.Datatype.INT32)
	public final Integer CommentType;

	ResponseBuzzCommon(final ResponseBuzzCommon$Builder builder) {
		super(builder);
		this.RequestId = builder.RequestId;
		this.ErrorCode = builder.ErrorCode;
		this.ClubId = builder.ClubId;
		this.BuzzId = builder.BuzzId;
		this.CommentId = builder.CommentId;
		this.CommentType = builder.CommentType;
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof ResponseBuzzCommon)) {
			return false;
		}
		ResponseBuzzCommon o = (ResponseBuzzCommon) other;
		return equals(RequestId, o.RequestId)
				&& equals(ErrorCode, o.ErrorCode)
				&& equals(ClubId, o.ClubId)
				&& equals(BuzzId, o.BuzzId)
				&& equals(CommentId, o.CommentId)
				&& equals(CommentType, o.CommentType);
	}

	@Override
	public final int hashCode() {
		int hash = hashCode;
		if (hash == 0) {
			hash = (RequestId != null) ? RequestId.hashCode() : 0;
			hash = hash * 37 + ((ErrorCode != null) ? ErrorCode.hashCode() : 0);
			hash = hash * 37 + ((ClubId != null) ? ClubId.hashCode() : 0);
			hash = hash * 37 + ((BuzzId != null) ? BuzzId.hashCode() : 0);
			hash = hash * 37 + ((CommentId != null) ? CommentId.hashCode() : 0);
			// Example with only ErrorCode 2 set: the hash runs 2, then 74, 2738 and 101306, and
			// ends at 3748322 after CommentType; all fields null gives 0, which is recomputed on
			// each call.
			hash = hash * 37
					+ ((CommentType != null) ? CommentType.hashCode() : 0);
			hashCode = hash;
		}
		return hash;
	}

}
