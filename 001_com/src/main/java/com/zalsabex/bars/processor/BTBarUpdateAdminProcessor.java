/*
 * Applies the result of a request that changes a bar member's role. On success, the
 * UpdateAdminEvent saved as request context supplies bar, user, role and name. The member row is
 * created if absent, given the new role and saved, a toast confirms the change, and the event
 * itself is posted as "update_admin_received". On an error code the failure is logged, codes 16
 * and 13 show specific toasts, and a NetworkEvent carrying the code and the ack is posted under
 * the same name. A timeout reports an error event with the UpdateBarMember request id.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.event.UpdateAdminEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.UpdateBarMember;
import com.veltenex.request.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtil;
import com.veltenex.error.ErrorMessages;
import com.veltenex.ui.widget.ToastHelper;
import com.veltenex.events.bus.EventBus2;
import com.veltenex.protocol.MessageParser;

import java.io.IOException;

public class BTBarUpdateAdminProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {

        CommonAck commonAck = MessageParser.instance.parseFrom(data, offset, length, CommonAck.class);
        // A null error is treated like 0, meaning success.
        if (commonAck.error == null || commonAck.error == 0) {
            UpdateAdminEvent event = (UpdateAdminEvent) TCPBarRequest.removeContext(new RequestId(commonAck.requestid));
            // Without a context there is nothing to apply. This returns before the ack, so no
            // event is posted.
            if (event == null) {
                Logger.info("update admin event is null");
                return;
            }

            DBBarMemberInfo info = DatabaseManager.getInstance().getBarMemberDao().get(event.mBarId, event.mUserId);
            if (info == null) {
                // A member not yet stored locally gets a fresh row keyed by bar id and user id,
                // which createOrUpdate then writes.
                info = new DBBarMemberInfo(event.mBarId, event.mUserId);
            }
            info.setRole(event.mRole);
            DatabaseManager.getInstance().getBarMemberDao().createOrUpdate(info);
            // role 2 means the user was promoted to admin
            ToastHelper.show(event.mRole == 2 ?
                    ResourceUtil.getString(R.string.bt_bar_promote_admin_successfully, event.mUserName) :
                    ResourceUtil.getString(R.string.bt_bar_remove_admin_successfully, event.mUserName));
            ack(commonAck.requestid);
            EventBus2.getInstance().post("update_admin_received", event);
        } else {
            Logger.error("Ack error=" + ErrorMessages.getErrorMessage(commonAck.error) + ", code=" + commonAck.error);
            if (commonAck.error == 16) {
                ToastHelper.show(R.string.label_bar_notification_bar_not_found);
            }
            if (commonAck.error == 13) {
                ToastHelper.show(R.string.bt_bar_admin_limit_error);
            }
            // Errors are still acknowledged and announced, so listeners learn of failures through
            // the NetworkEvent's error code.
            ack(commonAck.requestid);
            EventBus2.getInstance().post("update_admin_received", new NetworkEvent(commonAck.requestid, commonAck.error, commonAck));
        }
    }

    @Override
    public int getCommand() {
        return 19;
    }

    @Override
    public void handleTimeout(byte[] data, int length) throws IOException {
        UpdateBarMember updateBarMember = MessageParser.instance.parseFrom(data, 0, length, UpdateBarMember.class);
        this.fireNetworkErrorEvent("update_admin_received", new RequestId(updateBarMember.requestid));
    }
}
