/*
 * Handles leave acknowledgements for command 18, taking the bar id from objid. On success, the
 * current user's member row gets status 1, the member count drops by one and leave_bar_received is
 * posted. Error 16 marks the bar deleted and fires bar_removed_detected instead of
 * leave_bar_received, while other errors post leave_bar_received with the code.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.IDEvent;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.util.ErrorLogger;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.BusType;
import com.veltenex.manager.UserSession;
import com.veltenex.chat3.ProtoCodec;

public class BTBarLeaveBarProcessor extends AbstractTCPProcessor
{
    public int getCommand()
    {
        return 18;
    }

    @Override
    public void processLogic(byte[] data, int offset, int dataLen) throws IOException
    {
        CommonAck info = ProtoCodec.CursorCodec.parseFrom(data, offset, dataLen, CommonAck.class);
        int barId = info.objid.intValue();
        if (info.error == null || info.error.intValue() == 0)
        {
            // The row is looked up by bar id and UserSession.currentUserId. If it is absent, the
            // count is still decremented and the event still posted.
            DBBarMemberInfo dbMemberInfo = DatabaseManager.getInstance().getBarMemberDao()
                .get(barId, UserSession.currentUserId);
            if (dbMemberInfo != null)
            {
                // mark the own membership as left
                dbMemberInfo.setStatus(1);
                DatabaseManager.getInstance().getBarMemberDao().createOrUpdate(dbMemberInfo);
            }
            BTBarManager.changeMemberCount(barId, -1);
            EventBus.getInstance().post("leave_bar_received", new NetworkEvent(info.requestid, Integer.valueOf(barId)));
        }
        else
        {
            ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(info.error) + ", code=" + info.error, new Object[0]);
            // Only reached with a non-null, nonzero error, so unboxing info.error here cannot meet
            // null.
            switch (info.error)
            {
            	case 16:
                    DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
                    if (barInfo != null)
                    {
                        barInfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
                    }
                    EventBus.fire("bar_removed_detected",
                        new IDEvent(barId, -1L, -1L),
                        BusType.DEFAULT);
                	break;
            	default:
		            EventBus.getInstance().post("leave_bar_received",
		                new NetworkEvent(info.requestid, info.error.intValue(), Integer.valueOf(barId)));
                    break;
            }
        }
    }
}
