/*
 * Syncs a page of daily entries from a ResponseDaily reply into the local daily table. The request
 * context, if it is a Boolean, tells whether more entries lie beyond this page. Rows are built
 * from the reply, and delete is called over the page's id span with the returned ids before the
 * new rows are saved. With more entries pending, the range above the span is deleted too; with no
 * cursor, the range below it. The request is then acked and a BarDailyEvent is posted with the
 * cursor and rows.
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
import com.veltenex.request.RequestId;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.proto.MessageParser;

import java.util.ArrayList;
import java.util.List;

public class BTBarGetDailyProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] packet, int offset, int endIndex) {
        ResponseDaily response = MessageParser.PARSER.parseFrom(packet, offset, endIndex, ResponseDaily.class);

        // Errors return with no ack and no event; a missing error code counts as success.
        if (response.error != null && response.error != 0)
            return;

        RequestId reqId = new RequestId(response.requestid);
        CursorInfo cursor = response.cursor;
        List<DBBarDailyInfo> ldbdaily = new ArrayList<DBBarDailyInfo>();
        Object extra = TCPBarRequest.removeContext(reqId);
        boolean hasMore = false;
        // Any context that isn't a Boolean, including none, leaves hasMore false, so the range
        // above the page is kept.
        if (extra != null && extra instanceof Boolean) {
            hasMore = (Boolean) extra;
        }

        // A null list skips every table change but still acks and posts the event with an empty
        // row list.
        if (response.dailylist != null) {
            List<Integer> daylyIdList = new ArrayList<Integer>(response.dailylist.size());
            // min and max start at opposite extremes so the first id sets both; for ids 7, 3 and 9
            // the span is 3 to 9.
            int maxid = Integer.MIN_VALUE, minid = Integer.MAX_VALUE; 
            for (DailyInfo dailyInfo : response.dailylist) {
                int id = dailyInfo.id;
                DBBarDailyInfo mobj = new DBBarDailyInfo(id, dailyInfo.barid,
                        dailyInfo.threadid, dailyInfo.postid);
                daylyIdList.add(id);
                minid = minid > id ? id : minid;
                maxid = maxid < id ? id : maxid;
                ldbdaily.add(mobj);
            }

            BarDailyDao dbdao = DatabaseManager.getInstance().getBarDailyDao();
            // This call gets the page's span together with its ids, while the two range calls
            // below pass an empty id list.
            dbdao.delete(minid, maxid, daylyIdList);
            // If we have some more unseen daily info, remove them too
            if (hasMore) {
            	// With ids 3 to 9 returned and hasMore true, this covers 10 up to
            	// Integer.MAX_VALUE.
            	dbdao.delete(maxid + 1, Integer.MAX_VALUE, new ArrayList<Integer>(0));
            }
            dbdao.save(ldbdaily);
            // If there's no cursor, remove the records before minid
            if (cursor == null) {
                // With ids 3 to 9 returned and no cursor, this covers 0 through 2.
                dbdao.delete(0, minid - 1, new ArrayList<Integer>(0));
            }
        }

        this.ack(response.requestid);
        BarDailyEvent event = new BarDailyEvent(reqId, cursor, ldbdaily);
        EventBus2.post("bar_get_daily_info_received", event, ChatEvents.DEFAULT);

    }

    @Override
    public int getCommand() {
        return 14;
    }

    @Override
    protected void handleTimeout(byte[] packet, int payloadLength) {
    	// On timeout the sent RequestObjectList is parsed to recover the request id for the error
    	// event.
    	RequestObjectList obj = MessageParser.PARSER.parseFrom(packet, 0, payloadLength, RequestObjectList.class);
        fireNetworkErrorEvent("bar_get_daily_info_received", new RequestId(obj.requestid));
    }

}
