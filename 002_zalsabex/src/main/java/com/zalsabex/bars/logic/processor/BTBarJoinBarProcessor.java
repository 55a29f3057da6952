/*
 * Handles join replies for command 17. Everything depends on the request context being an Integer
 * bar id; any other context, or none, ends processing with no event. Error 12 continues as if
 * successful but keeps the code for the event. Error 16 marks the bar deleted and fires
 * bar_removed_detected instead of join_bar_received, and other errors return silently. When
 * members are returned, the first is saved and the bar's member count rises by one.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.IDEvent;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.ErrorLogger;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.BusType;
import com.veltenex.chat3.ProtoCodec;

public class BTBarJoinBarProcessor extends AbstractTCPProcessor
{
    public int getCommand()
    {
        return 17;
    }

    @Override
    public void processLogic(byte[] data, int offset, int dataLen) throws IOException
    {
        ResponseMemberInfo info = ProtoCodec.CursorCodec.parseFrom(data, offset, dataLen, ResponseMemberInfo.class);
        RequestId requestId = new RequestId(info.requestid);
        Object object = TCPBarNetworkRequest.removeContext(requestId);
        if (object != null && object instanceof Integer)
        {
            int barId = ((Integer) object).intValue();
            int errorCode = 0;
            if (info.error != null && info.error.intValue() != 0)
            {
                ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(info.error) + ", code=" + info.error, new Object[0]);
                errorCode = info.error;
                switch (errorCode)
                {
                    // Breaking out of the switch lets error 12 fall through to member handling,
                    // and join_bar_received then carries 12.
                    case 12:
                        break;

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
                        return;
                    default:
                        return;
                }
            }
            if (info.members != null && info.members.size() > 0)
            {
                // Only the first member is used. Its row is fetched or created by bar id and that
                // member's user id, then updated from the reply and saved.
                MemberInfo memberInfo = info.members.get(0);
                DBBarMemberInfo dbMemberInfo = DatabaseManager.getInstance().getBarMemberDao().getOrCreate(barId, memberInfo.userid.intValue());
                dbMemberInfo.update(memberInfo);
                DatabaseManager.getInstance().getBarMemberDao().save(dbMemberInfo);
                BTBarManager.changeMemberCount(barId, 1);
            }
            else
            {
                // With no member returned, the count is left unchanged but join_bar_received is
                // still posted with errorCode 0 or 12.
                ErrorLogger.warn("Duplicate join, or my bar count limit reached", new Object[0]);
            }
            EventBus.getInstance().post("join_bar_received", new NetworkEvent(requestId, errorCode, Integer.valueOf(barId)));
        }
    }
}
