/*
 * Routes club chat traffic. Outgoing messages are checked for club membership and saved to the
 * database and the in-memory chat session. They are then queued for sending, some first going
 * through voice, thumbnail or full-image uploads that retry until the message ages out. Incoming
 * messages are added to their session, may raise the unread count, and may trigger an event, sound
 * or notification. Message ids to fetch are tracked per club and acks are batched until the
 * offline-message phase ends; the offlineMessageEnd flag, messageForAck and pendingMessageIds are
 * the state these calls share.
 */
package com.zalsabex.club.manager;

import MessageCenterNS.IdInfo;
import com.veltenex.chat.ChatSession;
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
import com.veltenex.account.AccountInfo;
import com.veltenex.model.RequestId;
import com.veltenex.chat.item.ChatItem;
import com.veltenex.chat.ChatProxy;
import com.veltenex.g.ChatUpdater;
import com.veltenex.util.Logger;
import com.veltenex.util.SoundPlayer;
import com.veltenex.util.TimeUtil;
import com.veltenex.loop.EventLoop;
import com.veltenex.loop.Scheduler;
import com.veltenex.app.AppState;
import com.renvemex.network.client.ConnectionManager;
import com.veltenex.o.NotificationSender;
import com.veltenex.o.NotificationUtil;
import com.veltenex.o.Preferences;
import com.veltenex.manager.FileStorage;
import com.android.volley.RequestQueue;
import com.veltenex.manager.UserSession;
import com.veltenex.manager.VoiceManager;
import com.veltenex.manager.upload.FileUploader;
import com.veltenex.manager.storage.LocalFileCache;
import com.veltenex.manager.UploadCallback;
import com.veltenex.callsignal.FramedPacket;
import com.veltenex.network.NetworkSender;
import com.veltenex.report.ReportSender;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BBClubChatProxyManager implements ChatProxy {
	public static final int SYSTEM_CLUB_ID = -1;
	private static BBClubChatProxyManager __instance = null;
	private boolean mIsProxyInstalled = false;
	ILoggingAPI mLogger;
	
	/**
	 * Creates the instance on the first call; every later call returns that same object, so all
	 * state below is shared by its callers.
	 */
	public static BBClubChatProxyManager getInstance() {
		if (__instance == null) {
			__instance = new BBClubChatProxyManager();
		}
		return __instance;
	}

	private BBClubChatProxyManager() {
		this.mLogger = ApiManager.getInstance().getLoggingAPI();
	}
	
	private static final String MESSAGE_IDS_FILE = "club_message_ids_";
	private static final int MAX_ID_NUM = 500;
	private boolean offlineMessageEnd = false;
	/**
	 * Message ids received before the offline-message phase ends; sendAckRequest sends them as one
	 * batch and empties the list.
	 */
	private ArrayList<Long> messageForAck = new ArrayList<Long>();
	/**
	 * Ids still to fetch, keyed by club id, with SYSTEM_CLUB_ID as one more key; ackChat removes
	 * single entries, while onOfflineMessageEnd and saveLatestMessageId drain the whole map.
	 */
	private Map<Long, List<IdInfo>> pendingMessageIds = new HashMap<Long, List<IdInfo>>();

	/**
	 * Pending fetch requests keyed by their RequestId; each pushed builder is sent as a
	 * ClubGetMessagesRequest, and ackMessage and checkMessage look it up by the same key.
	 */
	private RequestSender<RequestMessage.Builder> messageIdQueue = new RequestSender<RequestMessage.Builder>() {

		@Override
		protected void __send(RequestMessage.Builder data) {
			new ClubGetMessagesRequest(data).start();
		}
	};

	/**
	 * Wraps the ids in one request whose id comes from a fresh RequestId and hands it to
	 * messageIdQueue, which does the send.
	 */
	public void pushMessageIds(List<IdInfo> id_info) {
		RequestMessage.Builder requestBuilder = new RequestMessage.Builder();
		RequestId reqId = new RequestId();
		requestBuilder.request_id(reqId.c()).ids(id_info);
		messageIdQueue.push(reqId.d(), requestBuilder);
	}

	public void clearMessageIdQueue() {
		messageIdQueue.shutdownAll();
	}

	public void ackMessage(RequestId id) {
		messageIdQueue.ack(id.d());
	}
	
	public RequestMessage.Builder checkMessage(RequestId id) {
		return messageIdQueue.get(id.d());
	}

	/**
	 * Before onOfflineMessageEnd, acks are collected for one batch; after it, each message is
	 * acked at once. Either way the first entry with this message id is removed from the club's
	 * pending list and from the SYSTEM_CLUB_ID list, so an acked message is not fetched again.
	 */
	public void ackChat(long clubId, long msgId) {
		if (offlineMessageEnd) {
			new ClubMsgAck(msgId).start();
		} else {
			messageForAck.add(msgId);
		}
		List<IdInfo> list = pendingMessageIds.get(clubId);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				if (msgId == list.get(i).message_id) {
					list.remove(i);
					break;
				}
			}
		}
		list = pendingMessageIds.get((long) SYSTEM_CLUB_ID);
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				if (msgId == list.get(i).message_id) {
					list.remove(i);
					break;
				}
			}
		}
	}

	/**
	 * Flushes queued acks first, then either stores all pending ids for later or fetches them now,
	 * together with ids saved by an earlier call.
	 */
	public void onOfflineMessageEnd() {
		offlineMessageEnd = true;
		sendAckRequest();
		Set<IdInfo> savedIds = readMessageId();
		if (ConnectionManager.a().c()) {// is offline
			Logger.d("Offline mode, save msgId=" + savedIds);
			saveLatestMessageId(savedIds);
		} else {
			// Pending ids come first and saved ids after; a null saved set adds nothing.
			List<IdInfo> ids = new ArrayList<IdInfo>();
			for (List<IdInfo> content : pendingMessageIds.values()) {
				ids.addAll(content);
			}
			if (savedIds != null) {
				ids.addAll(savedIds);
			}
			
			Logger.d("OfflineEnd in normal login mode, msgId=" + ids);
			// The saved file is emptied before the requests go out, so those ids are not read back
			// on the next call.
			clearMessageIds();
			// Splits the ids into ceil(n / 500) requests: 1234 ids give 3, covering 0–499, 500–999
			// and 1000–1233; zero ids give no request.
			int seperate = (int) Math.ceil(ids.size() / (double) MAX_ID_NUM);
			for (int i = 0; i < seperate; i++) {
				RequestMessage.Builder builder = new RequestMessage.Builder();
				List<IdInfo> id_info = ids.subList(i * MAX_ID_NUM,Math.min(ids.size(), (i + 1) * MAX_ID_NUM));
				builder.ids(id_info);
				RequestId reqId = new RequestId();
				builder.request_id(reqId.c());
				new ClubGetMessagesRequest(builder).start();
			}
			// Cleared only after the loop, which reads from the separate list ids.
			pendingMessageIds.clear();
		}
	}

	/**
	 * Creates the club's list on first use; the same IdInfo can be added more than once.
	 */
	public void addPendingMessageIds(long group_id, IdInfo dbMessageID) {
		if (!pendingMessageIds.containsKey(group_id)) {
			pendingMessageIds.put(group_id, new ArrayList<IdInfo>());
		}
		pendingMessageIds.get(group_id).add(dbMessageID);
	}

	/**
	 * Sends nothing on an empty list; otherwise it sends one batch with all collected ids, then
	 * clears the list so this path never acks an id twice.
	 */
	private void sendAckRequest() {
		if (!messageForAck.isEmpty()) {
			byte[] ack = new MessageAckBatch.Builder().RequestId(new RequestId().b()).MsgIds(messageForAck).build().toByteArray();
			// send ack
			if (ConnectionManager.a().c()) {
				// server is not alive
				Logger.d("msg-prefetch ack club messages");
				ReportSender.a(ConnectionManager.e(), ack, 162, 49);
			} else {
				// server is alive and send ack to server
				NetworkSender.a().a(new FramedPacket(162, 49, ack));
			}
			messageForAck.clear();
		}
	}
	
	public void setOfflineMessageEnd(boolean flag) {this.offlineMessageEnd = flag;}
	
	/**
	 * Merges every non-empty pending list into the saved set and writes it as a JSON array of
	 * mid/uid objects under a per-account key. It then empties the pending map, so the ids remain
	 * only in that file.
	 */
	private void saveLatestMessageId(Set<IdInfo> saved_ids) {
		JSONArray jarray = new JSONArray();
		if (saved_ids == null) saved_ids = new HashSet<IdInfo>();
		for (Long gid : pendingMessageIds.keySet()) {
			List<IdInfo> ids = pendingMessageIds.get(gid);
			if (!ids.isEmpty())
				saved_ids.addAll(ids);
		}	
		for (IdInfo info: saved_ids){
			jarray.put(idInfoToJson(info));
		}
		LocalFileCache.a().a(MESSAGE_IDS_FILE + AccountInfo.v,
				jarray.toString());
		pendingMessageIds.clear();
	}
	
	/**
	 * If the first put fails the result is null; if the second fails it holds only mid.
	 */
	private static JSONObject idInfoToJson(IdInfo info){
		JSONObject result = null;
		try {
			result = new JSONObject().put("mid", info.message_id);
			result.put("uid", info.from_user_id);
		} catch (JSONException e) {
			Logger.error(e);
		}
		return result;
	}

	/**
	 * Returns null when nothing is stored, including after clearMessageIds writes an empty string;
	 * on malformed JSON it returns the entries read before the error.
	 */
	private Set<IdInfo> readMessageId(){
		String result =  LocalFileCache.a().a(MESSAGE_IDS_FILE + AccountInfo.v);
		Set<IdInfo> saved_ids = null;
		if (!TextUtils.isEmpty(result)){
			saved_ids = new HashSet<IdInfo>();		
			try {
				JSONArray array = new JSONArray(result);
				// One builder is reused; each entry sets both fields before build, so no value
				// carries over from the previous entry.
				IdInfo.Builder builder = new IdInfo.Builder();
				for (int i = 0; i < array.length(); i ++){
					JSONObject jobject = array.getJSONObject(i);
					builder.from_user_id(jobject.getInt("uid")).message_id(jobject.getLong("mid"));
					saved_ids.add(builder.build());
				}
			} catch (JSONException e) {
				Logger.error(e);
			}
			
		}
		return saved_ids;
	}
	
	public void clearMessageIds() {
		LocalFileCache.a().a(MESSAGE_IDS_FILE + AccountInfo.v, "");
	}
	
	/**
	 * Asks for the stored message list of the current account to be removed, choosing the send
	 * path by the same connection check as sendAckRequest.
	 */
	public void removeMessageIds (){
		RemoveMessageList.Builder builder = new RemoveMessageList.Builder();
		RemoveMessageList request = builder.user_id(AccountInfo.v).build();
		if (ConnectionManager.a().c()) {
			// server is not alive
			ReportSender.a(ConnectionManager.e(), request.toByteArray(), 162, 50);
		} else {
			// server is alive
			NetworkSender.a().a(new FramedPacket(162, 50, request.toByteArray()));
		}
	}

	/**
	 * Adds the chat to its session. The unread count rises only for a message from another user
	 * with unReadFlag set, and only when the provider check on the session key is false.
	 */
	public void onChatArrived(boolean unReadFlag, DBClubChatInfo dbChat) {
		ChatItem chatItem = new BTClubChatItem(dbChat);
	    ChatSession chatStore = ChatStoreProvider.b().b(chatItem.getKey());
	    chatStore.addChat(chatItem);

	    if (chatItem.getFromUserId() != AccountInfo.v && unReadFlag &&
	          !ChatStoreProvider.b().e(chatStore.getKey())) {
	        chatStore.increaseUnread();
	    }
	    // Counts as latest when its display order is at least that of the club's last stored chat,
	    // so a tie counts as latest.
	    if (dbChat.getDisplayOrder() >= DatabaseManager.getInstance().getClubChatInfoDao().queryLast(dbChat.getClubid()).getDisplayOrder()) {
	    	onLatestChatArrived(chatItem);
		}
	}

	/**
	 * When the provider check on the key holds, this posts club_msg_arrival and plays a sound. No
	 * sound plays if the session is silent or muted, the meta tag starts with text.u or
	 * club_update, the user id is 0, or the UserSession check holds. Otherwise it may notify and
	 * then posts grp_msg_arrival.
	 */
	public void onLatestChatArrived(ChatItem chatItem) {
	    if (ChatStoreProvider.b().e(chatItem.getKey())) {
	        EventBus2.a().a("club_msg_arrival", new BusEvent(chatItem));
	        ChatSession chatStore = ChatStoreProvider.b().b(chatItem.getKey());
	        boolean muted = chatStore.isInSilentMode() || chatStore.isMuted();

	        if (!chatItem.getMetaTag().startsWith("text.u")
	        		&& !chatItem.getMetaTag().startsWith("club_update") && !muted) {
	            if (chatItem.getUserId() != 0 && !UserSession.a().b(chatItem.getUserId()))
	            {
	                SoundPlayer.a(R.raw.message_inside);
	            }
	        }
	    } else {
	    	if (chatItem.getUserId() != 0 && !UserSession.a().b(chatItem.getUserId())) {
	    		// Uses equals here, so a tag that only begins with club_update still passes;
	    		// showNotification filters such tags with startsWith.
	    		if (!chatItem.getMetaTag().equals("club_update")) {
	    			if (AppState.a().f()) {
	    				if (NotificationUtil.c()
									&& AppState.a().e()) {
								BTClubInfo dbclub = new BTClubInfo(
										(int) chatItem.getId());
								if (dbclub.isMyNotificationOn()) {
									NotificationUtil.a(
													chatItem,
													dbclub.getIcon(), false);
								}
							} else {
	    				showNotification(chatItem);
	    				if (NotificationUtil.c()
			    			&& !AppState.a().e()) {
			    			BTClubInfo dbclub = new BTClubInfo((int) chatItem.getId());
			    			NotificationUtil.a(chatItem, dbclub.getIcon(),true);
			    		}
					}
	    			}
	    			// Posted whenever the sender and tag checks pass, whichever AppState branch
	    			// ran.
	    			EventBus2.a().a("grp_msg_arrival", (BusEvent) null);
	    		}
	    	}
	    }
	}
	
	/**
	 * Needs the notification preference (true when unset), a false UserSession check for the
	 * sender, and a tag not starting with club_update. It then notifies if the club has
	 * notifications on or the tag starts with club.invite.
	 */
	private void showNotification(ChatItem item) {
		if (Preferences.a()._getBoolean("notification", true) 
				&& !UserSession.a().b(item.getUserId()) 
				&& !item.getMetaTag().startsWith("club_update")){
			BTClubInfo dbClubInfo = new BTClubInfo((int)item.getId());
			if(dbClubInfo.isMyNotificationOn() || item.getMetaTag().startsWith("club.invite")){
				NotificationSender.a().a(item);
			}
		}
	}
	
	/**
	 * For a non-member, the message is saved as a sending error and nothing is sent. Screenshots
	 * are queued without being saved here, and voice notes are saved but queued only after the
	 * upload. Other messages are saved, queued and announced with club_msg_arrival.
	 */
	public void sendChat(DBClubChatInfo chat){
		BTClubInfo clubInfo = new BTClubInfo(chat.getClubid());
	    if (clubInfo.isMemberMe()) {
	        if (chat.isScreenshot()) {
	            BBClubChatSendingQueue.getInstance().push(chat.getMsgid(), chat);
	        } else {
	            saveChatItem(chat);
	            if (chat.isVoiceNote()) {
	                String voiceNoteId = BTCContentParser.getInstance().parseVoiceNoteId(chat.getContent());
	                uploadVoice(voiceNoteId, chat);
	            } else {
	                BBClubChatSendingQueue.getInstance().push(chat.getMsgid(), chat);
	                EventBus2.a().a("club_msg_arrival",
	                    new BusEvent(new BTClubChatItem(chat)));
	            }
	        }
	    } else {
	        chat.setSendingError();
	        saveChatItem(chat);
	    }
	}
	
	/**
	 * Each call rechecks validity, so the self-restart in the first callback stops once the item
	 * is too old, and isValidOtherwiseMarkError then marks it. The second callback moves the
	 * queuing and the arrival event onto the event loop.
	 */
	final void uploadVoice(final String voice_id, final DBClubChatInfo dbChat) {
		if(isValidOtherwiseMarkError(dbChat)) {
		    VoiceManager.a().a(voice_id, new Runnable() {
				@Override
				public void run() {
					uploadVoice(voice_id, dbChat);
				}
			}, new Runnable() {
				@Override
				public void run() {
					EventLoop.getInstance().post(new Runnable(){
			               public void run() {
			            	   BBClubChatSendingQueue.getInstance().push(dbChat.getMsgid(), dbChat);
			            	   EventBus2.a().a("club_msg_arrival",
					                    new BusEvent(new BTClubChatItem(dbChat)));
			               }
					});
				}
			},
			(Runnable) null);
		}
	}
	
	/**
	 * Arguments reach uploadThumb as (info, image_id, msgContent, uploadImage): image_id becomes
	 * the thumbnail key and msgContent goes on to uploadFull.
	 */
	public void sendChatImg(final DBClubChatInfo info, 
			final String msgContent, final String image_id, final boolean uploadImage){
		BTClubInfo clubInfo = new BTClubInfo(info.getClubid());
		if (!clubInfo.isMemberMe()) {
			info.setSendingError();
			saveChatItem(info);
		} else {
			saveChatItem(info);
			uploadThumb(info, image_id, msgContent, uploadImage);
		}
	}
	
	/**
	 * Delay passed to the Scheduler before a failed thumbnail upload is retried.
	 */
	int RETRY_UPLOAD_TIME = 5000;

	/**
	 * An empty chat_id or image_id makes this do nothing, without marking the item. The upload
	 * runs on the Scheduler; on error it retries after RETRY_UPLOAD_TIME while the item is valid.
	 * On finish it either completes at once or goes on to the full image.
	 */
	final void uploadThumb(final DBClubChatInfo info, final String chat_id,
			final String image_id, final boolean uploadImage) {
		if (isValidOtherwiseMarkError(info) && !TextUtils.isEmpty(chat_id) && !TextUtils.isEmpty(image_id)) {
			final String fileName = FileStorage.a().d(chat_id);
			Scheduler.a().a(new Runnable() {
				@Override
				public void run() {
					FileUploader.a().a(chat_id, fileName,
							// upload error handler for thumb
							new UploadCallback(new Runnable() {

								@Override
								public void run() {
									if (isValidOtherwiseMarkError(info)) {
										Scheduler.a().a(
												new Runnable() {

													@Override
													public void run() {
														uploadThumb(info, chat_id, image_id, uploadImage);
													}
												}, RETRY_UPLOAD_TIME);
									}
								}
							},

							// upload finish handler for thumb
							new Runnable() {

								@Override
								public void run() {
									if (!uploadImage) {
										Logger.error("Not uploading image since it exist on server");
										// Completes through the same finish path as a real upload,
										// here with image_id given as the file name.
										new BBClubChatProxyManager$BBImageUploadEvent(info,image_id, null).onFinish();
									} else {
										uploadFull(uploadImage, info, image_id);
									}
								}
							}));
				}
			});
		}
	}

	/**
	 * When uploadImage is false, nothing is uploaded and the finish handler runs at once.
	 * Otherwise the upload event's error action calls this method again, posted on the event loop
	 * with no delay, until the validity check fails.
	 */
	final void uploadFull(final boolean uploadImage, final DBClubChatInfo info, final String image_id) {
		if (isValidOtherwiseMarkError(info)) {
			String fileName = FileStorage.a().j(image_id);
			if (!uploadImage) {
				Logger.error("Not uploading image since it exist on server");
				new BBClubChatProxyManager$BBImageUploadEvent(info, fileName, null).onFinish();
			} else {
				FileUploader.a().a(image_id, fileName, new BBClubChatProxyManager$BBImageUploadEvent(info, fileName, new Runnable() {

					@Override
					public void run() {
						uploadFull(uploadImage, info, image_id);
					}
				}));
			}
		}
	}

	/**
	 * Marks the item, saves it and passes the updated item on through ChatUpdater.
	 */
	public void onChatSendingError(final DBClubChatInfo info) {
		info.setSendingError();
		saveChatItem(info);
		ChatUpdater.a().b().a(new BTClubChatItem(info));
	}

	@Override
	public void initProxy() {
		// Only sets the installed flag; repeat calls change nothing.
		if (!this.mIsProxyInstalled) {
			this.mIsProxyInstalled = true;
		}
	}
	
	/**
	 * msgContent is used as the image id with uploadImage true, so the file is always uploaded;
	 * exceptions from that call are logged, not thrown out of the scheduled task.
	 */
	public void sendGameMsgItem(final DBClubChatInfo info, final String msgContent) {
		BTClubInfo clubInfo = new BTClubInfo(info.getClubid());
		if (!clubInfo.isMemberMe()) {
			info.setSendingError();
			saveChatItem(info);
		} else {
			saveChatItem(info);
			Scheduler.a().a(new Runnable() {
				@Override
				public void run() {
					try {
						uploadFull(true, info, msgContent);
					} catch (Exception exception) {
						mLogger.exception(exception);						
					}
				}
			});
		}
	}
	
	public void sendGameImgItem(final DBClubChatInfo info, 
			final String msgContent, final String image_id) {
		BTClubInfo clubInfo = new BTClubInfo(info.getClubid());
		if (!clubInfo.isMemberMe()) {
			info.setSendingError();
			saveChatItem(info);
		} else {
			saveChatItem(info);
			
			Scheduler.a().a(new Runnable() {
				@Override
				public void run() {
					try {
						// The outer task only schedules this inner one, so the try covers the
						// scheduling call, not uploadThumb itself.
						Scheduler.a().a(new Runnable() {
							@Override
							public void run() {
								// image_id becomes the thumbnail key and msgContent the id for the
								// full upload.
								uploadThumb(info, image_id, msgContent, true);
							}
						});
					} catch (Exception exception) {
						mLogger.exception(exception);						
					}
				}
			});
		}
	}
	
	/**
	 * Saves first, then adds a new wrapper to the session for the club id, so the session matches
	 * the saved record.
	 */
	public void saveChatItem(DBClubChatInfo chat) {
		DatabaseManager.getInstance().getClubChatInfoDao().save(chat);
		ChatStoreProvider.b().b(chat.getClubid()).addChat(new BTClubChatItem(chat));
	}

	/**
	 * Each ChatProxy entry point below casts the wrapped item to DBClubChatInfo; any other item
	 * type throws ClassCastException.
	 */
	@Override
	public void sendChat(ChatItem chat) {
		sendChat((DBClubChatInfo)chat.getItem());
	}

	@Override
	public void sendGameMessageItem(ChatItem chat, String msgContent) {
		sendGameMsgItem((DBClubChatInfo)chat.getItem(), msgContent);
	}

	@Override
	public void sendGameImageItem(ChatItem chat, String msgContent, String imageId) {
		sendGameImgItem((DBClubChatInfo)chat.getItem(), msgContent, imageId);
	}

	@Override
	public void sendImage(boolean upload, ChatItem chat, String msgContent, String imageId) {
		sendChatImg((DBClubChatInfo)chat.getItem(), msgContent, imageId, upload);
	}

    /**
     * A null item returns false without being marked. A stale item returns false at once, while
     * the error mark, save and update run later on the event loop, so each call on a stale item
     * posts another such task.
     */
    final boolean isValidOtherwiseMarkError(final DBClubChatInfo item) {
        if (item == null) {
            return false;
        }

        boolean isItemValid = isItemValid(item);
        if (!isItemValid) {
            EventLoop.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    item.setUploadingError();
                    DatabaseManager.getInstance().getClubChatInfoDao().save(item);
                    ChatUpdater.a().b().a( new BTClubChatItem(item));
                }
            });
        }
        return isItemValid;
    }

    /**
     *
     * @return true if the time difference between the item's timestamp and
     * the current time is at most 600.
     */
    protected boolean isItemValid(DBClubChatInfo info) {
        // The timestamp must lie within 600 of TimeUtil.now() in either direction. For example, if
        // the two differ by 601, the item is invalid.
        return Math.abs(TimeUtil.now() - info.getTimestamp()) <= 600L;
    }

}
