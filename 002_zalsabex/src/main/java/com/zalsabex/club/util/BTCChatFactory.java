package com.zalsabex.club.util;

import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.ChatItemFactory;
import com.veltenex.util.TimeUtil;
import com.veltenex.manager.UserSession;
import com.veltenex.chat3.MessageIdGenerator;

/**
 * Chat items come from club chat storage, and proto bytes pass through unchanged with no encoding
 * step.
 */
public class BTCChatFactory extends ChatItemFactory {

	@Override
	public byte[] getProtoBytes(byte[] rawPedingBytes, String originalData, String encryptedData) {
		return rawPedingBytes;
	}
	
    @Override
    public byte[] getProtoBytes(byte[] rawPendingBytes, String originalData){
        return rawPendingBytes;
    }
    
    /**
     * A quick check-in message has null content and the meta tag "QuickCheckIn". Only a new
     * message id is generated, and the DB id comes from the caller.
     */
    public ChatItem newCheckInItem(long dbChatItemId) {
    	long msgId = MessageIdGenerator.getInstance().nextMessageId();
    	ChatItem chatItem = createNewChatItem();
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
	public ChatItem createNewChatItem() {
		return new BTClubChatItem(new DBClubChatInfo());
	}
	
    @Override
    public ChatItem getOrCreateChatItem(long id) {
        // getOrCreate means a missing id still yields an item, backed by a newly created record.
        DBClubChatInfo curInfo = DatabaseManager.getInstance().getClubChatInfoDao().getOrCreate(id);
        ChatItem item = new BTClubChatItem(curInfo);
        return item;
    }
}
