/*
 * Builds MemberProtoInfoData from its single CheckInTime field. The setter chains, and build
 * copies the value into a new message with no checks, so an unset value stays null.
 */
package PBData.bee_club_db;

import com.squareup.wire.Message;

public final class MemberProtoInfoData$Builder extends Message.Builder<MemberProtoInfoData> {

	public Integer CheckInTime;

	public MemberProtoInfoData$Builder() {
	}

	public MemberProtoInfoData$Builder(MemberProtoInfoData message) {
		super(message);
		if (message != null) {
			this.CheckInTime = message.CheckInTime;
		}

	}

	@Override
	public final MemberProtoInfoData build() {
		return new MemberProtoInfoData(this);
	}

	public final MemberProtoInfoData$Builder CheckInTime(Integer checkintime_) {
		this.CheckInTime = checkintime_;
		return this;
	}
}
