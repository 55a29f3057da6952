/*
 * Handles the check-in reply (command 21) and keeps local check-in and member records in step with
 * the server. Success takes only the first returned member and updates or creates its stored row.
 * It then records a check-in whose length comes from checkindate, fires check_in_received with the
 * earned score and acks. Two error codes use the bar id stored in TCPBarRequest:
 * already-checked-in saves a check-in, and bar-removed marks the bar deleted. Other errors return
 * silently.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.CheckInEvent;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCheckIn;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.Checkin;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventDispatcher;
import com.veltenex.proto.WireHolder;
import com.veltenex.model.RequestId;
import com.veltenex.util.LogUtils;
import com.veltenex.util.TimeUtils;

import java.io.IOException;
import java.util.List;

public class BTBarCheckInProcessor extends AbstractTCPProcessor {

	@Override
	public int getCommand() {
		return 21;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) throws IOException {
		ResponseMemberInfo rspMemberInfo = WireHolder.wire.parseFrom(data, offset, length, ResponseMemberInfo.class);
		RequestId id = new RequestId(rspMemberInfo.requestid);

		if (null != rspMemberInfo.error && 0 != rspMemberInfo.error) {
			String errStr = ErrorCodes.getErrorMessage(rspMemberInfo.error);
			LogUtils.logDebug("Ack error=" + errStr + ", code=" + rspMemberInfo.error);

			// Unlisted codes return with no ack and no event. The two handled codes also do
			// nothing when the stored context is missing or not an ObjectId.
			switch (rspMemberInfo.error) {
			case 2: {// key:already_checked_in
					Object context = TCPBarRequest.removeContext(id);
					if (null != context && context instanceof ObjectId) {
						int barId = ((ObjectId) context).getBarId();

						saveCheckin(barId);
						// The ack follows the local save, and the event carries error code 2 with
						// a null payload instead of a score.
						ack(rspMemberInfo.requestid);
						// The user has checked in today already, sync with
						// server
						CheckInEvent event = new CheckInEvent(id, rspMemberInfo.error, null);
						EventDispatcher.getInstance().fire("check_in_received", event);
					}
					return;
				}

			case 0x0010: {// key:bar_removed
					Object context = TCPBarRequest.removeContext(id);
					if (null != context && context instanceof ObjectId) {
						int barId = ((ObjectId) context).getBarId();
						// mark the bar as deleted.
						DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao()
								.get(barId);
						if (null != barInfo) {
							barInfo.setStatusDeleted();
							DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
						}
						// No ack or check_in_received event is sent on this path; only
						// bar_removed_detected goes out.
						EventDispatcher.dispatch("bar_removed_detected",
								new IDEvent(barId, -1L, -1L), BusType.NETWORK_BUS);
					}
					return;
				}

			default:
				return;
			}
		}

		List<MemberInfo> members = rspMemberInfo.members;
		// With a null or empty member list nothing is stored and no event fires, but the reply is
		// still acked below.
		if (null != members && members.size() > 0) {
			MemberInfo dbMemberInfo = members.get(0);

			DBBarMemberInfo memberInfo = DatabaseManager.getInstance().getBarMemberDao()
					.getOrCreate(dbMemberInfo.barid, dbMemberInfo.userid);

			memberInfo.update(dbMemberInfo);
			DatabaseManager.getInstance().getBarMemberDao().save(memberInfo);

			Integer score = dbMemberInfo.addcheckinscore;
			Integer days = dbMemberInfo.checkindate;
			saveCheckin(memberInfo.getBarId(), days);
			// User has successfully checked in
			CheckInEvent event = new CheckInEvent(id, score);
			EventDispatcher.getInstance().fire("check_in_received", event);
		}

		ack(rspMemberInfo.requestid);
	}

	/**
	 * Stores a check-in for the bar stamped with the current second and lasting the number of
	 * seconds getSecondsLeftToday returns.
	 */
	private void saveCheckin(int barId) {
		DBBarCheckIn checkIn = new DBBarCheckIn();
		checkIn.init(barId, TimeUtils.getCurrentSeconds(), TimeUtils.getSecondsLeftToday());

		DatabaseManager.getInstance().getBarCheckInDao().save(checkIn);
	}

	private void saveCheckin(int barId, int days) {
		int currentTime = TimeUtils.getCurrentSeconds();
		DBBarCheckIn checkIn = new DBBarCheckIn();
		// The third argument is days * 86400 minus now. For example, days = 3 and currentTime =
		// 200000 gives 259200 - 200000 = 59200.
		checkIn.init(barId, currentTime, days * 24 * 60 * 60 - currentTime);
		DatabaseManager.getInstance().getBarCheckInDao().save(checkIn);
	}

	@Override
	protected void handleTimeout(byte[] data, int length) throws IOException {
		Checkin request = WireHolder.wire.parseFrom(data, 0, length, Checkin.class);
		fireNetworkErrorEvent("check_in_received", new RequestId(request.requestid));
	}
}
