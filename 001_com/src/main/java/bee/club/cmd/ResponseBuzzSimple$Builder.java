/*
 * Mutable builder for ResponseBuzzSimple, holding a request id, an error code, clubid, a list of
 * simple buzz entries and a second list of stickied entries. Chained setters fill the public
 * fields, and build() passes the builder to the message constructor, which reads them directly.
 */
package bee.club.cmd;

import PBData.bee_club_db.BuzzSimple;

import com.squareup.wire.Message;

import java.util.List;

public final class ResponseBuzzSimple$Builder extends Message.Builder<ResponseBuzzSimple> {
	public String RequestId;
	public Integer ErrorCode;
	public Integer clubid;
	public List<BuzzSimple> BuzzSimple;
	public List<BuzzSimple> StickiedBuzzSimple;

	public ResponseBuzzSimple$Builder() {
	}

	/**
	 * Copies every field from an existing message, and a null message leaves all fields null. Both
	 * lists are copied into their own new ArrayList, so the builder can modify either one
	 * independently.
	 */
	public ResponseBuzzSimple$Builder(ResponseBuzzSimple simple) {
		super(simple);
		if (simple != null) {
			RequestId = simple.RequestId;
			ErrorCode = simple.ErrorCode;
			clubid = simple.clubid;
			BuzzSimple = (simple.BuzzSimple == null ? null : new java.util.ArrayList<>(simple.BuzzSimple));
			StickiedBuzzSimple = (simple.StickiedBuzzSimple == null ? null : new java.util.ArrayList<>(simple.StickiedBuzzSimple));
		}
	}

	/**
	 * Keeps the given list reference. The immutable copy is made when build() runs the message
	 * constructor.
	 */
	public final ResponseBuzzSimple$Builder BuzzSimple(List<BuzzSimple> list) {
		BuzzSimple = list;
		return this;
	}

	@Override
	public final ResponseBuzzSimple build() {
		return new ResponseBuzzSimple(this);
	}

	public final ResponseBuzzSimple$Builder ErrorCode(Integer errorCode) {
		ErrorCode = errorCode;
		return this;
	}

	public final ResponseBuzzSimple$Builder RequestId(String requestId) {
		RequestId = requestId;
		return this;
	}

	/**
	 * Sets the second list, which is kept apart from BuzzSimple and encoded under its own tag.
	 */
	public final ResponseBuzzSimple$Builder StickiedBuzzSimple(List<BuzzSimple> list) {
		StickiedBuzzSimple = list;
		return this;
	}

	public final ResponseBuzzSimple$Builder clubid(Integer clubid) {
		this.clubid = clubid;
		return this;
	}
}
