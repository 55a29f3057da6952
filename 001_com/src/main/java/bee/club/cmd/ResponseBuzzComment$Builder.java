/*
 * Mutable builder for ResponseBuzzComment. Callers set the request id, error code and comment list
 * through chained setters. build() then passes this builder to the message's package-private
 * constructor, which reads these public fields directly.
 */
package bee.club.cmd;

import PBData.bee_club_db.BuzzComment;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseBuzzComment$Builder extends Message.Builder<ResponseBuzzComment> {
	public String RequestId;
	public Integer ErrorCode;
	public List<BuzzComment> BuzzComment;

	public ResponseBuzzComment$Builder() {
	}

	/**
	 * Seeds the builder from an existing message, and a null message leaves every field null. The
	 * list is copied into a new ArrayList, so the builder holds its own modifiable list.
	 */
	public ResponseBuzzComment$Builder(ResponseBuzzComment comment) {
		super(comment);
		if (comment != null) {
			RequestId = comment.RequestId;
			ErrorCode = comment.ErrorCode;
			BuzzComment = (comment.BuzzComment == null ? null : new java.util.ArrayList<>(comment.BuzzComment));
		}
	}

	/**
	 * Stores the caller's list reference as is. The copy is made later, when the message
	 * constructor runs Message.immutableCopyOf.
	 */
	public final ResponseBuzzComment$Builder BuzzComment(List<BuzzComment> list) {
		BuzzComment = list;
		return this;
	}

	@Override
	public final bee.club.cmd.ResponseBuzzComment build() {
		return new bee.club.cmd.ResponseBuzzComment(this);
	}

	public final ResponseBuzzComment$Builder ErrorCode(Integer errorCode) {
		ErrorCode = errorCode;
		return this;
	}

	public final ResponseBuzzComment$Builder RequestId(String requestId) {
		RequestId = requestId;
		return this;
	}
}
