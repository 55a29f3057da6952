/*
 * Immutable protobuf response with a request id, an int32 error code and a repeated BuzzComment
 * list (tags 1 to 3), constructed only from its builder; equality compares all three fields and
 * the hash is computed once and cached.
 */
package com.zalsabex.club.protocol;

import PBData.bee_club_db.BuzzComment;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ResponseBuzzComment extends Message {

	public static final String DEFAULT_REQUESTID = "";
	public static final Integer DEFAULT_ERRORCODE = 0;
	public static final List<BuzzComment> DEFAULT_BUZZCOMMENT = Collections.emptyList();

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String RequestId;

	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer ErrorCode;

	@ProtoField(tag = 3, label = Message.Label.REPEATED)
	public final List<BuzzComment> BuzzComment;

	ResponseBuzzComment(final ResponseBuzzComment$Builder builder) {
		super(builder);
		this.RequestId = builder.RequestId;
		this.ErrorCode = builder.ErrorCode;
		this.BuzzComment = immutableCopyOf(builder.BuzzComment);
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		// Null or any other type yields false.
		if (!(other instanceof ResponseBuzzComment)) {
			return false;
		}
		ResponseBuzzComment o = (ResponseBuzzComment) other;
		return equals(RequestId, o.RequestId)
				&& equals(ErrorCode, o.ErrorCode)
				&& equals(BuzzComment, o.BuzzComment);
	}

	@Override
	public final int hashCode() {
		int hash = hashCode;
		// A zero cache means uncomputed; if the fields themselves hash to 0, for example a null
		// id, a null ErrorCode and a null list, the work repeats on every call.
		if (hash == 0) {
			hash = (RequestId != null) ? RequestId.hashCode() : 0;
			hash = hash * 37 + ((ErrorCode != null) ? ErrorCode.hashCode() : 0);
			hash = hash * 37
					+ ((BuzzComment != null) ? BuzzComment.hashCode() : 0);
			hashCode = hash;
		}
		return hash;
	}

}
