/*
 * Chat screen for a single buddy, built on BTChatView. chatId holds the buddy's user id and is
 * cast to int for every manager call. For buddies it fills the action bar with call and config
 * actions and a second title line showing online status or last-seen time. Most send methods build
 * a message with MessageCodec, apply the whisper mode and timer, hand it to ChatMessageDispatcher
 * and echo it locally through notifyLocalChatArrived. onShowView restores the saved draft and
 * whisper default, marks this chat as the active id and clears new-like counts. onHideView
 * releases the active id. Event subscriptions are added in onInstallBBNotification and removed
 * under the same keys in onFreeBBNotification.
 */
package com.zalsabex.ui.view.chat.buddy;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.ui.view.chat.BTChatView;
import com.zalsabex.ui.view.chat.ChatListHost;
import com.zalsabex.ui.view.chat.cell.view.BBDateItemUIView;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppInitializer;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.bean.BBUserInfo$LAST_SEEN_STATE;
import com.veltenex.call.ExpiringTimestamps;
import com.veltenex.call.VoiceCallManager;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.chat2.ChatMessageDispatcher;
import com.veltenex.chat3.MessageCodec;
import com.veltenex.chat3.MessageIdGenerator;
import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.config.BBUserChatConfigInfo;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.Subscriber;
import com.veltenex.geo.GeoPoint;
import com.veltenex.loop.MainThread;
import com.veltenex.media.ActiveIdHolder;
import com.veltenex.media.ChatMessageManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.media.FlakeManager;
import com.veltenex.media.GallerySessionManager;
import com.veltenex.media.StoragePaths;
import com.veltenex.media.UnreadManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.download.FileCache;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.model.GameExtraInfo;
import com.veltenex.model.RequestId;
import com.veltenex.chat.item.ForumItem;
import com.veltenex.chat.item.GameImageItem;
import com.veltenex.chat.item.GameShareItem;
import com.veltenex.ui.base.PopupController;
import com.veltenex.ui.control.LikeConfirmBox;
import com.veltenex.util.AppLog;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ReportScheduler;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.UserDisplayHelper;
import com.veltenex.util.ViewHelper;

import java.util.Locale;

public class BTBuddyChatView extends BTChatView {
    
    
    /**
     * Second title line under the caption, created lazily by updateOnlineStatus. setupActionBar
     * nulls it after clearing the bar so a new one is added to the rebuilt bar.
     */
    private TextView statusText;
    /**
     * Time in milliseconds when promptCallBack last showed its hint. It starts at 0, so the first
     * hint always passes the 5000 ms gap check.
     */
    private long lastCallHintTime;
    
    // calls the buddy directly, or asks for a voice call invitation
    void startVoiceCall() {
        BuddyCache.getInstance();
        // Has three outcomes. A callable buddy is called directly. If an invitation was sent
        // recently (its timestamp is not yet expired), only a toast is shown. Otherwise a popup
        // offers to send an invitation.
        if (BuddyCache.isCallable((int) chatId)) {
            VoiceCallManager.getInstance().startOutgoingCall((int) chatId);
        } else if (!ExpiringTimestamps.getInstance().isLastTimeExpired((int) chatId)) {
            ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_invite_sent));
        } else {
            ViewGroup popupView = (ViewGroup) getInflater()
                    .inflate(R.layout.bt_chat_voice_call_invite_popup, null, true);
            PopupController popup = new PopupController(popupView);
            // The popup shows the session key, the same value onShowView uses as the chat caption.
            ViewHelper.setText2(popupView, R.id.user_name, ChatMessageManager.getInstance().getSessionKey((int) chatId));
            ViewHelper.setOnClick(popupView, R.id.invite_btn, new ConfirmClickListener(this, popup));
            ViewHelper.setOnClick(popupView, R.id.cancel_btn, new DismissClickListener(this, popup));
            // The popup is anchored to the chat content view.
            popup.show(m_contentView);
        }
    }
    
    public BTBuddyChatView(Context context, int entityId) {
        super(context, entityId);
    }
    
    @Override
    public void initViews() {
        setupActionBar();
    }
    
    
    final void setupActionBar() {
        // The do/while(false) lets the missing-action-bar case break out before any bar calls are
        // made.
        do {
            if (m_actionBar == null) {
                break;
            }
            // Clearing first means repeated calls, such as from refreshCaption, never duplicate
            // the action buttons. Non-buddies are left with an empty bar.
            m_actionBar.clearAll();
            
            if (BuddyCache.getInstance().isBuddy((int) chatId)) {
                statusText = null;
                this._addActionButton(new CallButtonAction(this));
                this._addActionButton(new ConfigButtonAction(this));
                // Schedules a deferred refresh 2000 ms later, with the runnable holding this view.
                MainThread.getInstance().postDelayed(new DeferredRefreshRunnable(this), 2000);
                updateOnlineStatus();
            
            }
        }
        while (false);
    }
    
    @Override
    public final void refreshCaption() {
        setupActionBar();
    }
    
    @Override
    protected String getEventSessionID() {
        // Locale.ENGLISH keeps the digits ASCII on every device locale. For example, a chatId of
        // 42 gives "chat.42", the same form as the gallery key built in sendImageMessage.
        return String.format(Locale.ENGLISH, "chat.%d", this.chatId);
    }
    
    @Override
    protected ChatListHost getViewHost() {
        // A new host is built on each call and bound to the buddy's id.
        BuddyChatViewHost viewHost = new BuddyChatViewHost();
        viewHost.setUserId((int) chatId);
        return viewHost;
    }
    
    @Override
    protected String getBackgroundImagePath() {
        // Reads the same per-user background value that the options screen previews.
        return BBSettingsConfigManager.getInstance().getUserConfig((int) chatId).background;
    }
    
    /**
     * onHideView dismisses this popup if it is set, then clears the field.
     */
    LikeConfirmBox activePopup;
    
    /**
     * Each listener is created once per view, so the same instance is passed to register and
     * unregister.
     */
    private Listener chatEventListener = new ChatClearListener(this);
    private Listener sessionListener = new ChatUserChangeListener(this);
    private MainThreadSubscriber buddyListChangeListener = new ChatRefreshListener(this);
    private MainThreadSubscriber lastSeenListener = new ChatUserEventListener(this);
    private Subscriber onlineListListener = new ChatWindowEventListener(this);
    
    final void updateOnlineStatus() {
        int buddyId = (int) chatId;
        
        // Service accounts and ids missing from the buddy cache get no status line.
        if (BuddyCache.getInstance().isService(buddyId)) {
            return;
        }
        final BBBuddyIdInfo buddy = BuddyCache.getInstance().getBuddy(buddyId);
        if (buddy == null) {
            return;
        }
        
        // The status TextView is built only once and sits in the title area to the right of the
        // caption with a small left margin.
        if (statusText == null) {
            statusText = new TextView(this.getContext());
            statusText.setTextAppearance(this.getContext(), R.style.buddy_status_text_style);
            LinearLayout.LayoutParams tmp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tmp.gravity = Gravity.CENTER_VERTICAL;
            tmp.leftMargin = DimensionConstants.sizeFive;
            statusText.setLayoutParams(tmp);
            m_actionBar.setTitleViewOrientation(LinearLayout.VERTICAL);
            m_actionBar.addCustomTitleView(statusText);
        }
        
        final String status = UserDisplayHelper.getOnlineStatus(buddy.getOnlineStatus());
        
        // A non-empty online-status string takes priority, and last-seen text is used only when
        // that string is empty.
        if (!status.isEmpty()) {
            statusText.setText(status);
            statusText.setVisibility(View.VISIBLE);
            m_actionBar.setTitleViewOrientation(LinearLayout.VERTICAL);
        } else {
            BBUserInfo user = UserInfoManager.getInstance().getUserInfo(buddy.getUserId());
            BBUserInfo myUser = UserInfoManager.getInstance().getUserInfo(AppConfig.sessionId.intValue());
            
            // Last-seen time is shown only when both the buddy and the current session user have
            // the last-seen state ENABLED. Otherwise the line is hidden.
            if (user.getLastSeenState() == BBUserInfo$LAST_SEEN_STATE.ENABLED
                    && myUser.getLastSeenState() == BBUserInfo$LAST_SEEN_STATE.ENABLED) {
                int lastSeen = buddy.getLastSeenTime();
                // A stored value of -99 triggers a request to the server. The value is then reset
                // to 0, so later calls take the zero branch and do not send the request again.
                if (lastSeen == -99) {
                    RequestSender.getInstance();
                    RequestSender.requestLastSeenTime(new RequestId(), buddy.getUserId());
                    buddy.setLastSeen(0);
                    setStatusText("");
                } else if (lastSeen <= 0) {
                    setStatusText("");
                } else {
                    // Positive times are formatted with TimeUtils.formatSmartDateTime and inserted
                    // into the label_last_seen string.
                    String timeText = ResourceHelper.getFormattedString(R.string.label_last_seen,
                            TimeUtils.formatSmartDateTime(lastSeen));
                    
                    setStatusText(timeText);
                }
            } else {
                setStatusText("");
            }
        }

        // When the buddy's online status is 1, the "got online" toast shows only while a sent
        // invitation is still unexpired, then promptCallBack may add its hint.
        if (buddy.getOnlineStatus() == 1) {
            if (!ExpiringTimestamps.getInstance().isLastTimeExpired(buddyId)) {
                ToastManager.getInstance().showToastWithLog(
                        ResourceHelper.getString(R.string.text_voice_call_buddy_get_online));
            }
            promptCallBack();
        }
            
    }
    
    private void setStatusText(final String txt) {
        // Empty text hides the line and sets the title area back to horizontal. Non-empty text
        // shows it stacked vertically. statusText must already exist, which updateOnlineStatus
        // ensures before calling this.
        if (TextUtils.isEmpty(txt)) {
            statusText.setText(txt);
            statusText.setVisibility(View.GONE);
            m_actionBar.setTitleViewOrientation(LinearLayout.HORIZONTAL);
        } else {
            statusText.setText(txt);
            statusText.setVisibility(View.VISIBLE);
            m_actionBar.setTitleViewOrientation(LinearLayout.VERTICAL);
        }
    }
    
    @Override
    public void onShowView() {
        super.onShowView();
        // The date view is created before status and caption updates, and it is placed using the
        // action bar's measured height.
        createDateItemView();
        updateOnlineStatus();
        
        String title = ChatMessageManager.getInstance().getSessionKey((int) chatId);
        setCaption(title);
        BBUserChatConfigInfo chatConfig = BBSettingsConfigManager.getInstance().getUserConfig((int) chatId);
        
        String buffer = chatConfig.textInput;
        
        // Muted means either the buddy's mute flag or notification mode 3, the same rule the
        // options screen uses to choose its spinner entry.
        boolean muted = (BuddyCache.getInstance().isBuddyMuted((int)chatId) || 
                chatConfig.notificationMode == 3);

        if (muted) {
            m_actionBar.setTitleIcon(R.drawable.mute_icon_white);
        }
        else {
            // -1 is passed as the title icon whenever the chat is not muted.
            m_actionBar.setTitleIcon(-1);
        }
        
        if (!TextUtils.isEmpty(buffer)) {
            inputEditText.setText(buffer);
            // Focus is requested 1000 ms later, and FocusEditRunnable then moves the caret to the
            // end of the restored draft.
            MainThread.getInstance().postDelayed(new FocusEditRunnable(this), 1000);
        }
        setWhisperMode(chatConfig.isWhisperDefault);
        
        /**
         * update the active id accordingly (track which chat user we're having)
         */
        int sessionId = (int) chatId;
        // Marks this buddy as the open chat. onHideView releases it with clearIfEquals using the
        // same id.
        ActiveIdHolder.getInstance().setId(sessionId);
        chatListHost.onResume();
        
        ChatMessageManager.getInstance().closeChat(sessionId);
        
        // The new-like count is keyed by newLikeBuddyPrefix followed by the chat id. When it is
        // positive, the location tip is posted only for buddies, but the count is cleared either
        // way.
        int newlycount = UnreadManager.getInstance().getCountBySession(UnreadManager.newLikeBuddyPrefix + chatId);
        if (newlycount > 0 ) {
            if (BuddyCache.getInstance().isBuddy((int)chatId)) post(new LocationTipRunnable(this));
            UnreadManager.getInstance().clearSession(UnreadManager.newLikeBuddyPrefix + chatId);
        }
    }
    
    @Override
    public void onHideView() {
        super.onHideView();
        if (activePopup != null) {
            activePopup.dismissIfShowing();
            activePopup = null;
        }
        /**
         * update the active id accordingly
         */
        ActiveIdHolder.getInstance().clearIfEquals((int) chatId);
    }

    @Override
    public final void refreshChatList() {
        // Skipped until the content view exists. The refresh itself is posted to run later on this
        // view's message queue.
        if (m_contentView != null) {
            post(new ChatRefreshRunnable(this));
        }
    }
    
    @Override
    protected final void sendContactCard(int number) {
        BBChatMsgInfo data = MessageCodec.createContactMsg(MessageIdGenerator.getInstance().nextId(), number);
        data.setType(whisperMode);
        // The timer is set only when the type derived from whisperMode is a whisper type. The same
        // pattern repeats in the other send methods.
        if (data.isWhisperType()) {
            data.setWhisperTimer(whisperSeconds);
        }
        ChatMessageDispatcher.getInstance().dispatchMessage((int) chatId, data);
        notifyLocalChatArrived(data);

    }
    /**
     * creates an empty image message, stores it and posts it locally
     */
    @Override
    protected final void addImagePlaceholder(long nonceId) {
        // Uses the caller's nonceId instead of drawing a new one, as sendImageMessage does. The
        // message is saved before it is posted on the "local_chat_arrived" bus.
        BBChatMsgInfo data = MessageCodec.createEmptyImageMsg(nonceId);
        ChatMessageManager.getInstance().saveMessage((int) chatId, data);
        BusEvent event = new BusEvent(data);
        EventBus2.getInstance().post("local_chat_arrived", event);
    }
    
    @Override
    protected final void sendImageMessage(long nonceId, boolean isCameraImage, String originalImagePath, String scaledImagePath,
            String imageId, String packageName) {
        AppLog.debug("send image message:%s", "" + nonceId);
        // The thumbnail path is derived from the scaled image path, not the original one.
        String thumbnailPath = StoragePaths.getInstance().getThumbPath(scaledImagePath);
        // If the thumbnail cannot be read (null), an empty array is sent and the message still
        // goes out.
        byte[] thumbnailData = FileCache.getInstance().readFileBytes(thumbnailPath);
        if (thumbnailData == null) {
            thumbnailData = new byte[0];
        }
        // The partner-app report is sent only when a source package name is given.
        if (!TextUtils.isEmpty(packageName)) {
            // report the image shared from a partner app
            ReportScheduler.sendReport(AppInitializer.getApplication().getApplicationContext(),
                    packageName, "share_chat_img_from_partner_app");
        }

        BBChatMsgInfo data = MessageCodec.createImageMsg(nonceId, thumbnailData, originalImagePath, scaledImagePath,
                imageId, packageName);
        data.setType(whisperMode);
        if (data.isWhisperType()) {
            data.setWhisperTimer(whisperSeconds);
        }

        // Gallery records are saved only when whisperMode is 0, under the same "chat.<id>" key the
        // options screen clears with the history.
        if (whisperMode == 0) {
            GallerySessionManager.getInstance()
                    .saveGalleryRecord("chat." + chatId, originalImagePath, scaledImagePath, data.getRecordId(), imageId);
            
        }
        ChatMessageDispatcher.getInstance().handleImageMessage(isCameraImage, (int) chatId, 
                data, false);
        notifyLocalChatArrived(data);
    }
    
    private class FocusEditRunnable implements Runnable {
        
        private BTBuddyChatView chatView;

        public FocusEditRunnable(BTBuddyChatView chatView) {
            super();
            this.chatView = chatView;
        }

        @Override
        public void run() {
            chatView.inputEditText.requestFocus();
            // Places the caret after the last character of the restored draft.
            chatView.inputEditText.setSelection(chatView.inputEditText.getText().length());
        }
    }
    
    @Override
    protected final void createDateItemView() {
        // Created only once. It is attached to the parent FrameLayout just below the action bar
        // only if both exist; otherwise it stays unattached. It always starts hidden.
        if (dateItemView == null) {
            dateItemView = new BBDateItemUIView(getContext());
            FrameLayout frameLayout = (FrameLayout) getParent();
            if (frameLayout != null && m_actionBar!=null) {
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // getMeasuredHeight returns 0 if the action bar has not been measured yet, in
                // which case the view sits at the top.
                params.topMargin = m_actionBar.getMeasuredHeight();
                params.gravity = Gravity.TOP;
                frameLayout.addView(dateItemView, params);
            }
            dateItemView.setVisibility(View.GONE);
        }
    }
    
    @Override
    protected final void sendVoiceNote(String soundFile, int time) {
        Long nonceId = MessageIdGenerator.getInstance().nextId();
        AppLog.debug("send voice note message:%s", nonceId.toString());
        BBChatMsgInfo data = MessageCodec.createVoiceNoteMsg(nonceId, soundFile, time);
        data.setType(whisperMode);
        if (data.isWhisperType()) {
            data.setWhisperTimer(whisperSeconds);
        }
        ChatMessageDispatcher.getInstance().dispatchMessage((int) chatId, data);
        notifyLocalChatArrived(data);

    }
    
    @Override
    protected final void sendGameShare(GameShareItem item) {
        BBChatMsgInfo data = MessageCodec.createGameFormattedMsg(MessageIdGenerator.getInstance().nextId(), item);
        data.setType(whisperMode);
        if (data.isWhisperType()) {
            data.setWhisperTimer(whisperSeconds);
        }
        ChatMessageDispatcher.getInstance().handleGameFormattedMessage((int) chatId, data, 
                item.getThumbUrl(), false);
        notifyLocalChatArrived(data);
        // Any extra text goes out as a separate text message after the game share, through
        // sendText, so it gets whisper settings and keyword matching.
        String extraData = item.getExtra();
        if (!TextUtils.isEmpty(extraData)) {
            sendText(extraData);
        }
    }
    
    @Override
    protected final void sendForumItem(ForumItem item) {
        BBChatMsgInfo data = MessageCodec.createForumShareMsg(MessageIdGenerator.getInstance().nextId(), item);
        // Forum shares are dispatched without applying the whisper mode or timer.
        ChatMessageDispatcher.getInstance().handleForumShareMessage((int) chatId, data, false);
        notifyLocalChatArrived(data);
    }
    
    @Override
    protected final void sendGameImage(GameImageItem item) {
        BBChatMsgInfo data = MessageCodec.createGameImageMsg(MessageIdGenerator.getInstance().nextId(), item);
        data.setType(whisperMode);
        if (data.isWhisperType()) {
            data.setWhisperTimer(whisperSeconds);
        }
        ChatMessageDispatcher.getInstance().handleGameImageMessage((int) chatId, data, 
                item.getThumbUrl(), item.getImageUrl(), false);
        notifyLocalChatArrived(data);
        String extraData = item.getExtraData();
        if (!TextUtils.isEmpty(extraData)) {
            sendText(extraData);
        }
        
    }
    
    @Override
    protected final void sendRichContent(String url) {
        Long nonceId = MessageIdGenerator.getInstance().nextId();
        AppLog.debug("send message %s", url);
        BBChatMsgInfo data = MessageCodec.createWebMsg(nonceId, url);
        // If createWebMsg returns null, nothing is dispatched or echoed.
        if (data != null) {
            ChatMessageDispatcher.getInstance().dispatchMessage((int) chatId, data);
            notifyLocalChatArrived(data);
        }
    }

    @Override
    protected final void sendShareLink(String title, String description, String thumbUrl, String pageUrl, int nonceId, boolean
            isLink) {
        // A fresh id is used as the message id, while the nonceId argument is passed through to
        // createUrlMsg as a separate value.
        Long nonceId2 = MessageIdGenerator.getInstance().nextId();
        AppLog.debug("send message:%s", nonceId2.toString() + title + description + thumbUrl + pageUrl);
        BBChatMsgInfo data = MessageCodec.createUrlMsg(nonceId2, title, description, thumbUrl, pageUrl, nonceId, isLink);
        
        ChatMessageDispatcher.getInstance().dispatchMessage((int) chatId, data);
        notifyLocalChatArrived(data);
    }
    
    @Override
    protected final void sendShareLink(String title, String description, String thumbUrl, String pageUrl, int nonceId, GameExtraInfo extra) {
        Long nonceId2 = MessageIdGenerator.getInstance().nextId();
        AppLog.debug("send message:%s", nonceId2.toString() + title + description + thumbUrl + pageUrl);
        BBChatMsgInfo data = MessageCodec.createGameUrlMsg(nonceId2, title, description,
                thumbUrl, pageUrl, nonceId, extra);
        ChatMessageDispatcher.getInstance().dispatchMessage((int) chatId, data);
        notifyLocalChatArrived(data);
    }
    
    @Override
    protected final void sendText(String body) {
        Long nonceId = MessageIdGenerator.getInstance().nextId();
        AppLog.debug("send message:%s", nonceId.toString());
        BBChatMsgInfo data = MessageCodec.createTextMsg(nonceId, body);
        data.setType(whisperMode);
        if (data.isWhisperType()) {
            data.setWhisperTimer(whisperSeconds);
        }
        // The body is matched after trimming and lowercasing. For example, "  Hello " is matched
        // as "hello". A match is stored on the message before dispatch.
        String matchedTag = FlakeManager.getInstance().matchFlake(body.trim().toLowerCase());
        if (!TextUtils.isEmpty(matchedTag)) {
            data.setSubMetaTag(matchedTag);
        }
        ChatMessageDispatcher.getInstance().dispatchMessage((int) chatId, data);
        notifyLocalChatArrived(data);
        if (!TextUtils.isEmpty(matchedTag)) {
            // The keyword event fires only after the message has been dispatched and echoed
            // locally.
            ChatEvents.getInstance().getKeywordArrival().fire(matchedTag);
        }
    }
    
    protected final void sendVoiceCallInvitation() {
        Long nonceId = MessageIdGenerator.getInstance().nextId();
        AppLog.debug("send message:%s", nonceId.toString());
        BBChatMsgInfo data = MessageCodec.createVoiceInviteMsg(nonceId,
                ResourceHelper.getString(R.string.text_voice_call_invitation));
        ChatMessageDispatcher.getInstance().dispatchMessage((int) chatId, data);
        notifyLocalChatArrived(data);
        // Records the send time in seconds. startVoiceCall and updateOnlineStatus test it with
        // isLastTimeExpired.
        ExpiringTimestamps.getInstance().putLastTime((int) this.chatId, TimeUtils.getCurrentSeconds());
    }
    
    @Override
    protected final void sendLocation(GeoPoint geoPoint) {
        BBChatMsgInfo data = MessageCodec.createLocationMsg(MessageIdGenerator.getInstance().nextId(),
                geoPoint.address, geoPoint.latitude, geoPoint.longitude);
        data.setType(whisperMode);
        if (data.isWhisperType()) {
            data.setWhisperTimer(whisperSeconds);
        }
        ChatMessageDispatcher.getInstance().dispatchMessage((int) chatId, data);
        notifyLocalChatArrived(data);
    }
    
    @Override
    protected final void sendSticker(String wafId) {
        BBChatMsgInfo data = MessageCodec.createStickerMsg(
                MessageIdGenerator.getInstance().nextId(), wafId);
        data.setType(whisperMode);
        if (data.isWhisperType()) {
            data.setWhisperTimer(whisperSeconds);
        }
        ChatMessageDispatcher.getInstance().dispatchMessage((int) chatId, data);
        // The sticker report is sent unless the "bee_analytics_enabled" flag is false, and it
        // defaults to true when unset.
        if (AppUpdateManager.getInstance()._getBoolean("bee_analytics_enabled", true)) {
            ReportScheduler.sendReport(getActivity(),
                    wafId, "send_sticker");
        }
        notifyLocalChatArrived(data);
    }

    @Override
    protected final void notifyScreenshot() {
        BBChatMsgInfo data = MessageCodec.createScreenshotMsg();
        // The screenshot notice is dispatched to the buddy but not echoed locally.
        ChatMessageDispatcher.getInstance().dispatchMessage((int) chatId, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the status view reference, and setupActionBar creates a new one on its next run.
        statusText = null;
    }
    
    @Override
    protected final void saveInputState(String currentInput, boolean isWhisperDefault) {
        // Read-modify-write of the per-user config, so other fields such as background keep their
        // values when the draft and whisper default are saved.
        BBUserChatConfigInfo chatConfig = BBSettingsConfigManager.getInstance().getUserConfig((int)chatId);
        chatConfig.textInput = currentInput;
        chatConfig.isWhisperDefault = isWhisperDefault;
        BBSettingsConfigManager.getInstance().saveUserConfig((int)chatId, chatConfig);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Passes the layout's changed flag straight to the list host's loading state.
        chatListHost.setLoading(changed);
    }
    
    final void promptCallBack() {
        // Shows the call-back hint only while a pending time is unexpired and more than 5000 ms
        // have passed since the last hint. For example, after a hint at 10000 ms, the next is
        // allowed only after 15000 ms. Removing the pending time means each pending entry yields
        // one hint.
        if (!ExpiringTimestamps.getInstance().isPendingTimeExpired((int) chatId)
                && TimeUtils.getCurrentMillis() - lastCallHintTime > 5000L) {
            lastCallHintTime = TimeUtils.getCurrentMillis();
            ToastManager.getInstance().showToastWithLog(
                    ResourceHelper.getString(R.string.text_voice_call_hint_call_back));
            ExpiringTimestamps.getInstance().removePendingTime((int) chatId);
        }
    }
    
    @Override
    protected final String getDateAt(int messageId) {
        // The cast requires chatListHost to be a BuddyChatViewHost, the type getViewHost returns.
        return ((BuddyChatViewHost) chatListHost).getTimeTitle(messageId);
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        // The three bus keys and the talk-invitation listener are removed in onFreeBBNotification
        // with the same listener instances.
        register("buddy_online_list", onlineListListener);
        AuthEvents.getInstance().getBuddySendTalkInvitation().addListener(chatEventListener);
        register("buddy_list_change", buddyListChangeListener);
        register("buddy_last_seen_update", lastSeenListener);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("buddy_online_list", onlineListListener);
        AuthEvents.getInstance().getBuddySendTalkInvitation().removeListener(chatEventListener);
        unregister("buddy_list_change", buddyListChangeListener);
        unregister("buddy_last_seen_update", lastSeenListener);
    }
    
}
