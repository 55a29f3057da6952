/*
 * Stores a club update system message as the chat row under the packet's MsgId, created if
 * missing, filled from the packet and saved before the chat proxy is told.
 */
package com.zalsabex.club.logic.processor.sysmessage;

import com.zalsabex.club.logic.processor.SystemMessageProcessor;
import com.veltenex.chat.ChatSession;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.protocol.ClubSysMsg;

public class ClubUpdateMessageProcessor extends SystemMessageProcessor {
	@Override
	protected void generateChat(ChatSession chatStore, ClubSysMsg packet) {
		DBClubChatInfo info = DatabaseManager.getInstance().getClubChatInfoDao().getOrCreate(packet.MsgId);
		BTClubChatManager.getInstance().updateClubUpdate(info, packet);

		DatabaseManager.getInstance().getClubChatInfoDao().save(info);
		// false is passed here even when getOrCreate has just made the row, so the arrival is
		// never reported as new.
		BBClubChatProxyManager.getInstance().onChatArrived(false, info);
	}

}
