package com.veltenex.chat2;

import Discussion.Vote.VoteChanged;

import android.content.Intent;
import android.text.TextUtils;

import com.zalsabex.RawResources;
import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.ChatSender;
import com.veltenex.chat.ChatSession;
import com.veltenex.chat.DiscussionChatItem;
import com.veltenex.chat.SessionManager;
import com.veltenex.discussion.ChatMessageQueue;
import com.veltenex.discussion.DiscussionEventHub;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.loop.WorkerTasks;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.ChatHeadHelper;
import com.veltenex.media.MessageParser;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.NotificationHelper;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.media.SessionState;
import com.veltenex.media.StoragePaths;
import com.veltenex.media.ThumbUploadListener;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.download.UploadManager;
import com.veltenex.notify.NotificationDataBuilder;
import com.veltenex.notify.NotificationIntents;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.SoundPlayer;
import com.veltenex.util.TimeUtils;

public class DiscussionChatManager implements ChatSender {
	static int retryDelayMs = 5000;
	private boolean initialized = false;
	private static volatile DiscussionChatManager instance;

	/**
	 * Uploads only while the message is still within its 600-second window; if it is older, it is
	 * marked timed out.
	 */
	static void uploadFile(DiscussionChatManager manager, BBDiscussionChatMsgInfo message, String path) {
		if (manager.isWithinTimeWindow(message)) {
			String localPath = StoragePaths.getInstance().getImagePath(path);
			UploadManager.getInstance().uploadString(path, localPath, new DiscussionFileUploader(message, localPath, new DiscussionRetryTask(manager, message, path), (byte) 0));
		}
	}

	static void uploadImage(DiscussionChatManager manager, BBDiscussionChatMsgInfo message, String path, String url, boolean subFileName) {
		// Image upload also needs both a path and a URL; if either is empty, nothing happens.
		if (manager.isWithinTimeWindow(message) && !TextUtils.isEmpty(path) && !TextUtils.isEmpty(url)) {
			String thumbPath = StoragePaths.getInstance().getThumbPath(path);
			UploadManager.getInstance().uploadString(path, thumbPath, new ThumbUploadListener(new DiscussionDelayedSendTask(manager, message, path, url, subFileName), new DiscussionUploadTask(manager, subFileName, message, url)));
		}
	}

	static void retryVoice(DiscussionChatManager manager, String path, BBDiscussionChatMsgInfo message) {
		manager.sendVoiceWithRetry(path, message);
	}

	private DiscussionChatManager() {
	}

	/**
	 * Double-checked locking; the volatile field makes the published instance fully visible to
	 * other threads.
	 */
	public static DiscussionChatManager getInstance() {
	    if(instance != null) return instance;
	    synchronized(DiscussionChatManager.class) {
	        if(instance != null) return instance;
	        instance = new DiscussionChatManager();
	        return instance;
	    }
	}

	public final void onChatMessage(ChatMessage ci) {
		// While busy, only unread counts change; a topic update that clears the topic does not
		// count as unread.
		if (SessionState.getInstance().isDiscussionListLoading()) {
			if (!ci.getMetaTag().startsWith("update_topic") || !MessageParser.isTopicCleared(ci.getContent()))
				SessionManager.getInstance().getSession(ci.getKey()).increaseUnread();
		}else if (SessionManager.getInstance().isActiveKey(ci.getKey())) {
			EventBus2.getInstance().post("grp_msg_show", new BusEvent(ci));
			ChatSession session = SessionManager.getInstance().getSession(ci.getKey());
			boolean flag = session.isInSilentMode() || session.isMuted();
			if (!ci.getMetaTag().startsWith("v1.text.u")
					&& !ci.getMetaTag().startsWith("update")
					&& !flag
					&& ci.getUserId() != 0L
					&& !MyUserInfoManager.getInstance().isMe(ci.getUserId()))
				SoundPlayer.playRingtone(RawResources.message_inside);
		} else {
			// Background chats count and notify only messages from other users, and of the update
			// kinds only topic updates.
			if (ci.getUserId() != 0L && !MyUserInfoManager.getInstance().isMe(ci.getUserId()) 
					&& (!ci.getMetaTag().startsWith("update") || ci.getMetaTag().startsWith("update_topic"))){
				if (!ci.getMetaTag().startsWith("update_topic") || !MessageParser.isTopicCleared(ci.getContent()))
					SessionManager.getInstance().getSession(ci.getKey()).increaseUnread();

				if(AppStateManager.getInstance().isReady()){
					// A foreground chat head replaces the system notification.
					if(ChatHeadHelper.isChatHeadEnabled() && AppStateManager.getInstance().isForeground())
						ChatHeadHelper.showChatHead(ci, false);
					else {
						if(NotificationPrefs.getInstance()._getBoolean("notification", true) && !MyUserInfoManager.getInstance().isMe(ci.getUserId()) && !ci.getMetaTag().startsWith("update_topic"))
						    if(ci.getMetaTag().startsWith("vote") || ci.getMetaTag().startsWith("vote_update")) {
						        NotificationHelper helper = NotificationHelper.getInstance();
						        BBDiscussionChatMsgInfo item = (BBDiscussionChatMsgInfo) ci.getItem();
						        VoteChanged changed = MessageParser.parseVoteChanged(item.getContent());
						        // own vote changes are only shown when their status is 3
						        if (!MyUserInfoManager.getInstance().isMe(item.getUserId()) || changed.Status.intValue() == 3) {
						            long discussionId = item.getDiscussionid();
						            String title = DiscussionInfoManager.getInstance().getItem(discussionId).getTitle();
						            // Titles longer than 10 characters are cut to 9 plus an
						            // ellipsis, e.g. a 12-character title becomes 10 characters.
						            String text = String.format("[%s] ", title.length() > 10 ? title.substring(0, 9) + "\u2026" : title)
						                    + MessageParser.formatVoteMessage(item.getContent());
						            Intent intent = NotificationIntents.getChatIntent(item.getDiscussionid());
						            boolean inSilentMode = SessionManager.getInstance().getDiscussionSession(item.getDiscussionid()).isInSilentMode();
						            helper.setListener(NotificationDataBuilder.create().setId(0).setType(1).setMessage(text).setDismissed(inSilentMode).setIntent(intent)
						                    .setMetadata(String.valueOf(item.getDiscussionid())).setStacked(true).build());
						        }
						    }
						    else if(!ci.getMetaTag().startsWith("update")){
						        long gid = ci.getId();
						        if(!DiscussionInfoManager.getInstance().getItem(gid).isNotificationOff()){
						            NotificationHelper.getInstance().notifyDiscussionMessage((BBDiscussionChatMsgInfo) ci.getItem());
						        }
						    }

						if(ChatHeadHelper.isChatHeadEnabled() && !AppStateManager.getInstance().isForeground())
							ChatHeadHelper.showChatHead(ci, true);
					}
				}
			}
			// Arrival is posted for every background message, even ones that were not counted.
			EventBus2.getInstance().post("grp_msg_arrival", null);
		}
	}

    public final void sendDiscussionMessage(BBDiscussionChatMsgInfo m) {
		// If the discussion is unknown, the message is stored as failed (state 3) and shown, but
		// never sent.
		if(!DiscussionInfoManager.getInstance().containsDiscussion(m.getDiscussionid())) {
			m.setState(3);
			UserDatabase.getInstance().saveDiscussionChat(m);
			SessionManager.getInstance().getDiscussionSession(m.getDiscussionid()).addChat(new DiscussionChatItem(m));
		} else if ("screenshot".equals(m.getMetatag())) {
            // send screenshot msg
            ChatMessageQueue.getInstance().push(m.getMsgid(), m);
		} else {
			UserDatabase.getInstance().saveDiscussionChat(m);
			ChatSession s = SessionManager.getInstance().getDiscussionSession(m.getDiscussionid());
			s.addChat(new DiscussionChatItem(m));

			// Voice notes are loaded first and sent through the retry path, not queued straight
			// away.
			if ("vn".equals(m.getMetatag())) {
				String vnMsgId = MessageParser.parseVoiceUrl(m.getContent());
				this.sendVoiceWithRetry(vnMsgId, m);
			} else {
				ChatMessage sendMessageItem = new DiscussionChatItem(m);
				ChatMessageQueue.getInstance().push(m.getMsgid(), m);
				// The sender's own message goes through the same display path; the isMe checks
				// keep it from counting as unread or ringing.
				getInstance().onChatMessage(sendMessageItem);
			}
		}
	}
	
	// Marks the message as timed out (state 4) when it is more than 600 seconds old.
	final boolean isWithinTimeWindow(BBDiscussionChatMsgInfo message) {
		if (message == null)
			return false;
		
		// The absolute value also catches timestamps in the future, e.g. a clock 700 seconds
		// ahead.
		long duration = Math.abs(TimeUtils.getCurrentSeconds() - message.getTimestamp());
		
		if(duration > 600L) {
			message.setState(4);
			UserDatabase.getInstance().saveDiscussionChat(message);
			DiscussionEventHub.getInstance().getChatMsgEvent().fire(new DiscussionChatItem(message));
			return false;
		}else
			return true;
	}	
	

    private void sendVoiceWithRetry(String path, BBDiscussionChatMsgInfo message) {
		if(!isWithinTimeWindow(message))
			return;	
		
		// Success stores and queues the message; failure schedules a retry after retryDelayMs.
		VoiceNoteManager.getInstance().loadVoiceNote(path, new RetryScheduleTask(this, message, path), new DelayedStoreTask(this, message), null);
	}

    public final void sendImageMessage(BBDiscussionChatMsgInfo m, String thum, String url, boolean subFileName) {
		if (!DiscussionInfoManager.getInstance().containsDiscussion(m.getDiscussionid())) {

			m.setState(3);
			UserDatabase.getInstance().saveDiscussionChat(m);
			SessionManager.getInstance().getDiscussionSession(m.getDiscussionid()).addChat(new DiscussionChatItem(m));
		} else {
			UserDatabase.getInstance().saveDiscussionChat(m);
			SessionManager.getInstance().getDiscussionSession(m.getDiscussionid()).addChat(new DiscussionChatItem(m));
			WorkerTasks.getInstance().post(new DiscussionSendTask(this, m, url, thum, subFileName));
		}
	}	
	
	/**
	 * States 1 and 2 are kept; any other state is marked failed (3), saved, and announced.
	 */
	public static void markFailed(BBDiscussionChatMsgInfo message) {
	    int state = message.getState();
        if(state == 1 || state == 2) {
            return;
        } else {
            message.setState(3);
            UserDatabase.getInstance().saveDiscussionChat(message);
            DiscussionEventHub.getInstance().getChatMsgEvent().fire(new DiscussionChatItem(message));
        }
	}	
	public final void markInitialized() {
		if (!this.initialized)
			this.initialized = true;
	}	
	
	public final void sendWithPath(BBDiscussionChatMsgInfo m, String url) {
		if (!DiscussionInfoManager.getInstance().containsDiscussion(m.getDiscussionid())) {
			m.setState(3);
			UserDatabase.getInstance().saveDiscussionChat(m);
			SessionManager.getInstance().getDiscussionSession(m.getDiscussionid()).addChat(new DiscussionChatItem(m));
		} else {
			UserDatabase.getInstance().saveDiscussionChat(m);
			SessionManager.getInstance().getDiscussionSession(m.getDiscussionid()).addChat(new DiscussionChatItem(m));
			WorkerTasks.getInstance().post(new DiscussionSafeSendTask(this, m, url));
		}
	}	
	
	public final void sendGameImage(BBDiscussionChatMsgInfo m, String thum, String url) {
	    if (!DiscussionInfoManager.getInstance().containsDiscussion(m.getDiscussionid())) {
	        m.setState(3);
	        UserDatabase.getInstance().saveDiscussionChat(m);
	        SessionManager.getInstance().getDiscussionSession(m.getDiscussionid()).addChat(new DiscussionChatItem(m));
	    } else {
	        UserDatabase.getInstance().saveDiscussionChat(m);
	        SessionManager.getInstance().getDiscussionSession(m.getDiscussionid()).addChat(new DiscussionChatItem(m));
	        WorkerTasks.getInstance().post(new DiscussionSafeForceSendTask(this, m, url, thum));
	    }
	}

    /* ChatSender */

    @Override
    public void sendChat(ChatMessage message) {
        BBDiscussionChatMsgInfo m = (BBDiscussionChatMsgInfo) message.getItem();
        sendDiscussionMessage(m);
    }

    @Override
    public void sendGameMessageItem(ChatMessage m, String url) {
        BBDiscussionChatMsgInfo bm = (BBDiscussionChatMsgInfo) m.getItem();
        sendWithPath(bm, url);
    }

    @Override
    public void sendGameImageItem(ChatMessage m, String thpath, String url) {
        BBDiscussionChatMsgInfo bm = (BBDiscussionChatMsgInfo) m.getItem();
        sendGameImage(bm, thpath, url);
    }

    @Override
    public void sendImage(boolean testMode, ChatMessage im, String thpath,
            String path) {
        BBDiscussionChatMsgInfo bm = (BBDiscussionChatMsgInfo) im.getItem();
        sendImageMessage(bm, thpath, path, testMode);
    }	

}
