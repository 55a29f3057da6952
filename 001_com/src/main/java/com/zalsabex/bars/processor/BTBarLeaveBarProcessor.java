/*
 * Handles the reply to the current user's leave-bar request (command 18). Every reply, error or
 * not, acknowledges the retry and posts "leave_bar_received" with the bar id from the ack's objid,
 * adding the error code on failure. Code 16 also marks the locally stored bar deleted and posts
 * "bar_removed_detected" on the network bus first. On success the user's own member row, if
 * present, is set to status 1 and saved, and the member count is lowered by one. A timeout fires a
 * network error for the same event.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.veltenex.a.CurrentUser;
import com.veltenex.c.RequestId;
import com.veltenex.h.Logger;
import com.veltenex.l.ErrorMessages;
import com.veltenex.o.a.EventBus2;
import com.veltenex.o.a.EventBusType;
import com.veltenex.v.MessageParser;

public class BTBarLeaveBarProcessor extends AbstractTCPProcessor {
    public int getCommand() { return 18; }

    @Override
    public void processLogic(byte[] message, int offset, int length) throws java.io.IOException {
        CommonAck ack = MessageParser.parser.parseFrom(message, offset, length, CommonAck.class);
        int barId = ack.objid.intValue();
        if (ack.error != null && ack.error != 0) {
            Logger.warn("Ack error=" + ErrorMessages.getMessage(ack.error) + ", code=" + ack.error);
            switch (ack.error) {
                // Bar already deleted on the server: mark it deleted locally, stop the retry and
                // report the code with the bar id.
                case 16:
                    DBBarInfo storedBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
                    if (null != storedBarInfo) {
                        storedBarInfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarInfoDao().save(storedBarInfo);
                    }
                    EventBus2.post("bar_removed_detected",
                            new IDEvent(barId, -1L, -1L),
                            EventBusType.NETWORK_BUS);
                    //remove the retry message
                    ack(ack.requestid);
                    EventBus2.getInstance().post(
                            "leave_bar_received",
                            new NetworkEvent(ack.requestid, ack.error.intValue(), barId)
                    );
                    return;

                // Any other code leaves local member rows and counts untouched and only reports
                // the failure.
                default:
                    //remove the retry message
                    ack(ack.requestid);
                    EventBus2.getInstance().post(
                            "leave_bar_received",
                            new NetworkEvent(ack.requestid, ack.error.intValue(), barId)
                    );
                    return;
            }
        }


        // Only the current user's row is touched, and it is kept with status 1 rather than
        // deleted, unlike the kick path, which deletes the row.
        DBBarMemberInfo myMemberInfo = DatabaseManager.getInstance().getBarMemberDao().get(barId, CurrentUser.userId);
        if (null != myMemberInfo) {
            myMemberInfo.setStatus(1);
            DatabaseManager.getInstance().getBarMemberDao().createOrUpdate(myMemberInfo);
        }

        //update member count
        BTBarManager.changeMemberCount(barId, -1);

        //remove the retry message
        ack(ack.requestid);

        // Success is told apart from failure by using the NetworkEvent constructor that takes no
        // error code.
        EventBus2.getInstance().post(
                "leave_bar_received",
                new NetworkEvent(ack.requestid, barId)
        );

    }

    @Override
    public void handleTimeout(byte[] message, int length) throws java.io.IOException {
        UpdateBarMember request = MessageParser.parser.parseFrom(message, 0, length, UpdateBarMember.class);
        fireNetworkErrorEvent("leave_bar_received", new RequestId(request.requestid));
    }

}
