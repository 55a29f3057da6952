/*
 * Handles the reply to a bar update application (command 1). The reply is acked first, whatever
 * its outcome. An error is logged and sent to apply_update_bar_received listeners with its code
 * and a null payload. Success records in the audit table that the current account applied for this
 * bar, then fires the same event. A timeout parses the sent CreateBar bytes for the request id.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarAuditInfo;
import com.zalsabex.bars.orm.dao.BarAuditInfoDao;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreateBar;
import com.veltenex.account.AccountInfo;
import com.veltenex.error.ErrorStrings;
import com.veltenex.event.bus.EventDispatcher;
import com.veltenex.proto.WireHolder;
import com.veltenex.request.RequestId;
import com.veltenex.util.LogUtils;

import java.io.IOException;

public class BTBarApplyUpdateBarProcessor extends AbstractTCPProcessor {

    @Override
    public int getCommand() {
        return 1;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {
        CommonAck commonAck = WireHolder.wire.parseFrom(data, offset, length, CommonAck.class);
        // Acking before the error check means error replies are confirmed to the server as well as
        // successful ones.
        ack(commonAck.requestid);

        if (commonAck.error != null && commonAck.error != 0) {
            String errStr = ErrorStrings.getErrorString(commonAck.error);
            LogUtils.logDebug("Ack error=" + errStr + ", code=" + commonAck.error);
            NetworkEvent event = new NetworkEvent(commonAck.requestid, commonAck.error, null);
            EventDispatcher.getInstance().fire("apply_update_bar_received", event);
        } else {
            //objid is the bar id
            int barId = commonAck.objid.intValue();

            BarAuditInfoDao dao = DatabaseManager.getInstance().getBarAuditInfoDao();
            // Get-or-create: an existing audit row for the bar is reused so only its user id
            // changes; otherwise a new row keyed by the bar id is made.
            DBBarAuditInfo auditInfo = dao.get(barId);
            if (auditInfo == null) {
                auditInfo = new DBBarAuditInfo(barId);
            }
            auditInfo.setUserId(AccountInfo.userId);
            dao.save(auditInfo);

            NetworkEvent event = new NetworkEvent(commonAck.requestid, commonAck.error);
            EventDispatcher.getInstance().fire("apply_update_bar_received", event);
        }
    }

    @Override
    public void handleTimeout(byte[] data, int length) throws IOException {
        CreateBar createBar = WireHolder.wire.parseFrom(data, 0, length, CreateBar.class);
        fireNetworkErrorEvent("apply_update_bar_received", new RequestId(createBar.requestid));
    }
}
