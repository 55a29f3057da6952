/*
 * Immutable Wire protobuf message with a request id, a club id and a repeated int32 list of user
 * ids at tag 3; equality and hashing cover all three fields.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class AddMember extends Message {
	public static final String DEFAULT_REQUESTID = "";
	public static final Integer DEFAULT_CLUBID = 0;
	public static final List<Integer> DEFAULT_USERIDS = Collections.emptyList();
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
			label = Message.Label.REPEATED,
			tag = 3,
			type = Message.Datatype.INT32
	)
	public final List<Integer> UserIds;

	AddMember(AddMember$Builder builder) {
		super(builder);
		this.RequestId = builder.RequestId;
		this.ClubId = builder.ClubId;
		// The list goes through the library's immutableCopyOf. The scalar fields are copied as
		// they are and stay null when unset.
		this.UserIds = immutableCopyOf(builder.UserIds);
	}

	@Override
	public final boolean equals(Object other) {
		boolean result = true;
		if(other != this) {
			if(!(other instanceof AddMember)) {
				result = false;
			} else {
				AddMember member = (AddMember)other;
				if(!equals(this.RequestId, member.RequestId)) {
					result = false;
				} else if(!equals(this.ClubId, member.ClubId)) {
					result = false;
				} else if(!equals(this.UserIds, member.UserIds)) {
					result = false;
				}
			}
		}

		return result;
	}

	@Override
	public final int hashCode() {
		// A cached 0 means not yet computed, so a message whose hash is 0 recomputes it on every
		// call.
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
			if(this.UserIds != null) {
				part = this.UserIds.hashCode();
			} else {
				part = 0;
			}

			// The result is RequestId*37*37 + ClubId*37 + the list hash, with nulls counting as 0.
			// The list hash follows java.util.List, so [1, 2] gives 31*(31+1)+2 = 994.
			hash = hash + part;
			this.hashCode = hash;
		}

		return hash;
	}
}
