/*
 * Handles an admin-granted club system message. process may fetch the member list and, if the
 * current user is among the listed users, schedules a delayed CLUB_CHANGE_ADMIN event for the club
 * before calling the base class. generateChat writes a club-update row placed relative to any row
 * stored under the packet's MsgId, then a set-admin prompt attributed to the operator. It passes
 * the new-chat flag to the chat proxy.
 */
package com.zalsabex.club.logic.processor.sysmessage;

import com.zalsabex.club.data.BTClubChatItem;
import com.veltenex.chat.ChatSession;
import com.zalsabex.club.logic.processor.SystemMessageProcessor;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.network.member.MemberGetListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.protocol.ClubSysMsg;
import com.zalsabex.club.protocol.NotificationMessage;
import com.veltenex.model.RequestId;
import com.veltenex.loop.EventLoop;
import com.veltenex.manager.UserSession;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.media.MessageParser;
import com.veltenex.util.ExceptionLogger;

public class SetAdminMessageProcessor extends SystemMessageProcessor {

	@Override
  public void process(ClubSysMsg packet) {
    if (packet.UserIds != null) {
      // Request updated member list if need
      if (packet.MemberVersion != null) {
        if (DatabaseManager.getInstance().getClubInfoDao().getOrCreate(packet.ClubId).getVersion() < packet.MemberVersion) {
          new MemberGetListRequest(new RequestId(), packet.ClubId).start();
        }
      }

      // Notify myself if set
      if (packet.UserIds.contains(UserSession.getInstance().getUserId())) {
      	// Copied into a final local because the anonymous Runnable can capture only final or
      	// effectively final locals; it runs 2000 ms later on the event loop.
      	final int clubId = packet.ClubId;
      	// Notify after a 2 second delay
      	EventLoop.getInstance().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						EventBus2.getInstance().post("CLUB_CHANGE_ADMIN", new BusEvent(clubId));
					}
				}, 2000);
      }
    }

    super.process(packet);
  }
	
	@Override
	protected void generateChat(ChatSession chatStore, ClubSysMsg packet) {
		DBClubChatInfo info = new DBClubChatInfo();
		BTClubChatManager.getInstance().updateClubUpdate(info, packet);
		info.setMsgid(MessageIdGenerator.getInstance().next());

		boolean isNewChat = false;
		DBClubChatInfo repePrompt = DatabaseManager.getInstance().getClubChatInfoDao().get(packet.MsgId);
		// No earlier row means the next display order is taken and the chat is marked new;
		// otherwise the row goes one below it, e.g. 12 gives 11.
		if (repePrompt == null) {
			isNewChat = true;
			info.setDisplayOrder(BTClubChatManager.getInstance().incAndGetDisplayOrder());
		} else {
			info.setDisplayOrder(repePrompt.getDisplayOrder() -1);
		}

		DatabaseManager.getInstance().getClubChatInfoDao().save(info);
		chatStore.addChat(new BTClubChatItem(info));

		// Any failure while building or saving the prompt is logged, and the update row stays
		// saved and added.
		try {
			DBClubChatInfo prompt;
			if (packet.HasNoti && packet.Noti != null) {
				NotificationMessage notiMessage = MessageParser.instance.parseFrom(packet.Noti.toByteArray(), NotificationMessage.class);
				prompt = BTClubChatManager.getInstance().generateSetAdminMessage(packet, notiMessage);
			} else {
				prompt = BTClubChatManager.getInstance().generateSetAdminMessage(packet, null);
			}
			// The prompt is attributed to the operator, OpId, before it is saved.
			prompt.setFromId(packet.OpId);
			DatabaseManager.getInstance().getClubChatInfoDao().save(prompt);
			BBClubChatProxyManager.getInstance().onChatArrived(isNewChat, prompt);
    } catch (Exception ex) {
      ExceptionLogger.log(ex);
    }
	}

}
