/*
 * Turns incoming chat, discussion and club messages, and push payloads, into NotificationData
 * records and hands them to one shared NotificationDispatcher. Each notify method picks a message
 * text from the message's type and metatag. It then takes a tap intent and a silent flag from
 * per-user settings or the session, and builds the record with a notification type, id and
 * metadata key. Every path ends in setListener. That method, clearStore and the builder-factory
 * accessors are all synchronized on this instance, so posting, cancelling and factory swaps on the
 * dispatcher never overlap. The in-app methods stop early when the notification switch is off,
 * while notifyFromPush checks the switch only around posting in most branches.
 */
package com.veltenex.media;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.StringResources;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppInitializer;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.callsignal.LoginManager;
import com.veltenex.chat.ChatMessage;
import com.veltenex.chat.DiscussionChatItem;
import com.veltenex.chat.SessionManager;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.image.ImageDownloadListener;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.chat.item.TextItem;
import com.veltenex.notify.NotificationBuilderFactory;
import com.veltenex.notify.NotificationData;
import com.veltenex.notify.NotificationDataBuilder;
import com.veltenex.notify.NotificationDispatcher;
import com.veltenex.notify.NotificationIntents;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.UserDisplayHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class NotificationHelper {
    /**
     * Created once in the private constructor from the application context; every post, cancel and
     * factory change goes through it.
     */
    private final NotificationDispatcher store;
    
    private static NotificationHelper instance;
    /**
     * Lazily creates the single instance; the class lock keeps two threads from each building a
     * dispatcher.
     */
    public static synchronized NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }
    
    /**
     * Replaces the dispatcher's builder factory under the same lock as setListener, so a
     * notification is never built while the factory is being swapped.
     */
    public final synchronized void setPrefs(NotificationBuilderFactory prefs) {
        this.store.setBuilderFactory(prefs);
    }
    
    public final synchronized NotificationBuilderFactory getPrefs() {
        return this.store.getBuilderFactory();
    }
    
    /**
     * Needs the application to be initialized already, since the application context is read
     * before the dispatcher is created.
     */
    private NotificationHelper() {
        Context context = AppInitializer.getApplication().getApplicationContext();
        this.store = new NotificationDispatcher(context);
    }

    /**
     * Master switch read from NotificationPrefs; a key that was never written counts as enabled.
     */
    private static boolean isNotificationEnabled() {
        return NotificationPrefs.getInstance()._getBoolean(NotificationPrefs.keyNotification, true);
    }
    
    /**
     * The text depends on the metatag. "v1.text.u.r" yields one of two fixed strings. A whisper
     * (type 1) names the sender and the message kind. "text.r" shows the message text alone, and
     * anything else gives the generic new-message line with the sender's name.
     */
    public final void notifyChatMessage(BBChatMsgInfo msg) {
        if (!isNotificationEnabled()) {
            return;
        }
        
        String textMessage;
        if (msg.getMetatag().equals("v1.text.u.r")) {
            final BuddyManager bm = BuddyManager.getInstance();
            final BBExtraBuddyInfo extra = bm.getExtraBuddyInfo(msg.getUserId());
            
            boolean fromQrCode = false;
            // With no extra buddy info fromQrCode stays false, so the second fixed string is used.
            if (extra != null) {
                // Only a source value of exactly 9 selects the first string.
                fromQrCode = extra.getSource() == 9;
            }
            
            if (fromQrCode) {
                textMessage = ResourceHelper.getString(StringResources.label_like_chat_message);
            }
            else {
                textMessage = ResourceHelper.getString(StringResources.text_i_accept_new_buddy_requests);
            }
            
        } else {
            final boolean whisper = (msg.getType() == 1);
            final boolean isText = msg.getMetatag().equals("text.r");
            
            if (whisper) {
                // The metatag is mapped to a string resource id naming the message kind, which
                // fills the second placeholder of the whisper format.
                final int messageTypeLabel = UserDisplayHelper.getMessageTypeLabel(msg.getMetatag());
                final String typeText = ResourceHelper.getString(messageTypeLabel);
                textMessage = String.format(ResourceHelper.getString(StringResources.s_you_got_a_new_whisper), 
                        msg.getUserInfo().getDisplayName(), typeText);
            } else if (isText) {
                // Unlike the discussion and club paths, the plain text is shown here without a
                // sender prefix.
                final TextItem item = new TextItem(msg);
                textMessage = item.getText();
            } else {
                textMessage = String.format(ResourceHelper.getString(StringResources.s_you_got_a_new_message), 
                        msg.getUserInfo().getDisplayName());
            }
        }
        
        final Intent intent = NotificationIntents.getChatIntentForId(msg.getUserId());
        // A per-user notification mode of 3 is passed on as the dismissed flag; every other mode
        // leaves it false.
        boolean silent = BBSettingsConfigManager.getInstance().getUserConfig(msg.getUserId()).notificationMode == 3;
        // Type 0, the user id as metadata and stacking on: the same fields the "c/" branch of
        // notifyFromPush sets, so both paths produce records of one shape.
        NotificationData data = NotificationDataBuilder.create()
                        .setId(0)
                        .setType(0)
                        .setMetadata(String.valueOf(msg.getUserId()))
                        .setMessage(textMessage)
                        .setDismissed(silent)
                        .setIntent(intent)
                        .setStacked(true)
                        .build();
        setListener(data);
    }
    
    /**
     * Builds a discussion notification whose text starts with the bracketed, shortened discussion
     * title; getItem must return an entry for the discussion id, since its title is read directly.
     */
    public final void notifyDiscussionMessage(BBDiscussionChatMsgInfo msg) {
        if (!isNotificationEnabled()) {
            return;
        }
        
        final long discussionId = msg.getDiscussionid();
        final DiscussionInfoManager dm = DiscussionInfoManager.getInstance();
        final String title = dm.getItem(discussionId).getTitle();
        String preamble;
        // Titles longer than 10 characters keep the first 9 plus an ellipsis, so a 14-character
        // title shows 10 characters; a title of exactly 10 is kept whole.
        if (title.length() > 10) {
            preamble = title.substring(0, 9) + "\u2026";
        }
        else {
            preamble = title;
        }
        
        // Example: the title "Weekend" gives the prefix "[Weekend] ", which is put in front of
        // whichever text is chosen below.
        preamble = String.format("[%s] ", preamble);
        String textMessage;
        
        final boolean whisper = (msg.getType() == 1);
        final boolean isText = msg.getMetatag().equals("text.r");
        
        if (whisper) {
            final int messageTypeLabel = UserDisplayHelper.getMessageTypeLabel(msg.getMetatag());
            final String typeText = ResourceHelper.getString(messageTypeLabel);
            textMessage = String.format(ResourceHelper.getString(StringResources.s_you_got_a_new_whisper), 
                    msg.getUserInfo().getDisplayName(), typeText);
        } else if (isText) {
            // The discussion message is wrapped in a DiscussionChatItem before TextItem extracts
            // its text, and the sender's name is put in front.
            final TextItem item = new TextItem(new DiscussionChatItem(msg));
            textMessage = msg.getUserInfo().getDisplayName() + ": " + item.getText();
        } else {
            textMessage = String.format(ResourceHelper.getString(StringResources.s_you_got_a_new_message), 
                    msg.getUserInfo().getDisplayName());
        }
        
        textMessage = preamble + textMessage;
        final Intent intent = NotificationIntents.getChatIntent(msg.getDiscussionid());
        final SessionManager sm = SessionManager.getInstance();
        // The discussion session's silent mode becomes the dismissed flag; type 1 and the
        // discussion id as metadata set these records apart from one-to-one chats.
        boolean isInSilentMode = sm.getDiscussionSession(msg.getDiscussionid()).isInSilentMode();
        NotificationData data = NotificationDataBuilder.create()
                        .setId(0)
                        .setType(1)
                        .setMetadata(String.valueOf(msg.getDiscussionid()))
                        .setMessage(textMessage)
                        .setDismissed(isInSilentMode)
                        .setIntent(intent)
                        .setStacked(true)
                        .build();
        setListener(data);
    }
    
    /**
     * Routes a push payload by the prefix of its "parameter" extra and shows the "content" extra
     * as text. Nothing happens unless stored account info exists and is valid. A non-numeric id
     * suffix, such as "c/abc", makes the parse throw NumberFormatException to the caller.
     */
    public final void notifyFromPush(Bundle extras) {
        NotificationData data = null;
        boolean silent = false;
        
        final BBMyInfo myinfo = AccountPrefs.loadMyInfo();
        if (myinfo == null || !myinfo.isValid()) {
            return;
        }
        
        final String content = extras.getString("content");
        final String parameter = extras.getString("parameter");
        
        // Example: "c/123" strips the two-character prefix and targets user 123, with the same
        // record shape notifyChatMessage builds.
        if (parameter != null && parameter.startsWith("c/")) {
            // chat message
            final int userId = Integer.parseInt(parameter.substring(2));
            final Intent intent = NotificationIntents.getChatIntentForId(userId);
            silent = BBSettingsConfigManager.getInstance().getUserConfig(userId).notificationMode == 3;
            data = NotificationDataBuilder.create()
                            .setId(0)
                            .setType(0)
                            .setMetadata(String.valueOf(userId))
                            .setIntent(intent)
                            .setMessage(content)
                            .setDismissed(silent)
                            .setStacked(true)
                            .build();
            
            // The switch gates only the posting; the offline login below runs for this branch even
            // when notifications are off.
            if (isNotificationEnabled()) {
                setListener(data);
            }
            LoginManager.getInstance().offlineLogin(false);
            
        } else if (parameter != null && parameter.startsWith("g/")) { 
            // group chat message
            final long discussionId = Long.parseLong(parameter.substring(2));
            final Intent intent = NotificationIntents.getChatIntent(discussionId);
            // The discussion session's silent mode becomes the dismissed flag, as in
            // notifyDiscussionMessage.
            final boolean isInSilentMode = SessionManager.getInstance().getDiscussionSession(discussionId).isInSilentMode();
            data = NotificationDataBuilder.create()
                        .setId(0)
                        .setType(1)
                        .setMetadata(String.valueOf(discussionId))
                        .setIntent(intent)
                        .setMessage(content)
                        .setDismissed(isInSilentMode)
                        .setStacked(true)
                        .build();
            if (isNotificationEnabled()) {
                setListener(data);
            }
            LoginManager.getInstance().offlineLogin(false);
        } else if(parameter != null && parameter.startsWith("la/")){		//club home page notification
        	// "la/" is three characters long, so the id starts at index 3: "la/77" gives club 77.
        	final long clubId =Long.parseLong(parameter.substring(3));
        	 final Intent intent =NotificationIntents.getClubHomeIntent();
             // The club id, cast to int, becomes the notification id and stacking is off, so each
             // club gets its own entry; this branch posts without checking the notification
             // switch.
             data = NotificationDataBuilder.create()
                     .setId((int)clubId)
                     .setType(10)
                     .setMetadata(String.valueOf(clubId))
                     .setIntent(intent)
                     .setMessage(content)
                     .setDismissed(false)
                     .setStacked(false)
                     .build();
             setListener(data);
             LoginManager.getInstance().offlineLogin(false);
        }
        else if (parameter != null && parameter.startsWith("lc/")) {		//club message
        	final long clubId = Long.parseLong(parameter.substring(3));
            // The club id is narrowed to int for the chat intent but kept as a long for the
            // session lookup and the metadata.
            final Intent intent = NotificationIntents.getChatIntentForUser((int)clubId);
            final boolean isInSilentMode = SessionManager.getInstance().getClubSession(clubId).isInSilentMode();
            data = NotificationDataBuilder.create()
                        .setId(0)
                        .setType(10)
                        .setMetadata(String.valueOf(clubId))
                        .setIntent(intent)
                        .setMessage(content)
                        .setDismissed(isInSilentMode)
                        .setStacked(true)
                        .build();
            if (isNotificationEnabled()) {
                setListener(data);
            }
            LoginManager.getInstance().offlineLogin(false);
        }  else if(parameter != null && parameter.startsWith("w/")) {
        	// Fixed id 32 with stacking off; this branch sets no metadata and does not call the
        	// offline login.
        	final Intent intent = NotificationIntents.getDefaultIntent();
        		data = NotificationDataBuilder.create()
        				.setId(32)
        				.setType(3)
        				.setMessage(content)
        				.setIntent(intent)
        				.setDismissed(false)
        				.setStacked(false)
        				.build();
        		setListener(data);
        } else if (parameter != null && parameter.startsWith("n/")) {
        	// The current time in milliseconds serves as metadata, so each such push carries a
        	// distinct key.
        	final String metadata = String.valueOf(TimeUtils.getCurrentMillis());
        	// Opens the activity returned by getCrashActivity with a "_nav" extra of 2, under id 3
        	// with stacking on.
        	final Intent intent = new Intent(AppInitializer.getApplication(), AppInitializer.getCrashActivity());
            intent.putExtra("_nav", 2);
        	data = NotificationDataBuilder.create()
                    .setId(3)
                    .setType(3)
                    .setMessage(content)
                    .setMetadata(String.valueOf(metadata))
                    .setIntent(intent)
                    .setDismissed(false)
                    .setStacked(true)
                    .build();
            setListener(data);
            LoginManager.getInstance().offlineLogin(false);
        } else if (parameter != null && parameter.startsWith("e/splash")) {		//prefetch splash ad images
        	final String jsonString = parameter.substring(8);
        	
        	try {
	        	final JSONObject jsObj = new JSONObject(jsonString);
	        	final String type2 = jsObj.getString("event");
	    		final String mainPic = jsObj.getString("body");
	    		final String splash = jsObj.getString("banner");
	    		
	    		DisplayUtil.getInstance();
				// Example: body "spring" gives cdnHost + "client/android/ads/spring-" + the
				// display's image suffix + ".png".
				String mainPicUrl = AppConfig.cdnHost + "client/android/ads/" + mainPic + "-" + DisplayUtil.getImageSuffix() + ".png";
	    		DisplayUtil.getInstance();
				String spashUrl = AppConfig.cdnHost + "client/android/ads/" + splash + "-" + DisplayUtil.getImageSuffix() + ".png";
				// Each image is requested only when no file exists at its web path, so repeated
				// pushes naming the same images start no new downloads.
				if (!StoragePaths.isExistingFile(StoragePaths.getInstance().getWebPath(mainPic))) {
					AvatarDownloader.getInstance().download(mainPicUrl,mainPicUrl, new ImageDownloadListener(mainPic));
				}
				if (!StoragePaths.isExistingFile(StoragePaths.getInstance().getWebPath(splash))) {
					AvatarDownloader.getInstance().download(spashUrl,spashUrl, new ImageDownloadListener(splash));
				}
				
				// The flag and the comma-joined event, body and banner are stored only after both
				// requests are issued. A missing field throws JSONException first and leaves the
				// stored ads settings unchanged.
				NotificationPrefs.getInstance()._setBoolean(NotificationPrefs.keyAds, true);
				NotificationPrefs.getInstance()._setString(NotificationPrefs.keyAdsParameters, type2 + "," + mainPic + "," + splash);
	        	
        	} catch(JSONException e) {
        		AppLog.logException(e);
        	} 
        } else if(parameter == null) {
        	// A push with no parameter ignores "content" and shows a fixed string under id 16 with
        	// the dismissed flag set.
        	final Intent intent = NotificationIntents.getDefaultIntent();
        	data = NotificationDataBuilder.create()
        			.setId(16)
        			.setType(3)
        			.setMessage(ResourceHelper.getString(StringResources.label_you_have_new_messages))
        			.setIntent(intent)
        			.setDismissed(true)
        			.setStacked(false)
        			.build();
            setListener(data);
        } else {
        	final Intent intent = NotificationIntents.getDefaultIntent();
        	// Any other prefix takes its id from the current time in seconds, so unknown pushes in
        	// different seconds stay separate while two in the same second share an id.
        	data = NotificationDataBuilder.create()
        			.setId(TimeUtils.getCurrentSeconds())
        			.setType(3)
        			.setMessage(content)
        			.setIntent(intent)
        			.setStacked(false)
        			.build();
            setListener(data);
        }
    }
    
    /**
     * Builds a club notification from a ChatMessage. Its text starts with the bracketed session
     * name, shortened like discussion titles. The rest is chosen from the whisper, text, club
     * invite, club buzz, quick check-in or generic case, checked in that order.
     */
    public final void notifyClubMessage(final ChatMessage msg) {
    	if (!isNotificationEnabled()) {
            return;
        }
        
        final SessionManager sm = SessionManager.getInstance();
        String preamble = sm.getSession(msg.getKey()).getName();
        
        // A name of exactly 10 characters is kept; 11 or more become 9 characters plus an
        // ellipsis.
        if (preamble.length() > 10) {
            preamble = preamble.substring(0, 9) + "\u2026";
        }
        
        preamble = String.format("[%s] ", preamble);
        
        String textMessage;
        final boolean whisper = (msg.getType() == 1);
        final boolean isText = msg.getMetaTag().equals("text.r");
        final boolean isClubInvite = msg.getMetaTag().equals("club.invite.r");
        final boolean isClubBuzz = msg.getMetaTag().equals("club.buzz.r");
        // Matched by prefix, unlike the other tags, which must be equal.
        final boolean isQuickCheckIn = msg.getMetaTag().startsWith("QuickCheckIn");
        if (whisper) {
            final int messageTypeLabel = UserDisplayHelper.getMessageTypeLabel(msg.getMetaTag());
            final String typeText = ResourceHelper.getString(messageTypeLabel);
            textMessage = String.format(ResourceHelper.getString(StringResources.s_you_got_a_new_whisper), 
                    msg.getUserInfo().getDisplayName(), typeText);
        } else if (isText) {
            final TextItem item = new TextItem(msg);
            textMessage = msg.getUserInfo().getDisplayName() + ": " + item.getText();
        } else if (isClubInvite) {
        	// For "set.admin" and "set.owner" the content bytes are read as a string of ids
        	// separated by ';', and only the first is used: "42;17" targets user 42. An empty or
        	// non-numeric first entry makes parseInt throw.
        	if (msg.getSubMetaTag().equals("set.admin")) {
        		final String targetIds = new String(msg.getContent());
				final String[] ids = targetIds.split(";");
				final int userId = Integer.parseInt(ids[0]);
				// The current user gets a personal line; anyone else is named before the
				// appointment label.
				if (userId == MyUserInfoManager.getInstance().getUserId()) {
					textMessage = ResourceHelper.getString(StringResources.text_club_appoint_admin_you);
				} else {
					textMessage = UserInfoManager.getInstance().getUserInfo(userId).getDisplayName() + " " + ResourceHelper.getString(StringResources.label_club_post_admin_appoint);
				}
        	} else if (msg.getSubMetaTag().equals("set.owner")) {
        		final String targetIds = new String(msg.getContent());
				final String[] ids = targetIds.split(";");
				final int userId = Integer.parseInt(ids[0]);
				if (userId == MyUserInfoManager.getInstance().getUserId()) {
					textMessage = ResourceHelper.getString(StringResources.text_club_owner_change_you);
				} else {
					textMessage = ResourceHelper.getFormattedString(StringResources.text_club_owner_change_android, UserInfoManager.getInstance().getUserInfo(userId).getDisplayName());
				}
        	} else {
        		// Any other invite sub-tag is shown as the sender joining the club.
        		textMessage = msg.getUserInfo().getDisplayName() + " " + ResourceHelper.getString(StringResources.label_club_msg_club_join);
        	}
        } else if (isClubBuzz) {
        	final int userId = msg.getUserId();
        	if (msg.getSubMetaTag().equals("new.post")) {
        		// The name here comes from loadUserInfo(...).getName() for the message's user id,
        		// not from the display name used by the other cases.
        		textMessage = ResourceHelper.getFormattedString(StringResources.label_post_new_club_buzz, UserInfoManager.getInstance().loadUserInfo(userId).getName());
        	} else {        		
        		textMessage = String.format(ResourceHelper.getString(StringResources.s_you_got_a_new_message), 
                        msg.getUserInfo().getDisplayName());
        	}
        } else if (isQuickCheckIn) {
        	final int userId = msg.getUserId();
        	// The check-in line is the personal one when the sender is the current user.
        	final boolean isMe = MyUserInfoManager.getInstance().isMe(userId);
        	if (isMe) {
        		textMessage = ResourceHelper.getString(StringResources.label_club_checkin_you);
        	} else {
        		textMessage = msg.getUserInfo().getDisplayName() + " " + ResourceHelper.getString(StringResources.text_club_checkin_someone);
        	}
        } else {        	
            textMessage = String.format(ResourceHelper.getString(StringResources.s_you_got_a_new_message), 
                    msg.getUserInfo().getDisplayName());
        }
        
        textMessage = preamble + textMessage;
        
        // The message id, narrowed to int, picks the chat to open; the full id also serves as
        // metadata.
        final Intent intent = NotificationIntents.getChatIntentForUser((int)msg.getId());
        
        // The same session lookup that gave the preamble also supplies the silent-mode flag.
        final boolean sessionSilent = sm.getSession(msg.getKey()).isInSilentMode();
        // club invites are never delivered silently
        boolean isInSilentMode = (msg.getMetaTag().equals("club.invite.r") || !sessionSilent) ? false : true;
        
        NotificationData data = NotificationDataBuilder.create()
                        .setId(0)
                        .setType(10)
                        .setMetadata(String.valueOf(msg.getId()))
                        .setDismissed(isInSilentMode)
                        .setMessage(textMessage)
                        .setIntent(intent)
                        .setStacked(true)
                        .build();
        setListener(data);
    }
    
    /**
     * Cancels every notification the dispatcher has shown, under the same lock as posting.
     */
    public final synchronized void clearStore() {
        this.store.cancelAll();
    }
    
    /**
     * Every notify path ends here, so all posting is serialized on this instance's lock together
     * with clearStore and factory changes.
     */
    public final synchronized void setListener(final NotificationData data) {
        this.store.showNotification(data);
    }
}
