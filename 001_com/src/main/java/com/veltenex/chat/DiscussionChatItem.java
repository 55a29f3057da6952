/*
 * Adapts a BBDiscussionChatMsgInfo bean to the ChatMessage interface for discussion chats. Most
 * getters and setters forward to the bean. A few values are fixed or derived here: chat type is 1,
 * avatar title is null, state codes 1 and 3 read as server ack and send error, and the session key
 * comes from the discussion id. Saving goes to UserDatabase and deletion goes through the session
 * found by that key. The parser and sender are shared singletons, and a new DefaultChatItemFactory
 * is returned on each call.
 */
package com.veltenex.chat;

import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat2.DiscussionChatManager;
import com.veltenex.orm.main.UserDatabase;

public final class DiscussionChatItem extends ChatMessage {
	
	/**
	 * The wrapper's only state; every accessor reads or writes this bean.
	 */
	private BBDiscussionChatMsgInfo msgInfo;
	
	public DiscussionChatItem(BBDiscussionChatMsgInfo msgInfo) {
		this.msgInfo = msgInfo;
	}

	@Override
	public final int getFromUserId() {
		return msgInfo.getUserId();
	}

	@Override
	public final long getId() {
		// The ChatMessage id maps to the discussion id, meaning the session the message belongs
		// to; the message's own id is msgid.
		return this.msgInfo.getDiscussionid();
	}

	@Override
	public final long getMsgId() {
		return this.msgInfo.getMsgid();
	}

	@Override
	public final String getMetaTag() {
		return this.msgInfo.getMetatag();
	}

	@Override
	public final byte[] getMsg() {
		return this.msgInfo.getContent();
	}

	@Override
	public final String getSubMetaTag() {
		return msgInfo.getSubMetaTag();
	}

	@Override
	public final String getAppKey() {
		return msgInfo.getAppKey();
	}

	@Override
	public final void setAppKey(String appKey) {
		msgInfo.setAppKey(appKey);
	}
	
	@Override
	public final long getCreateTime() {
		return this.msgInfo.getCreatetime();
	}

	@Override
	public final int getTimestamp() {
		return this.msgInfo.getTimestamp();
	}

	@Override
	public final Object getTag() {
		return this.msgInfo.getTag();
	}

	@Override
	public final boolean isInSendingState() {
		return msgInfo.isInSendingState();
	}

	@Override
	public final boolean isExpiry() {
		return msgInfo.isExpiry();
	}

	@Override
	public final boolean isWhisperTypeOn() {
		return this.msgInfo.isWhisperType();
	}

	@Override
	public final boolean isServerAck() {
		// State 1 counts as acknowledged by the server; DefaultChatItemFactory creates messages
		// with state 0.
		return (getState() == 1);
	}
	
	@Override
	public final boolean isSendingError() {
		// State 3 counts as a send error; no other state value is interpreted here.
		return (getState() == 3);
	}


	@Override
	public final int getState() {
		return msgInfo.getState();
	}

	@Override
	public final String getWhisperMessageKey() {
		return msgInfo.getWhisperMessageKey();
	}

	@Override
	public final int getType() {
		return msgInfo.getType();
	}

	@Override
	public final BBUserInfo getUserInfo() {
		return msgInfo.getUserInfo();
	}

	@Override
	public final int getWhisper() {
		return msgInfo.getWhisper();
	}

	@Override
	public final void setId(long id) {
		msgInfo.setDiscussionid(id);
	}


	@Override
	public final void setWhisper(int whisper) {
		msgInfo.setWhisper(whisper);
	}

	@Override
	public final int getWhisperTimer() {
		return msgInfo.getWhisperTimer();
	}

	@Override
	public final int getChatType() {
		// Fixed at 1 for every discussion message, independent of the bean.
		return 1;
	}

	@Override
	public final String getAvatarTitle() {
		return null;
	}

	@Override
	public final void setState(int state) {
		msgInfo.setState(state);
	}

	@Override
	public final Object getItem() {
		// Returns the bean itself, so changes made through it show up in this wrapper's getters.
		return msgInfo;
	}

	@Override
	public final void setType(int type) {
		msgInfo.setType(type);
	}

	@Override
	public final boolean isWhisperType() {
		return msgInfo.isWhisperType();
	}

	@Override
	public final void setWhisperTimer(int whisperTimer) {
		msgInfo.setWhisperTimer(whisperTimer);
		
	}
	
	@Override
	public final void setSubMetaTag(String Tag)  {
		msgInfo.setSubMetaTag(Tag);
	}

	@Override
	public final void setMsgId(long msgId) {
		msgInfo.setMsgid(msgId);
	}

	@Override
	public final void setUserId(int userId) {
		msgInfo.setUserId(userId);
	}

	@Override
	public final void setCreateTime(long timeMillis) {
		msgInfo.setCreatetime(timeMillis);
	}

	@Override
	public final void setMetaTag(String metatag) {
		msgInfo.setMetatag(metatag);		
	}

	@Override
	public final void setTimestamp(int сurrentSeconds) {
		msgInfo.setTimestamp(сurrentSeconds);
	}

	@Override
	public final void setContent(byte[] content) {
		msgInfo.setContent(content);
	}

	@Override
	public final String getKey() {
		// The key depends only on the discussion id, so all messages of one discussion resolve to
		// the same session; delete relies on this lookup.
		return SessionManager.discussionKey(getId());
	}

	@Override
	public final void setWhisperStartTimer(long currentTimeMillis) {
		msgInfo.setWhisperStartTime(currentTimeMillis);		
	}

	@Override
	public final void save() {
		// Persists the bean directly as a discussion chat row.
		UserDatabase.getInstance().saveDiscussionChat(msgInfo);		
	}

	@Override
	public final void delete() {
		// Looks up the session by this message's key and removes the entry with this message id.
		SessionManager.getInstance().getSession(getKey()).delete(getMsgId());		
	}

	@Override
	public final MessageContentParserContract getContentParser() {
		return DefaultContentParser.getInstance();
	}

	@Override
	public final ChatSender getChatProxy() {
		return DiscussionChatManager.getInstance();
	}

	@Override
	public final ChatItemFactory getChatFactory() {
		// A new factory per call; the factory holds no fields, so nothing is shared between the
		// instances.
		return new DefaultChatItemFactory();
	}

}
