/*
 * Completes a promote or demote of a bar member's admin role after the server acknowledges it. On
 * success, the UpdateAdminEvent stored as the request's context supplies bar, user, name and role.
 * The member row is loaded or created, given the new role and saved, and a formatted toast is
 * shown. That same event object is then posted as "update_admin_received". On error, a toast may
 * be shown, and a NetworkEvent carrying the code and the decoded reply is posted under that name
 * instead. Timeouts use the request id read from the sent UpdateBarMember.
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
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.error.ErrorMessages;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

public class BTBarUpdateAdminProcessor extends AbstractTCPProcessor {

	@Override
	public int getCommand() {
		return 19;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) {
		CommonAck response = ProtoCodec.CursorCodec.parseFrom(data, offset, length, CommonAck.class);
		if (null != response.error && response.error != 0) {
            Logger.error("Ack error=" + ErrorMessages.getMessage(response.error) + ", code=" + response.error);
            // Codes 16 and 13 each get their own toast text, the first one the bar-not-found
            // string; other codes get only the log line.
            if (response.error == 16) {
            	HudToast.show(R.string.label_bar_notification_bar_not_found);
            }
            if (response.error == 13) {
            	HudToast.show(R.string.bt_bar_admin_limit_error);
            }
            
			// Errors are still acknowledged and reported, with the code and the whole CommonAck
			// passed in the NetworkEvent so listeners can tell failure apart.
			ack(response.requestid);
			EventBus2.getInstance().post("update_admin_received", new NetworkEvent(response.requestid, response.error, response));
            
            return;
        }
		
		RequestId reqId = new RequestId(response.requestid);
		// The cast expects the request to have stored an UpdateAdminEvent as context.
		UpdateAdminEvent event = (UpdateAdminEvent) TCPBarRequest.removeContext(reqId);
		// Without a context there is nothing to apply, so only an info line is logged: no ack and
		// no event.
		if (null == event) {
			Logger.info("update admin event is null");
		}
		else {
			DBBarMemberInfo memberInfo = DatabaseManager.getInstance().getBarMemberDao().get(event.mBarId, event.mUserId);
	        if (null == memberInfo) {
	            // A member missing locally is created so that the new role is kept.
	            memberInfo = new DBBarMemberInfo(event.mBarId, event.mUserId);
	        }
	        memberInfo.setRole(event.mRole);
	        DatabaseManager.getInstance().getBarMemberDao().createOrUpdate(memberInfo);
	        
	        String message;
	        // role 2 is the admin role
	        if (event.mRole == 2) {
	        	// The user name from the event fills the format argument of either success string.
	        	message = ResourceHelper.getFormattedString(R.string.bt_bar_promote_admin_successfully, event.mUserName);
	        }
	        else {
	        	message = ResourceHelper.getFormattedString(R.string.bt_bar_remove_admin_successfully, event.mUserName);
	        }
	        HudToast.showText(message);
	        
	        ack(response.requestid);
			EventBus2.getInstance().post("update_admin_received", event);
		}
	}
	
	@Override
	public void handleTimeout(byte[] data, int len) {
		UpdateBarMember updateAdmin = ProtoCodec.CursorCodec.parseFrom(data, 0, len, UpdateBarMember.class);
		fireNetworkErrorEvent("update_admin_received", new RequestId(updateAdmin.requestid));
	}

}
