/*
 * Immutable Wire protobuf message with a request id string and two int32 ids at tags 1 to 3;
 * equality and hashing cover all three fields.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class AcceptJoinClub extends Message {
	public static final String DEFAULT_REQUESTID = "";
	public static final Integer DEFAULT_CLUBID = 0;
	public static final Integer DEFAULT_USERID = 0;
	@ProtoField(
			tag = 1,
			type = Message.Datatype.STRING
	)
	public final String RequestId;
	@ProtoField(
			tag = 2,
			type = Message.Datatype.INT32
	)
	public final Integer ClubId;
	@ProtoField(
			tag = 3,
			type = Message.Datatype.INT32
	)
	public final Integer UserId;

	/**
	 * Values are copied unchanged, so a field that was never set stays null rather than taking its
	 * DEFAULT_ constant.
	 */
	AcceptJoinClub(AcceptJoinClub$Builder builder) {
		super(builder);
		this.RequestId = builder.RequestId;
		this.ClubId = builder.ClubId;
		this.UserId = builder.UserId;
	}

	@Override
	public final boolean equals(Object other) {
		boolean result = true;
		if(other != this) {
			if(!(other instanceof AcceptJoinClub)) {
				result = false;
			} else {
				AcceptJoinClub club = (AcceptJoinClub)other;
				if(!equals(this.RequestId, club.RequestId)) {
					result = false;
				} else if(!equals(this.ClubId, club.ClubId)) {
					result = false;
				} else if(!equals(this.UserId, club.UserId)) {
					result = false;
				}
			}
		}

		return result;
	}

	@Override
	public final int hashCode() {
		// The result is cached in the inherited hashCode field, with 0 meaning not yet computed,
		// so a hash that really is 0 is recomputed on every call.
		int hash = this.hashCode;
		if(hash == 0) {
			int part;
			if(this.RequestId != null) {
				part = this.RequestId.hashCode();
			} else {
				part = 0;
			}

			part *= 37;
			if(this.ClubId != null) {
				hash = this.ClubId.hashCode();
			} else {
				hash = 0;
			}

			hash = (hash + part) * 37;
			if(this.UserId != null) {
				part = this.UserId.hashCode();
			} else {
				part = 0;
			}

			// The result is RequestId*37*37 + ClubId*37 + UserId, with nulls counting as 0. For
			// null, 5 and 7 that gives 185 + 7 = 192.
			hash = hash + part;
			this.hashCode = hash;
		}

		return hash;
	}
}
