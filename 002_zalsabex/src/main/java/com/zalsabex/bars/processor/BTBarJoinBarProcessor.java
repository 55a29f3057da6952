/*
 * Handles the server reply to a join-bar request. It recovers the bar id stored as the request
 * context and applies error outcomes. It then records the join locally and in the member table,
 * acks the request and posts "join_bar_received". A reply without an Integer context is dropped
 * without an ack. Timeouts are reported through fireNetworkErrorEvent, with the request id read
 * back from the sent UpdateBarMember payload.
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
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

public class BTBarJoinBarProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int count) {
        ResponseMemberInfo memberInfo = ProtoCodec.CursorCodec.parseFrom(data, offset, count, ResponseMemberInfo.class);
        RequestId rid = new RequestId(memberInfo.requestid);
        // Removing the context makes a second reply for the same request id find null and stop
        // here, so the join is applied once.
        Object context = TCPBarRequest.removeContext(rid);
        if (context == null) {
            return;
        }
        if (!(context instanceof Integer)) {
            return;
        }
        int barId = (int) context;

        int error = 0;
        // A null or zero error counts as success. Code 16 and any unlisted code return without
        // acking; only code 12 falls through, and it is carried into the posted event.
        if ((memberInfo.error != null) && (memberInfo.error != 0)) {
            Logger.error("Ack error=" + ErrorMessages.describe(memberInfo.error) + ", code=" + memberInfo.error);
            switch (memberInfo.error) {
                case 16:
                    // hive not exists
                    DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
                    if (barInfo != null) {
                        barInfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
                    }
                    EventBus2.post("bar_removed_detected", new IDEvent(barId, -1, -1), ChatEvents.BAR_REMOVED);
                    return;
                case 12:
                    error = memberInfo.error;
                    break;
                default:
                    return;
            }
        }
        // Runs for success and for code 12 alike.
        LocalStorage.getInstance().addJoinedForum(barId);

        // Check if can really join
        // If can not be joined (duplicated join), still confirm server to remove task
        if (memberInfo.members!=null && memberInfo.members.size()>0) {
            // Only the first member entry is stored, and the local member count goes up by one.
            MemberInfo m = memberInfo.members.get(0);
            DBBarMemberInfo barMemberInfo = DatabaseManager.getInstance().getBarMemberDao().getOrCreate(barId, m.userid);
            barMemberInfo.update(m);
            DatabaseManager.getInstance().getBarMemberDao().save(barMemberInfo);
            BTBarManager.changeMemberCount(barId, 1);
        } else {
            Logger.debug("Duplicate join, or my bar count limit reached");
        }

        // Acked before the event is posted, with error 0 or 12 as chosen above.
        ack(memberInfo.requestid);

        EventBus2.getInstance().post("join_bar_received", new NetworkEvent(rid, error, barId));
    }

    @Override
    public int getCommand() {
        return 17;
    }

    @Override
    public void handleTimeout(byte[] data, int length) {
        UpdateBarMember c = ProtoCodec.CursorCodec.parseFrom(data, 0, length, UpdateBarMember.class);
        fireNetworkErrorEvent("join_bar_received", new RequestId(c.requestid));
    }
}
