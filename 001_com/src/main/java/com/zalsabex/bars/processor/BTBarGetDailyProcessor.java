/*
 * Saves a page of daily entries from a ResponseDaily reply and trims stored entries around it by
 * daily id. A Boolean stored as request context decides whether ids above the page are cleared,
 * and a reply with a list but no cursor also clears ids below the page. The saved rows and the
 * cursor are posted as a BarDailyEvent on the network bus after the ack. handleTimeout reports an
 * unanswered RequestObjectList under the same event name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.BarDailyEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarDailyInfo;
import com.zalsabex.bars.orm.dao.BarDailyDao;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.DailyInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseDaily;
import com.veltenex.model.RequestId;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.chat3.ProtoCodec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTBarGetDailyProcessor extends AbstractTCPProcessor {

   /**
    * Used both for the success post and for the timeout error, so listeners subscribe to one name.
    */
   private static final String EventName = "bar_get_daily_info_received";

    @Override
    public void processLogic(byte[] bytes, int offset, int length) throws IOException {
        ResponseDaily resp = ProtoCodec.CursorCodec.parseFrom(bytes, offset, length, ResponseDaily.class);

        // A missing error code counts as success; any non-zero error returns without ack or event.
        if (resp.error != null && resp.error != 0) {
            return;
        }

        RequestId requestId = new RequestId(resp.requestid);
        CursorInfo cursor = resp.cursor;
        List<DBBarDailyInfo> barDailyInfoList = new ArrayList<>();
        // The context is removed here, and a missing or non-Boolean context leaves clearFuture
        // false.
        Object ref = TCPBarRequest.removeContext(requestId);
        boolean clearFuture = false;
        if (ref != null && ref instanceof Boolean) {
            clearFuture = (Boolean) ref;
        }
        // With no daily list nothing is stored or deleted, but the ack and an event with an empty
        // list are still sent.
        if (resp.dailylist != null) {
            List<Integer> dailyIdList = new ArrayList<>(resp.dailylist.size());
            // lowest and highest daily id in this response
            int leftBound = Integer.MAX_VALUE;
            int rightBound = Integer.MIN_VALUE;
            for (DailyInfo dailyInfo : resp.dailylist) {
                int dailyId = dailyInfo.id;
                DBBarDailyInfo dbDaily = new DBBarDailyInfo(dailyId, dailyInfo.barid, dailyInfo.threadid, dailyInfo.postid);
                dailyIdList.add(dailyId);
                // Example: ids 12, 7 and 9 give leftBound 7 and rightBound 12.
                leftBound = leftBound > dailyId ? dailyId : leftBound;
                rightBound = rightBound < dailyId ? dailyId : rightBound;
                barDailyInfoList.add(dbDaily);
            }
            BarDailyDao barDailyDao = DatabaseManager.getInstance().getBarDailyDao();
            // This call spans leftBound to rightBound and passes the received ids. It runs before
            // save, so the new rows are written after it.
            barDailyDao.delete(leftBound, rightBound, dailyIdList);
            if (clearFuture) {
                // Continuing the example, with clearFuture set, ids 13 up to Integer.MAX_VALUE are
                // passed for deletion with an empty id list.
                barDailyDao.delete(rightBound + 1, Integer.MAX_VALUE, new ArrayList<Integer>(0));
            }
            barDailyDao.save(barDailyInfoList);

            if (cursor == null) {
                // With no cursor, ids 0 to 6 in the example are passed for deletion, after the new
                // rows are saved.
                barDailyDao.delete(0, leftBound - 1, new ArrayList<Integer>(0));
            }
        }
        ack(resp.requestid);
        EventBus2.post(EventName, new BarDailyEvent(requestId, cursor, barDailyInfoList), EventBusType.NETWORK_BUS);
    }

    @Override
    public int getCommand() {
        return 14;
    }

    @Override
    protected void handleTimeout(byte[] bytes, int offset) throws IOException {
        RequestObjectList req = ProtoCodec.CursorCodec.parseFrom(bytes, 0, offset, RequestObjectList.class);
        fireNetworkErrorEvent(EventName, new RequestId(req.requestid));
    }
}
