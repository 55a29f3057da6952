/*
 * Two-page ViewPager adapter for the live show room. Page 0 is a blank View and page 1 is a
 * TTMobileStream, to which most public methods forward directly. The constructor builds both pages
 * and a TTViewerManager, attaches click listeners, registers channelListener on EventBus2 and
 * starts fetchData; release unregisters the listener. Package-level static helpers take the
 * manager as an argument and act on its views. showNotice and clearHidePending share the
 * hidePending flag with hideTask so that one delayed notice hide is scheduled at a time.
 */
package com.ixtefen.android.talktalk.plugin;

import android.app.Activity;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.veltenex.log.Logger;
import com.ixtefen.android.event.EventListener;
import com.ixtefen.android.talktalk.plugin.app.AppComponents;
import com.ixtefen.android.talktalk.plugin.event.EventBus2;
import com.ixtefen.android.talktalk.plugin.data.ChatMessage;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.StreamNotice;
import com.ixtefen.android.talktalk.plugin.data.UserSession;
import com.ixtefen.android.talktalk.plugin.network.NetworkEvent;
import com.ixtefen.android.talktalk.plugin.service.ChannelService;
import com.ixtefen.android.talktalk.protocol.BadgeInfo;
import com.ixtefen.android.talktalk.protocol.BroadcastResult;
import com.ixtefen.android.talktalk.protocol.BubbleInfo;
import com.ixtefen.android.talktalk.protocol.ChannelPushUserInfo;
import com.ixtefen.android.talktalk.protocol.LeaveChannelResult;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoReply;
import com.ixtefen.android.talktalk.widget.BannerCallback;
import com.ixtefen.android.talktalk.widget.OnUserClickListener;
import com.ixtefen.android.talktalk.widget.TTEndStreamDj;
import com.ixtefen.android.talktalk.widget.TTEndStreamWatcher;
import com.ixtefen.android.talktalk.widget.TTKeyboardAwareLayout;
import com.ixtefen.android.talktalk.widget.TTMobileStream;
import com.ixtefen.android.talktalk.widget.TTMobileStream_;
import com.ixtefen.android.talktalk.widget.TTUserProfileView;
import com.ixtefen.android.talktalk.widget.TTUserProfileView_;
import com.ixtefen.android.talktalk.widget.TTViewerManager;

import java.util.List;

/**
 * Pager adapter for the live show chat room: an empty first page and the mobile stream page.
 *
 */
public class LiveShowChatRoomManager extends PagerAdapter implements ViewPager.OnPageChangeListener {

    private Activity activity;
    /**
     * Room id from the constructor. showParticipant uses it to pick the participant's badge for
     * this channel.
     */
    int channelId;
    boolean paused;

    private View guestPage;
    TTMobileStream mobileStream;

    /**
     * Stays null until setChannelService is called. handleCommand and showProfile both check it
     * for null before use.
     */
    ChannelService channelService;

    /* Other Views */
    ViewerPanel viewerPanel;

    /* Data. */
    final UserSession currentUser;
    private TTEndStreamDj endStreamDj;
    TTEndStreamWatcher endStreamWatcher;
    TTViewerManager viewerManager;
    /**
     * May be null, in which case handleCommand drops all three recognised commands silently.
     */
    ChatRoomCommandListener commandListener;
    TTUserProfileView profileView;

    /* States. */
    boolean hidePending = false;
    /**
     * showNotice posts this on mobileStream with a delay. hidePending records that it is
     * scheduled, so the next notice can cancel it first.
     */
    Runnable hideTask = new HideTask(this);

    /* Events. */
    OnUserClickListener userClickListener = new UserClickHandler(this);
    Handler handler = new ChatHandler(this);
    private EventListener channelListener = new ChannelEventListener(this);

    static void updateCount(LiveShowChatRoomManager manager, int count) {
        manager.mobileStream.updateCount(count);
    }

    /**
     * Shows the notice and posts the hide task again with a delay of 4 seconds.
     */
    static void showNotice(LiveShowChatRoomManager manager, StreamNotice notice) {
        manager.mobileStream.showNotice(notice);
        // Cancelling the earlier pending hide leaves only the newest 4000 ms timer. For example, a
        // notice arriving 3 s after another stays up a full 4 s instead of disappearing after 1 s.
        if (manager.hidePending) {
            manager.mobileStream.removeCallbacks(manager.hideTask);
        }
        manager.mobileStream.postDelayed(manager.hideTask, 4000L);
        manager.hidePending = true;
        // viewerManager is checked for null because this helper reads the field without any other
        // guard.
        if (manager.viewerManager != null) {
            manager.viewerManager.showNotice(notice);
        }
    }

    static void handleNetworkEvent(LiveShowChatRoomManager manager, NetworkEvent event) {
        manager.mobileStream.onNetworkEvent(event);
    }

    /**
     * Dispatches a chat room command, ignoring commands for other channels.
     */
    static void handleCommand(LiveShowChatRoomManager manager, BroadcastResult result) {
        // With no channel service set, every command is dispatched. Otherwise, a result whose
        // ChannelId differs from the service's channel, say 12 against 7, is only logged.
        // ChannelId is unboxed here, so a null ChannelId would throw.
        if (manager.channelService != null && manager.channelService.getChannelId() != result.ChannelId.intValue()) {
            Logger.log("ignore chat room command %s", result);
        } else {
            // Codes 10001, 10002 and 10003 map to the first, second and third listener callbacks.
            // Any other code falls to default and does nothing.
            switch (result.Command) {
                case 10001:
                    if (manager.commandListener != null) {
                        manager.commandListener.onFirstCommand();
                    }
                    break;
                case 10002:
                    if (manager.commandListener != null) {
                        manager.commandListener.onSecondCommand();
                    }
                    break;
                case 10003:
                    if (manager.commandListener != null) {
                        manager.commandListener.onThirdCommand();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    static void showSpender(LiveShowChatRoomManager manager, ChannelPushUserInfo.ChannelSpenderInfo info,
            BadgeInfo badge, BubbleInfo bubble) {
        // The display name falls back to Name when Nickname is null or empty. UserId is unboxed,
        // so it must be present.
        Participant participant = new Participant(TextUtils.isEmpty(info.Nickname) ? info.Name : info.Nickname,
                info.UserId.intValue(), "", false);
        participant.level = info.Level;
        participant.bubble = bubble;
        manager.mobileStream.showSpender(participant, badge);
    }

    /**
     * Resets the flag regardless of the pending argument and returns false in every case.
     */
    static boolean clearHidePending(LiveShowChatRoomManager manager, boolean pending) {
        manager.hidePending = false;
        return false;
    }

    static void hideNotice(LiveShowChatRoomManager manager) {
        manager.mobileStream.hideNotice();
    }


    public LiveShowChatRoomManager(final Activity activity, boolean isStreamer, int roomId, final TTKeyboardAwareLayout hideView, final TTEndStreamWatcher endStreamPanel, final TTEndStreamDj dj) {
        this.channelId = roomId;
        this.paused = false;
        this.activity = activity;
        this.endStreamWatcher = endStreamPanel;
        this.endStreamDj = null;
        this.currentUser = AppComponents.getInstance().getUserSession();

        // Page 0 is a plain View that fills the pager and holds no content.
        guestPage = new View(activity);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        guestPage.setLayoutParams(lp);
        // mobileStream has to exist before the layout, the listeners and the viewer manager
        // hookups below are applied to it.
        mobileStream = TTMobileStream_.build2(activity, true);
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mobileStream.setLayoutParams(lp);
            mobileStream.setMobileShowLayout(hideView);
        viewerPanel = new ViewerPanel(activity);
        viewerManager = new TTViewerManager(false, activity, currentUser);
            mobileStream.setOnGuardianClicked(new GuardianClickListener(this, hideView));
            mobileStream.setOnlineBarClicked(new OnlineBarClickListener(this, hideView));
            mobileStream.setOnUserClicked(userClickListener);
            mobileStream.setOnShowGiftClicked(new GiftClickListener(this, hideView));
            // One shared userClickListener serves both the stream view and the viewer list, so
            // taps on a user in either place reach the same UserClickHandler.
            viewerManager.setUserClickListener(userClickListener);
            // Registered here and removed only in release, so a manager that is never released
            // stays subscribed to EventBus2.
            EventBus2.register(channelListener);
            // Runs at the end of construction, after every view and listener above is in place.
            fetchData();

    }

    public final void setChannelService(final ChannelService channelService) {
        this.channelService = channelService;
    }

    @Override
    public int getCount() {
        // Fixed at two pages, matching the two branches of instantiateItem.
        return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View layout = null;
        // Each page's key object is the view itself, which is why isViewFromObject compares by
        // identity. Any position other than 0 yields mobileStream.
        if (position == 0) {
            container.addView(guestPage);
            layout = guestPage;
        } else {
            container.addView(mobileStream);
            layout = mobileStream;
        }
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public final void stopStream() {
        mobileStream.messageList();
    }


    public final void setRoomId(final String sessionId) {
        mobileStream.setRoomID(sessionId);
    }

    public final void setStreamer(boolean isDj) {
        mobileStream.setIsStreamer(false);
    }

    public final void startStream() {
        mobileStream.hideToolButton();
    }

    public final void endStream() {
        mobileStream.onPause();
        viewerManager.dismissPopup();
    }

    public final void refreshStream() {
        mobileStream.onDestroy();
    }

    public final void showBanner(final String message) {
        mobileStream.showTipMessage(message);
    }

    public final void setTouchDisabled(final boolean b) {
        mobileStream.setDisableTouch(b);
    }

    public final void setChatEnabled(final Boolean isEnabled) {
        mobileStream.setChatEnable(isEnabled);
    }

    public final void updateViewers(final Pair<List<Participant>, Boolean> followers) {
        mobileStream.updateViewerCount(followers);
    }

    final void fetchData() {
        // Both FetchDataTask and FetchDataCallback wrap this manager. The chained call also passes
        // a.p.b and null.
        a.p.a(new FetchDataTask(this))
                .a(new FetchDataCallback(this), a.p.b, null);
    }

    /**
     * Gets the singer info.
     */
    public final Participant getSinger() {
        return mobileStream.getSingerInfo();
    }

    public final void clearChat() {
        mobileStream.giftCombo();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The heart is active only while position 1, the stream page, is selected. Scrolling back
        // to position 0 turns it off.
        mobileStream.setHeartActive(position == 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public final void updateFollowers(final UserFollowInfoReply userFollowInfoReply) {
        if (profileView != null) {
            // A null FollowUsers list counts as 0. Nothing happens until showProfile has created a
            // profile view.
            int count = userFollowInfoReply.FollowUsers != null ? userFollowInfoReply.FollowUsers.size() : 0;
            int userId = userFollowInfoReply.UserId;
            profileView.updateRank(count, userId);
        }
    }

    public final void showParticipant(final Participant participant) {
        BadgeInfo badge = participant.findBadge(channelId);
        mobileStream.onUserJoined(participant, badge);
    }

    public final void onLeaveChannel(final LeaveChannelResult res) {
        mobileStream.onUserLeft();
    }

    public final void showNotification(final ChatMessage m) {
        mobileStream.onMessageReceived(m);
    }

    public final void scrollToBottom() {
        mobileStream.giftButton();
    }

    public final void updateRoomStatus(final int hits, final int sessionId) {
        mobileStream.updateCombo(hits, sessionId);
    }

    public final void showProfile(final Participant participant, final boolean isFollowed, final boolean isDjSameAsGuest) {
        if (profileView == null) {
            // Built once, using the first call's isFollowed and a ProfileCallback for this
            // manager. Later calls reuse it and only reset the participant and the DJ flag.
            profileView = TTUserProfileView_.create(activity, activity.getWindow().getDecorView(), isFollowed, new ProfileCallback(this));
        }
        profileView.setParticipant(participant);
        profileView.setIsDj(isDjSameAsGuest);
        /* Update Guardian First */
        if (isDjSameAsGuest) {
            // Guardians and follow status are loaded only when isDjSameAsGuest is true and a
            // channel service has been set. Otherwise, the view keeps whatever it showed before.
            if (channelService != null) {
                profileView.setGuardians(channelService.getGuardians());
            }
            /* Update Follow Ranking */
            if (channelService != null) {
                profileView.updateFollowStatus(channelService.getFollowStatus());
            }
        }
        /* Then show profile view */
        profileView.show();
    }

    public final void setTopupListener(final FlowerPopup flowerPopup) {
        mobileStream.setOnTopup(flowerPopup);
    }

    public final void setCommandListener(final ChatRoomCommandListener commandListener) {
        this.commandListener = commandListener;
    }

    public final void setBannerListener(final BannerCallback listener) {
        mobileStream.setBannerNotificationCallback(listener);
    }


    public final void release() {
        // Sends message 0 to the handler, refreshes the viewer manager and unregisters
        // channelListener. mobileStream itself is not touched here.
        handler.sendEmptyMessage(0);
        viewerManager.refresh();
        EventBus2.unregister(channelListener);
    }
}
