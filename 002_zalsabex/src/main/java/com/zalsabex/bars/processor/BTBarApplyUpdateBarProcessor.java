/*
 * Handles the server's reply to a bar update application. Every reply is acked first. On success
 * it records in the local audit table, keyed by the bar id from objid, that the current user
 * applied, creating the row if missing, then posts apply_update_bar_received. On failure it logs
 * and posts the same event with the error and a null payload; a timeout decodes the sent CreateBar
 * and posts a network error.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarAuditInfo;
import com.zalsabex.bars.orm.dao.BarAuditInfoDao;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreateBar;
import com.veltenex.manager.UserSession;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

public class BTBarApplyUpdateBarProcessor extends AbstractTCPProcessor
{
    @Override
    public void processLogic(byte[] buffer, int offset, int length)
    {
        CommonAck ack = ProtoCodec.CursorCodec.parseFrom(buffer, offset, length, CommonAck.class);
        
        // Acking before the error check means failed replies are acked too.
        ack(ack.requestid);
        
        if (ack.error == null || ack.error == 0)
        {
            int objId = ack.objid.intValue();
            BarAuditInfoDao barAuditInfoDao = DatabaseManager.getInstance()
                    .getBarAuditInfoDao();
            DBBarAuditInfo dbBarAuditInfo = barAuditInfoDao.get(objId);
            if (dbBarAuditInfo == null)
            {
                // A missing audit row is created here so the save below always has an entity to
                // write.
                dbBarAuditInfo = new DBBarAuditInfo(objId);
            }

            dbBarAuditInfo.setUserId(UserSession.userId);
            barAuditInfoDao.save(dbBarAuditInfo);
            
            EventBus2.getInstance().post("apply_update_bar_received", new NetworkEvent(ack.requestid, ack.error));
        }
        else
        {
            Logger.warn("Ack error=" + ErrorMessages.getMessage(ack.error) + ", code="
                    + ack.error);
            EventBus2.getInstance().post("apply_update_bar_received", new NetworkEvent(ack.requestid, ack.error, null));
        }
    }
    
    @Override
    public int getCommand()
    {
        return 1;
    }

    @Override
    public void handleTimeout(byte[] buffer, int offset)
    {
        CreateBar info = ProtoCodec.CursorCodec.parseFrom(buffer, 0, offset, CreateBar.class);
        fireNetworkErrorEvent("apply_update_bar_received", new RequestId(info.requestid));
    }
    
}
