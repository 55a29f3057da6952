/*
 * Mutable builder for ResponseBuzzCommon, holding a request id, an error code, a club id, a buzz
 * id, a comment id and a comment type. Each setter assigns one public field and returns this for
 * chaining. build() passes the builder to the message constructor.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class ResponseBuzzCommon$Builder extends Message.Builder<ResponseBuzzCommon> {
	public String RequestId;
	public Integer ErrorCode;
	public Integer ClubId;
	public Long BuzzId;
	public Long CommentId;
	public Integer CommentType;

	public ResponseBuzzCommon$Builder() {
	}

	/**
	 * Copies all six fields from an existing message, and a null message leaves them all null.
	 * None of the fields is a list, so plain assignment is enough.
	 */
	public ResponseBuzzCommon$Builder(ResponseBuzzCommon common) {
		super(common);
		if (common != null) {
			RequestId = common.RequestId;
			ErrorCode = common.ErrorCode;
			ClubId = common.ClubId;
			BuzzId = common.BuzzId;
			CommentId = common.CommentId;
			CommentType = common.CommentType;
		}
	}

	@Override
	public final ResponseBuzzCommon build() {
		return new ResponseBuzzCommon(this);
	}

	/**
	 * No setter checks its argument, so passing null clears the field and the built message
	 * carries null.
	 */
	public final ResponseBuzzCommon$Builder BuzzId(Long buzzId) {
		BuzzId = buzzId;
		return this;
	}

	public final ResponseBuzzCommon$Builder ClubId(Integer clubId) {
		ClubId = clubId;
		return this;
	}

	public final ResponseBuzzCommon$Builder CommentId(Long commentId) {
		CommentId = commentId;
		return this;
	}

	public final ResponseBuzzCommon$Builder CommentType(Integer commentType) {
		CommentType = commentType;
		return this;
	}

	public final ResponseBuzzCommon$Builder ErrorCode(Integer errorCode) {
		ErrorCode = errorCode;
		return this;
	}

	public final ResponseBuzzCommon$Builder RequestId(String requestId) {
		RequestId = requestId;
		return this;
	}
}
