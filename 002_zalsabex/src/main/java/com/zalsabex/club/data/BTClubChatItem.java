/*
 * Adapts a stored club chat record to the ChatItem interface. Nearly every getter and setter reads
 * or writes the wrapped DBClubChatInfo directly, so changes go into that record, and only save()
 * writes it through the club chat DAO. The club id serves as this item's id and builds the session
 * key, and delete() uses that key to remove the message by its msg id from the club session. The
 * parser and proxy are club-specific singletons, while the chat factory is created fresh on each
 * call.
 */
package com.zalsabex.club.data;

import com.zalsabex.club.manager.BBClubChatProxyManager;
import com.veltenex.chat.SessionManager;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.util.BTCChatFactory;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.ChatFactory;
import com.veltenex.chat.ChatProxy;
import com.veltenex.chat.ContentParser;
import com.veltenex.manager.UserSession;

public class BTClubChatItem extends ChatItem {
	
	/**
	 * The wrapped record is exposed by getItem, so callers share it rather than a copy.
	 */
	private final DBClubChatInfo mItem;
	
	public BTClubChatItem(DBClubChatInfo item) {
		mItem = item;
	}
	
	@Override
	public int getFromUserId() {
		return mItem.getFromId();
	}
	
	@Override
	public long getId() {
		return mItem.getClubid();
	}
	
	@Override
	public long getMsgId() {
		return mItem.getMsgid();
	}
	
	@Override
	public int getDisplayOrder(){
		return mItem.getDisplayOrder();
	}
	
	@Override
	public String getMetaTag() {
		return mItem.getMetatag();
	}
	
	public byte[] getMsg() {
		return mItem.getContent();
	}
	
	@Override
	public String getSubMetaTag() {
		return mItem.getSubMetaTag();
	}
	
	public String getAppKey() {
		return mItem.getAppKey();
	}

	public void setAppKey(String mAppKey) {
		mItem.setAppKey(mAppKey);
	}
	
	@Override
	public long getCreateTime() {
		return mItem.getCreateTime();
	}
	
	public int getTimestamp() {
		return mItem.getTimestamp();
	}

	public boolean isInSendingState() {
		return mItem.isInSendingState();
	}
	
	@Override
	public boolean isNeedRequest() {
		return mItem.isReceiveIdOnly();
	}
	
	public boolean isExpiry() {
		return mItem.isExpiry();
	}
	
	public boolean isWhisperTypeOn() {
		return mItem.isWhisperType();
	}
	
	/**
	 * State 1 counts as server-acknowledged and state 3 as a sending error, so any other state is
	 * neither.
	 */
	public boolean isServerAck() {
		return getState() == 1;
	}
	
	public boolean isSendingError() {
		return getState() == 3;
	}
	
	@Override
	public int getState() {
		return mItem.getState();
	}
	
	public String getWhisperMessageKey() {
		return mItem.getWhisperMessageKey();
	}
	
	public int getType() {
		return mItem.getType();
	}
	
	public BBUserInfo getUserInfo() {
		return mItem.getUserInfo();
	}
	
	public int getWhisper() {
		return mItem.getWhisper();
	}
	
	public void setWhisper(int whisper) {
		mItem.setWhisper(whisper);
	}
	
	public int getWhisperTimer() {
		return mItem.getWhisperTimer();
	}
	
	/**
	 * Returns 1 for every record.
	 */
	public int getChatType() {
		return 1;
	}
	
	/**
	 * Builds a fresh BTClubInfo from the club id on each call. If the sender id is 0, the
	 * signed-in session user's id is used for the title lookup instead. When the club hides
	 * titles, the result is an empty string.
	 */
	public String getAvatarTitle() {
		BTClubInfo clubInfo = new BTClubInfo((int)getId());
		int userId = getFromUserId();		
		if (userId == 0){
			userId = UserSession.getInstance().getUserId();
		}
		return clubInfo.isTitleShown() ? clubInfo.getMemberTitle(userId) : "";
	}
	
	@Override
	public void setState(int state) {
		mItem.setState(state);
	}
	
	@Override
	public Object getItem() {
		return mItem;
	}
	
	@Override
	public void setId(long id) {
		// The long is narrowed to int, so values outside int range wrap; for example, 4294967301
		// becomes 5.
		mItem.setClubid((int) id);
	}

	public void setType(int type) {
		mItem.setType(type);
	}

	public boolean isWhisperType() {
		return mItem.isWhisperType();
	}

	public void setWhisperTimer(int whisperTimer) {
		mItem.setWhisperTimer(whisperTimer);
	}

	public void setSubMetaTag(String subMetaTag) {
		mItem.setSubMetaTag(subMetaTag);
	}
	
	@Override
	public void setMsgId(long msgId) {
		mItem.setMsgid(msgId);
	}
	
	@Override
	public void setUserId(int userId) {
		mItem.setFromId(userId);
	}
	
	@Override
	public void setCreateTime(long createTime) {
		mItem.setCreateTime(createTime);
	}
	
	@Override
	public void setMetaTag(String metaTag) {
		mItem.setMetatag(metaTag);
	}
	
	@Override
	public void setTimestamp(int timestamp) {
		mItem.setTimestamp(timestamp);
	}
	
	@Override
	public void setContent(byte[] content) {
		mItem.setContent(content);
	}
	
	@Override
	public String getKey() {
		// The key depends only on the club id, so every message in a club maps to the same
		// session.
		return ChatStoreProvider.buildKey(mItem.getClubid());
	}
	
	public byte[] getSendContent()
    {
    	return mItem.getSendContent();
    }
	
	public void setWhisperStartTimer(long whisperStartTimer) {
		mItem.setWhisperStartTime(whisperStartTimer);
	}

	public void delete() {
		// The message is removed through the club session found by getKey, using the message id,
		// without calling the DAO here.
		SessionManager.getInstance().getClubSession(getKey()).delete(getMsgId());
	}
	
	public ContentParser getContentParser() {
		return BTCContentParser.getInstance();
	}
	
	public ChatProxy getChatProxy() {
		return BBClubChatProxyManager.getInstance();
	}
	
	public ChatFactory getChatFactory() {
		return new BTCChatFactory();
	}
	
	public void save() {
		// This persists the wrapped record, including any changes made through the setters.
		DatabaseManager.getInstance().getClubChatInfoDao().save(mItem);
	}
	
	@Override
	public boolean equals(Object o) {
		return (o instanceof BTClubChatItem && getMsgId() == ((BTClubChatItem)o).getMsgId());
	}
}
