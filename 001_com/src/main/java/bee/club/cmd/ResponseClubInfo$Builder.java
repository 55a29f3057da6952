/*
 * Mutable builder for ResponseClubInfo, holding a request id, an error code, an UnderReview flag
 * and a list of ClubInfo. Chained setters fill the public fields, and build() hands the builder to
 * the message constructor.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseClubInfo$Builder extends Message.Builder<ResponseClubInfo> {
	public String RequestId;
	public Integer ErrorCode;
	public Boolean UnderReview;
	public List<ClubInfo> Clubs;

	public ResponseClubInfo$Builder() {
	}

	/**
	 * Seeds from an existing message, and a null message gives an empty builder. Clubs is copied
	 * into a new ArrayList that the builder owns.
	 */
	public ResponseClubInfo$Builder(ResponseClubInfo info) {
		super(info);
		if (info != null) {
			RequestId = info.RequestId;
			ErrorCode = info.ErrorCode;
			UnderReview = info.UnderReview;
			Clubs = (info.Clubs == null ? null : new java.util.ArrayList<>(info.Clubs));
		}
	}

	/**
	 * Stores the reference unchanged. The copy is made when the message is built.
	 */
	public final ResponseClubInfo$Builder Clubs(List<ClubInfo> list) {
		Clubs = list;
		return this;
	}

	@Override
	public final ResponseClubInfo build() {
		return new ResponseClubInfo(this);
	}

	public final ResponseClubInfo$Builder ErrorCode(Integer errorCode) {
		ErrorCode = errorCode;
		return this;
	}

	public final ResponseClubInfo$Builder RequestId(String requestId) {
		RequestId = requestId;
		return this;
	}

	public final ResponseClubInfo$Builder UnderReview(Boolean underReview) {
		UnderReview = underReview;
		return this;
	}
}
