/*
 * Persists bar audit records from a ResponseBarInfo reply and then notifies listeners with
 * get_bar_audit_info_received. A timed-out RequestObjectInfo request is reported under the same
 * event name through fireNetworkErrorEvent.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarAuditInfo;
import com.zalsabex.bars.orm.dao.BarAuditInfoDao;
import com.zalsabex.bars.protocol.cmd.BarInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseBarInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

import java.io.IOException;

/**
 * Stores audit info for each returned bar; an error returns early without ack or event, an empty
 * bar list is acked and posted with nothing stored.
 */
public class BTBarGetBarAuditInfoProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] bytes, int offset, int length) throws IOException {
        ResponseBarInfo resp = ProtoCodec.CursorCodec.parseFrom(bytes, offset, length, ResponseBarInfo.class);
        if (resp.error != null && resp.error != 0) {
            Logger.error("Ack error=" + ErrorMessages.getMessage(resp.error) + ", code=" + resp.error);
            return;
        }

        // A null list and a list of size zero take this same path.
        if (resp.bars == null || resp.bars.size() == 0) {
            Logger.error("bars is null");
            ack(resp.requestid);
            EventBus2.getInstance().post("get_bar_audit_info_received", new NetworkEvent(new RequestId(resp.requestid)));
            return;
        }

        BarAuditInfoDao barAuditInfoDao = DatabaseManager.getInstance().getBarAuditInfoDao();
        for (BarInfo barInfo : resp.bars) {
            // A bar with no addtime has its audit row deleted by bar id instead of stored, so one
            // reply can both add and remove rows.
            if (barInfo.addtime != null) {
                barAuditInfoDao.save(new DBBarAuditInfo(barInfo));
            } else {
                barAuditInfoDao.delete(barInfo.barid);
            }
        }

        // The ack and event follow the loop, after every save or delete call for this reply has
        // returned.
        ack(resp.requestid);
        EventBus2.getInstance().post("get_bar_audit_info_received", new NetworkEvent(new RequestId(resp.requestid)));
    }

    @Override
    public int getCommand() {
        return 5;
    }

    @Override
    protected void handleTimeout(byte[] bytes, int offset) throws IOException {
        RequestObjectInfo req = ProtoCodec.CursorCodec.parseFrom(bytes, 0, offset, RequestObjectInfo.class);
        fireNetworkErrorEvent("get_bar_audit_info_received", new RequestId(req.requestid));
    }
}
