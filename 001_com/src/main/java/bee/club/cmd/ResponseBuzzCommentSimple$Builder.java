/*
 * Mutable builder for ResponseBuzzCommentSimple, holding a request id, an error code, a club id
 * and a list of simple comments. Chained setters fill the public fields, and build() passes the
 * builder to the message constructor, which reads them directly.
 */
package bee.club.cmd;

import PBData.bee_club_db.BuzzCommentSimple;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseBuzzCommentSimple$Builder extends Message.Builder<ResponseBuzzCommentSimple> {
	public String RequestId;
	public Integer ErrorCode;
	public Integer ClubId;
	public List<BuzzCommentSimple> BuzzCommentSimple;

	public ResponseBuzzCommentSimple$Builder() {
	}

	/**
	 * Copies every field from an existing message, and a null message gives an empty builder. The
	 * list goes into a fresh ArrayList, so the builder can modify its own copy.
	 */
	public ResponseBuzzCommentSimple$Builder(ResponseBuzzCommentSimple simple) {
		super(simple);
		if (simple != null) {
			RequestId = simple.RequestId;
			ErrorCode = simple.ErrorCode;
			ClubId = simple.ClubId;
			BuzzCommentSimple = (simple.BuzzCommentSimple == null ? null : new java.util.ArrayList<>(simple.BuzzCommentSimple));
		}
	}

	/**
	 * Keeps the given list reference without copying. The message constructor makes the immutable
	 * copy at build time.
	 */
	public final ResponseBuzzCommentSimple$Builder BuzzCommentSimple(List<BuzzCommentSimple> list) {
		BuzzCommentSimple = list;
		return this;
	}

	@Override
	public final ResponseBuzzCommentSimple build() {
		return new ResponseBuzzCommentSimple(this);
	}

	public final ResponseBuzzCommentSimple$Builder ClubId(Integer clubId) {
		ClubId = clubId;
		return this;
	}

	public final ResponseBuzzCommentSimple$Builder ErrorCode(Integer errorCode) {
		ErrorCode = errorCode;
		return this;
	}

	public final ResponseBuzzCommentSimple$Builder RequestId(String requestId) {
		RequestId = requestId;
		return this;
	}
}
