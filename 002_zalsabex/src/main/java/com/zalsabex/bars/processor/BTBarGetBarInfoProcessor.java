/*
 * Applies a ResponseBarInfo reply to the local bar table and to BTBarCache. On a nonzero error it
 * acks and fires get_bar_info_received with the error code and an empty list. On success it loads
 * every listed bar with one getMultipleMap call and then sorts each entry. A nonzero status means
 * deleted, a stattime or updatetime means updated, and anything else is logged. Updated bars are
 * written in one batch, deleted ids are logically deleted, and the updated ids are recorded in the
 * cache and sent out in a BarInfoEvent.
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
import com.veltenex.request.RequestId;
import com.veltenex.logging.Logger;
import com.veltenex.errors.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.proto.MessageParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BTBarGetBarInfoProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] packet, int offset, int endIndex) {
        ResponseBarInfo response = MessageParser.PARSER.parseFrom(packet, offset, endIndex, ResponseBarInfo.class);
        RequestId requestId = new RequestId(response.requestid);
        if (response.error != null && response.error != 0) {
            Logger.error("Resp error=" + ErrorMessages.getMessage(response.error) + ", code=" + response.error);
            NetworkEvent event = new NetworkEvent(requestId, response.error, new ArrayList<>());
            this.ack(response.requestid);
            EventBus2.Instance().fire("get_bar_info_received", event);
        } else {
            // A null bar list is only logged; no ack or event follows.
            if (response.bars == null) {
                Logger.error("bars is null");
            } else {
                BarInfoDao dao = DatabaseManager.getInstance().getBarInfoDao();

                // generate the map <barid -> dbBarInfo> 
                // so that we don't get bar info one by one
                List<DBBarInfo> allBars = new ArrayList<DBBarInfo>();
                List<Integer> notExistBarList = new ArrayList<Integer>();
                List<Integer> deletedBarIdList = new ArrayList<Integer>();
                List<Integer> allIds = new ArrayList<Integer>();

                for (BarInfo info : response.bars) {
                    allIds.add(info.barid);
                }
                // Bars absent from the local table are simply missing from resultMap, which the
                // lookup below treats as a new bar.
                Map<Integer, DBBarInfo> resultMap = dao.getMultipleMap(allIds);

                for (BarInfo info : response.bars) {
                    // Status is checked first, so a bar with status 2 and an updatetime goes to
                    // the delete list, not the update list.
                    if (info.status != null && (info.status != 0)) {
                        deletedBarIdList.add(info.barid);
                    } else if (info.stattime != null || info.updatetime != null) {
                        DBBarInfo dbBarInfo = resultMap.get(info.barid);
                        // A bar not stored locally gets a fresh DBBarInfo with only its id set,
                        // and init then fills it from the reply.
                        if (dbBarInfo == null) {
                            dbBarInfo = new DBBarInfo();
                            dbBarInfo.setBarId(info.barid);
                        }

                        dbBarInfo.init(info);
                        allBars.add(dbBarInfo);
                        // notExistBarList collects every updated bar id, whether or not the bar
                        // was stored before. It feeds both the cache and the event.
                        notExistBarList.add(info.barid);
                    } else {
                        Logger.error("Can't find bar with id=" + info.barid);
                    }
                }

                dao.createOrUpdateBarInfos(allBars);
                dao.logicDeleteMultiple(deletedBarIdList);
                // Only updated ids reach the cache; deleted ids and ids logged as not found are
                // left out.
                BTBarCache.getInstance().putBarLastUpdateTime(notExistBarList);

                this.ack(response.requestid);

                // EventBus2 broadcast the call has finished
                EventBus2.Instance().fire("get_bar_info_received",
                        new BarInfoEvent(requestId, notExistBarList));
            }
        }
    }

    @Override
    public int getCommand() {
        return 2;
    }

    @Override
    protected void handleTimeout(byte[] packet, int payloadLength) {
    	// On timeout the sent RequestObjectInfo is parsed to recover the request id for the error
    	// event.
    	RequestObjectInfo requestObj = MessageParser.PARSER.parseFrom(packet, 0, payloadLength, RequestObjectInfo.class);
        fireNetworkErrorEvent("get_bar_info_received", new RequestId(requestObj.requestid));
    }
}
