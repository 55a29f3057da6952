/*
 * Drives the overlay of a live stream room: the chat list, singer info and follow button, viewer
 * count, rank badge, gift and flower sending, heart animation, mission panel and two gift banner
 * slots. setup must run first, because it pulls shared services from AppComponents, builds the
 * message adapter and adds the heart, combo and banner runnables that later calls rely on. Server
 * events arrive through public methods such as onJoinChannelResult, updateSingerInfo,
 * onMessageReceived and onFollowResult. These set fields like singerId, flowerStartTime and
 * followStatus, which the user actions (sendChatMessage, sendFlowers, followSinger,
 * openSelectGiftPopup) check before acting. Timed work such as flower refills, banner timeouts and
 * the delayed follow result is posted on mainHandler.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltenex.log.Logger;
import com.e.a.a.d_2;
import com.ixtefen.android.event.Event2;
import com.ixtefen.android.talktalk.plugin.AnimRes;
import com.ixtefen.android.talktalk.plugin.DimenRes;
import com.ixtefen.android.talktalk.plugin.DrawableRes;
import com.ixtefen.android.talktalk.plugin.GuestPermission;
import com.ixtefen.android.talktalk.plugin.IdRes;
import com.ixtefen.android.talktalk.plugin.StringRes;
import com.ixtefen.android.talktalk.plugin.TopupListener;
import com.ixtefen.android.talktalk.plugin.app.AppComponents;
import com.ixtefen.android.talktalk.plugin.app.ChatService;
import com.ixtefen.android.talktalk.plugin.app.ClientConfig;
import com.ixtefen.android.talktalk.plugin.app.PushButtonHelper;
import com.ixtefen.android.talktalk.plugin.job.FollowRequest;
import com.ixtefen.android.talktalk.plugin.util.DisplayUtils;
import com.ixtefen.android.talktalk.plugin.util.EventBus2;
import com.ixtefen.android.talktalk.plugin.util.ListUtil;
import com.ixtefen.android.talktalk.plugin.util.ToastUtils;
import com.ixtefen.android.talktalk.plugin.data.Banner;
import com.ixtefen.android.talktalk.plugin.data.BubbleLevelUpMessage;
import com.ixtefen.android.talktalk.plugin.data.ChatMessage;
import com.ixtefen.android.talktalk.plugin.data.ComboGiftInfo;
import com.ixtefen.android.talktalk.plugin.data.FlowerData;
import com.ixtefen.android.talktalk.plugin.data.GiftData;
import com.ixtefen.android.talktalk.plugin.data.Participant;
import com.ixtefen.android.talktalk.plugin.data.ParsedMessage;
import com.ixtefen.android.talktalk.plugin.data.TipMessage;
import com.ixtefen.android.talktalk.plugin.data.UserSession;
import com.ixtefen.android.talktalk.plugin.network.ChannelConnection;
import com.ixtefen.android.talktalk.plugin.network.MissionInfo;
import com.ixtefen.android.talktalk.plugin.network.RankEntry;
import com.ixtefen.android.talktalk.plugin.network.RankInfo;
import com.ixtefen.android.talktalk.plugin.network.request.room.SendGiftRequest;
import com.ixtefen.android.talktalk.plugin.network.request.room.UserFollowInfoTask;
import com.ixtefen.android.talktalk.plugin.network.request.user.UserCurrencyTask;
import com.ixtefen.android.talktalk.plugin.service.MessageFactory;
import com.ixtefen.android.talktalk.protocol.BadgeInfo;
import com.ixtefen.android.talktalk.protocol.BubbleInfo;
import com.ixtefen.android.talktalk.protocol.ChannelTextControlInfo;
import com.ixtefen.android.talktalk.protocol.CurrencyType;
import com.ixtefen.android.talktalk.protocol.FollowStatus;
import com.ixtefen.android.talktalk.protocol.GiftType;
import com.ixtefen.android.talktalk.protocol.JoinChannelResult;
import com.ixtefen.android.talktalk.protocol.SendGift;
import com.ixtefen.android.talktalk.protocol.SendGiftResponse;
import com.ixtefen.android.talktalk.protocol.UserCurrencyRequest;
import com.ixtefen.android.talktalk.protocol.UserFollowInfoRequest;
import com.ixtefen.android.talktalk.widget.bubble.HeartView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends CoordinatorLayout so that extra children (heart view, combo container, mission panel)
 * can be added directly with bottom/end gravity and margins.
 */
public class TTMobileStream extends CoordinatorLayout {

    /**
     * Set through setIsStreamer. When true, the gift button opens the flower popup instead of the
     * gift selector, and follow handling in onFollowResult is skipped.
     */
    boolean isStreamer = false;

    TextView unreadText;

    LinearLayout unreadIndicator;

    CircleImageView avatarView;

    TextView singerNameView;

    TextView viewerCountView;

    RelativeLayout topLayout;

    LinearLayout actionBar;

    LinearLayout infoLayout;

    TTGiftCombo giftCombo;

    View followBackground;

    ImageButton followButton;

    TTRankingView rankingView;

    RecyclerView messageList;

    TTLevelNotification levelNotification;

    TTLevelUpNotification levelUpNotification;

    TTMobileGiftNotification firstGiftNotification;

    TTMobileGiftNotification secondGiftNotification;

    TTEditText chatInput;

    ImageButton extraButton;

    ImageButton liveToolButton;

    LinearLayout giftPanel;

    LinearLayout showUnreadMessages;

    ImageButton scheduleFlower;

    ImageButton hostButton;

    ImageButton giftButton;

    UserSession currentUser;

    /**
     * Passed to MessageAdapter when setup creates it. It has no other use in this class.
     */
    private boolean compactMode;
    FlowerPopup flowerPopup;

    EventBus2 eventBus;

    MessageAdapter messageAdapter;

    BannerCallback bannerCallback;

    HeartView heartView;

    View containerView;

    /**
     * Holds a top-up listener given before the gift selector exists. openSelectGiftPopup applies
     * it when it creates the selector.
     */
    private TopupListener pendingTopupListener;

    OnUserClickListener userClickListener;
    private GuardianListener guardianListener;
    private ShareToFacebookListener shareListener;
    private OnlineBarListener onlineBarListener;
    private ShowGiftListener showGiftListener;

    TTKeyboardAwareLayout keyboardAwareLayout;

    ChatService chatService;
    d_2 bridgeService;
    ChannelConnection networkMonitor;
    /**
     * Remembers the sale-label state requested before the selector exists, so that the new
     * selector starts with the right visibility.
     */
    private boolean selectGiftLoading;
    /**
     * One runnable per banner slot, created in setup. A slot's runnable is posted with the
     * banner's duration as a timeout, or posted at once when a higher-priority banner needs the
     * slot.
     */
    Runnable secondBannerRunnable;
    Runnable firstBannerRunnable;
    /**
     * Non-null while the matching banner slot is occupied. showNextBanner fills the first slot
     * before the second.
     */
    Banner firstBanner;
    Banner secondBanner;
    /**
     * Bound to the main looper, so every posted runnable (flowers, banners, follow result) runs on
     * the UI thread and may touch views.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    private TTSelectGiftView selectGiftView;
    private PopupWindow giftPopup;
    TTGiftConfirm giftConfirmDialog;
    GuestPermission guestPermission;
    private FrameLayout comboContainer;

    /**
     * Stays -1 until a join result carries FlowersInSeconds. After that, the available flowers are
     * the whole intervals elapsed since this time, capped at 3.
     */
    private long flowerStartTime = -1;
    /**
     * Default interval of 200 seconds between flowers. onJoinChannelResult replaces it with the
     * server's FlowersInterval converted from seconds to milliseconds.
     */
    private int flowerIntervalMs = 200 * 1000;

    /**
     * Stays -1 until updateSingerInfo records the singer. Gift, flower and user-click actions
     * refuse to act while it is -1.
     */
    private int singerId = -1;

    private int viewerCount = 0;
    private Participant singerInfo;
    Runnable flowerRunnable;
    /**
     * Cached result of getNumFlowers (0 to 3). sendFlowers sends exactly this many.
     */
    int flowerCount = 0;
    FollowStatus followStatus;
    /**
     * Stays -1 until the first follow result arrives, then holds the count reported with it.
     */
    private int followerCount = -1;

    private TopupListener topupListener;
    PushButtonHelper pushButtonHelper;
    private String roomId;
    /**
     * Stays 0 until the channel is joined, then holds the join time. sendChatMessage measures the
     * first-message wait from it, and a value of -1 would turn that check off.
     */
    long lastMessageTime = 0;
    /**
     * sendChatMessage measures the chat interval from this time. A value of -1 turns that check
     * off.
     */
    long lastGiftTime = 0;
    private ChannelTextControlInfo channelControlInfo;
    private int savedPosition = -1;
    TTDjRankingView djRankingView;
    /**
     * Cleared when new messages should not jump the list to the bottom. New messages then raise
     * unreadCount through showUnreadIndicator, and resetUnread restores both.
     */
    boolean autoScroll = true;
    int unreadCount = 0;
    /**
     * Returned from onInterceptTouchEvent. True keeps touch events away from all children.
     */
    private boolean touchDisabled = false;

    CoordinatorLayout.LayoutParams layoutParams;
    /**
     * Set when a follow result is handled. followSinger and unfollowSinger ignore clicks within
     * 1200 ms of it, and -1 means no result yet, so nothing is debounced.
     */
    private long lastFollowClickTime = -1;
    /**
     * Both flags start true, so the first follow or unfollow result also runs its button update.
     * Each is cleared once its branch in onFollowResult has run.
     */
    private boolean followJustClicked = true;
    private boolean unfollowJustClicked = true;
    private MissionPanel missionPanel;
    /**
     * Attached to this layout in setup.
     */
    private View.OnTouchListener touchListener = new StreamTouchListener(this);

    /**
     * Only stores the mode. setup must run before any method that uses the message list, services
     * or banner runnables.
     */
    public TTMobileStream(Context context, boolean compactMode) {
        super(context);
        this.compactMode = compactMode;
    }

    /**
     * The listener is kept in topupListener in either case. It goes to the selector now if one
     * exists, or waits in pendingTopupListener until openSelectGiftPopup creates it.
     */
    public void setOnTopup(TopupListener listener) {
        topupListener = listener;
        if (selectGiftView == null) {
            pendingTopupListener = listener;
        } else {
            selectGiftView.setOnTopup(listener);
        }
    }

    /**
     * flowerPopup exists only after setIsStreamer(true), so this must be called after that.
     */
    public void setCameraControl(CameraControl cameraControl) {
        flowerPopup.setCameraControl(cameraControl);
    }

    /**
     * A score of 0 or less hides the badge. Otherwise rank 0 uses showTopRank, ranks 1 to 3 show
     * gold, silver and copper icons with no number, and any other rank shows the medal icon with
     * its number. For example, rank 7 displays the medal icon with "7".
     */
    public final void updateRank(RankInfo rankInfo) {
        if (rankInfo.score > 0) {
            Logger.info("rank changed %d", rankInfo.rank);
            rankingView.setVisibility(VISIBLE);
            switch (rankInfo.rank) {
                case 0:
                    rankingView.showTopRank();
                    break;
                case 1:
                    rankingView.rankIcon.setImageDrawable(ContextCompat.getDrawable(rankingView.getContext(),
                            DrawableRes.room_rank_ic_gold));
                    rankingView.rankText.setVisibility(GONE);
                    break;
                case 2:
                    rankingView.rankIcon.setImageDrawable(ContextCompat.getDrawable(rankingView.getContext(),
                            DrawableRes.room_rank_ic_silver));
                    rankingView.rankText.setVisibility(GONE);
                    break;
                case 3:
                    rankingView.rankIcon.setImageDrawable(ContextCompat.getDrawable(rankingView.getContext(),
                            DrawableRes.room_rank_ic_copper));
                    rankingView.rankText.setVisibility(GONE);
                    break;
                default:
                    int rank = rankInfo.rank;
                    rankingView.rankIcon.setImageDrawable(ContextCompat.getDrawable(rankingView.getContext(),
                            DrawableRes.live_rank_ic_medals));
                    rankingView.rankText.setVisibility(VISIBLE);
                    rankingView.rankText.setText(String.valueOf(rank));
                    break;
            }
        } else {
            rankingView.setVisibility(GONE);
        }
    }

    /**
     * Wraps the bubble info in a chat entry so that it joins the message list like any other
     * message.
     */
    public final void showBubbleLevelUp(BubbleInfo bubble, String bubbleName) {
        BubbleLevelUpMessage message = new BubbleLevelUpMessage(bubbleName);
        message.setBubbleInfo(bubble);
        Logger.debug("xxx receive bubble level up message");
        appendMessage(message);
    }


    /**
     * The panel is created and added only on the first call; later calls just update its mission.
     * It is sized 78x86 dp at bottom/end, 60 dp (6 dp times 10) above the bottom. giftCombo is
     * then brought to front so the combo stays drawn above the new panel.
     */
    public final void updateMission(MissionInfo info) {
        if (missionPanel == null) {
            missionPanel = new MissionPanel(getContext());
            int iconWidth = DisplayUtils.dpToPx(78);
            int iconHeight = DisplayUtils.dpToPx(86);
            CoordinatorLayout.LayoutParams missionIconLayout = new CoordinatorLayout.LayoutParams(iconWidth, iconHeight);
            missionIconLayout.gravity = Gravity.BOTTOM | Gravity.END;
            int edge = DisplayUtils.dpToPx(6);
            missionIconLayout.bottomMargin = edge * 10;
            missionIconLayout.rightMargin = edge;
            addView(missionPanel, missionIconLayout);
            if (giftCombo != null) {
                bringChildToFront(giftCombo);
            }
        }
        missionPanel.setMission(info);
    }

    public final void setRankUsers(ArrayList<RankEntry> rankUsers) {
        if (djRankingView != null) {
            djRankingView.setRankUsers(rankUsers);
        }
    }

    /**
     * A null argument leaves the input unchanged. Disabling also clears focus and any typed text
     * and shows the muted hint, so a muted user cannot keep a draft.
     */
    public void setChatEnable(final Boolean isChatEnable) {
        if (isChatEnable != null) {
            chatInput.setEnabled(isChatEnable);
            if (isChatEnable) {
                chatInput.setHint(StringRes.tt_message_hint);
            } else {
                chatInput.setActivated(isChatEnable);
                chatInput.clearFocus();
                chatInput.setText(null);
                chatInput.setHint(StringRes.tt_muted_hint);
            }
        }
    }

    public void setRoomID(final String roomID) {
        roomId = roomID;
    }

    public void setOnlineBarClicked(OnlineBarListener listener) {
        onlineBarListener = listener;
    }

    public void setOnGuardianClicked(GuardianListener listener) {
        guardianListener = listener;
    }

    public void setOnShareToFacebookClicked(ShareToFacebookListener listener) {
        shareListener = listener;
    }

    public void setOnShowGiftClicked(ShowGiftListener listener) {
        showGiftListener = listener;
    }

    /**
     * Works both before and after setup: setup copies a listener set earlier onto the adapter it
     * creates.
     */
    public void setOnUserClicked(OnUserClickListener listener) {
        userClickListener = listener;
        if (messageAdapter != null) {
            messageAdapter.setOnUserClickListener(userClickListener);
        }
    }

    public void setBannerNotificationCallback(BannerCallback callback) {
        bannerCallback = callback;
    }


    /**
     * Returning true takes every touch from the children, so only this layout's own touch handling
     * sees events while touch is disabled.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return touchDisabled;
    }

    public final void handleOnlineBarClick() {
        if (onlineBarListener != null) {
            onlineBarListener.onOnlineBarClicked();
        }
    }

    /**
     * messageList, unreadIndicator, giftCombo and both gift notifications are dereferenced here,
     * so they must be assigned before this is called. The services fetched first are used later by
     * the send, follow and push-button paths.
     */
    public final void setup() {
        currentUser = AppComponents.getInstance().getUserSession();
        networkMonitor = AppComponents.getInstance().getChannelConnection();
        chatService = AppComponents.getInstance().getChatService();
        bridgeService = AppComponents.getInstance().getBridgeService();
        eventBus = AppComponents.getInstance().getEventBus();
        pushButtonHelper = AppComponents.getInstance().getPushButtonHelper();

        int displayWidth = DisplayUtils.getScreenWidth();
        int infoLayoutMaxWidth = getResources().getDimensionPixelSize(DimenRes.mobile_stream_info_max_width);
        int actionButtonWidth = getResources().getDimensionPixelSize(DimenRes.mobile_stream_action_button_width);

        // Stacking from the end keeps a short chat list anchored to the bottom, next to the input.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        messageList.setLayoutManager(linearLayoutManager);
        messageList.setHasFixedSize(true);
        linearLayoutManager.setStackFromEnd(true);
        messageAdapter = new MessageAdapter(getContext(), compactMode);
        messageList.setAdapter(messageAdapter);

        if (userClickListener != null) {
            messageAdapter.setOnUserClickListener(userClickListener);
        }

        messageList.addOnScrollListener(new MessageScrollListener(this, linearLayoutManager));
        unreadIndicator.setOnClickListener(new UnreadClickListener(this));

        // No heart view is created on API 18. Every later use of heartView checks for null.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.JELLY_BEAN_MR2) {
            heartView = new HeartView(getContext());
            heartView.setEnabled(false);
            int heartWidth = DisplayUtils.dpToPx(60);
            int maxheartHeight = DisplayUtils.dpToPx(300);

            // The height is three quarters of the screen, capped at 300 dp. For example, a 1280 px
            // tall screen at density 2 gives min(960, 600) = 600 px.
            int heartHeight = Math.min(3 * DisplayUtils.getScreenHeight() / 4, maxheartHeight);
            int marginEnd = DisplayUtils.dpToPx(6);
            CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(heartWidth, heartHeight);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
            layoutParams.rightMargin = marginEnd;
            // Margin end is applied only where the API supports it (17+). rightMargin covers older
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                layoutParams.setMarginEnd(marginEnd);
            }
            int actionButtonHeight = getContext().getResources().getDimensionPixelSize(DimenRes.mobile_stream_action_button_height);
            int messageListMargin = getContext().getResources().getDimensionPixelSize(DimenRes.mobile_message_bottom_margin);
            int extra = DisplayUtils.dpToPx(10);
            // The bottom margin stacks the action button height, the message list margin and 10
            // dp, so the hearts float above the action bar. The combo container below uses the
            // same sum.
            layoutParams.bottomMargin = actionButtonHeight + messageListMargin + extra;
            addView(heartView, layoutParams);
        }
        setOnTouchListener(this.touchListener);

        comboContainer = new FrameLayout(getContext());
        int comboWidth = getContext().getResources().getDimensionPixelSize(DimenRes.gift_combo_width);
        int comboHeight = getContext().getResources().getDimensionPixelSize(DimenRes.gift_combo_height);
        CoordinatorLayout.LayoutParams comboLayoutParams = new CoordinatorLayout.LayoutParams(comboWidth, comboHeight);
        comboLayoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        comboLayoutParams.rightMargin = DisplayUtils.dpToPx(48);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            comboLayoutParams.setMarginEnd(comboLayoutParams.rightMargin);
        }
        int actionButtonHeight = getContext().getResources().getDimensionPixelSize(DimenRes.mobile_stream_action_button_height);
        int messageListMargin = getContext().getResources().getDimensionPixelSize(DimenRes.mobile_message_bottom_margin);
        int extra = DisplayUtils.dpToPx(10);
        comboLayoutParams.bottomMargin = actionButtonHeight + messageListMargin + extra;
        addView(comboContainer, comboLayoutParams);
        // The combo widget is given this container to draw into, so the container must be added
        // before it is handed over.
        giftCombo.setComboLayout(comboContainer);

        // The runnables must exist before createBannerListener runs, because it captures whatever
        // these fields hold at call time.
        firstBannerRunnable = new FirstBannerRunnable(this);
        secondBannerRunnable = new SecondBannerRunnable(this);

        firstGiftNotification.setCallback(createBannerListener(0));
        secondGiftNotification.setCallback(createBannerListener(1));
    }

    /**
     * Does nothing until a singer is known, so the listener never receives the null singerInfo of
     * an empty room.
     */
    public final void notifyUserClicked() {
        if (singerId != -1 && userClickListener != null) {
            userClickListener.onUserClicked(singerInfo);
        }
    }

    public final void onGuardianClicked() {
        if (guardianListener != null) {
            guardianListener.onGuardianClicked();
        }
    }

    /**
     * Index 0 selects the first slot's runnable, and any other index selects the second.
     */
    private BannerListener createBannerListener(final int index) {
        return new BannerListenerImpl(this, index == 0 ? firstBannerRunnable : secondBannerRunnable);
    }

    /**
     * Dismisses the gift popup together with the selector's own popups, hides the keyboard, and
     * hides and stops the heart animation. Level notifications are cleared so they do not linger
     * after resume.
     */
    public final void onPause() {
        if (giftPopup != null && giftPopup.isShowing()) {
            giftPopup.dismiss();
            if (selectGiftView != null) {
                selectGiftView.dismissPopups();
            }
        }
        if (keyboardAwareLayout != null) {
            keyboardAwareLayout.hideKeyboard(keyboardAwareLayout);
        }
        if (heartView != null) {
            heartView.setVisibility(View.GONE);
            heartView.stop();
        }
        if (levelNotification != null) {
            levelNotification.clear();
        }
        if (levelUpNotification != null) {
            levelUpNotification.clear();
        }
    }

    /**
     * Cancels the pending flower refill so it does not run after the view is gone. Then it closes
     * every selector window and stops the heart view.
     */
    public final void onDestroy() {
        if (mainHandler != null) {
            mainHandler.removeCallbacks(flowerRunnable);
        }
        if (selectGiftView != null) {
            selectGiftView.dismissAll();
        }
        if (heartView != null) {
            heartView.stop();
        }
    }

    public void setDisableTouch(boolean disableTouch) {
        touchDisabled = disableTouch;
    }

    /**
     * Needs flowerStartTime from a join result, and otherwise only logs. It refreshes the flower
     * count and, while fewer than 3 flowers are available, reschedules flowerRunnable for the
     * moment the next one becomes available.
     */
    private void setupFlower() {
        if (flowerStartTime == -1) {
            Logger.info("setup flower - something is wrong");
        } else {
            Logger.info("setup flower - gonna set button display");
            refreshFlowers();

            if (flowerRunnable == null) {
                flowerRunnable = new FlowerRunnable(this);
            }

            long flower = getNumFlowers();
            long time = getTimeNextFlower();
            Logger.info("setup flower - current %d -- time %d", flower, time);
            if (getNumFlowers() < 3) {
                // Removing before posting keeps at most one pending refill, even when join, send
                // and refresh all call this.
                mainHandler.removeCallbacks(flowerRunnable);
                mainHandler.postDelayed(flowerRunnable, getTimeNextFlower());
            }
        }
    }

    /**
     * Returns the milliseconds left until the next whole interval. For example, with a 200000 ms
     * interval and 450000 ms elapsed, 450000 % 200000 = 50000, so 150000 ms remain.
     */
    final long getTimeNextFlower() {
        if (flowerIntervalMs <= 0) {
            Logger.error("invalid flower time: %d", flowerIntervalMs);
        }
        long currentTimeMills = System.currentTimeMillis();
        return flowerIntervalMs - (currentTimeMills - flowerStartTime) % flowerIntervalMs;
    }

    /**
     * Counts the whole intervals elapsed since flowerStartTime, capped at 3. For example, 450000
     * ms elapsed at a 200000 ms interval gives 2 flowers, and 700000 ms gives 3 (not 3.5).
     */
    final int getNumFlowers() {
        if (flowerIntervalMs <= 0) {
            Logger.error("invalid flower time: %d", flowerIntervalMs);
        }

        return Math.min((int) ((System.currentTimeMillis() - flowerStartTime) / flowerIntervalMs), 3);
    }

    /**
     * Pushes the start time, count and interval to the selector, so its flower display matches the
     * count used by sendFlowers.
     */
    final void refreshFlowers() {
        flowerCount = getNumFlowers();
        if (selectGiftView != null) {
            selectGiftView.setUserBalance(new FlowerData(flowerStartTime, flowerCount, flowerIntervalMs));
        }
    }

    /**
     * openSelectGiftPopup and the guest branch of sendChatMessage call hideKeyboard on this
     * layout, so it must be set before they run.
     */
    public void setMobileShowLayout(TTKeyboardAwareLayout layout) {
        keyboardAwareLayout = layout;
        keyboardAwareLayout.setKeyboardEventListener(new KeyboardListenerImpl(this));
    }

    public final void openSelectGiftPopup() {
        if (isStreamer) {
            if (!flowerPopup.isShowing()) {
                // show the popup window, slightly left
                flowerPopup.showAsDropDown(giftButton, -DisplayUtils.dpToPx(6),
                        -(giftButton.getHeight() + DisplayUtils.dpToPx(105) + DisplayUtils.dpToPx(5)));
                giftButton.setActivated(true);
            }
        } else {
            // Viewers get a toast while no singer is known, and guests get no selector at all.
            if (singerId == -1) {
                ToastUtils.show(giftButton, StringRes.tt_gift_no_singer, 0);
            } else {
                if (!currentUser.isGuest()) {
                    final UserCurrencyRequest request = new UserCurrencyRequest(currentUser.getUserId(), 63);
                    final UserCurrencyTask task = new UserCurrencyTask(request, 0);
                    task.execute();

                    // The popup and the selector are each built once and reused, so later opens
                    // keep the selector state. They are full screen width and gift_send_height
                    // tall.
                    if (giftPopup == null) {
                        if (selectGiftView == null) {
                            selectGiftView = new TTSelectGiftView(getContext());
                            if (pendingTopupListener != null) {
                                selectGiftView.setOnTopup(pendingTopupListener);
                            }
                            if (singerInfo != null) {
                                selectGiftView.setReceiver(singerInfo.userId, singerInfo.displayName, singerInfo.avatarUrl);
                            }
                            refreshFlowers();
                            selectGiftView.setSaleLabelVisible(selectGiftLoading);
                            selectGiftView.resume();
                        }

                        giftPopup = new PopupWindow(selectGiftView, DisplayUtils.getScreenWidth(), getResources().getDimensionPixelSize(DimenRes.gift_send_height));
                        giftPopup.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), android.R.color.transparent)));
                        giftPopup.setOutsideTouchable(true);
                        giftPopup.setFocusable(true);
                        giftPopup.setOnDismissListener(new PopupDismissListener(this));
                        // ADJUST_RESIZE lets the soft keyboard resize the popup content instead of
                        // covering it. The transparent background together with outside-touchable
                        // lets a tap outside dismiss the popup.
                        giftPopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            giftPopup.setElevation(20);
                        }
                    }

                    // The inline gift panel is hidden while the popup covers it, and showGiftPanel
                    // makes it visible again. The keyboard is closed first so the popup is not
                    // pushed up by it.
                    giftPanel.setVisibility(INVISIBLE);
                    keyboardAwareLayout.hideKeyboard(keyboardAwareLayout);
                    if (giftPopup != null) {
                        giftPopup.showAtLocation(topLayout, Gravity.BOTTOM, 0, 0);
                    }
                    final UserCurrencyRequest newRequest = new UserCurrencyRequest.Builder()
                            .UserId(currentUser.getUserId())
                            .build();
                    final UserCurrencyTask newTask = new UserCurrencyTask(newRequest, 0);
                    newTask.execute();
                }
            }
        }
    }

    public final void notifyShowGift() {
        if (showGiftListener != null) {
            showGiftListener.onShowGiftClicked();
        }
    }

    /**
     * When the push-button helper is enabled for this user, the combo is shown instead of the
     * confirm dialog. Guests and offline users get no action, and offline users also see a network
     * toast.
     */
    public final void onSendGiftClicked() {
        if (singerId == -1) {
            ToastUtils.show(giftCombo, StringRes.tt_gift_no_singer, 0);
        } else {
            if (currentUser.isGuest()) {
                return;
            }
            if (!networkMonitor.isConnected()) {
                ToastUtils.show(messageList, StringRes.tt_network_error_message);
                return;
            }
            if (pushButtonHelper != null && pushButtonHelper.isEnabledFor(currentUser.getUserId())) {
                giftCombo.showCombo();
            } else {
                if (giftConfirmDialog == null) {
                    // singerInfo is non-null here because singerId only leaves -1 inside
                    // updateSingerInfo, after singerInfo is stored. The dialog is built once, with
                    // quantity 1, and reused afterwards.
                    giftConfirmDialog = TTGiftConfirm_.build(getContext(), new GiftConfirmListener(this));

                    giftConfirmDialog.setGiftQuantity(1);
                    giftConfirmDialog.setSingerAvatar(singerInfo.avatarUrl);
                    giftConfirmDialog.setSingerName(singerInfo.displayName);
                    a.p.a(new GiftConfirmLoadTask(this)).a(new GiftConfirmDone(this), a.p.b, null);
                }
                giftConfirmDialog.show();
            }
        }
    }

    /**
     * Creates flowerPopup only in streamer mode, so setCameraControl and the streamer branch of
     * openSelectGiftPopup depend on this being called with true first.
     */
    public void setIsStreamer(boolean isStreamer) {
        this.isStreamer = isStreamer;
        if (isStreamer) {
            scheduleFlower.setVisibility(View.VISIBLE);
            flowerPopup = new FlowerPopup(getContext());
            giftButton.setImageResource(DrawableRes.dj_live_tool_icon);
            flowerPopup.setOnDismissListener(new FlowerDismissListener(this));
            hostButton.setVisibility(View.VISIBLE);
            giftCombo.setVisibility(View.GONE);
        } else {
            liveToolButton.setVisibility(View.GONE);
            scheduleFlower.setVisibility(View.GONE);
            giftButton.setImageResource(DrawableRes.room_ic_gift_selector);
            hostButton.setVisibility(View.GONE);
        }
    }

    public final void hideToolButton(){
        liveToolButton.setVisibility(View.GONE);
    }

    /**
     * Empty input, or no network, ends the call early (the offline case also shows a toast).
     * Guests only get the keyboard closed. A message is sent only once channelControlInfo is set,
     * and only after the three limits are checked in order: first-message wait, chat interval,
     * then text length.
     */
    public final void sendChatMessage() {
        if (!TextUtils.isEmpty(chatInput.getText())) {
            if (!networkMonitor.isConnected()) {
                ToastUtils.show(messageList, StringRes.tt_network_error_message);
            } else if (currentUser.isGuest()) {
                keyboardAwareLayout.hideKeyboard(keyboardAwareLayout);
            } else if (channelControlInfo != null) {
                long currentTime = System.currentTimeMillis();
                // These locals hold timestamps (the join time and lastGiftTime), not intervals. A
                // value of -1 turns the matching check off.
                long firstMessageInterval = lastMessageTime;
                long nextMessageInterval = lastGiftTime;
                String time = "";
                int controlInfo;
                // A missing Option is read as 0, which turns every limit flag off.
                if (channelControlInfo.Option == null) {
                    controlInfo = 0;
                } else {
                    controlInfo = channelControlInfo.Option;
                }

                if ((controlInfo & ChannelTextControlInfo.ControlInfoOption.EnabledChatFirstWait.getValue()) > 0 && (firstMessageInterval != -1) && (currentTime - firstMessageInterval < channelControlInfo.WaitTime * 1000)) {
                    // Rounds the remaining wait up to whole seconds. For example, with WaitTime 10
                    // and 3.2 s since the join, ceil(10 - 3.2) = 7. The "s" suffix is added only
                    // for English when the count is not 1.
                    int second = (int) Math.ceil((channelControlInfo.WaitTime - (currentTime - firstMessageInterval) / 1000.0));
                    if (second != 1 && ListUtil.isEnglish()) {
                        time = "s";
                    }
                    String errorMessage = getResources().getString(StringRes.tt_error_first_message, String.valueOf(second), time);
                    ToastUtils.show(messageList, errorMessage, -1);
                } else if ((controlInfo & ChannelTextControlInfo.ControlInfoOption.EnabledChatLimit.getValue()) > 0 && (nextMessageInterval != -1) && (currentTime - nextMessageInterval < channelControlInfo.ChatInterval * 1000)) {
                    int second = (int) Math.ceil((channelControlInfo.ChatInterval - (currentTime - nextMessageInterval) / 1000.0));
                    if (second != 1 && ListUtil.isEnglish()) {
                        time = "s";
                    }
                    String errorMessage = getResources().getString(StringRes.tt_error_next_message, String.valueOf(second), time);
                    ToastUtils.show(messageList, errorMessage, -1);
                } else if ((controlInfo & ChannelTextControlInfo.ControlInfoOption.EnabledChatLimitLength.getValue()) > 0 && (chatInput.length() > (channelControlInfo.TextMaxLen / ClientConfig.textLengthDivisor))) {
                    ToastUtils.show(messageList, StringRes.tt_error_length_message);
                } else {
                    String message = chatInput.getText().toString();
                    if (!TextUtils.isEmpty(message)) {
                        // The input is disabled while the send runs, so the same text cannot be
                        // submitted twice.
                        chatInput.setEnabled(false);

                        a.p.a(new SendMessageTask(this, message), a.p.a_3).a(new SendMessageDone(this), a.p.b, null);
                    }
                }
            }
        }
    }

    /**
     * Ignores clicks within 1200 ms of the last handled follow result. Guests send nothing.
     * Setting followJustClicked lets the matching result run its button update.
     */
    public final void followSinger() {
        if (lastFollowClickTime != -1) {
            long diff = System.currentTimeMillis() - lastFollowClickTime;
            if (diff < 1200) {
                Logger.error("FollowSingerJob skip follow!");
                return;
            }
        }
        if (!currentUser.isGuest()) {
            followJustClicked = true;
            Logger.info("FollowSingerJob follow button click");
            final FollowRequest followRequest = new FollowRequest(singerId, FollowStatus.FS_FOLLOW);
            bridgeService.b(followRequest);
        }
    }

    /**
     * Uses the same 1200 ms guard as followSinger, then sets unfollowJustClicked so the
     * FS_UNFOLLOW result updates the button.
     */
    public final void unfollowSinger() {
        if (lastFollowClickTime != -1) {
            long diff = System.currentTimeMillis() - lastFollowClickTime;
            if (diff < 1200) {
                Logger.error("FollowSingerJob skip unfollow!");
                return;
            }
        }
        unfollowJustClicked = true;
        final FollowRequest followRequest = new FollowRequest(singerId, FollowStatus.FS_UNFOLLOW);
        bridgeService.b(followRequest);
        Logger.info("FollowSingerJob unfollow button click");
    }

    /**
     * Restores the inline gift panel above its siblings and closes the gift popup if it is
     * showing. The two are never visible together.
     */
    final void showGiftPanel() {
        giftPanel.setVisibility(VISIBLE);
        giftPanel.bringToFront();

        if (giftPopup != null && giftPopup.isShowing()) {
            giftPopup.dismiss();
        }
    }

    /**
     * The value is applied directly when the selector exists. Otherwise it is stored and applied
     * when openSelectGiftPopup builds the selector.
     */
    public final void setSelectGiftLoading(boolean loading) {
        if (selectGiftView != null) {
            selectGiftView.setSaleLabelVisible(loading);
        } else {
            selectGiftLoading = loading;
        }
    }

    /**
     * Redraws the whole list, clears the unread state, reschedules flower refills, and resumes the
     * selector and the heart animation if they exist.
     */
    public final void refreshMessages() {
        messageAdapter.notifyDataSetChanged();
        resetUnread();
        setupFlower();

        if (selectGiftView != null) {
            selectGiftView.resume();
        }
        if (heartView != null) {
            heartView.start();
        }
    }

    public final void setHeartActive(boolean isHeartActive) {
        if (heartView != null) {
            if (isHeartActive) {
                heartView.start();
            } else {
                heartView.stop();
            }
        }
    }

    /**
     * Appends the message and trims first, then reports the removed head before the insertion, so
     * the adapter's positions match the trimmed list. For example, the 10000th message removes
     * 5000 and inserts at index 4999. The list then scrolls only when autoScroll is set; otherwise
     * the unread counter grows.
     */
    private void appendMessage(ChatMessage message) {
        messageAdapter.messages.add(message);
        int removed = trimMessages();
        if (removed > 0) {
            messageAdapter.notifyItemRangeRemoved(0, removed);
        }
        int lastIndex = messageAdapter.messages.size() - 1;
        messageAdapter.notifyItemInserted(lastIndex);
        if (autoScroll) {
            messageList.scrollToPosition(lastIndex);
        } else {
            showUnreadIndicator();
        }
    }

    /**
     * Scrolling resumes following new messages, and the indicator is hidden but keeps its layout
     * space.
     */
    final void resetUnread() {
        autoScroll = true;
        unreadCount = 0;
        unreadIndicator.setVisibility(INVISIBLE);
    }

    public final void showLevelUp(Participant participant, BadgeInfo badgeInfo) {
        if (levelUpNotification != null) {
            levelUpNotification.show(participant, badgeInfo);
        }
    }

    public final void showComboInterrupted() {
        ToastUtils.show(messageList, StringRes.tt_combo_interrupted);
        if (giftCombo != null) {
            giftCombo.reset();
        }
    }

    /**
     * The combo is reset on every error. Only the not-enough-balance error also reloads the
     * selector, so its balance reflects the failed send.
     */
    public final void onSendGiftError(int errorType) {
        if (giftCombo != null) {
            giftCombo.reset();
        }
        if (errorType == SendGiftResponse.SendGiftErrorType.NotEnough.getValue()) {
            if (selectGiftView != null) {
                selectGiftView.reloadData();
            }
        }
    }

    public final void onSendGiftResponse(SendGiftResponse sendGiftResponse) {
        if (selectGiftView != null) {
            a.p.a(new ShowSendGiftResponse(selectGiftView, sendGiftResponse));
        }
    }

    /**
     * The indicator becomes visible only on the first unread message. The label caps at "99+" from
     * 100 onwards, so the 150th unread message reads "99+".
     */
    private void showUnreadIndicator() {
        if (unreadCount == 0) {
            unreadIndicator.setVisibility(View.VISIBLE);
        }
        unreadCount++;
        String count = unreadCount >= 100 ? "99+" : String.valueOf(unreadCount);
        String ending = "";
        if (unreadCount != 1 && ListUtil.isEnglish()) {
            ending = "s";
        }
        String unreadText = getResources().getString(StringRes.tt_unread_messages, count, ending);
        this.unreadText.setText(unreadText);
    }

    // drops the oldest messages once the list reaches its cap, returns how many were removed
    private int trimMessages() {
        int messageAdapterMaxSize = 10000;
        int messageAdapterSizeAfterTrim = 5000;
        int removed = 0;
        // Trims only when the list reaches 10000 entries, removing the 5000 oldest. Because it
        // runs after each single add, the size reaches exactly 10000 before dropping back to 5000.
        if (messageAdapter.messages.size() >= messageAdapterMaxSize) {
            for (int j = 0; j < messageAdapterSizeAfterTrim; j++) {
                messageAdapter.messages.remove(0);
            }
            removed = messageAdapterSizeAfterTrim;
        }
        return removed;
    }

    /**
     * Any other message type is ignored.
     */
    public final void onMessageReceived(ChatMessage chatMessage) {
        Logger.debug("xxx receive parsed message");
        if (chatMessage instanceof ParsedMessage) {
            appendMessage(chatMessage);
        }
    }

    /**
     * Adjusts the local count by one. updateViewerCount can overwrite it with a full list size.
     */
    public final void onUserLeft() {
        viewerCount--;
        viewerCountView.setText(String.valueOf(viewerCount));
    }

    /**
     * The level notification appears only for users with a spend level above 0. The viewer count
     * rises for everyone.
     */
    public final void onUserJoined(Participant userInfo, BadgeInfo badgeInfo) {
        if (userInfo.spendLevel > 0) {
            levelNotification.show(userInfo, badgeInfo);
        }

        viewerCount++;
        viewerCountView.setText(String.valueOf(viewerCount));
    }


    /**
     * Updates only when the pair's flag is true, and then sets the count to the size of the list.
     */
    public final void updateViewerCount(Pair<List<Participant>, Boolean> viewers) {
        if (viewers.second) {
            viewerCount = viewers.first.size();
            viewerCountView.setText(String.valueOf(viewerCount));
        }
    }

    /**
     * Same append, trim, notify and scroll steps as appendMessage, for gift entries.
     */
    public final void addNotificationMessage(GiftData giftMessage) {
        messageAdapter.messages.add(giftMessage);
        int removed = trimMessages();
        if (removed > 0) {
            messageAdapter.notifyItemRangeRemoved(0, removed);
        }
        int lastIndex = messageAdapter.messages.size() - 1;
        messageAdapter.notifyItemInserted(lastIndex);
        if (autoScroll) {
            messageList.scrollToPosition(lastIndex);
        } else {
            showUnreadIndicator();
        }
    }

    /**
     * Only the first join stamps lastMessageTime and enables the heart view, because later joins
     * find it non-zero.
     */
    public final void onJoinChannelResult(JoinChannelResult event) {
        if (lastMessageTime == 0) {
            // when joining a channel, ensure the last message time is a positive
            // number
            lastMessageTime = System.currentTimeMillis();

            if (heartView != null) {
                heartView.setEnabled(true);
                heartView.start();
            }
        }

        // The server reports how long flowers have been accumulating, so the start time is
        // back-dated by that amount. For example, 250 s gives an elapsed 250000 ms, which at a 200
        // s interval is 1 flower with 150000 ms to the next. This happens only while the start
        // time is still unset.
        if (event.FlowersInSeconds != null && flowerStartTime == -1) {
            long sentMillis = event.FlowersInSeconds * 1000L;
            flowerStartTime = (System.currentTimeMillis() - sentMillis);
        }

        if (event.FlowersInterval != null) {
            flowerIntervalMs = event.FlowersInterval * 1000;
        }

        Logger.info("mobile stream joined ui " + event.toString());

        setupFlower();
    }

    /**
     * Sends all accumulated flowers in one request, then moves flowerStartTime so that
     * getNumFlowers restarts from the remaining fraction.
     */
    public final void sendFlowers() {
        if (singerId == -1) {
            ToastUtils.show(messageList, StringRes.tt_gift_no_singer, 0);
        } else if (flowerCount != 0) {
            // Quantity is the whole current flowerCount, paid in the flowers currency, with the
            // flower gift given as NewGiftId.
            SendGift sendGift = new SendGift.Builder()
                    .ToUserId(singerId)
                    .GiftId(GiftType.GIFT_DUMMY)
                    .Quantity(flowerCount)
                    .Currency(CurrencyType.CURRENCY_FLOWERS)
                    .NewGiftId(GiftType.GIFT_FLOWER.getValue())
                    .build();

            SendGiftRequest request = new SendGiftRequest(sendGift);
            request.execute();

            // For example, at a 200 s interval with 450 s elapsed and 2 flowers sent, the start
            // moves forward 400 s, leaving 50 s elapsed: 0 flowers, and the next one still 150 s
            // away.
            if (flowerCount == 3) {
                // if this user used 3 flowers, update the time for
                // checking next flower as it should be the start
                // time for the calculation
                flowerStartTime = System.currentTimeMillis();
            } else {
                // otherwise move the startTime by the time consumed by this
                // user, remaining time for the next flower will be same as
                // what it will be if this user sends no flowers
                flowerStartTime += flowerCount * flowerIntervalMs;
            }

            // update button displays
            setupFlower();
        }
    }

    /**
     * Places the follow background at the ranking view's x position with its width, so the
     * background lines up under it.
     */
    final void alignFollowBackground() {
        followBackground.setX(djRankingView.getX());
        RelativeLayout.LayoutParams frame = (RelativeLayout.LayoutParams) followBackground.getLayoutParams();
        frame.width = djRankingView.getLayoutParams().width;
        followBackground.setLayoutParams(frame);
    }

    /**
     * A null result only shows an error toast. Otherwise the status and count are stored and
     * FollowResultRunnable is posted 1200 ms later, matching the click debounce window. Streamer
     * instances skip all button handling.
     */
    public final void onFollowResult(Pair<FollowStatus, Integer> result) {
        if (result == null) {
            ToastUtils.show(followButton, StringRes.tt_follow_error);
        } else {
            followStatus = result.first;
            followerCount = result.second;
            mainHandler.postDelayed(new FollowResultRunnable(this, result), 1200);
            // show UI accordingly
            if (!isStreamer) {
                if (currentUser.isGuest()) {
                    followButton.setVisibility(View.VISIBLE);
                }

                // Runs only once per follow click. It sets the pink icon, moves the ranking view
                // to the end of the follow button, and fades the button out. FadeOutListener is
                // given the prepared ranking animation, and FollowAnimationEnd is attached to it.
                if (followStatus == FollowStatus.FS_FOLLOW && followJustClicked) {
                    followJustClicked = false;
                    followButton.setImageResource(DrawableRes.dj_follow_pink_icon);
                    followButton.setVisibility(View.VISIBLE);
                    final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) djRankingView.getLayoutParams();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        layoutParams.addRule(RelativeLayout.END_OF, IdRes.ttFollowButton);
                        layoutParams.setMarginStart(DisplayUtils.dpToPx(10));
                    } else {
                        layoutParams.addRule(RelativeLayout.RIGHT_OF, IdRes.ttFollowButton);
                        layoutParams.leftMargin = DisplayUtils.dpToPx(10);
                    }
                    djRankingView.setLayoutParams(layoutParams);
                    // Measuring with unspecified specs (0, 0) gives the button's natural width,
                    // which the ranking animation uses as its distance.
                    followButton.measure(0, 0);
                    final int anchorWidth = followButton.getMeasuredWidth();
                    final FollowButtonAnimation followButtonAnimation = new FollowButtonAnimation(djRankingView, anchorWidth);
                    followButtonAnimation.setDuration(500);
                    followButtonAnimation.setAnimationListener(new FollowAnimationEnd(this));
                    final Animation fadeOutAnim = AnimationUtils.loadAnimation(getContext(), AnimRes.fade_out_anim);
                    fadeOutAnim.setDuration(500);
                    followButton.startAnimation(fadeOutAnim);
                    fadeOutAnim.setAnimationListener(new FadeOutListener(this, followButtonAnimation));
                } else if (followStatus == FollowStatus.FS_UNFOLLOW && unfollowJustClicked) {
                    unfollowJustClicked = false;
                    followButton.setImageResource(DrawableRes.dj_follow_yellow_icon);
                    followButton.setVisibility(View.VISIBLE);
                    final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) djRankingView.getLayoutParams();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        layoutParams.addRule(RelativeLayout.END_OF, IdRes.ttFollowButton);
                        layoutParams.setMarginStart(DisplayUtils.dpToPx(10));
                    } else {
                        layoutParams.addRule(RelativeLayout.RIGHT_OF, IdRes.ttFollowButton);
                        layoutParams.leftMargin = DisplayUtils.dpToPx(10);
                    }
                    djRankingView.setLayoutParams(layoutParams);
                    alignFollowBackground();
                }
                // Marks the time of the handled result, which starts the 1200 ms window in which
                // follow and unfollow clicks are ignored.
                lastFollowClickTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Null info is logged and ignored. The first non-null info fixes singerId, requests the follow
     * info and posts a welcome chat message. Later calls only refresh the name, avatar and button
     * visibility.
     */
    public final void updateSingerInfo(Participant info) {
        if (info == null) {
            Logger.error("singer info == null return");
            return;
        }

        Logger.info("singer info " + info.toString());
        singerInfo = info;
        if (singerId == -1) {
            singerId = singerInfo.userId;
            final UserFollowInfoRequest request = new UserFollowInfoRequest.Builder()
                    .UserId(singerId)
                    .build();
            new UserFollowInfoTask(request).execute();
            String welcomeMessage = getContext().getString(StringRes.tt_welcome_to_the_show_of_somebody, info.displayName);
            ChatMessage welcomeToTheChannel = MessageFactory.create(welcomeMessage);
            EventBus2.post(welcomeToTheChannel);
        }
        singerNameView.setText(info.displayName);
        // After the assignment above, singerId is still -1 only if the reported userId itself is
        // -1. The info area, follow and gift buttons are then hidden.
        if (singerId == -1) {
            // remove the follow button when no singer is found
            infoLayout.setVisibility(INVISIBLE);
            followButton.setVisibility(GONE);
            giftButton.setVisibility(INVISIBLE);
            Logger.error("no singer is found");
        } else {
            // otherwise re-show the follow button, etc
            if (isStreamer) {
                followButton.setVisibility(GONE);
            } else if (followStatus != null && followStatus == FollowStatus.FS_FOLLOW) {
                followButton.setVisibility(GONE);
            } else if (followStatus != null && followStatus == FollowStatus.FS_UNFOLLOW) {
                followButton.setVisibility(VISIBLE);
            }
            giftButton.setVisibility(VISIBLE);
            infoLayout.setVisibility(VISIBLE);
            actionBar.setVisibility(View.VISIBLE);
            // An empty avatar URL uses the default icon directly. Otherwise Picasso loads the URL
            // into the avatar view with that icon passed as well.
            if (!TextUtils.isEmpty(info.avatarUrl)) {
                Picasso.with(getContext())
                        .load(info.avatarUrl)
                        .a()
                        .a(DrawableRes.avatar_normal_icon_s)
                        .into(avatarView);
            } else {
                avatarView.setImageResource(DrawableRes.avatar_normal_icon_s);
            }

            if (selectGiftView != null) {
                selectGiftView.setReceiver(singerId, info.displayName, info.avatarUrl);
            }
        }
    }

    public final void restoreGiftPanel() {
        showGiftPanel();
    }

    /**
     * Waits 1000 ms and retries while either banner is still animating. Otherwise it fills the
     * first free slot with the next banner. Non-combo banners get their duration as a timeout, and
     * combo banners get none, staying until their runnable is posted some other way.
     */
    public final void showNextBanner() {
        if (firstGiftNotification.isAnimating() || secondGiftNotification.isAnimating()) {
            mainHandler.postDelayed(new RetryBannerRunnable(this), 1000);
        } else {
            final Banner nextBanner = bannerCallback == null ? null : bannerCallback.nextBanner();
            if (nextBanner != null) {
                if (firstBanner == null) {
                    firstBanner = nextBanner;
                    firstBanner.setStartTime(System.currentTimeMillis());
                    // if not combo gift, set timeout
                    if (!(nextBanner instanceof ComboGiftInfo)) {
                        mainHandler.removeCallbacks(firstBannerRunnable);
                        mainHandler.postDelayed(firstBannerRunnable, nextBanner.getDuration());
                    }

                    firstGiftNotification.setBanner(nextBanner);
                    firstGiftNotification.show();

                    if (bannerCallback != null && nextBanner instanceof ComboGiftInfo) {
                        bannerCallback.onFirstComboBanner((ComboGiftInfo) nextBanner);
                    }
                    // bannerCallback is non-null here, because a null callback makes nextBanner
                    // null and skips this branch.
                    bannerCallback.onBannerShown();
                } else if (secondBanner == null) {
                    secondBanner = nextBanner;
                    secondBanner.setStartTime(System.currentTimeMillis());
                    if (!(nextBanner instanceof ComboGiftInfo)) {
                        mainHandler.removeCallbacks(secondBannerRunnable);
                        mainHandler.postDelayed(secondBannerRunnable, nextBanner.getDuration());
                    }

                    secondGiftNotification.setBanner(nextBanner);
                    secondGiftNotification.show();

                    if (bannerCallback != null && nextBanner instanceof ComboGiftInfo) {
                        bannerCallback.onSecondComboBanner((ComboGiftInfo) nextBanner);
                    }
                    bannerCallback.onBannerShown();
                } else {
                    // With both slots full, the slot to replace is the first if it has lower
                    // priority than the second, or equal priority and an earlier start. Otherwise
                    // it is the second.
                    boolean replaceFirst = false;
                    if (firstBanner.comparePriority(secondBanner) < 0 ||
                            (firstBanner.comparePriority(secondBanner) == 0 && firstBanner.getStartTime() < secondBanner.getStartTime())) {
                        replaceFirst = true;
                    }

                    // The chosen slot is cleared early (its runnable is posted at once) only if
                    // its banner is replaceable and of lower priority than the incoming one.
                    // Otherwise nothing changes.
                    if (replaceFirst && firstBanner.isReplaceable() && firstBanner.comparePriority(nextBanner) < 0) {
                        mainHandler.post(firstBannerRunnable);
                    } else if (!replaceFirst && secondBanner.isReplaceable() && secondBanner.comparePriority(nextBanner) < 0) {
                        mainHandler.post(secondBannerRunnable);
                    }
                }
            }
        }
    }

    public final void updateCombo(int comboId, int comboCount) {
        if (giftCombo != null) {
            giftCombo.addCombo(comboId, comboCount);
        }
    }

    /**
     * Used only by sendChatMessage. Until it is set, typed messages are not sent.
     */
    public final void setChatControlInfo(ChannelTextControlInfo info) {
        channelControlInfo = info;
    }

    public final void refreshBalance() {
        if (selectGiftView != null) {
            selectGiftView.refreshBalance();
        }
    }

    public final void showTipMessage(String subscribeMessage) {
        TipMessage tipMessage = new TipMessage(subscribeMessage);
        Logger.debug("xxx receive tip message");
        appendMessage(tipMessage);
    }

    /**
     * When the helper is not ready, its error code is broadcast instead of running the push-button
     * tasks.
     */
    public final void onPushButtonClick() {
        if (!pushButtonHelper.isReady()) {
            notifyPushButtonNotReady();
        } else {
            a.p.a(new PushButtonLoadTask(this)).a(new PushButtonDone(this), a.p.b, null);
        }
    }

    /**
     * The helper's error code is posted on the event bus under the key "data" with the event name
     * EVENT_PUSH_BUTTON_NOT_READY.
     */
    final void notifyPushButtonNotReady() {
        final int status = pushButtonHelper.getErrorCode();
        final Event2 event = new Event2("EVENT_PUSH_BUTTON_NOT_READY");
        event.put("data", status);
        EventBus2.post(event);
    }

    public Participant getSingerInfo() {
        return singerInfo;
    }

    public void setGuestPermissionAction(GuestPermission listener) {
        guestPermission = listener;
    }
}
