/*
 * Handles the server's reply to a daily bar check-in. On success the first returned member record
 * is merged into the local member row and a check-in row is saved, then check_in_received carries
 * the added score; the request is acked whether or not members came back. Error 2 saves a check-in
 * for the bar stored with the request and posts the error. Error 16 marks that bar deleted locally
 * and posts bar_removed_detected, and other errors are only logged. A timeout decodes the sent
 * Checkin and posts a network error.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.CheckInEvent;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCheckIn;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.Checkin;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.veltenex.request.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.command.ErrorMessages;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.proto.MessageParser;

public class BTBarCheckInProcessor extends AbstractTCPProcessor
{

    @Override
    public void processLogic(byte[] buffer, int offset, int length)
    {
        ResponseMemberInfo info = MessageParser.instance.parseFrom(buffer, offset, length, ResponseMemberInfo.class);
        RequestId requestId = new RequestId(info.requestid);
        if (info.error == null || info.error == 0)
        {
            if (null != info.members && info.members.size() > 0)
            {
                // Only the first member is used; the rest of the list is ignored.
                MemberInfo memberInfo = info.members.get(0);
                // Because of getOrCreate, a member not yet stored locally gets a new row before
                // update copies the server fields in.
                DBBarMemberInfo dbbarMemberInfo = DatabaseManager.getInstance()
                        .getBarMemberDao().getOrCreate(memberInfo.barid, memberInfo.userid);
                dbbarMemberInfo.update(memberInfo);
                DatabaseManager.getInstance().getBarMemberDao().save(dbbarMemberInfo);
                
                Integer addScore = memberInfo.addcheckinscore;
                Integer checkInDate = memberInfo.checkindate;
                // The bar id comes from the stored row, which getOrCreate keyed by
                // memberInfo.barid.
                saveCheckin(dbbarMemberInfo.getBarId() , checkInDate);
                
                EventBus2.getInstance().post("check_in_received", new CheckInEvent(requestId, addScore));
            }
            
            // Also reached when the member list is null or empty, in which case no event is
            // posted.
            ack(info.requestid);
        }
        else
        {
            Logger.warn("Ack error=" + ErrorMessages.getMessage(info.error) + ", code="
                    + info.error);
            
            Object context = null;
            switch (info.error)
            {
            // Code 2 still records a local check-in, using the bar id from the request's stored
            // context and the start of the current day.
            case 2:
                context = TCPBarRequest.removeContext(requestId);
                if (context != null && context instanceof ObjectId)
                {
                    ObjectId objectId = (ObjectId) context;
                    saveCheckin(objectId.getBarId());
                    
                    ack(info.requestid);
                    EventBus2.getInstance().post("check_in_received", new CheckInEvent(requestId, info.error, null));
                }
                // If the context was missing or not an ObjectId, nothing is acked or posted.
                break;
            
            // the bar is gone: mark it deleted locally
            case 16:
                context = TCPBarRequest.removeContext(requestId);
                if (context != null && context instanceof ObjectId)
                {
                    ObjectId objectId = (ObjectId) context;
                    final int objId = objectId.getBarId();
                    DBBarInfo dbBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(objId);
                    if (dbBarInfo != null)
                    {
                        dbBarInfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarInfoDao().save(dbBarInfo);
                    }
                    EventBus2.post("bar_removed_detected", new IDEvent(objId, -1L, -1L), ChatEvents.DEFAULT);
                    // This path sends no ack and posts no check_in_received event.
                    return;
                }
                break;
            default:
                break;
            }
        }
    }

    private void saveCheckin(int bar)
    {
        DBBarCheckIn checkin = new DBBarCheckIn();
        // Stores the bar, the current time and the start of the current day as TimeUtil gives
        // them.
        checkin.init(bar, TimeUtil.now(), TimeUtil.getDayStart());
        DatabaseManager.getInstance().getBarCheckInDao().save(checkin); 
    }
    
    /**
     * Called only from the success path, with the member's checkindate as duration.
     */
    private void saveCheckin(int bar, int duration)
    {
        int now = TimeUtil.now();
        DBBarCheckIn checkin = new DBBarCheckIn();
        checkin.init(bar, now, duration * 24 * 60 * 60 - now);
        DatabaseManager.getInstance().getBarCheckInDao().save(checkin); 
    }
    
    @Override
    public int getCommand()
    {
        return 21;
    }

    @Override
    protected void handleTimeout(byte[] buffer, int offset)
    {
        Checkin info = MessageParser.instance.parseFrom(buffer, 0, offset, Checkin.class);
        fireNetworkErrorEvent("check_in_received", new RequestId(info.requestid));
    }
}
