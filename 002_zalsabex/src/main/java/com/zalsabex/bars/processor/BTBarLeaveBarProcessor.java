/*
 * Handles the reply to a leave-bar request for the current user. On success it marks that user's
 * member row with status 1, lowers the bar's member count by one, acks and posts
 * "leave_bar_received" with the bar id. Every error code is acked and reported with the code. Code
 * 16 also marks the bar deleted and posts a bar-removed event first. The bar id always comes from
 * the reply's objid, not from a stored request context.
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
import com.veltenex.manager.UserSession;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

public class BTBarLeaveBarProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int count) {
        CommonAck ack = ProtoCodec.CursorCodec.parseFrom(data, offset, count, CommonAck.class);
        // objid is unboxed here without a null check, so every reply handled here needs it.
        int barId = ack.objid.intValue();

        if ((ack.error != null) && (ack.error != 0)) {
            Logger.error("Ack error=" + ErrorMessages.describe(ack.error) + ", code=" + ack.error);

            switch (ack.error) {
                // For code 16 the bar is marked deleted and the removal event is posted; the
                // request is acked and the leave is reported with the code.
                case 16:
                    // hive not exists
                    DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
                    if (barInfo != null) {
                        barInfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
                    }
                    EventBus2.post("bar_removed_detected", new IDEvent(barId, -1, -1), ChatEvents.BAR_REMOVED);
                    ack(ack.requestid);
                    EventBus2.getInstance().post("leave_bar_received", new NetworkEvent(ack.requestid, ack.error, barId));
                    return;
                // Any other code leaves local data untouched.
                default:
                    ack(ack.requestid);
                    EventBus2.getInstance().post("leave_bar_received", new NetworkEvent(ack.requestid, ack.error, barId));
                    return;
            }

        }
        // The row is kept and its status set to 1 rather than deleted. A missing row is skipped,
        // but the count still drops.
        DBBarMemberInfo memberInfo = DatabaseManager.getInstance().getBarMemberDao().get(barId, UserSession.getUserId());
        if (memberInfo != null) {
            memberInfo.setStatus(1);
            DatabaseManager.getInstance().getBarMemberDao().createOrUpdate(memberInfo);
        }
        BTBarManager.changeMemberCount(barId, -1);

        // Acked after the local updates, just before the success event.
        ack(ack.requestid);
        EventBus2.getInstance().post("leave_bar_received", new NetworkEvent(ack.requestid, barId));
    }

    @Override
    public int getCommand() {
        return 18;
    }

    @Override
    public void handleTimeout(byte[] data, int length) {
        // On timeout the request id is read back from the sent UpdateBarMember payload.
        UpdateBarMember c = ProtoCodec.CursorCodec.parseFrom(data, 0, length, UpdateBarMember.class);
        fireNetworkErrorEvent("leave_bar_received", new RequestId(c.requestid));
    }

}
