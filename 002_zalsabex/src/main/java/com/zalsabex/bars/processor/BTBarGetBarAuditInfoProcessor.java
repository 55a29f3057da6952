/*
 * Stores bar audit records from a ResponseBarInfo reply and announces completion. A nonzero error
 * is only logged. A null or empty bar list is logged and dropped. Neither of these paths acks or
 * fires an event. Otherwise each bar is saved or deleted, and then the request is acked and
 * get_bar_audit_info_received is fired.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarAuditInfo;
import com.zalsabex.bars.orm.dao.BarAuditInfoDao;
import com.zalsabex.bars.protocol.cmd.BarInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseBarInfo;
import com.veltenex.request.RequestId;
import com.veltenex.logging.Logger;
import com.veltenex.errors.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.proto.MessageParser;

public class BTBarGetBarAuditInfoProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] packet, int offset, int endIndex) {
        ResponseBarInfo response = MessageParser.PARSER.parseFrom(packet, offset, endIndex, ResponseBarInfo.class);

        if (response.error != null && response.error != 0) {
            Logger.error("Ack error=" + ErrorMessages.getMessage(response.error) + ", code=" + response.error);
        } else {
            if (response.bars == null || response.bars.size() == 0) {
                Logger.error("bars is null");
                return;
            }

            BarAuditInfoDao dao = DatabaseManager.getInstance().getBarAuditInfoDao();
            for (BarInfo barInfo : response.bars) {
                // A bar with addtime set is upserted as a DBBarAuditInfo. A bar without it has its
                // audit row deleted by bar id.
                if (barInfo.addtime != null) {
                	dao.save(new DBBarAuditInfo(barInfo));
                } else {
                    dao.delete(barInfo.barid);
                }
            }

            // The ack is sent only after every bar in the list has been written or deleted.
            this.ack(response.requestid);

            EventBus2.Instance().fire("get_bar_audit_info_received", new NetworkEvent(new RequestId(response.requestid)));
        }
    }

    @Override
    public int getCommand() {
        return 5;
    }

    @Override
    protected void handleTimeout(byte[] packet, int payloadLength) {
    	// On timeout the sent RequestObjectInfo is parsed from offset 0 to recover the request id
    	// for the error event.
    	RequestObjectInfo requestObj = MessageParser.PARSER.parseFrom(packet, 0, payloadLength, RequestObjectInfo.class);
        fireNetworkErrorEvent("get_bar_audit_info_received", new RequestId(requestObj.requestid));
    }

}
