/*
 * Keeps per-session chat message lists and one shared game-center message list, turns incoming
 * text and call events into BBChatMsgInfo records, saves them and announces them on EventBus2.
 * Sessions live in a map keyed by session id and are created on demand by getSession, so any
 * method that takes a session id adds an empty session if none exists. saveMessage is the common
 * save path: game-center messages go straight to the database, while all others go into their
 * session and update the recent-contacts entry. The class also adjusts UnreadManager counters,
 * resends failed outgoing messages from the database and builds the Bundles that describe a chat
 * to open. It registers itself with LogoutController when constructed and drops its in-memory
 * state on logout.
 */
package com.veltenex.media;

import LocalApp.AuthCache.LocalChatUpdateMsgInfo;
import LocalApp.AuthCache.LocalGameFormattedRawInfo;
import LocalApp.AuthCache.LocalGameImageRawInfo;

import android.os.Bundle;

import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat2.ChatMessageDispatcher;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.core.event.ChatUiEvents;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;
import com.squareup.wire.ByteString;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public final class ChatMessageManager implements LogoutListener {
	
	/**
	 * Session id to ChatSession. Entries are added by getSession and removed only by the clear()
	 * calls in clearAllData and logout; removeChatSession and clearSession leave the entry in
	 * place.
	 */
	private HashMap<Integer, ChatSession> chatSessions = new HashMap<Integer, ChatSession>();
	
    private static ChatMessageManager instance = null;
    /**
     * Used by resendFailedMessages to process failed messages oldest first.
     */
    Comparator<BBChatMsgInfo> timestampComparator = new MsgTimestampComparator(this);

    /**
     * Null until getMessageCache first runs, and set back to null by logout. Read it through
     * getMessageCache, except in clearRecent, which skips the call when no list exists.
     */
    private GameMessageList messageCache;
    
    /**
     * Created on first call with no locking. The constructor registers with LogoutController, so
     * the same instance outlives a logout and only its contents are reset.
     */
    public static ChatMessageManager getInstance() {
        if (instance == null) {
            instance = new ChatMessageManager();
        }
        return instance;
    }
    /**
     * Returns the stored session or creates, stores and returns an empty one. Even read-only
     * callers such as getSessionKey therefore add a map entry.
     */
    private ChatSession getSession(int id) {
    	ChatSession chatSession = this.chatSessions.get(id);
        if (chatSession == null) {
        	chatSession = new ChatSession(id);
        	this.chatSessions.put(id, chatSession);
        }
    	return chatSession;
    }

	private GameMessageList getMessageCache() {
		if (messageCache == null) {
			messageCache = new GameMessageList();
		}
		return messageCache;
	}

	/**
     * Don't create new object.
     */
    private ChatMessageManager() {
        // This registration is what lets logout() below be called as a LogoutListener.
        LogoutController.getInstance().addListener(this);
    }
    
    public final boolean addSessionMessageId(int sessionId, int msgid){
    	return this.getSession(sessionId).loadOlderMessages(msgid);
    }
    
    public final int getCachedCount(int rid) {
    	return this.getMessageCache().loadMessages(rid);
    }
    
    public final boolean addRecentMessage(BBChatMsgInfo msg){
    	return this.getMessageCache().addMessage(msg);
    }
    
    /**
     * 获取数据库中第一条消息
     */
    public final BBChatMsgInfo getFirstMessage(){
    	// The returned list is discarded, so this call only makes sure the shared list exists
    	// before the database query.
    	this.getMessageCache();
    	List<BBChatMsgInfo> msgs = UserDatabase.getInstance().getChatMessages(0L, Long.valueOf(1L));
    	// A null or empty query result gives null.
    	if(msgs != null && !msgs.isEmpty())
    		return msgs.get(0);
    	return null;
    }
    /**
     * Save message into cache and database.
     * @param message
     * @param sessionId
     */
	public final void saveMessage(int sessionId, final BBChatMsgInfo message) {
		// Game-center messages bypass sessions. The sender's user info is attached, the message is
		// saved through chatDao, and no session or recent-contact entry is touched.
		if (message.isGameMessageCenterMessage()) {
			this.getMessageCache();
			// 填充fromId对应的user info
			UserInfoManager userInfoMng = UserInfoManager.getInstance();
			final BBUserInfo ui = userInfoMng.getUserInfo(message.getFromId());
			message.setUserInfo(ui);
			BBChatMsgInfo savedInfo = UserDatabase.getInstance().chatDao.save(message);
			if (savedInfo.isGameMessageCenterMessage()) {
				UserDatabase.getInstance().chatDao.save(savedInfo);
			}
		} else {
			// 确保消息存起来
			ChatSession sess = this.getSession(sessionId);
			// The recent-contact entry is updated only when the session's addMessage returns true.
			if (sess.addMessage(message)) {
				if (!message.isGameMessageCenterMessage()) {
					// GC 消息不存到最近联系人
					RecentChatManager rm = RecentChatManager.getInstance();
					rm.updateUserRecent(sessionId, message, true);
				}
			}
		}
	}
    
    /**
     * 收到text消息的时候创建消息 
     * @param userid 消息来源
     * @param content 消息内容
     * @param stamp 时间戳
     * @param isFromMe 是否本人发送
     */
	public final void receiveTextMessage(int userid, String content, int stamp, boolean isFromMe) {
		// The text becomes a LocalChatUpdateMsgInfo whose generate time is stamp and whose message
		// is content encoded with the platform default charset, because getBytes() is called
		// without an argument.
		LocalChatUpdateMsgInfo.Builder lcuim = new LocalChatUpdateMsgInfo.Builder();
		lcuim.GenerateTime(stamp);
		lcuim.Message(ByteString.of(content.getBytes()));
		BBChatMsgInfo msgInfo;
		// For incoming messages 0 is passed as the second argument to createUpdateMsg. For the
		// user's own messages, userid is passed.
		if(!isFromMe)
			msgInfo = MessageCodec.createUpdateMsg(lcuim.build(), 0);
		else
			msgInfo = MessageCodec.createUpdateMsg(lcuim.build(), userid);
		// The message is saved under session userid in both directions, before any listener is
		// told.
		this.saveMessage(userid, msgInfo);
		
		
		// Own messages are posted under "chat_arrived" and others under "local_chat_arrived".
		// Listeners subscribe by these names, so renaming either one breaks delivery.
		if(isFromMe){
			BusEvent event = new BusEvent(msgInfo);
            EventBus2.getInstance().post("chat_arrived", event);
		}else{
			BusEvent event = new BusEvent(msgInfo);
			EventBus2.getInstance().post("local_chat_arrived", event);
		}
	}

	/**
	 * 收到多种消息类型的时候创建消息
	 * @param type 消息类型
	 * @param isFromMe 是否本人发送
	 */
    public final void receiveMessageOfType(int roomId, int type, boolean isFromMe) {
    	// Always passes groupInfo 0. As a result, a type 7 call from this method is posted as
    	// "chat_arrived".
    	receiveMessageByType(roomId, 0L, type, isFromMe);
	}

    /**
     * 收到多种消息类型的时候创建消息  <br/>
     * 支持5， 6， 7， 8， 9， 16 
     * @param type 消息类型
     * @param isFromMe 是否本人发送
     */
	public final void receiveMessageByType(int roomId, long groupInfo, int type, boolean isFromMe) {
		BBChatMsgInfo msgInfo;
		// Only types 5, 6, 7, 8, 9 and 16 build and save a message, and every one of these cases
		// calls createVoiceCallMsg with the same arguments. Any other type returns without saving
		// or posting anything.
		switch (type) {
		case 5:
			msgInfo = MessageCodec.createVoiceCallMsg(roomId, groupInfo, type, isFromMe);
			this.saveMessage(roomId, msgInfo);
			break;
    	case 6:
    	case 16:
    		msgInfo = MessageCodec.createVoiceCallMsg(roomId, groupInfo, type, isFromMe);
            this.saveMessage(roomId, msgInfo);
            break;
    	case 7:
    		msgInfo = MessageCodec.createVoiceCallMsg(roomId, groupInfo, type, isFromMe);
            this.saveMessage(roomId, msgInfo);
            break;
    	case 8:
    		msgInfo = MessageCodec.createVoiceCallMsg(roomId, groupInfo, type, isFromMe);
            this.saveMessage(roomId, msgInfo);
            break;
        case 9:
            msgInfo = MessageCodec.createVoiceCallMsg(roomId, groupInfo, type, isFromMe);
            this.saveMessage(roomId, msgInfo);

            break;
		default:
			return ;
		}		
		
		// Type 16, or type 7 with groupInfo 0, posts "chat_arrived". Everything else posts
		// "local_chat_arrived": for example type 7 with groupInfo 42, or type 5 with groupInfo 0.
		if(type == 16 || (type == 7 && groupInfo == 0L)) {
			BusEvent event = new BusEvent(msgInfo);
            EventBus2.getInstance().post("chat_arrived", event);
		} else {
			BusEvent event = new BusEvent(msgInfo);
			EventBus2.getInstance().post("local_chat_arrived", event);
		}
	}

	/**
	 * Loads a message from the database by its id.
	 */
	public final static BBChatMsgInfo getMessageById(long msgId){
        return UserDatabase.getInstance().getChatMessage(msgId);
    }
	
	/**
	 * If the user info is missing or has version 0 or less, it is requested and the counter update
	 * is left to UserInfoRefreshTask. Otherwise the unread key is incremented at once, using
	 * paPrefix for service accounts and buddyPrefix for others (for example buddyPrefix + 123).
	 */
	public final void openChat(final int userId) {
		BBUserInfo userInfo = UserInfoManager.getInstance().loadUserInfo(userId);
		if (userInfo == null || userInfo.getVersion() <= 0) {
			UserInfoManager.getInstance().requestUserInfo(userId, new UserInfoRefreshTask(this, userId));
		} else {
			if (UserInfoManager.getInstance().getUserInfo(userId).isService()) {
				UnreadManager.getInstance().incrementCount(UnreadManager.paPrefix + userId);
			} else {
				UnreadManager.getInstance().incrementCount(UnreadManager.buddyPrefix + userId);
			}	
		}
	}
		
	public static void openChatList() {
		UnreadManager.getInstance().incrementCount(UnreadManager.gameCenterKey);
	}
	
	/**
	 * Chooses the same prefix as openChat but clears the key instead of incrementing it.
	 */
	public static void closeChat(int userId) {
		if (UserInfoManager.getInstance().getUserInfo(userId).isService()) {
			UnreadManager.getInstance().clearSession(UnreadManager.paPrefix + userId);
		} else {
			UnreadManager.getInstance().clearSession(UnreadManager.buddyPrefix + userId);
		}
	}
	
	public static void clearAllChats() {
		UnreadManager.getInstance().clearGameCenter();
	}
	
	/**
	 * Clears the unread key, then clears the session's conversation. The ChatSession object stays
	 * in the map.
	 */
	public final void removeChatSession(int sessionId) {
		if (UserInfoManager.getInstance().getUserInfo(sessionId).isService()) {
			UnreadManager.getInstance().clearSession(UnreadManager.paPrefix + sessionId);
		} else {
			UnreadManager.getInstance().clearSession(UnreadManager.buddyPrefix + sessionId);
		}
		ChatSession chatSession = this.getSession(sessionId);
        chatSession.clearConversation(sessionId);
        
    }

    public final void clearMessageCache() {
        this.getMessageCache().clearAll();
    }

    /**
     * Order matters: wipe chatDao, delete every recent entry, post a null unread-changed event,
     * clear the unread key of every known session, and only then empty the map. Clearing first
     * would leave closeChat nothing to iterate.
     */
    public final void clearAllData() {
        UserDatabase.getInstance().chatDao.clear();
        
        RecentChatManager.getInstance();
        for(BBRecentInfo recent : UserDatabase.getInstance().recentDao.getAll())
    		RecentChatManager.deleteRecentInfo(recent);
        ChatUiEvents.getInstance().getUnreadChanged().post(null);
        for (Integer i : this.chatSessions.keySet()) {
            ChatMessageManager.closeChat(i);
        }
        this.chatSessions.clear();
    }
    
    public final String getSessionKey(int sessionId) {
    	return this.getSession(sessionId).getDisplayName();
    }

	/**
	 * Returns a new ArrayList, so callers can change the returned list without changing the
	 * session's own item list.
	 */
	public final List<MessageHolder> getSessionMessages(int sessionId) {
		ChatSession chatSession = this.getSession(sessionId);
		List<MessageHolder> list = new ArrayList<MessageHolder>();
        list.addAll(chatSession.getItems());
        return list;
	}
	
	public final List<MessageHolder> getRecentList() {
		GameMessageList recentMessages = this.getMessageCache();
		List<MessageHolder> list = new ArrayList<MessageHolder>();
        list.addAll(recentMessages.getMessages());
        return list;
	}

	/**
	 * Reads the map directly rather than through getSession, so no session is created just to be
	 * released. The entry itself is kept.
	 */
	public final void clearSession(int sessionId) {
		ChatSession chatSession = this.chatSessions.get(sessionId);
		if (chatSession != null) {
			chatSession.release();
		}
    }
	public final void clearRecent() {
		if (this.messageCache != null) {
			this.messageCache.releaseMessages();
		}
	}


	/**
	 * The id is also removed from ChatSendQueue, so a deleted message is not retried.
	 */
	public final void removeMessage(long mid, int sessionId) {
		ChatSession chatSession = this.getSession(sessionId);
		chatSession.deleteMessage(mid);
		ChatSendQueue.getInstance().removeMsg(mid);
	}
	
	/**
	 * Failed messages are handled oldest first. Any message more than 600 seconds from now in
	 * either direction is set to state 3, saved and not resent. For example, with now 10000 and
	 * timestamp 9300 the difference is 700, so the message gets state 3. Messages in state -1 are
	 * skipped, and the rest are routed by metatag.
	 */
	public final void resendFailedMessages() {
		List<BBChatMsgInfo> badMessages = UserDatabase.getInstance().getFailedChatMessages();
		Collections.sort(badMessages, timestampComparator);
		AppLog.info("getFailedChatItems size:%s", badMessages.size());
		for (BBChatMsgInfo badInfo : badMessages) {
			long timeDiff = Math.abs(TimeUtils.getCurrentSeconds() - badInfo.getTimestamp());
			if (timeDiff > 60 * 10) {
				// if it's older than 10mins, we decide not to post this again
				badInfo.setState(3);
				UserDatabase.getInstance().chatDao.save(badInfo);			
			} else {		
				if (badInfo.getState() == -1) {
					AppLog.debug("This event is impossible to happen, trying to resend a message that has not been initialized properly");
					continue;
				}
				
				AppLog.info("Processing re-sending of msgId %s", badInfo.getMsgid());
				// "img" messages are posted to BackgroundTasks as an ImageResendTask, which reads
				// the image files off this thread. "game.image" and "game.formatted" messages have
				// their content parsed and are re-dispatched with the final flag set to true. Any
				// other non-null tag goes through dispatchMessage, and a null tag is only logged.
				if (badInfo.getMetatag() != null && badInfo.getMetatag().equals("img")) {
					BackgroundTasks.getInstance().post(new ImageResendTask(this, badInfo));
				} else if (badInfo.getMetatag() != null && badInfo.getMetatag().equals("game.image")) {
					LocalGameImageRawInfo info = MessageCodec.parseGameImageInfo(badInfo.getContent());
					ChatMessageDispatcher.getInstance().handleGameImageMessage(badInfo.getUserId(), badInfo, info.ThumbUrl, info.ImageUrl, true);	
				} else if (badInfo.getMetatag() != null && badInfo.getMetatag().equals("game.formatted")) {
					LocalGameFormattedRawInfo info = MessageCodec.parseGameFormattedInfo(badInfo.getContent());
					ChatMessageDispatcher.getInstance().handleGameFormattedMessage(badInfo.getUserId(), badInfo, info.ThumbUrl, true);
				} else if (badInfo.getMetatag() != null) {				
					ChatMessageDispatcher.getInstance().dispatchMessage(badInfo.getUserId(), badInfo);
				} else {
					AppLog.error("Invalid or null meta tag found %s", badInfo.getMetatag());
				}						
			}
		}
	}
	
	/**
	 * Every bundle stores the id under "userid" as a long, with "chat_type" set to 4 for rooms, 3
	 * for service users, 1 for other users and 2 in buildPublicBundle.
	 */
	public final static Bundle buildRoomBundle(int roomId) {
    	Bundle b = new Bundle();
    	b.putLong("userid", roomId);
    	b.putInt("chat_type", 4);
        return b;
    }

	public final static Bundle buildUserBundle(long userId) {
    	Bundle b = new Bundle();
    	b.putLong("userid", userId);
    	if (UserInfoManager.getInstance().getUserInfo((int)userId).isService()) {
    		b.putInt("chat_type", 3);
    	} else {
    		b.putInt("chat_type", 1);
    	}
        return b;
    }
    
    public final static Bundle buildPublicBundle(long userId) {
    	Bundle b = new Bundle();
    	b.putLong("userid", userId);
    	b.putInt("chat_type", 2);
        return b;
    }
    
    /**
     * Drops only the in-memory sessions and shared list. The database and UnreadManager are left
     * as they are, and later calls recreate empty structures on demand.
     */
    @Override
    public final void logout() {
    	AppLog.info("Cleaning Out User Chats Completely");    	
		try {
	    	this.chatSessions.clear();
	    	this.messageCache = null;
	    } catch (Exception e) {
	    	AppLog.error("Exception encountered while cleaning chats");
		}
    }
}
