/*
 * Singleton that moves club chat messages between this device and the server in both directions.
 * For incoming messages, it tracks acks and the ids still waiting for an ack, per club. Acks are
 * buffered until the offline-message phase ends and then sent as one batch. The ids still waiting
 * are either saved to preferences (offline mode) or requested again from the server in chunks. For
 * outgoing messages, each item is saved to the database and its session, any voice or image media
 * is uploaded first with retries, and the item is then pushed onto BBClubChatSendingQueue. Uploads
 * stop once the item is more than 600 seconds away from its timestamp. Incoming chats are added to
 * their session, and the newest one in a club drives the UI event, the sound, or the notification
 * and chat head.
 */
package com.zalsabex.club.manager;

import MessageCenterNS.IdInfo;
import com.veltenex.chat.SessionManager;
import MessageCenterNS.RemoveMessageList;
import MessageCenterNS.RequestMessage;

import android.text.TextUtils;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTCContentParser;
import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.club.ClubGetMessagesRequest;
import com.zalsabex.club.network.club.ClubMsgAck;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.protocol.MessageAckBatch;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.app.DebugFlags;
import com.veltenex.model.RequestId;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.ChatSender;
import com.veltenex.chat.ChatSession;
import com.veltenex.util.Logger;
import com.veltenex.util.SoundPlayer;
import com.veltenex.util.TimeUtils;
import com.veltenex.loop.LoopHandler;
import com.veltenex.loop.WorkerTasks;
import com.veltenex.manager.AccountManager;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.LoginState;
import com.veltenex.media.StoragePaths;
import com.veltenex.media.NotificationHelper;
import com.veltenex.media.ChatHeadHelper;
import com.veltenex.media.NotificationPrefs;
import com.veltenex.media.ThumbUploadListener;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.download.UploadManager;
import com.ixtefen.android.gpns.prefs.PrefStore;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.sellevel.jni.fileclient.BBUploadFileEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBClubChatProxyManager implements ChatSender {
	/**
	 * Extra key in pendingMessageIds; ackChat looks here as well as under the message's own club
	 * id.
	 */
	public static final int SYSTEM_CLUB_ID = -1;
	private boolean mIsProxyInstalled = false;
	/**
	 * Preference key prefix; the current user id is appended, so each user keeps a separate saved
	 * id list.
	 */
	private static final String MESSAGE_IDS_FILE = "club_message_ids_";
	ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();
	/**
	 * Until this is true, ackChat only buffers ids in messageForAck instead of starting an ack
	 * request per message.
	 */
	private boolean offlineMessageEnd = false;
	/**
	 * This is the same list object as the static ClubMsgAck.messageForAck, so ids buffered here
	 * and there land in one list; sendAckRequest empties it.
	 */
	private ArrayList<Long> messageForAck = ClubMsgAck.messageForAck;
	/**
	 * Per-club lists of ids received but not yet acked; ackChat removes entries, and
	 * onOfflineMessageEnd or saveLatestMessageId flushes the whole map.
	 */
	private Map<Long, List<IdInfo>> pendingMessageIds = new HashMap<Long, List<IdInfo>>();
	private MessageIdQueue messageIdQueue = new MessageIdQueue(this);
	/**
	 * Delay in milliseconds before retrying a failed thumbnail upload.
	 */
	int RETRY_UPLOAD_TIME = 5 * 1000;
	/**
	 * Largest number of ids put into one ClubGetMessagesRequest.
	 */
	private static final int MAX_ID_NUM = 500;

	private BBClubChatProxyManager() {

	}

    /**
     * Wraps the ids in a RequestMessage with a fresh RequestId and queues it under that id's
     * value, the same key ackMessage and checkMessage use.
     */
    public void pushMessageIds(List<IdInfo> ids) {
        RequestMessage.Builder builder = new RequestMessage.Builder();
        RequestId requestId = new RequestId();
        builder.request_id(requestId.toByteString()).ids(ids);
        messageIdQueue.push(requestId.getValue(), builder);
    }

    public void clearMessageIdQueue() {
        messageIdQueue.shutdownAll();
    }

    public void ackMessage(RequestId rid) {
        messageIdQueue.ack(rid.getValue());
    }

    public RequestMessage.Builder checkMessage(RequestId rid) {
        return messageIdQueue.get(rid.getValue());
    }

	public static BBClubChatProxyManager getInstance() {
		if (__instance == null) {
			__instance = new BBClubChatProxyManager();
		}

		return __instance;
	}

	/**
	 * Before the offline phase ends, the ack is deferred to the batch in sendAckRequest; after it
	 * ends, each message gets its own ClubMsgAck. Then the first matching id is removed from the
	 * club's pending list and from the system list.
	 */
	public void ackChat(long club_id, long msg_id) {

		if (offlineMessageEnd) {
			new ClubMsgAck(msg_id).start();
		} else {
			messageForAck.add(msg_id);
		}

        List<IdInfo> ids = pendingMessageIds.get(club_id);
        if (ids != null) {
            for (int i = 0; i < ids.size(); ++ i) {
                if (msg_id == ids.get(i).message_id) {
                    // Removing by index inside the loop is fine only because the loop exits right
                    // after.
                    ids.remove(i);
                    break;
                }
            }
        }

        // The cast makes the key box to a Long like the map's keys; an int -1 would box to Integer
        // and never match.
        ids = pendingMessageIds.get((long) SYSTEM_CLUB_ID);
        if (ids != null) {
            for (int i = 0; i < ids.size(); ++ i) {
                if (msg_id == ids.get(i).message_id) {
                    ids.remove(i);
                    return;
                }
            }
        }
	}

    /**
     * The flag is set first so acks arriving from now on go out directly, and the buffered ones
     * are flushed before the saved ids are handled.
     */
    public void onOfflineMessageEnd() {

        offlineMessageEnd = true;

        // send ack for those messages
        sendAckRequest();

        Set<IdInfo> msgIds = readMessageId();
        if (LoginState.getInstance().isOfflineMode()) {
            Logger.debug("Offline mode, save msgId=" + msgIds);
            // In offline mode the ids are only persisted, together with the pending ones, to be
            // re-requested at a later normal login.
            saveLatestMessageId(msgIds);
        } else {
            // 非离线模式(正常登录)
            List<IdInfo> l = new ArrayList<IdInfo>();
            for (List<IdInfo> item : pendingMessageIds.values()) {
                l.addAll(item);
            }

            if (msgIds != null) {
                l.addAll(msgIds);
            }

            Logger.debug("OfflineEnd in normal login mode, msgId=" + l);
            // The saved list is cleared once its contents have been copied into l, so they are not
            // requested twice.
            clearMessageIds();

            // Ceiling division into chunks; for example 1201 ids gives N = 3, with sublists
            // [0,500), [500,1000) and [1000,1201).
            int N = (int)Math.ceil(l.size() / (double)MAX_ID_NUM);
            for (int i = 0; i < N; ++i) {
                RequestMessage.Builder builder = new RequestMessage.Builder();
                builder.ids(l.subList(i * MAX_ID_NUM, Math.min(l.size(), (i+1) * MAX_ID_NUM)));
                builder.request_id(new RequestId().toByteString());

                new ClubGetMessagesRequest(builder)
                    .start();
            }

            // l is a separate local list, so clearing the map afterwards does not empty the
            // requests already built.
            pendingMessageIds.clear();
        }
    }

    /**
     * Creates the club's list on first use; the same id can be added twice.
     */
    public void addPendingMessageIds(long club_id, IdInfo info) {
        if (! pendingMessageIds.containsKey(club_id)) {
            pendingMessageIds.put(club_id, new ArrayList<IdInfo>());
        }

        pendingMessageIds.get(club_id).add(info);
    }

	/**
	 * Sends every buffered id in one MessageAckBatch with command 162/49, through the
	 * offline-login sender or the TCP connection. Does nothing when the buffer is empty.
	 */
	private void sendAckRequest() {

        if (! messageForAck.isEmpty()) {
            RequestId requestId = new RequestId();

            MessageAckBatch.Builder builder = new MessageAckBatch.Builder()
                .RequestId(requestId.toDecimalString())
                .MsgIds(messageForAck);
            byte[] body = builder.build().toByteArray();

            if (LoginState.getInstance().isOfflineMode()) {
                Logger.debug("msg-prefetch ack club messages");
                RequestSender.sendOfflineLoginWithHeader(LoginState.createBaseRequest(),
                        body, 162, 49);
            } else {
                TcpManager.getInstance().sendPacket(
                        new FramedPacket(162, 49, body));
            }

            messageForAck.clear();
        }
	}

	public void setOfflineMessageEnd(boolean offlineMessageEnd) {
		this.offlineMessageEnd = offlineMessageEnd;
	}

    /**
     * 保存还未发送回执的消息id
     */
	private void saveLatestMessageId(Set<IdInfo> msgIds) {
		JSONArray ids = new JSONArray();
        if (msgIds == null) {
            msgIds = new HashSet<IdInfo>();
        }

        for (Long clubId : pendingMessageIds.keySet()) {
            List<IdInfo> item = pendingMessageIds.get(clubId);
            if (! item.isEmpty()) {
                msgIds.addAll(item);
            }
        }

		for (IdInfo info : msgIds) {
			ids.put(idInfoToJson(info));
		}

		PrefStore.getInstance().putString(MESSAGE_IDS_FILE + MyUserInfoManager.getInstance().getUserId(), ids.toString());

        pendingMessageIds.clear();
	}

	private static JSONObject idInfoToJson(IdInfo id) {
		// Stays null if a put throws, so the caller's array then receives null for this id.
		JSONObject json = null;

		try {
			json = new JSONObject()
			.put("mid", id.message_id);
			json.put("uid", id.from_user_id);
		} catch (JSONException e) {
			Logger.error(e);
		}

		return json;
	}

	/** 
	 * read the message ids that are stored locally
	 */
	private Set<IdInfo> readMessageId() {
		Set<IdInfo> msgIds = null;
		String jsonStr = PrefStore.getInstance().getString(MESSAGE_IDS_FILE + MyUserInfoManager.getInstance().getUserId(), null);

		if (!TextUtils.isEmpty(jsonStr)) {
			msgIds = new HashSet<IdInfo>();
			try {
				JSONArray ids = new JSONArray(jsonStr);
				IdInfo.Builder builder = new IdInfo.Builder();

				for (int i = 0; i < ids.length(); i++) {
					JSONObject item = ids.getJSONObject(i);
					builder.from_user_id(item.getInt("uid"))
					.message_id(item.getLong("mid"));

					msgIds.add(builder.build());
				}
			} catch (JSONException e) {
				Logger.error(e);
			}
		}

		return msgIds;
	}

	public void clearMessageIds() {
		// Writing an empty string makes readMessageId return null until new ids are saved.
		PrefStore.getInstance().putString(MESSAGE_IDS_FILE + MyUserInfoManager.getInstance().getUserId(), "");
	}

	/**
	 * send a message to message-center telling it to delete the message ids
	 * related to current user
	 */
	public void removeMessageIds() {
        RemoveMessageList removeIds = new RemoveMessageList.Builder()
            .user_id(MyUserInfoManager.getInstance().getUserId())
            .build();
		// Uses the same routing as sendAckRequest but with command 162/50.
		if (LoginState.getInstance().isOfflineMode()) {
			RequestSender.sendOfflineLoginWithHeader(LoginState.createBaseRequest(),
					removeIds.toByteArray(),
					162,
					50);
		} else {
            TcpManager.getInstance().sendPacket(
                    new FramedPacket(162,
                        50, removeIds.toByteArray()));
		}
	}

	/**
	 * The unread count rises only for messages from others, when increaseUnread is set and the
	 * session is not open.
	 */
	public void onChatArrived(boolean increaseUnread, DBClubChatInfo item) {

		ChatMessage m = new BTClubChatItem(item);

		ChatSession session = SessionManager.getInstance().getSession(m.getKey());
		session.addChat(m);

		// increase unread of session
		if (m.getFromUserId() != MyUserInfoManager.getInstance().getUserId() && increaseUnread && !SessionManager.getInstance().isActiveKey(session.getKey())) {
			session.increaseUnread();
		}

		// whether is lastest message
		DBClubChatInfo last = DatabaseManager.getInstance().getClubChatInfoDao().queryLast(item.getClubid());
		// The comparison uses >=, so a message tied with the stored last row of the club is still
		// handled as the latest.
		if (item.getDisplayOrder() >= last.getDisplayOrder()) {
			onLatestChatArrived(m);
		}
	}

	/**
	 * handle latest chat message
	 * @param chatMsg - ChatMessage object
	 */
	public void onLatestChatArrived(ChatMessage chatMsg) {
		// If the session is open, the UI is refreshed and a sound may play. Otherwise the
		// notification paths run and grp_msg_arrival is posted.
		if (SessionManager.getInstance().isActiveKey(chatMsg.getKey())) {
			// if opened, update the UI
			EventBus2.getInstance().post("club_msg_arrival", new BusEvent(chatMsg));

			// play sound
			ChatSession session = SessionManager.getInstance().getSession(chatMsg.getKey());
			boolean silent = false;
			if (session.isInSilentMode() || session.isMuted()) {
				silent = true;
			}

			// No sound for meta tags starting with "text.u" or "club_update", for silent or muted
			// sessions, for sender id 0, or for blocked senders.
			if (!chatMsg.getMetaTag().startsWith("text.u") && !chatMsg.getMetaTag().startsWith("club_update") 
					&& !silent && chatMsg.getUserId() != 0 && !AccountManager.getInstance().isBlocked(chatMsg.getUserId())) {
				SoundPlayer.playRingtone(R.raw.message_inside);
			}
		} else {
			// show notification
			if (chatMsg.getUserId() == 0 || AccountManager.getInstance().isBlocked(chatMsg.getUserId())) {
				return;
			} else if (chatMsg.getMetaTag().equals("club_update")) {
				return;
			}

			if (AppStateManager.getInstance().isReady()) {
				// In the foreground with chat heads on, only a chat head is shown, and only if the
				// club's notification setting is on. Otherwise a system notification is shown,
				// plus a chat head when the app is in the background.
				if (ChatHeadHelper.isChatHeadEnabled() && AppStateManager.getInstance().isForeground()) {
					// The club id is taken from the message id, cast to int.
					BTClubInfo club = new BTClubInfo((int) chatMsg.getId());
					if (club.isMyNotificationOn()) {
						ChatHeadHelper.showChatHeadWithAvatar(chatMsg, club.getIcon(), false);
					}
				} else {
					showNotification(chatMsg);

					if (ChatHeadHelper.isChatHeadEnabled() && !AppStateManager.getInstance().isForeground()) {
						BTClubInfo club = new BTClubInfo((int) chatMsg.getId());
						ChatHeadHelper.showChatHeadWithAvatar(chatMsg, club.getIcon(), true);
					}
				}
			}

			EventBus2.getInstance().post("grp_msg_arrival", (BusEvent) null);
		}
	}

	/**
	 * The notification is suppressed when the global "notification" pref is off, when the sender
	 * is blocked, or when the meta tag starts with "club_update". When the club's own
	 * notifications are off, it is suppressed unless the meta tag starts with "club.invite".
	 */
	private void showNotification(ChatMessage chatMsg) {
		boolean show = true;
		if (!NotificationPrefs.getInstance()._getBoolean("notification", true)) {
			show = false;
		} else if (AccountManager.getInstance().isBlocked(chatMsg.getUserId())) {
			show = false;
		} else if (chatMsg.getMetaTag().startsWith("club_update")) {
			show = false;
		}

		if (show) {
			BTClubInfo club = new BTClubInfo((int) chatMsg.getId());
			if (!club.isMyNotificationOn()
                /*检查是否该消息是会员邀请消息*/
                && !chatMsg.getMetaTag().startsWith("club.invite")
                    ) {
				show = false;
			}
		}

		if (show) {
			NotificationHelper.getInstance().notifyClubMessage(chatMsg);
		}
	}

	/**
	 * Non-members get the item marked as failed and saved, never queued. Screenshots are queued
	 * without being saved here. Voice notes are saved and queued only after their upload.
	 * Everything else is saved, queued and announced at once.
	 */
	public void sendChat(DBClubChatInfo item) {
		BTClubInfo bt = new BTClubInfo(item.getClubid());

		if (bt.isMemberMe()) {
			if (item.isScreenshot()) {
				BBClubChatSendingQueue.getInstance().push(item.getMsgid(), item);
			} else if (item.isVoiceNote()) {
				saveChatItem(item);

				String voiceId = BTCContentParser.getInstance().parseVoiceNoteId(item.getContent());

				uploadVoice(voiceId, item);
			} else {
				saveChatItem(item);
				BBClubChatSendingQueue.getInstance().push(item.getMsgid(), item);

				EventBus2.getInstance().post("club_msg_arrival", new BusEvent(new BTClubChatItem(item)));
			}
		} else {
			item.setSendingError();
			saveChatItem(item);
		}
	}

	/**
	 * Re-entered from the failure callback with no delay; the retries end once
	 * isValidOtherwiseMarkError fails. On success, queueing and the UI event are posted to
	 * LoopHandler.
	 */
	final void uploadVoice(final String voiceId, final DBClubChatInfo item) {

		if (isValidOtherwiseMarkError(item)) {
			VoiceNoteManager.loadVoiceNote(voiceId, new Runnable() {
				@Override
				public void run() {
					// upload failed, try again
					uploadVoice(voiceId, item);
				}
			},
			new Runnable() {
				@Override
				public void run() {
					LoopHandler.getInstance().post(new Runnable() {
						@Override
						public void run() {
							BBClubChatSendingQueue.getInstance().push(item.getMsgid(), item);
							EventBus2.getInstance().post("club_msg_arrival", new BusEvent(new BTClubChatItem(item)));
						}
					});
				}
			}, 
			null);
		}
	}

	public void sendChatImg(DBClubChatInfo item, String imageId, String thumbId,
			boolean uploadImage) {
		BTClubInfo bt = new BTClubInfo(item.getClubid());

		if (!bt.isMemberMe()) {
			item.setSendingError();
			saveChatItem(item);
		} else {
			saveChatItem(item);

			// upload thumb
			uploadThumb(item, thumbId, imageId, uploadImage);
		}
    }

	/**
	 * Does nothing when either id is empty or the item is stale. A failed upload retries after
	 * RETRY_UPLOAD_TIME. A successful one moves on to the full image, or finishes at once when
	 * uploadImage is false.
	 */
	final void uploadThumb(final DBClubChatInfo item, final String thumbId, final String imageId, 
			final boolean uploadImage) {

		if (isValidOtherwiseMarkError(item) && !TextUtils.isEmpty(thumbId) && !TextUtils.isEmpty(imageId)) {
			final String thumbPath = StoragePaths.getInstance().getThumbPath(thumbId);
			WorkerTasks.getInstance().post(new Runnable() {
				@Override
				public void run() {
					UploadManager.getInstance().uploadString(thumbId, thumbPath, 
							new ThumbUploadListener(new Runnable() {
								@Override
								public void run() {
									// thumb failed, try again after RETRY_UPLOAD_TIME
									if (isValidOtherwiseMarkError(item)) {
										WorkerTasks.getInstance().postDelayed(new Runnable() {
											@Override
											public void run() {
												uploadThumb(item, thumbId, imageId, uploadImage);
											}
										}, RETRY_UPLOAD_TIME);
									}
								}
							}, new Runnable() {
								@Override
								public void run() {
									// thumb done, go on with the full image
									if (!uploadImage) {
										Logger.info("Not uploading image since it exist on server");
										new BBImageUploadEvent(item, imageId, null).onFinish();
									} else {
										uploadFull(uploadImage, item, imageId);
									}
								}
							}));
				}});
		}
	}

	/**
	 * A failure posts the retry runnable through BBImageUploadEvent.onError, so retries are
	 * immediate and bounded only by the validity check.
	 */
	final void uploadFull(final boolean uploadImage, final DBClubChatInfo item,
			final String imageId) {

		if (isValidOtherwiseMarkError(item)) {
			String fullPath = StoragePaths.getInstance().getImagePath(imageId);
			if (!uploadImage) {
				Logger.info("Not uploading image since it exist on server");
				new BBImageUploadEvent(item, fullPath, null).onFinish();
			} else {
				UploadManager.getInstance().uploadString(imageId, fullPath, new BBImageUploadEvent(item, fullPath, new Runnable() {
					@Override
					public void run() {
						// full failed, try again
						uploadFull(uploadImage, item, imageId);
					}}));
			}
		}
	}

	/*
	 * error callback
	 */
	public void onChatSendingError(DBClubChatInfo item) {
		item.setSendingError();

		// save to db
		saveChatItem(item);
		
		// notify on main thread
		ChatEvents.getInstance().getChatChanged().fire(new BTClubChatItem(item));
	}

	/**
	 * init chat proxy manager.
	 */
	public void initProxy() {
		if (!mIsProxyInstalled) {
			mIsProxyInstalled = true;
		}
	}

	/**
	 * Saved on the calling thread, then queued and announced from a WorkerTasks thread.
	 */
	public void sendGameMsgItem(final DBClubChatInfo item, final String gameReq) {
		BTClubInfo bt = new BTClubInfo(item.getClubid());

		if (!bt.isMemberMe()) {
			item.setSendingError();
			saveChatItem(item);
		} else {
			saveChatItem(item);

			WorkerTasks.getInstance().post(new Runnable() {

				@Override
				public void run() {
					BBClubChatSendingQueue.getInstance().push(item.getMsgid(), item);
					EventBus2.getInstance().post("club_msg_arrival", new BusEvent(new BTClubChatItem(item)));
				}
			});
		}
	}

	public void sendGameImgItem(final DBClubChatInfo item, final String gameReq, final String img) {
		BTClubInfo bt = new BTClubInfo(item.getClubid());
		if (!bt.isMemberMe()) {
			item.setSendingError();
			saveChatItem(item);
		} else {
			saveChatItem(item);

			WorkerTasks.getInstance().post(new Runnable() {

				@Override
				public void run() {
					BBClubChatSendingQueue.getInstance().push(item.getMsgid(), item);
					EventBus2.getInstance().post("club_msg_arrival", new BusEvent(new BTClubChatItem(item)));
				}
			});
		}
	}

	/**
	 * Writes the row to the database and adds a wrapped copy to the club's session so open views
	 * see it.
	 */
	public void saveChatItem(DBClubChatInfo item) {
		DatabaseManager.getInstance().getClubChatInfoDao().save(item);
		SessionManager.getInstance().getClubSession(item.getClubid()).addChat(new BTClubChatItem(item));
	}

	/** 
	 * judge whether the image item is still valid to send
	 */
	final boolean isValidOtherwiseMarkError(final DBClubChatInfo chatItem) {
		boolean isValid = false;

		if (chatItem != null) {
			if (isItemValid(chatItem)) {
				isValid = true;
			} else {
				LoopHandler.getInstance().post(new Runnable() {
					@Override
					public void run() {
						chatItem.setUploadingError();
						DatabaseManager.getInstance().getClubChatInfoDao().save(chatItem);

						// notify on main thread
						ChatEvents.getInstance().getChatChanged().fire(new BTClubChatItem(chatItem));
					}});
			}
		}

		return isValid;
	}
	
	// default timeout 10 minutes
	protected boolean isItemValid(DBClubChatInfo item){
		boolean valid = true;	
		if(600 < Math.abs(TimeUtils.getCurrentSeconds() - item.getTimestamp())){
			valid = false;
		}		
		return valid;
	}	
	
	private static BBClubChatProxyManager __instance = null;

	/**
	 * The ChatSender entry points below cast the message's item to DBClubChatInfo and delegate to
	 * the club-specific methods.
	 */
	@Override
	public void sendChat(ChatMessage message) {
		sendChat((DBClubChatInfo)message.getItem());
	}

	@Override
	public void sendGameMessageItem(ChatMessage message, String sendGameData) {
		sendGameMsgItem((DBClubChatInfo) message.getItem(), sendGameData);
	}

	@Override
	public void sendGameImageItem(ChatMessage message, String imageId, String thumbId) {
		sendGameImgItem((DBClubChatInfo) message.getItem(), imageId, thumbId);
	}

	@Override
	public void sendImage(boolean uploadImage, ChatMessage message, String imageId, String thumbId) {
		sendChatImg((DBClubChatInfo) message.getItem(), imageId, thumbId, uploadImage);
	}
	
	/**
	 * Upload callback for full images. onError posts the optional retry runnable to LoopHandler.
	 * onFinish saves the item and posts club_msg_arrival there. Progress is only logged when
	 * debugLog is on.
	 */
	static class BBImageUploadEvent implements BBUploadFileEvent
	{
		DBClubChatInfo mChatItem;
		String m_fileName;
		ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();
		private Runnable mError;
		
		BBImageUploadEvent(DBClubChatInfo chatItem, String fileName, Runnable error) {
			mChatItem = chatItem;
			m_fileName = fileName;
			mError = error;
		}

		@Override
		public void onDestroy() {
		}

		@Override
		public void onError(int error) {
			Logger.error("upload file error:%s error:%d", m_fileName, error);
			
			if (mError != null) {
				LoopHandler.getInstance().post(mError);
			}
		}

		@Override
		public void onFinish() {
			
			LoopHandler.getInstance().post(new Runnable() {

				@Override
				public void run() {
					DatabaseManager.getInstance().getClubChatInfoDao().save(mChatItem);
					if (DebugFlags.debugLog) {
						Logger.debug("GroupChat image upload succ:" + m_fileName);
					}
					EventBus2.getInstance().post("club_msg_arrival", new BusEvent(new BTClubChatItem(mChatItem)));
				}
				
			});
		}

		@Override
		public void onUploading(final int sent, final int total) {
			if (DebugFlags.debugLog) {
				LoopHandler.getInstance().post(new Runnable() {

					@Override
					public void run() {
						Logger.debug(
								String.format("GroupChat image upload progress:%d/%d,", sent, total)
								);
					}
					
				});
			}
		}
	}
}
