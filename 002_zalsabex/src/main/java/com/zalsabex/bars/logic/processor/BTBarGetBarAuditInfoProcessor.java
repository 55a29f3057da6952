/*
 * Handles a bar audit-info response by decoding the payload found in data between offset and
 * offset plus size. On a non-null, nonzero error code it logs the error and returns without
 * posting any event. Otherwise it writes or removes one local audit-info row per listed bar. It
 * then posts "get_bar_audit_info_received" with the response's request id.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarAuditInfo;
import com.zalsabex.bars.orm.dao.BarAuditInfoDao;
import com.zalsabex.bars.protocol.cmd.BarInfo;
import com.zalsabex.bars.protocol.cmd.ResponseBarInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.util.ErrorLogger;

public class BTBarGetBarAuditInfoProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int size) throws IOException {

        ResponseBarInfo response =
            ProtoCodec.CursorCodec.parseFrom(data, offset, size, ResponseBarInfo.class);
        // A null error counts as success. Only a nonzero code stops processing here, and in that
        // case listeners get no event at all.
        if (response.error != null && response.error != 0) {
            ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
            return;
        }
        
        // An empty or missing list stops here after the "received" event is posted, so listeners
        // still get a reply.
        if (response.bars == null || response.bars.size() == 0) {
            ErrorLogger.error("bars is null");
            EventBus.getDefault().post("get_bar_audit_info_received", new NetworkEvent(new RequestId(response.requestid)));
            return;
        }

        {
            // All saves and deletes in the loop go through one DAO instance, so the whole response
            // updates the same table.
            BarAuditInfoDao dao = DatabaseManager.getInstance().getBarAuditInfoDao();

            // bars without an add time are no longer under audit
            for (BarInfo barInfo : response.bars) {
                if (barInfo.addtime != null) {
                    // The row is built straight from the received BarInfo, so every field the
                    // server sent for this bar replaces the stored copy.
                    DBBarAuditInfo barAuditInfo = new DBBarAuditInfo(barInfo);
                    dao.save(barAuditInfo);
                } else {
                    dao.delete(barInfo.barid);
                }
            }

            // This post comes only after the loop has finished, so a listener reading the table
            // sees every write from this response.
            EventBus.getDefault().post("get_bar_audit_info_received", new NetworkEvent(new RequestId(response.requestid)));
        }
    }

    public int getCommand() {
        return 5;
    }
}
