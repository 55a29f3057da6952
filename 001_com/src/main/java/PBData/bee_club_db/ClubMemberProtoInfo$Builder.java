/*
 * Builds ClubMemberProtoInfo messages from a club id, a user id and a byte payload. The setters
 * chain, and build copies the three fields into a new message with no checks.
 */
package PBData.bee_club_db;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ClubMemberProtoInfo$Builder extends Message.Builder<ClubMemberProtoInfo> {

	public Integer clubid;
	public ByteString memberprotoinfodata;
	public Integer userid;

	public ClubMemberProtoInfo$Builder() {
	}

	/**
	 * A null message leaves all three fields null. Otherwise the references are copied so the
	 * builder can change fields and build again.
	 */
	public ClubMemberProtoInfo$Builder(ClubMemberProtoInfo message) {
		super(message);
		if (message != null) {
			this.clubid = message.clubid;
			this.userid = message.userid;
			this.memberprotoinfodata = message.memberprotoinfodata;
		}

	}

	@Override
	public final ClubMemberProtoInfo build() {
		return new ClubMemberProtoInfo(this);
	}

	public final ClubMemberProtoInfo$Builder clubid(Integer clubid) {
		this.clubid = clubid;
		return this;
	}

	public final ClubMemberProtoInfo$Builder memberprotoinfodata(ByteString memberprotoinfodata) {
		this.memberprotoinfodata = memberprotoinfodata;
		return this;
	}

	public final ClubMemberProtoInfo$Builder userid(Integer userid) {
		this.userid = userid;
		return this;
	}
}
