/*
 * Shows one recommended user at a time as a draggable card, always taken from index 0 of the
 * FlipManager queue, with like, dislike and info buttons below it. The static initializer fits the
 * card to the screen once, onViewInit applies those sizes and wires the listeners, and onShowView
 * then calls refreshCard. refreshCard either binds the head user through bindUser, locking input
 * until the large avatar is cached or a 15 second task fires, or hides the card and starts loading
 * with a 15 second fallback. currentUserId and needsRefresh are shared by refreshCard, bindUser,
 * resetCard and the like/skip methods to decide when the card must be rebound. Event listeners
 * added in onInstallBBNotification are removed in onFreeBBNotification, and onDestroy cancels
 * pending runnables before dropping view references.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.app.mm.R;
import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.flip.FlipManager;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.locationservice.location.LocationResultListener;
import com.zalsabex.ui.view.lookaround.LookAroundFilterDialog;
import com.veltenex.bean.BBUserFlipInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.app.AppConfig;
import com.veltenex.platform.GoogleServices;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.loop.MainThread;
import com.veltenex.media.AvatarManager;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.UiPrefs;
import com.veltenex.media.UnreadManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BBLargeAvatarControl;
import com.veltenex.ui.control.Badge;
import com.veltenex.ui.control.ProfileLikePopup;
import com.veltenex.ui.control.PopupBaseCallback;
import com.veltenex.ui.control.LikeConfirmBox;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.CompleteProfileReminder;
import com.veltenex.util.AppLog;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.UserDisplayHelper;
import com.veltenex.util.ViewHelper;

import java.util.ArrayList;

public class BTBuddyFlipView extends BBBaseCloseActionView implements FlipDismissListener, FlipResetCallback {

    /**
     * Starting value only: the static block below recomputes it. With a 1080 pixel wide screen
     * this gives 945.
     */
    protected static int cardSize = AppConfig.screenWidth * 7 / 8;
    /**
     * Starting value only: the static block replaces it with half of the width the card leaves
     * free, which centres the card, e.g. (1080 - 945) / 2 = 67.
     */
    protected static int sideMargin = AppConfig.screenWidth / 16;
    /**
     * Extra height under the square avatar. It is added to the card height for both the flip view
     * and the avatar frame in onViewInit, and counted when measuring free space.
     */
    protected static final int bottomPadding = 24 * DimensionConstants.sizeTwo;
    protected static int topMargin = sideMargin;
    /**
     * Both thresholds use the same formula, the screen width squared over 16, which equals
     * (screenWidth / 4) squared. A 1080 pixel width gives 72900.
     */
    protected static int dragThreshold = AppConfig.screenWidth * AppConfig.screenWidth / 16;
    protected static int dragThresholdSquared = AppConfig.screenWidth * AppConfig.screenWidth / 16;
    
    /**
     * Vertical room left under the card for the action buttons, set at the end of the static
     * block. onViewInit resizes the buttons only when this is positive.
     */
    protected static int actionButtonSpace = 0;
    
    static {
        // refresh the screen size before computing the card layout
        AppConfig.screenWidth = ResourceHelper.getScreenWidth();
        // A static block runs once, when the class is loaded, so every later view instance reuses
        // the sizes computed from the screen size read here.
        AppConfig.screenHeight = ResourceHelper.getScreenHeight();
        
        cardSize = AppConfig.screenWidth * 7 / 8;
        sideMargin = (AppConfig.screenWidth - cardSize) / 2;
        int screenHeight = AppConfig.screenHeight;
        // 25dp is taken off the height before fitting, so the card is measured against a slightly
        // shorter screen.
        screenHeight -= DisplayUtil.getInstance().dpToPx(25);
        
        boolean isSmall = false;
        // Height left after the card, one sizeTen, the top margin, the bottom padding and five
        // sizeTen of spacing.
        int freeSpace = screenHeight - (cardSize + DimensionConstants.sizeTen + sideMargin + bottomPadding + DimensionConstants.sizeTen * 5);
        // Space needed for the buttons: 10 sizeTen, or a quarter of the screen height if that is
        // less. isSmall is set only when the quarter is the smaller value.
        int spaceThreshold = Math.min(DimensionConstants.sizeTen * 10, screenHeight / 4);
        if (spaceThreshold < DimensionConstants.sizeTen * 10) {
            isSmall = true;
        }
        
        // shrink the card until the action buttons get enough room
        while (freeSpace <= spaceThreshold && cardSize >= AppConfig.screenWidth * 2 / 3) {
            
            // Each pass shrinks the card to 11/12 of its size and recentres it. The size test runs
            // before shrinking, so the card can end just under two thirds of the width: on a 1080
            // pixel screen (limit 720) it goes 945, 866, 793, 726, then 665 and stops.
            cardSize = 11 * cardSize / 12;
            sideMargin = (AppConfig.screenWidth - cardSize) / 2;
            if (isSmall == false) {
                freeSpace = screenHeight - (cardSize + sideMargin + DimensionConstants.sizeTen + bottomPadding + DimensionConstants.sizeTen * 5);
            } else {
                // Small screens count only half the side margin, matching the halved topMargin
                // chosen after the loop.
                freeSpace = screenHeight - (cardSize + sideMargin / 2 + DimensionConstants.sizeTen + bottomPadding + DimensionConstants.sizeTen * 5);
            }
        }
        
        if (isSmall) {
            topMargin = sideMargin / 2;
        } else {
            topMargin = sideMargin;
        }
        // If the loop stopped on the size limit, freeSpace can still be at or below the threshold,
        // or even zero or negative. onViewInit then leaves the button sizes as laid out.
        actionButtonSpace = freeSpace;
    }
    
    protected BTFlipDragView flipView;
    BBLargeAvatarControl avatarControl;
    
    /**
     * Used instead of touchListener below API 12, where the card is only tapped and not dragged.
     * restoreCardInput reattaches the same choice.
     */
    View.OnClickListener userInfoClickListener = new FlipUserInfoClickListener(this);

    View.OnTouchListener touchListener = new FlipTouchListener(this);
    /**
     * Ids whose like came back with flip info reason 1. showMatchPopup shows its box only for
     * these ids.
     */
    ArrayList<Integer> handledUserIds;
    ImageButton likeButton;
    ImageButton dislikeButton;
    ImageButton infoButton;
    private TextView userNameView;
    FlipLabelAnimator labelAnimator;
    FlipFlyOutController flyOutController;
    FlipResetController resetController;
    
    /**
     * -1 means no pending entry. Any other value is passed to FlipManager.moveToFront in
     * onViewInit, so that queue entry becomes index 0 and is shown first.
     */
    int pendingIndex;
    // Seconds time of the latest avatar prefetch request.
    int requestTimestamp;
    
    private Badge lookAroundButton;
    private Badge femaleFilterButton;
    private Badge maleFilterButton;
    
    /**
     * Gender code handed to the look-around dialog. 0x103 is 259, the value showLookAroundFilter
     * pairs with the all-users label.
     */
    int filterGender = 0x103;
    int filterAgeMin = 0;
    /**
     * Defaults only: showLookAroundFilter overwrites both from FlipManager before building the
     * dialog.
     */
    int filterAgeMax = 2000;

    LinearLayout avatarFrame;
    private TextView genderAgeView;
    private TextView locationView;
    ImageView stampView;
    
    /**
     * Posted with a 15 second delay by refreshCard while the large avatar is missing. onDestroy
     * cancels it and sets it to null.
     */
    CancelableRunnable resetRunnable = new FlipResetTask(this);
    /**
     * Replaced on every startLoading call, after cancelling the previous one, so at most one
     * loading timeout is pending.
     */
    CancelableRunnable loadingRunnable = null;
    private Animation loadingAnimation;
    View loadingView;
    ImageView loadingImageView;
    private Button tryAgainButton;
    private View borderSub1;
    private View borderSub2;
    
    LookAroundFilterListener lookAroundListener = new LookAroundFilterListener(this);
    
    boolean isDragging = false;
    
    protected BTBuddyFlipView(Context context) {
        super(context);
        
        lookAroundButton = new FlipActionButton(this);
        femaleFilterButton = new FlipGenderFemaleButton(this);
        maleFilterButton = new FlipGenderMaleButton(this);
        
        handledUserIds = new ArrayList<Integer>();
        pendingIndex = -1;
    }
    
    /**
     * pendingId is a queue position, not a user id: onViewInit passes it to moveToFront.
     */
    protected BTBuddyFlipView(Context context, int pendingId) {
        super(context);
        
        lookAroundButton = new FlipActionButton(this);
        femaleFilterButton = new FlipGenderFemaleButton(this);
        maleFilterButton = new FlipGenderMaleButton(this);

        handledUserIds = new ArrayList<Integer>();
        pendingIndex = pendingId;
    }
    
    /**
     * Clears the card and sets currentUserId to invalidId, so the next refreshCard rebinds even if
     * the same user is still at the head of the queue.
     */
    final void resetCard() {
        avatarControl.clearAvatar();
        userNameView.setText("");
        genderAgeView.setVisibility(View.GONE);
        locationView.setVisibility(View.GONE);
        ViewHelper.setVisibility(this, R.id.zalsabex_flip_profile_images, View.GONE);
        currentUserId = invalidId;
        avatarFrame.setVisibility(View.INVISIBLE);
        borderSub2.setVisibility(View.INVISIBLE);
        borderSub1.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_buddy_flip_view;
    }
    
    FlipRestoreListener selectionListener = null;
    FlipMenuClickListener menuClickListener = new FlipMenuClickListener(this);
    int pendingUserId = -1;
    
    /**
     * Sizes the avatar, borders, flip view, avatar frame, stamp and buttons from the static layout
     * values, then wires the listeners. It must run before onShowView, because refreshCard and
     * bindUser use the views found here.
     */
    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceHelper.getString(R.string.title_flip));
        
        avatarControl = (BBLargeAvatarControl) findViewById(R.id.flip_avatar);

        likeButton = (ImageButton) findViewById(R.id.flip_like_btn);
        dislikeButton = (ImageButton) findViewById(R.id.flip_dislike_btn);
        infoButton = (ImageButton) findViewById(R.id.flip_info_btn);
        

        userNameView = (TextView) findViewById(R.id.user_name);
        loadingImageView = (ImageView) findViewById(R.id.flip_loading_image);

        
        
        
        // The avatar is a square of cardSize on each side.
        LinearLayout.LayoutParams avatarParams = (LinearLayout.LayoutParams) avatarControl.getLayoutParams();
        avatarParams.width = cardSize;
        avatarParams.height = cardSize;
        avatarControl.setLayoutParams(avatarParams);
        
        borderSub1 = findViewById(R.id.border_background_sub1);
        if (borderSub1.getLayoutParams() != null)
            borderSub1.getLayoutParams().width = cardSize - DimensionConstants.sizeTen * 2;
        borderSub2 = findViewById(R.id.border_background_sub2);
        if (borderSub2.getLayoutParams() != null)
            borderSub2.getLayoutParams().width = cardSize - DimensionConstants.sizeTen * 4;

        flipView = (BTFlipDragView) findViewById(R.id.flip_view);
        flipView.bringToFront();
        // resize flip view
        FrameLayout.LayoutParams flipParams = (FrameLayout.LayoutParams) flipView.getLayoutParams();
        if (flipParams != null) {
            flipParams.width = cardSize;
            // Same size and margins as the avatar frame further down, so the draggable view lies
            // exactly over the visible card.
            flipParams.height = cardSize + bottomPadding + DimensionConstants.sizeThree * 2;
            flipParams.topMargin = topMargin;
            flipParams.leftMargin = sideMargin;
            flipView.setLayoutParams(flipParams);
        }

        flipView.setLayoutParams(flipParams);
        
        // Below API 12 the card only reacts to taps. From API 12 on, touchListener drives the
        // drag.
        if (GoogleServices.isApi12OrLater() == false) {
            flipView.setOnClickListener(userInfoClickListener);
        } else {
            
            flipView.setOnTouchListener(touchListener);
        }
        avatarFrame = (LinearLayout) findViewById(R.id.flip_avatar_frame);
        
        // resize avatar frame
        RelativeLayout.LayoutParams frameParams = (RelativeLayout.LayoutParams) avatarFrame.getLayoutParams();
        if (frameParams != null) {
            frameParams.width = cardSize;
            frameParams.height = cardSize + bottomPadding + DimensionConstants.sizeThree * 2;
            frameParams.leftMargin = sideMargin;
            frameParams.topMargin = topMargin;
        }
        
        avatarFrame.bringToFront();

        loadingView = findViewById(R.id.flip_loading);
        tryAgainButton = (Button) findViewById(R.id.flip_try_again);
        genderAgeView = (TextView) findViewById(R.id.profile_gender_age);
        locationView = (TextView) findViewById(R.id.flip_profile_location);

        stampView = (ImageView) findViewById(R.id.flip_stamp);
        FrameLayout.LayoutParams stampParams = (FrameLayout.LayoutParams) stampView.getLayoutParams();
        // Places the stamp 2 sizeTen above the card's vertical middle.
        stampParams.topMargin = cardSize / 2 - DimensionConstants.sizeTen * 2;
        stampView.setLayoutParams(stampParams);
        
        flyOutController = new FlipFlyOutController(this);
        // labelAnimator and resetController are created only on API 12 and later, so on older
        // versions they stay null.
        if (GoogleServices.isApi12OrLater()) {
            labelAnimator = new FlipLabelAnimator(true);
            resetController = new FlipResetController(flipView, this);
        }
        
        // The space is split by ratio. For example, 300 pixels gives like and dislike a height of
        // 200 with a top margin of 50, and info a height of 100 with a top margin of 100.
        if (actionButtonSpace > 0) {
            if (likeButton.getLayoutParams() != null) {
                likeButton.getLayoutParams().height = actionButtonSpace * 2 / 3;
                ((RelativeLayout.LayoutParams)likeButton.getLayoutParams()).topMargin = actionButtonSpace / 6;
            }
            if (dislikeButton.getLayoutParams() != null) {
                dislikeButton.getLayoutParams().height = actionButtonSpace * 2 / 3;
                ((RelativeLayout.LayoutParams)dislikeButton.getLayoutParams()).topMargin = actionButtonSpace / 6;
            }
            if (infoButton.getLayoutParams() != null) {
                infoButton.getLayoutParams().height = actionButtonSpace / 3;
                ((RelativeLayout.LayoutParams)infoButton.getLayoutParams()).topMargin = actionButtonSpace / 3;
                
            }
        }
        
        likeButton.setOnClickListener(new FlipLikeClickListener(this));
        dislikeButton.setOnClickListener(new FlipDislikeClickListener(this));
        
        tryAgainButton.setOnClickListener(new FlipRefreshClickListener(this));
        
        infoButton.setOnClickListener(new FlipProfileClickListener(this));

        // This first button is only a placeholder: updateActionBar below clears the bar and adds
        // the button that matches the current gender.
        _addActionButton(maleFilterButton);

        if (pendingIndex != -1) {
            FlipManager.getInstance().moveToFront(pendingIndex);
        }
        
        updateActionBar();
        // The limit flag is read once per init, and the seen counter is zeroed so the showReminder
        // count starts over.
        flipLimitReached = FlipManager.getInstance().isFlipLimitReached();
        FlipManager.getInstance()._setInt("flip_has_already_seen", 0);
    }
    
    /**
     * Draws the avatar frame at its current size into a new bitmap. The frame must already be laid
     * out, because Bitmap.createBitmap rejects a zero width or height.
     */
    final BitmapDrawable getCachedView() {
        Bitmap bitmap = Bitmap.createBitmap(avatarFrame.getWidth(), avatarFrame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        avatarFrame.draw(canvas);
        return new BitmapDrawable(getResources(), bitmap);
    }
    
    /**
     * Records a like and may show the reminder. Reason 1 puts the id in handledUserIds for
     * showMatchPopup. Setting currentUserId to -1 makes the next refreshCard bind the new head of
     * the queue.
     */
    protected final void markUserHandled(int userId) {
        BBUserFlipInfo flip = FlipManager.getInstance().markLike(userId);
        showReminder();
        if (flip != null && flip.getReason() == 1) {
            handledUserIds.add(userId);
        }
        currentUserId = -1;
    }

    /**
     * Records a dislike with code 0 and clears currentUserId, so the next refreshCard rebinds.
     */
    protected final void skipUser(int userId) {
        FlipManager.getInstance().markDislike(userId, 0);
        
        currentUserId = -1;
        showReminder();
    }
    
    /**
     * Binds the current head user, puts the card back in its resting place through onDismissed and
     * the drag reset, then turns on active, auto-refreshing location updates. onHideView removes
     * the same listener.
     */
    @Override
    public void onShowView() {
        super.onShowView();

        refreshCard(false);
        onDismissed();
        flipView.resetDrag();
        flipView.dragBy(0);
        // Start listen to location refresh
        DeviceLocator.getInstance().setPassive(false);
        DeviceLocator.getInstance().setAutoRefresh(true);
        DeviceLocator.getInstance().addListener(locationListener);
    }
    
    /**
     * Stops the loading animation, clears the card and removes the location listener added in
     * onShowView.
     */
    @Override
    public void onHideView() {
        super.onHideView();

        if (loadingView != null) {
            loadingView.clearAnimation();
        }
        resetCard();
        DeviceLocator.getInstance().removeListener(locationListener);
    }
    
    /**
     * Moves the flip view back to its resting margins after a drag or fly-out and removes any
     * background drawable set on it.
     */
    @Override
    public final void onDismissed() {
        
        if (flipView != null) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) flipView.getLayoutParams();
            params.leftMargin = sideMargin;
            params.topMargin = topMargin;
            flipView.setLayoutParams(params);
            flipView.setBackgroundDrawable(null);
        }
    }
    
    /**
     * Shows the user at queue index 0. With a cached avatar the user is bound, and if the large
     * file is missing input is locked. With no cached avatar the card is hidden, and
     * dismissImmediately chooses between the error panel and a new loading cycle.
     */
    protected final void refreshCard(boolean dismissImmediately) {
        // Returns early when there is no activity while the flip view still exists.
        if (getActivity() == null && flipView != null) {
            return;
        }
        
        BBUserInfo info = FlipManager.getInstance().getUserInfoAt(0);
        // Nothing to redraw when this user is already bound, no refresh is pending and the large
        // avatar is on disk.
        if (info != null && info.getUserId().intValue() == currentUserId && needsRefresh == false) {
            boolean hasLarge = AvatarManager.getInstance().hasLargeAvatarFile(info.getAvatar());
            if (hasLarge) {
                return;
            }
        }
        
        // Needs a user with a non-zero version and at least one cached avatar file, small or
        // large.
        if (hasReadyAvatar(info)) {
            if (loadingView != null) {
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
            }
            ViewHelper.setVisibility(this, R.id.content_panel, View.VISIBLE);
            borderSub2.setVisibility(View.VISIBLE);
            borderSub1.setVisibility(View.VISIBLE);
            avatarFrame.setVisibility(View.VISIBLE);
            
            ViewHelper.setVisibility(this, R.id.flip_no_recommendation_found, View.GONE);
            boolean hasLarge = AvatarManager.getInstance().hasLargeAvatarFile(info.getAvatar()); 
            // Without the large file the card still shows from the small avatar. Input stays
            // disabled until restoreCardInput runs or the 15 second resetRunnable fires.
            if (!hasLarge) {
                // large avatar not cached yet: show the loading indicator and block input until it arrives
                BackgroundTasks.getInstance().post(new FlipLocationRefreshTask(this));
                loadingImageView.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams replayParams = (RelativeLayout.LayoutParams) loadingImageView.getLayoutParams();
                if (replayParams != null) {
                    // Puts the spinner near the card's bottom-right corner: topMargin + cardSize -
                    // 5 sizeTen down, and sideMargin + sizeTen from the right.
                    replayParams.topMargin = topMargin + cardSize - 5 * DimensionConstants.sizeTen;
                    replayParams.rightMargin = sideMargin + DimensionConstants.sizeTen;
                }
                loadingImageView.bringToFront();
                // The animation is built once and reused by later refreshes.
                if (loadingAnimation == null) {
                    loadingAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.progress_anim);
                    loadingAnimation.setDuration(600);
                    loadingAnimation.setInterpolator(new FlipInterpolator(this));
                }
                loadingImageView.setAnimation(loadingAnimation);
                avatarFrame.setEnabled(false);
                avatarControl.setEnabled(false);
                likeButton.setEnabled(false);
                dislikeButton.setEnabled(false);
                infoButton.setEnabled(false);
                flipView.setEnabled(false);
                flipView.setOnTouchListener(null);
                flipView.setOnClickListener(null);
                // resetRunnable is re-armed before posting, because onDestroy cancels it and a
                // cancelled runnable would otherwise not run.
                resetRunnable.enableRunnable();
                MainThread.getInstance().postDelayed(resetRunnable, 15000);

            } else {
                BackgroundTasks.getInstance().post(new FlipFetchTask(this));
            }
            
            // Runs in both branches. With the large avatar missing, the card binds while its input
            // is still locked.
            bindUser(info);
            flipView.setVisibility(View.VISIBLE);
        } else {
            if (info != null && AvatarManager.getInstance().isLoaded(info.getAvatar())) {
                // the avatar could not be loaded, so skip this user
                AppLog.error("Flip - dislike ppl %d because no avatar MIA!", info.getUserId());
                FlipManager.getInstance().markDislike(info.getUserId(), 0);
            }
            // Clears currentUserId so the next successful refresh rebinds. startLoading fetches
            // more recommendations only when the queue has no head user; otherwise it posts a
            // retry task.
            currentUserId = -1;
            flipView.setVisibility(View.INVISIBLE);
            flipView.setBackgroundDrawable(null);
            if (dismissImmediately) {
                showError();
            } else {
                startLoading(info == null);
            }
        }
    }
    
    /**
     * False for a missing user or version 0. Otherwise true as soon as either avatar size is
     * cached.
     */
    static boolean hasReadyAvatar(BBUserInfo info) {
        if (info == null || info.getVersion() == 0) {
            // user does not have version
            return false;
        }
        boolean hasSmallCached = AvatarManager.getInstance().hasAvatarFile(info.getAvatar()); 
        boolean hasLargeCached = AvatarManager.getInstance().hasLargeAvatarFile(info.getAvatar()); 
        if (hasSmallCached == true || hasLargeCached == true) {
            return true;
        }
        return false;
        
    }
    
    /**
     * Shows the loading panel and hides the content. It arms a 15 second FlipShowErrorTask and
     * sets a shake of plus or minus sizeTen that reverses every 600 ms and repeats until showError
     * or refreshCard clears it.
     */
    private void startLoading(boolean fetch) {
        if (fetch) {
            // 20 is the count passed to fetchRecommendations.
            FlipManager.getInstance().fetchRecommendations(20);
        } else {
            BackgroundTasks.getInstance().post(new FlipLocationRetryTask(this));
        }
        ViewHelper.setVisibility(this, R.id.flip_no_recommendation_found, View.GONE);
        ViewHelper.setVisibility(this, R.id.content_panel, View.GONE);
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }

        if (loadingRunnable != null) {
            MainThread.getInstance().cancel(loadingRunnable);
        }
        loadingRunnable = new FlipShowErrorTask(this);
        TranslateAnimation anim = new TranslateAnimation(-DimensionConstants.sizeTen, 
                                                    DimensionConstants.sizeTen, 0, 0);
        anim.setDuration(600);
        anim.setRepeatCount(TranslateAnimation.INFINITE);
        anim.setRepeatMode(TranslateAnimation.REVERSE);
        loadingView.setAnimation(anim);
        MainThread.getInstance().postDelayed(loadingRunnable, 15000);
    }
    
    /**
     * If a user is still at the head of the queue, the failure is shown as a network error; an
     * empty queue is shown as having no more users. Does nothing without an activity.
     */
    final void showError() {
        if (getActivity() != null) {
            BBUserInfo info = FlipManager.getInstance().getUserInfoAt(0);
            if (info != null) {
               
                ViewHelper.setTextRes(this, R.id.zalsabex_flip_error_message, R.string.hud_error_network);
            } else {
               
                
                ViewHelper.setTextRes(this, R.id.zalsabex_flip_error_message, R.string.bt_flip_no_more_users);
            }
            ViewHelper.setVisibility(this, R.id.flip_no_recommendation_found, View.VISIBLE);
            ViewHelper.setVisibility(this, R.id.content_panel, View.GONE);
            if (loadingView != null) {
                loadingView.clearAnimation();
                loadingView.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * Gender 0 gives the look-around button and 1 gives the female filter button. Any other value
     * gives the male filter button. When the action bar is null nothing changes.
     */
    final void updateActionBar() {
        if (m_actionBar != null) {
            switch (FlipManager.getInstance().getGender()) {
            case 0:
                m_actionBar.clearAll();
                m_actionBar.addAction(lookAroundButton);
                break;
            case 1:
                m_actionBar.clearAll();
                m_actionBar.addAction(femaleFilterButton);
                break;
            default:
                m_actionBar.clearAll();
                m_actionBar.addAction(maleFilterButton);
                break;
            }
        }
    }

    /**
     * -1 means no user is bound. It is the same value as invalidId.
     */
    int currentUserId = -1;
    private final int invalidId = -1;
    /**
     * Starts true, so the first bindUser call always fills the card.
     */
    private boolean needsRefresh = true;
    
    /**
     * Fills the card only when the user differs from currentUserId or a refresh is pending. A
     * profile with version 0 only clears the avatar and leaves the text fields as they are.
     */
    void bindUser(BBUserInfo info) {
        if (info.getUserId().intValue() != currentUserId || needsRefresh == true) {
            
            AppLog.d("flip update UI %d", info.getUserId());
            currentUserId = info.getUserId();
            genderAgeView.setVisibility(View.GONE);
            if (info.getVersion() > 0) {
                userNameView.setText(info.getDisplayName());
                avatarControl.setAvatarId(info.getAvatar());
                int age = UserDisplayHelper.getAgeFromBirthday(info.getBirthday());
                if (age > 0) {
                    genderAgeView.setVisibility(View.VISIBLE);
                    // The age view is hidden first, then shown again when the age is positive or
                    // the gender is known, so it can show only the gender icon with empty text.
                    genderAgeView.setText(String.format("%d", age));
                } else {
                    genderAgeView.setText("");
                }

                // Gender 2 gets no icon, 0 gets the male icon and any other value gets the female
                // icon.
                if (info.getGender() != 2) {
                    int genderIcon = info.getGender() == 0 ?
                            R.drawable.male_stroke_icon : R.drawable.female_stroke_icon;
                    genderAgeView.setCompoundDrawablesWithIntrinsicBounds(ResourceHelper.getDrawable(genderIcon),
                            null, null, null);
                    genderAgeView.setVisibility(View.VISIBLE);
                }
                String dist = FlipManager.getInstance().getDistanceText(info.getUserId());
                if (TextUtils.isEmpty(dist)) {
                    locationView.setVisibility(View.GONE);
                } else {
                    locationView.setText(dist);
                    locationView.setVisibility(View.VISIBLE);
                }
                BBUserFlipInfo flipInfo = FlipManager.getInstance().getFlipInfo(info.getUserId());
                // The image count is shown only when the user has more than one profile image.
                if (flipInfo != null && flipInfo.getProfileImages() > 1) {
                    ViewHelper.setVisibility(this, R.id.zalsabex_flip_profile_images, View.VISIBLE);
                    ViewHelper.setText2(this, R.id.zalsabex_flip_profile_images, String.format(" %d", flipInfo.getProfileImages()));
                } else {
                    ViewHelper.setVisibility(this, R.id.zalsabex_flip_profile_images, View.GONE);
                }
            } else {
                avatarControl.clearAvatar();
            }
            avatarFrame.invalidate();
            // An invalid version keeps needsRefresh true, so the next refreshCard for this same
            // user runs bindUser again while FlipUserLoader waits for fresh data.
            if (info.isValidVersion()) {
                needsRefresh = false;
            } else {
                // outdated profile: request fresh user info
                needsRefresh = true;
                UserInfoManager.getInstance().requestUserInfo(info.getUserId(), new FlipUserLoader(this, info.getUserId()));
            }
        }
    }
    
    /**
     * The location is stored before pending actions are synced, so the synced actions go out after
     * the new position is set.
     */
    static void updateLocation(Location loc) {
        FlipManager.getInstance().updateLocation(loc);
        FlipManager.getInstance().syncPendingActions();
    }
    
    /**
     * One FlipRestoreListener is reused for every popup. Its index field is overwritten with the
     * user id each time. The flip_like_confirm preference is set to false once the popup is shown.
     */
    void showLikeConfirm(int userId) {
        ProfileLikePopup popup = new ProfileLikePopup(getContext(), userId);
        if (selectionListener == null) {
            selectionListener = new FlipRestoreListener(this, userId, (byte) 0);
        } else {
            selectionListener.index = userId;
        }
        popup.setCallback(selectionListener);
        popup.show(this);
        UiPrefs.getInstance()._setBoolean("flip_like_confirm", false);
    }
    
    /**
     * Where the age filter is allowed, a dialog opens seeded from FlipManager: gender 0 maps to
     * 257, 2 maps to 259, and any other value maps to 258. No second dialog opens while one is
     * showing. Elsewhere a menu offers the same three codes, 257 for males, 258 for females and
     * 259 for all.
     */
    void showLookAroundFilter(LookAroundFilterDialog currentDialog, View anchor) {
        String countryCode = MyUserInfoManager.getCountryCode();
        if (AppUpdateManager.getInstance().isAgeFilterAllowed(countryCode)) {
            if (currentDialog == null || !currentDialog.isDialogShowing()) {
                int gender = FlipManager.getInstance().getGender();
                if (gender != 2) {
                    filterGender = gender != 0 ? 258 : 257;
                } else {
                    filterGender = 259;
                }
                filterAgeMin = FlipManager.getInstance().getAgeMin();
                filterAgeMax = FlipManager.getInstance().getAgeMax();
                LookAroundFilterDialog dialog = new LookAroundFilterDialog(getActivity(),
                        filterGender, filterAgeMin, filterAgeMax);
                dialog.setListener(lookAroundListener);
                dialog.show();
            }
        } else {
            // regions without the age filter only get a simple gender menu
            PopupMenu menu = new PopupMenu(getActivity());
            menu.addItem(R.string.bt_look_around_males, -999, Integer.valueOf(257));
            menu.addItem(R.string.bt_look_around_females, -999, Integer.valueOf(258));
            menu.addItem(R.string.bt_look_around_all, -999, Integer.valueOf(259));
            menu.setCallback(menuClickListener);
            menu.buildDropdownMenu();
            menu.showAtView(anchor);
        }
    }
    
    /**
     * A null current location leaves FlipManager unchanged.
     */
    void refreshLocation(int requestId) {
        Location location = DeviceLocator.getInstance().getCurrentLocation();
        if (location != null) {
            updateLocation(location);
        }
    }
    
    /**
     * Shows the like box only for ids that markUserHandled added, then clears that user's new-like
     * unread key.
     */
    void showMatchPopup(int userId) {
        if (handledUserIds.contains(userId)) {
            LikeConfirmBox box = new LikeConfirmBox(getActivity(), userId, false);
            box.showInPopup(this);
            box.setLocation(FlipManager.getInstance().getDistanceText(userId));
            UnreadManager.getInstance().clear(UnreadManager.newLikeBuddyPrefix + userId);
        }
    }
    
    /**
     * Undoes the lock set in refreshCard and reattaches the same listener that onViewInit chose
     * for this API level. After onDestroy, loadingImageView is null, so this does nothing.
     */
    void restoreCardInput() {
        if (loadingImageView != null) {
            loadingImageView.clearAnimation();
            loadingImageView.setVisibility(View.GONE);
            avatarFrame.setEnabled(true);
            avatarControl.setEnabled(true);
            likeButton.setEnabled(true);
            dislikeButton.setEnabled(true);
            infoButton.setEnabled(true);
            flipView.setEnabled(true);
            if (GoogleServices.isApi12OrLater()) {
                flipView.setOnTouchListener(touchListener);
            } else {
                flipView.setOnClickListener(userInfoClickListener);
            }
        }
    }
    
    CancelableRunnable timeoutTask = new FlipTimeoutTask(this);
    private final int timeoutMs = 15000;

    
    private LocationResultListener locationListener = new FlipLocationListener(this);
    
    /**
     * Each listener and subscriber added here is removed in onFreeBBNotification. Keep the two
     * lists matching.
     */
    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        AuthEvents.getInstance().getFlipNewBatchReceived().addListener(postListener);
        register("buddy_list_change", dataEventSubscriber);
        register("request_user_error", clearEventSubscriber);
        ChatEvents.getInstance().batchEvents.getStartBuddyChat().addListener(openChatListener);
        ChatEvents.getInstance().batchEvents.getBatchDownloadCompleted().addListener(resetListener);
    }
    
    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        AuthEvents.getInstance().getFlipNewBatchReceived().removeListener(postListener);
        unregister("buddy_list_change", dataEventSubscriber);
        unregister("request_user_error", clearEventSubscriber);
        ChatEvents.getInstance().batchEvents.getStartBuddyChat().removeListener(openChatListener);
        ChatEvents.getInstance().batchEvents.getBatchDownloadCompleted().removeListener(resetListener);
    }

    /**
     * The runnables are cancelled first, so a pending timeout does not act on views that are
     * nulled below.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingRunnable != null) {
            loadingRunnable.cancelRunnable();
            loadingRunnable = null;
        }
        if (resetRunnable != null) {
            resetRunnable.cancelRunnable();
            resetRunnable = null;
        }
        if (stampView != null) {
            stampView.clearAnimation();
            stampView = null;
        }
        if (avatarControl != null) {
            avatarControl.clearAnimation();
            avatarControl = null;
        }
        if (flipView != null) {
            flipView.clearAnimation();
            flipView = null;
        }
        likeButton = null;
        dislikeButton = null;
        genderAgeView = null;
        flyOutController = null;
        labelAnimator = null;
        loadingView = null;
        tryAgainButton = null;
        locationView = null;
        infoButton = null;
        borderSub1 = null;
        borderSub2 = null;
        if (loadingImageView != null) {
            loadingImageView.clearAnimation();
            loadingImageView = null;
        }
    }

    private Listener postListener = new FlipPostListener(this);

    private boolean flipLimitReached = false;

    private Listener openChatListener = new FlipOpenChatListener(this);

    private Listener resetListener = new FlipResetListener(this);
    
    
    private MainThreadSubscriber dataEventSubscriber = new FlipDataEventListener(this);

    private MainThreadSubscriber clearEventSubscriber = new FlipClearEventListener(this);

    private PopupBaseCallback reminderCallback = new FlipSettingsCallback(this);

    @Override
    public void finishActivity() {
        getActivity().onBackPressed();
    }
    
    int pendingReminder;
    /**
     * Runs only after onViewInit found the flip limit reached. The counter starts at 0, so calls 1
     * to 9 store 1 to 9 and return, and the tenth call stores 10 and shows the reminder. It then
     * clears flipLimitReached, so the reminder shows at most once until the next init.
     */
    final void showReminder() {
        if (flipLimitReached == false) {
            return;
        }
        // the reminder only shows once every 10 handled users
        FlipManager manager = FlipManager.getInstance();
        int seen = manager._getInt("flip_has_already_seen", 0);
        boolean show = true;
        if (seen < 10) {
            seen++;
            manager._setInt("flip_has_already_seen", seen);
            if (seen < 10) {
                show = false;
            }
        }
        if (!show) {
            return;
        }
        
        CompleteProfileReminder reminder = new CompleteProfileReminder(getContext());
        reminder.setCallback(reminderCallback);
        reminder.setCancelTextRes(R.string.bt_later);
        reminder.setConfirmOkText(R.string.bt_ok);
        int rid = R.string.label_update_avatar_reminder_flip;
       
        reminder.setTextRes(rid);
        reminder.setIcon(R.drawable.feature_blacklisted_icon);
        reminder.hideCheckPanel(View.GONE);
        reminder.show(this);
        flipLimitReached = false;
        // Stores the reminder time in seconds, and zeroes the counter for the next round.
        FlipManager.getInstance()._setInt("flip_time_past_after_reminder", TimeUtils.getCurrentSeconds());
        FlipManager.getInstance()._setInt("flip_has_already_seen", 0);

    }
	
    /**
     * The reset callback simply rebinds the card through refreshCard without showing the error
     * panel.
     */
    @Override
    public final void onReset() {
        refreshCard(false);
    }
}
