/*
 * MemberProtoInfoData is a Wire message with one INT32 field, CheckInTime, at tag 1, made through
 * MemberProtoInfoData$Builder. Equality and the hash depend on that field alone.
 */
package PBData.bee_club_db;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MemberProtoInfoData extends Message {

	public static final Integer DEFAULT_CHECKINTIME = Integer.valueOf(0);
	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public final Integer CheckInTime;

	MemberProtoInfoData(MemberProtoInfoData$Builder builder) {
		super(builder);
		this.CheckInTime = builder.CheckInTime;
	}

	@Override
	public final boolean equals(Object object) {
		boolean result;
		if (object == this) {
			result = true;
		} else if (!(object instanceof MemberProtoInfoData)) {
			result = false;
		} else {
			result = this.equals(this.CheckInTime, ((MemberProtoInfoData) object).CheckInTime);
		}

		return result;
	}

	@Override
	public final int hashCode() {
		// With one field, the hash is just CheckInTime's hash, or 0 when it is null. A value that
		// hashes to 0, such as 0 itself, is recomputed on every call because 0 marks an empty
		// cache.
		int result = this.hashCode;
		if (result == 0) {
			if (this.CheckInTime != null) {
				result = this.CheckInTime.hashCode();
			} else {
				result = 0;
			}

			this.hashCode = result;
		}

		return result;
	}
}
