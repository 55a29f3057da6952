/*
 * Records a club delete system message as the chat row stored under the packet's MsgId, creating
 * the row if needed, then tells the chat proxy whether the row was new.
 */
package com.zalsabex.club.logic.processor.sysmessage;

import com.zalsabex.club.logic.processor.SystemMessageProcessor;
import com.veltenex.chat.ChatSession;
import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.zalsabex.club.manager.BTClubChatManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.protocol.ClubSysMsg;

public class ClubDeleteMessageProcessor extends SystemMessageProcessor {
	@Override
	protected void generateChat(ChatSession chatStore, ClubSysMsg packet) {
		DBClubChatInfo info = DatabaseManager.getInstance().getClubChatInfoDao().getOrCreate(packet.MsgId);

		// The flag is taken before updateClubUpdate touches the row, so it describes the row as
		// getOrCreate returned it.
		boolean isNewChat = info.isInitState();
		BTClubChatManager.getInstance().updateClubUpdate(info, packet);

		DatabaseManager.getInstance().getClubChatInfoDao().save(info);
		BBClubChatProxyManager.getInstance().onChatArrived(isNewChat, info);
	}

}
