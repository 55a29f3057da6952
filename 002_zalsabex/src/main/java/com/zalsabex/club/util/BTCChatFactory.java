/*
 * Chat item factory for club chats: each item it makes wraps a DBClubChatInfo record in a
 * BTClubChatItem, either a newly constructed record or the row fetched or created by id through
 * the club chat DAO. Both proto-bytes hooks return the pending bytes unchanged, ignoring the
 * string arguments, and newCheckInItem builds a quick check-in message from the current user.
 */
package com.zalsabex.club.util;

import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.DefaultChatItemFactory;
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.UserSession;
import com.veltenex.chat3.MessageIdGenerator;

public class BTCChatFactory extends DefaultChatItemFactory {

	@Override
	public byte[] getProtoBytes(byte[] rawPedingBytes, String originalData, String encryptedData) {
		return rawPedingBytes;
	}
	
    @Override
    public byte[] getProtoBytes(byte[] rawPendingBytes, String originalData){
        return rawPendingBytes;
    }
    
    public ChatMessage newCheckInItem(long dbChatItemId) {
    	long msgId = MessageIdGenerator.getInstance().nextMessageId();
    	// createNewChatItem supplies the item, so the message is backed by a newly constructed
    	// DBClubChatInfo, with a freshly generated message id alongside the caller's database id.
    	ChatMessage chatItem = createNewChatItem();
        chatItem.setMsgId(msgId);
    	chatItem.setId(dbChatItemId);
    	chatItem.setState(1);
    	chatItem.setUserId(UserSession.getMyUserId());
    	chatItem.setContent(null);
    	chatItem.setCreateTime(TimeUtil.currentTime());
    	chatItem.setMetaTag("QuickCheckIn");
    	chatItem.setTimestamp(TimeUtil.currentTimestamp());
    	return chatItem;
    }

	@Override
	public ChatMessage createNewChatItem() {
		return new BTClubChatItem(new DBClubChatInfo());
	}
	
    public ChatMessage getOrCreateChatItem(long id) {
        DBClubChatInfo curInfo = DatabaseManager.getInstance().getClubChatInfoDao().getOrCreate(id);
        return new BTClubChatItem(curInfo);
    }
}
