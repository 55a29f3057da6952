/*
 * Handles the member-info response for getCommand 21. On success it merges the first returned
 * member into the local member table, saves a check-in row for that bar and posts
 * check_in_received with the awarded score. Error 16 marks the bar deleted locally and broadcasts
 * bar_removed_detected. Error 2 still saves a check-in and posts check_in_received with the error
 * and a null score. Both error paths remove the ObjectId context saved with the request and take
 * the bar id from it.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.CheckInEvent;
import com.zalsabex.bars.logic.event.IDEvent;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCheckIn;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;
import com.veltenex.util.TimeUtils;

public class BTBarCheckInProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] pkt, int offset, int length) throws IOException {
        ResponseMemberInfo rspMem = ProtoCodec.CursorCodec.parseFrom(pkt,
                offset, length, ResponseMemberInfo.class);

        RequestId requestId = new RequestId(rspMem.requestid);
        if (rspMem.error == null || rspMem.error == 0) {
            // A success with an empty or missing members list posts nothing, so the caller gets no
            // event.
            if (rspMem.members != null && rspMem.members.size() > 0) {
                MemberInfo tpMb = rspMem.members.get(0);
                // getOrCreate means even a first check-in in a bar gets a member row to update.
                DBBarMemberInfo dbM = DatabaseManager.getInstance()
                        .getBarMemberDao()
                        .getOrCreate(tpMb.barid, tpMb.userid);
                dbM.update(tpMb);
                DatabaseManager.getInstance().getBarMemberDao().save(dbM);
                Integer score = tpMb.addcheckinscore;
                // The bar id comes from the stored row, so the check-in is filed under the bar the
                // server reported.
                saveCheckin(dbM.getBarId());
                EventBus.getInstance().post(
                        "check_in_received",
                        new CheckInEvent(requestId, score));
            }
        } else {
            ErrorLogger.logError("Ack error="
                    + ErrorCodes.getErrorMessage(rspMem.error) + ", code="
                    + rspMem.error);

            // Any other code falls through the switch: it is only logged, and the request context
            // stays in place.
            switch (rspMem.error) {
                case 16: {
                    Object context = TCPBarNetworkRequest
                            .removeContext(requestId);
                    // Without an ObjectId context, nothing is marked deleted and nothing is
                    // broadcast.
                    if (context != null && context instanceof ObjectId) {
                        ObjectId ids = (ObjectId) context;
                        int barId = ids.getBarId();
                        DBBarInfo info = DatabaseManager.getInstance()
                                .getBarInfoDao().get(barId);
                        if (info != null) {
                            info.setStatusDeleted();
                            DatabaseManager.getInstance().getBarInfoDao()
                                    .save(info);
                        }

                        EventBus.broadcast("bar_removed_detected",
                                new IDEvent(barId, -1, -1), BusType.DEFAULT);
                    }
                }
                break;
                case 2: {
                    Object context = TCPBarNetworkRequest
                            .removeContext(requestId);
                    if (context != null && context instanceof ObjectId) {
                        // Saves a check-in for the bar even though the server returned an error
                        // code.
                        saveCheckin(((ObjectId) context).getBarId());
                        EventBus.getInstance().post(
                                "check_in_received",
                                new CheckInEvent(requestId, rspMem.error, null));
                    }
                }
                break;
            }
        }
    }

    /**
     * Each call saves a new row stamped with the current time and the time-zone offset, both in
     * seconds.
     */
    private void saveCheckin(int barId) {
        DBBarCheckIn checkIn = new DBBarCheckIn();
        checkIn.init(barId, TimeUtils.getTimeZoneOffsetSeconds(),
                TimeUtils.getCurrentSeconds());
        DatabaseManager.getInstance().getBarCheckInDao().save(checkIn);
    }

    public int getCommand() {
        return 21;
    }
}
