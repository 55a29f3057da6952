/*
 * Merges a ResponseBarInfo reply into the local bar table. Bars are loaded in one batch by id;
 * each live bar is updated in place or created, and bars with a non-zero status are logically
 * deleted. The ids actually stored then get a last-update time in BTBarCache and are posted in a
 * BarInfoEvent after the ack. An error reply is acked and posted as a NetworkEvent carrying the
 * code and an empty list.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.BarInfoEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.dao.BarInfoDao;
import com.zalsabex.bars.protocol.cmd.BarInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseBarInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BTBarGetBarInfoProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] bytes, int offset, int length) throws IOException {
        ResponseBarInfo resp = ProtoCodec.CursorCodec.parseFrom(bytes, offset, length, ResponseBarInfo.class);
        RequestId requestId = new RequestId(resp.requestid);
        if (resp.error != null && resp.error != 0) {
            Logger.error("Resp error=" + ErrorMessages.getMessage(resp.error) + ", code=" + resp.error);
            NetworkEvent networkEvent = new NetworkEvent(requestId, resp.error, new ArrayList<>());
            ack(resp.requestid);
            EventBus2.getInstance().post("get_bar_info_received", networkEvent);
            return;
        }

        // Returns with no ack and no event.
        if (resp.bars == null) {
            Logger.error("bars is null");
            return;
        }

        BarInfoDao barInfoDao = DatabaseManager.getInstance().getBarInfoDao();
        List<DBBarInfo> barInfos = new ArrayList<>();
        List<Integer> barIds = new ArrayList<>();
        List<Integer> removeBarIds = new ArrayList<>();
        ArrayList<Integer> targetBarIds = new ArrayList<>();
        for (BarInfo barInfo : resp.bars) {
            barIds.add(barInfo.barid);
        }
        // One query covers all reply ids before the loop runs. Bars absent locally are missing
        // from the map and get a fresh DBBarInfo below.
        Map<Integer, DBBarInfo> oldBarInfoMap = barInfoDao.getMultipleMap(barIds);
        for (BarInfo barInfo : resp.bars) {
            // A null status counts as live. Any non-zero status queues the bar for
            // logicDeleteMultiple and keeps it out of targetBarIds.
            if (barInfo.status != null && barInfo.status != 0) {
                removeBarIds.add(barInfo.barid);
                continue;
            }
            // With neither stattime nor updatetime, the entry is only logged: it is not saved,
            // deleted or reported.
            if (barInfo.stattime == null && barInfo.updatetime == null) {
                Logger.error("Can't find bar with id=" + barInfo.barid);
                continue;
            }
            DBBarInfo barInfoModel = oldBarInfoMap.get(barInfo.barid);
            if (barInfoModel == null) {
                barInfoModel = new DBBarInfo();
                barInfoModel.setBarId(barInfo.barid);
            }
            barInfoModel.init(barInfo);
            barInfos.add(barInfoModel);
            targetBarIds.add(barInfo.barid);
        }
        barInfoDao.createOrUpdateBarInfos(barInfos);
        barInfoDao.logicDeleteMultiple(removeBarIds);

        // Only bars saved from this reply get a cache timestamp. Example: entries for id 4 (status
        // 0), id 5 (status 2) and id 6 (no times) give targetBarIds [4] and removeBarIds [5], and
        // id 6 appears in neither.
        BTBarCache.getInstance().putBarLastUpdateTime(targetBarIds);
        ack(resp.requestid);
        EventBus2.getInstance().post("get_bar_info_received", new BarInfoEvent(requestId, targetBarIds));
    }

    @Override
    public int getCommand() {
        return 2;
    }

    @Override
    protected void handleTimeout(byte[] bytes, int offset) throws IOException {
        RequestObjectInfo req = ProtoCodec.CursorCodec.parseFrom(bytes, 0, offset, RequestObjectInfo.class);
        fireNetworkErrorEvent("get_bar_info_received", new RequestId(req.requestid));
    }
}
