/*
 * Handles the server's reply to a join-bar request (command 17). The bar id is read from the
 * context kept under the request id, and error codes are sorted out. On success the bar is
 * recorded as joined, the first returned member is saved as the user's own record, and the member
 * count goes up by one. The retry is then acknowledged and "join_bar_received" is posted with the
 * error code and bar id. On timeout the outgoing request is parsed back only to fire a network
 * error for the same event.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.protocol.cmd.ResponseMemberInfo;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.veltenex.c.RequestId;
import com.veltenex.h.Logger;
import com.veltenex.l.ErrorMessages;
import com.veltenex.o.a.EventBus2;
import com.veltenex.o.a.EventBusType;
import com.veltenex.v.MessageParser;

public class BTBarJoinBarProcessor extends AbstractTCPProcessor {
    public int getCommand() { return 17; }

    @Override
    public void processLogic(byte[] message, int offset, int length) throws java.io.IOException {
        ResponseMemberInfo ack = MessageParser.parser.parseFrom(message, offset, length, ResponseMemberInfo.class);
        RequestId rid = new RequestId(ack.requestid);
        // The context is expected to hold the bar id as an Integer; a reply with no context or a
        // context of another type is dropped with no ack and no event.
        Object ctx = TCPBarRequest.removeContext(rid);
        int barId;
        int error = 0;

        if (ctx == null || !(ctx instanceof Integer)) {
            return;
        } else {
            barId = (Integer)ctx;
        }

        // Code 12 is kept for the event, but the join path below still runs. Code 16 marks the
        // stored bar deleted and announces it on the network bus, then falls into default. Default
        // returns with no ack and no join event.
        if (ack.error != null && ack.error != 0) {
            Logger.warn("Ack error=" + ErrorMessages.getMessage(ack.error) + ", code=" + ack.error);

            switch (ack.error) {
                case 12:
                    error = ack.error;
                    break;
                case 16:
                    DBBarInfo storedBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
                    if (null != storedBarInfo) {
                        storedBarInfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarInfoDao().save(storedBarInfo);
                    }
                    EventBus2.post("bar_removed_detected",
                            new IDEvent(barId, -1L, -1L),
                            EventBusType.NETWORK_BUS);
                    //break omitted here

                default:
                    return;
            }
        }

        // The bar is recorded as joined for both a clean reply and code 12, before the member list
        // is looked at.
        LocalStorage.getInstance().addJoinedForum(barId);

        //insert self into response memberInfo.
        if (ack.members != null && ack.members.size() > 0) {
            // Only the first member is taken as the user's own entry; its row is fetched or
            // created by bar id and that member's user id, then merged and saved.
            MemberInfo myInfo = ack.members.get(0);
            DBBarMemberInfo selfRecord = DatabaseManager.getInstance().getBarMemberDao().getOrCreate(barId, myInfo.userid);
            selfRecord.update(myInfo);
            DatabaseManager.getInstance().getBarMemberDao().save(selfRecord);

            //update member count
            BTBarManager.changeMemberCount(barId, 1);
        } else {
            // An empty or absent member list still leaves the bar recorded as joined, keeps the
            // count unchanged, and still sends the ack and the event below.
            Logger.debug("Duplicate join, or my bar count limit reached");
        }

        //notify server to stop retry.
        ack(ack.requestid);

        // The error field here is 0 on success or 12 from the switch above, since every other code
        // has already returned.
        EventBus2.getInstance().post(
                "join_bar_received", new NetworkEvent(rid, error, barId)
        );
    }

    @Override
    public void handleTimeout(byte[] message, int length) throws java.io.IOException {
        // The timed-out payload is the outgoing UpdateBarMember request, so its request id is the
        // one listeners of "join_bar_received" are waiting on.
        UpdateBarMember request = MessageParser.parser.parseFrom(message, 0, length, UpdateBarMember.class);
        fireNetworkErrorEvent("join_bar_received", new RequestId(request.requestid));
    }
}
