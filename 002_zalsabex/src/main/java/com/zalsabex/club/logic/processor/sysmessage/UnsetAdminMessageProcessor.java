/*
 * Handles an admin-removed club system message. process may fetch the member list and, if the
 * current user is among the listed users, posts CLUB_CHANGE_ADMIN for the club 2000 ms later
 * before calling the base class. generateChat, unlike the set-admin path, only updates the chat
 * row under the packet's MsgId and reports it as not new.
 */
package com.zalsabex.club.logic.processor.sysmessage;

import com.zalsabex.club.logic.processor.SystemMessageProcessor;
import com.veltenex.chat.ChatSession;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.network.member.MemberGetListRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.protocol.ClubSysMsg;
import com.veltenex.model.RequestId;
import com.veltenex.loop.EventLoop;
import com.veltenex.manager.UserSession;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

public class UnsetAdminMessageProcessor extends SystemMessageProcessor {
	
	@Override
	public void process(ClubSysMsg packet) {
		if (packet.UserIds != null) {
      // Request updated member list if need
      if (packet.MemberVersion != null) {
        if (DatabaseManager.getInstance().getClubInfoDao().getOrCreate(packet.ClubId).getVersion() < packet.MemberVersion) {
          new MemberGetListRequest(new RequestId(), packet.ClubId).start();
        }
      }

      // Notify myself if unset
      if (packet.UserIds.contains(UserSession.getInstance().getUserId())) {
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
		DBClubChatInfo info = DatabaseManager.getInstance().getClubChatInfoDao().getOrCreate(packet.MsgId);
		BTClubChatManager.getInstance().updateClubUpdate(info, packet);

		DatabaseManager.getInstance().getClubChatInfoDao().save(info);
		// false is passed even when getOrCreate has just made the row, and no prompt row is
		// written.
		BBClubChatProxyManager.getInstance().onChatArrived(false, info);
	}

}
