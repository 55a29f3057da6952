/*
 * Club check-ins are sent only when the user is a member of the club, and each send logs an
 * analytics event for its content type. Voice notes are loaded or uploaded first. Images upload a
 * thumbnail and then the full image, whose finish handler calls sendCheckInItem again. Every
 * ClubCheckInRequest registers its items with BBClubCheckInHelper under the request id. Retry
 * paths call isValidOtherwiseMarkError on each attempt, so retries stop once an item is more than
 * 600 seconds from now, and the item is then saved as an upload error.
 */
package com.zalsabex.club.manager;

import com.zalsabex.club.data.BTCContentParser;
import com.zalsabex.club.data.BTClubChatItem;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.club.ClubCheckInRequest;
import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.orm.bean.DBClubChatInfo;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.veltenex.app.BuildSwitches;
import com.veltenex.model.RequestId;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.BasicChatSender;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.loop.WorkerTasks;
import com.veltenex.loop.EventLoop;
import com.veltenex.manager.FileStorage;
import com.veltenex.media.ThumbUploadListener;
import com.veltenex.manager.UserSession;
import com.veltenex.media.VoiceNoteManager;
import com.veltenex.download.UploadManager;
import com.veltenex.chat3.MessageIdGenerator;
import com.sellevel.jni.fileclient.BBUploadFileEvent;

import java.util.ArrayList;

/**
 * Acts as a BasicChatSender: sendChat and quickCheckIn both go to sendCheckInItem, and the game
 * senders do nothing.
 */
public class BBClubCheckInProxyManager implements BasicChatSender {

    private static volatile BBClubCheckInProxyManager __instance = null;

    public static BBClubCheckInProxyManager getInstance() {
		if (__instance == null) {
            synchronized (BBClubCheckInProxyManager.class) {
                if (__instance == null) {
                    __instance = new BBClubCheckInProxyManager();
                }
            }
        }
		return __instance;
	}
	
	/**
	 * you're not supposed to create an instance of it, instead call
	 * #getInstance().
	 */
	private BBClubCheckInProxyManager() {}
	private ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();
	
	/**
	 * Used to save items marked as upload errors once they expire.
	 */
	ClubChatInfoDao mChatDao = DatabaseManager.getInstance().getClubChatInfoDao();
	int RETRY_UPLOAD_TIME = 5 * 1000;

	/* ************************************************
	 * 
	 * Send a quick checkin
	 * 
	 **************************************************/

	public void quickCheckIn(ChatMessage chatItem) {
        // The message's item must be a DBClubChatInfo, or the cast throws.
        sendCheckInItem((DBClubChatInfo) chatItem.getItem());
	}

	/* ************************************************
	 * for both quick checkin & text & image
	 **************************************************/
	public void sendCheckInItem(DBClubChatInfo chatInfo) {
		BTClubInfo btClubInfo = new BTClubInfo(chatInfo.getClubid());
		// A non-member gets setSendingError and nothing is sent or logged.
		if (btClubInfo.isMemberMe()) {

            String type = null;
            // Maps the metatag to an analytics label, with any other tag logged as UNKNOWN; a null
            // metatag throws NullPointerException in the String switch.
            switch (chatInfo.getMetatag()) {
                case "text":
                    type = "TEXT";
                    break;
                case "doodle":
                    type = "DOODLE";
                    break;
                case "loc":
                    type = "LOCATION";
                    break;
                case "vn":
                    type = "VOICE";
                    break;
                case "img":
                    type = "IMAGE";
                    break;
                case "sticker":
                    type = "STICKER";
                    break;
                case "QuickCheckIn":
                    type = "QUICK";
                    break;
                default:
                    type = "UNKNOWN";
                    break;
            }
            // For example, club 42 with metatag "img" logs "42/IMAGE" under "club_checkin".
            Logger.trackEvent(Integer.toString(btClubInfo.getClubId()) + "/" + type , "club_checkin", UserSession.getUserId());

			// A voice note is not sent directly: uploadVoice sends the check-in request only after
			// its voice-loaded callback runs.
			if (chatInfo.isVoiceNote()) {
				//sync to server
				String voiceNoteId = BTCContentParser.getInstance().parseVoiceNoteId(chatInfo.getContent());
				uploadVoice(voiceNoteId, chatInfo);
			} else {
                RequestId requestId = new RequestId();
                ClubCheckInRequest request = new ClubCheckInRequest(requestId, chatInfo);
                request.start();
                ArrayList<DBClubChatInfo> lst = new ArrayList<DBClubChatInfo>();
                // A non-quick item is registered after a synthetic QuickCheckIn item, giving
                // [synthetic, original]; a quick check-in gives [original].
                if (!chatInfo.getMetatag().equals("QuickCheckIn")) {
                    lst.add(createNewCheckInItem(chatInfo));
                }
                lst.add(chatInfo);
                BBClubCheckInHelper.getInstance().register(requestId, lst);
			}
		} else { // Not a member, set sending error
			chatInfo.setSendingError();
		}
	}

    /**
     * Builds a QuickCheckIn companion for the original item: fresh message id from
     * MessageIdGenerator, state 1, no content, and create time and timestamp one less than the
     * original's (e.g. 1000 becomes 999). It is returned but not saved here.
     */
    final DBClubChatInfo createNewCheckInItem(DBClubChatInfo chatInfo) {
        long msgId = MessageIdGenerator.getInstance().nextId();
        ChatMessage chatItem = new BTClubChatItem(new DBClubChatInfo());
        chatItem.setMsgId(msgId);
        chatItem.setId(chatInfo.getClubid());
        chatItem.setState(1);
        chatItem.setUserId(UserSession.getUserId());
        chatItem.setContent(null);
        chatItem.setCreateTime(chatInfo.getCreateTime() - 1);
        chatItem.setMetaTag("QuickCheckIn");
        chatItem.setTimestamp(chatInfo.getTimestamp() - 1);

        return (DBClubChatInfo) chatItem.getItem();
    }

    @Override
	public void sendChat(ChatMessage chatItem) {
		sendCheckInItem((DBClubChatInfo) chatItem.getItem());
	}
	public void sendGameMessageItem(ChatMessage chatItem, String game) {
	    //game is not supported in club
	}

	public void sendGameImageItem(ChatMessage chatItem, String fullImageId,
			String thumbId) {
        //game is not supported in club
	}

	/**
	 * Unlike sendCheckInItem, a non-member here gets no error mark; the call simply does nothing.
	 */
	public void sendImage(boolean needUploadImage, ChatMessage chatItem, String fullImageId, String thumbId) {
		DBClubChatInfo chatInfo = (DBClubChatInfo) chatItem.getItem();

		BTClubInfo info = new BTClubInfo(chatInfo.getClubid());
		if (info.isMemberMe()) {
			//send image to server
			uploadThumb(chatInfo, thumbId, fullImageId, needUploadImage);
		}
	}
	
	final void
	uploadThumb(final DBClubChatInfo chatInfo, 
			final String thumbId, 
			final String fullImageId,
			final boolean needUploadImage) {
		
		// valid or not check
		if (isValidOtherwiseMarkError(chatInfo) == false) return;
		
		// Missing or empty ids end the upload quietly, without marking an error.
		if (thumbId == null || thumbId.isEmpty() == true || 
				fullImageId == null || fullImageId.isEmpty() == true) {
			return;
		}

		final String fileName = FileStorage.getInstance().getThumbPath(thumbId);
		//asyn
		WorkerTasks.getInstance().post(new Runnable() {
			
			@Override
			public void run() {
				UploadManager.getInstance().uploadString(thumbId, fileName, new ThumbUploadListener(
						
						//success 
						new Runnable() {
							@Override
							public void run() {
								uploadFull(needUploadImage, chatInfo, fullImageId);
							}}, 
						
						//error
						new Runnable() {
							@Override
							public void run() {
								// If the thumbnail fails but the server already holds the image,
								// the check-in is finished directly; otherwise the full upload is
								// still tried.
								if (needUploadImage == false) { //not uploading image since thumb already exist on server
									Logger.log("Not uploading image since it exist on server");
									new BBImageUploadEvent(chatInfo, fullImageId, null).onFinish();
								} else {
									uploadFull(needUploadImage, chatInfo, fullImageId);																				
								}
							}}));
			}
		});
	}
	
	/**
	 * A null item returns false without marking. An expired item returns false at once, while the
	 * error mark, the save and the chat-changed event run later on the event loop.
	 */
	final boolean isValidOtherwiseMarkError(final DBClubChatInfo chatInfo) {
		if (chatInfo == null) return false;

		if (!isItemValid(chatInfo)) { //if item has been timeout
			EventLoop.getInstance().post(new Runnable() { //set to failure
				@Override
				public void run() {
					chatInfo.setUploadingError();
					mChatDao.save(chatInfo);
					
					ChatEvents.getInstance().getChatChanged().fire(new BTClubChatItem(chatInfo));
				}
			});
			return false;
		} else{
			return true;
		}
	}
	
    /**
     * Same 600-second absolute window as BBClubChatSendingQueue; e.g. a timestamp 601 units from
     * now fails.
     */
    protected boolean isItemValid(DBClubChatInfo item) {
		long diff = Math.abs(TimeUtil.now() - item.getTimestamp());
		return diff <= 600;
	}

	final void
	uploadFull(final boolean needUploadImage, final DBClubChatInfo chatInfo,
			final String fullImageId) {
		//valid or not check
		if (isValidOtherwiseMarkError(chatInfo) == false) return;
		
		final String fileName = FileStorage.getInstance().getImagePath(fullImageId);
		// With no upload needed, the finish handler runs at once and sends the check-in through
		// sendCheckInItem.
		if (needUploadImage == false) { //not uploading image since thumb already exist on server
			Logger.log("Not uploading image since it exist on server");
			new BBImageUploadEvent(chatInfo, fileName, null).onFinish();
		} else {
			// On error the runnable calls uploadFull again. That call checks validity first, so
			// retries go on only while the item stays within the time window.
			UploadManager.getInstance().uploadString(
					fullImageId,
					fileName,
					new BBImageUploadEvent(chatInfo, fileName, new Runnable() {
						@Override
						public void run() {
							//upload again
							uploadFull(needUploadImage, chatInfo, fullImageId);
						}}));
		}
	}

	final void uploadVoice(final String voiceId,
			final DBClubChatInfo chatInfo) {
		if (isValidOtherwiseMarkError(chatInfo) == false) return;
		
		// The first callback re-enters uploadVoice, which checks validity again; the second posts
		// the check-in request to the event loop.
		VoiceNoteManager.loadVoiceNote(voiceId, new Runnable() {
			
			@Override
			public void run() {
				//retry uploading voice chat item
				uploadVoice(voiceId, chatInfo);
			}
		}, new Runnable() {
			
			@Override
			public void run() {
				//voice uploaded, send the check-in request
				EventLoop.getInstance().post(new Runnable() {
					@Override
					public void run() {
						RequestId requestId = new RequestId();
						ClubCheckInRequest request = new ClubCheckInRequest(requestId, chatInfo);
						request.start();
						// Builds the same registered list as the non-voice path in
						// sendCheckInItem.
						ArrayList<DBClubChatInfo> lst = new ArrayList<DBClubChatInfo>();
						if (!chatInfo.getMetatag().equals("QuickCheckIn")) {
							lst.add(createNewCheckInItem(chatInfo));
						}
						lst.add(chatInfo);
						BBClubCheckInHelper.getInstance().register(requestId, lst);
					}
				});
			}
		}, null);
	}

    /**
     * File uploading handle
     */
    static class BBImageUploadEvent implements BBUploadFileEvent {

		ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();
		
		DBClubChatInfo mChatItem;
		String m_fileName;
		private Runnable mError;

		/**
		 * The file name is used only in log lines; a null error runnable means upload errors are
		 * only logged.
		 */
		BBImageUploadEvent(DBClubChatInfo chatItem,
				String fileName, Runnable error) {
			mChatItem = chatItem;
			m_fileName = fileName;
			mError = error;
		}

		public void onUploading(int uploaded, int total) {
			if (BuildSwitches.isDebug)
				EventLoop.getInstance().post(
						new Runnable() {
							public void run() {
							}
						});
		}

		/**
		 * Posts to the event loop, then re-enters sendCheckInItem; a non-voice item then starts
		 * its ClubCheckInRequest there.
		 */
		public void onFinish() {
			EventLoop.getInstance().post(new Runnable() {
				public void run() {
					Logger.log("upload file finish:%s", m_fileName);
					BBClubCheckInProxyManager.getInstance().sendCheckInItem(mChatItem);
				}
			});
		}

		/**
		 * When an error runnable is set, it runs on the event loop; uploadFull passes one that
		 * retries the upload.
		 */
		public void onError(int err) {
			Logger.log("upload file error:%s error:%d", m_fileName, err);
			if (mError != null)
				EventLoop.getInstance().post(mError);
		}

        @Override
        public void onDestroy() {

        }
    }
}
