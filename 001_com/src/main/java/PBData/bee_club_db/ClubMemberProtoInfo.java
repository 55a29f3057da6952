/*
 * ClubMemberProtoInfo is a Wire message pairing a club id and a user id with a BYTES payload,
 * memberprotoinfodata, and is built through ClubMemberProtoInfo$Builder. equals compares all three
 * fields, and hashCode combines them, caching the value in Message's hashCode field.
 */
package PBData.bee_club_db;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ClubMemberProtoInfo extends Message {

	public static final Integer DEFAULT_CLUBID = Integer.valueOf(0);
	public static final Integer DEFAULT_USERID = Integer.valueOf(0);
	public static final ByteString DEFAULT_MEMBERPROTOINFODATA = ByteString.EMPTY;
	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer clubid;
	@ProtoField(tag = 2, type = Message.Datatype.INT32)
	public final Integer userid;
	/**
	 * The payload is not parsed here; its format is decided by the code that fills it and reads
	 * it.
	 */
	@ProtoField(tag = 3, type = Message.Datatype.BYTES)
	public final ByteString memberprotoinfodata;

	ClubMemberProtoInfo(ClubMemberProtoInfo$Builder builder) {
		super(builder);
		this.clubid = builder.clubid;
		this.userid = builder.userid;
		this.memberprotoinfodata = builder.memberprotoinfodata;
	}

	@Override
	public final boolean equals(Object object) {
		boolean result;
		if (object == this) {
			result = true;
		} else if (!(object instanceof ClubMemberProtoInfo)) {
			result = false;
		} else {
			ClubMemberProtoInfo other = (ClubMemberProtoInfo) object;
			if (this.equals(this.clubid, other.clubid) && this.equals(this.userid, other.userid)
					&& this.equals(this.memberprotoinfodata, other.memberprotoinfodata)) {
				result = true;
			} else {
				result = false;
			}
		}

		return result;
	}

	@Override
	public final int hashCode() {
		// Zero means not cached yet, so an instance whose fields are all null recomputes the hash
		// each time.
		int result = this.hashCode;
		if (result == 0) {
			int clubidHash;
			if (this.clubid != null) {
				clubidHash = this.clubid.hashCode();
			} else {
				clubidHash = 0;
			}

			int useridHash;
			if (this.userid != null) {
				useridHash = this.userid.hashCode();
			} else {
				useridHash = 0;
			}

			int dataHash;
			if (this.memberprotoinfodata != null) {
				dataHash = this.memberprotoinfodata.hashCode();
			} else {
				dataHash = 0;
			}

			// This is the same fold as the other messages, written as one expression:
			// ((clubid*37)+userid)*37+data. With clubid 2, userid 3 and no data, it gives
			// (3+74)*37 = 2849.
			result = (useridHash + clubidHash * 37) * 37 + dataHash;
			this.hashCode = result;
		}

		return result;
	}
}
