/*
 * Mutable builder for ResponseBuzzContent, holding a request id, an error code and a list of Buzz
 * entries. Chained setters fill the public fields, and build() hands the builder to the message
 * constructor.
 */
package bee.club.cmd;

import PBData.bee_club_db.Buzz;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseBuzzContent$Builder extends Message.Builder<ResponseBuzzContent> {
	public String RequestId;
	public Integer ErrorCode;
	public List<Buzz> Buzz;

	public ResponseBuzzContent$Builder() {
	}

	/**
	 * Seeds the builder from a message, and a null message yields an empty builder. The list is
	 * copied into a new ArrayList that the builder may change.
	 */
	public ResponseBuzzContent$Builder(ResponseBuzzContent content) {
		super(content);
		if (content != null) {
			RequestId = content.RequestId;
			ErrorCode = content.ErrorCode;
			Buzz = (content.Buzz == null ? null : new java.util.ArrayList<>(content.Buzz));
		}
	}

	/**
	 * Stores the reference unchanged. Copying happens in the message constructor.
	 */
	public final ResponseBuzzContent$Builder Buzz(List<Buzz> list) {
		Buzz = list;
		return this;
	}

	@Override
	public final bee.club.cmd.ResponseBuzzContent build() {
		return new bee.club.cmd.ResponseBuzzContent(this);
	}

	public final ResponseBuzzContent$Builder ErrorCode(Integer errorCode) {
		ErrorCode = errorCode;
		return this;
	}

	public final ResponseBuzzContent$Builder RequestId(String requestId) {
		RequestId = requestId;
		return this;
	}
}
