/*
 * Profile screen for one user, whose relation to the local user (ME, buddy, pending request,
 * non-buddy, public account, BLACKLISTED, BANNED) decides what is shown. refreshUserState
 * recomputes relationState from the cached user info, the buddy cache and stored extra buddy
 * records, rebuilds the action bar and calls bindData. It runs at init and again after a blacklist
 * change. Handlers are added in onInstallBBNotification and onShowView and removed in the matching
 * free and hide callbacks. Blacklist requests tag a RequestId whose value waits in
 * pendingActionResults until its result event arrives.
 */
package com.zalsabex.ui.view.profile.refactored;

import LocalApp.AuthCache.LocalUserExtraInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.zalsabex.app.mm.R;
import com.zalsabex.flip.FlipManager;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.zalsabex.ui.view.buzz.image.BBBuzzImageBrowserSimpleActivity;
import com.zalsabex.ui.view.settings.about.GestureListener;
import com.zalsabex.ui.view.settings.about.GestureType;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.FinishListener;
import com.veltenex.app.RelationshipLabels;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.media.BuddyManager;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.media.UiPrefs;
import com.veltenex.media.UserInfoManager;
import com.veltenex.media.TimerManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.imageloader.buddy.BuddyRequestLimiter;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.core.event.BuzzEvents;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.ResultEvent;
import com.veltenex.loop.MainThread;
import com.veltenex.content.ImageFileInfo;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.DimensionConstants;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.UserDisplayHelper;
import com.veltenex.ui.control.BBWhisperTimerView;
import com.veltenex.ui.control.ProfileLikePopup;
import com.veltenex.ui.control.ProfileLikeCallback;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.ui.control.profile.BBProfileBaseView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BBUserProfileView extends BBProfileBaseView implements GestureListener, FinishListener {
    /** The open text popup holds its callback weakly: the screen keeps it until the popup ends. */
    com.veltenex.ui.control.EditTextPopupCallback popupCallback;
	/**
	 * Relation sets built once in the static block below. The default set covers ME and the buddy,
	 * pending and non-buddy relations, and the other sets widen or narrow it.
	 */
	static final VisibleStates defaultPanelConfig = new VisibleStates((byte) 0);
	static final VisibleStates publicAccountPanelConfig;
	static final VisibleStates blockablePanelConfig;
	static final VisibleStates fullPanelConfig;
	static final VisibleStates buddyOnlyConfig;
	static final VisibleStates strangerOnlyConfig;
	static final VisibleStates strangerOrPendingConfig;
	static final VisibleStates buddyOrPendingConfig;
	static final VisibleStates publicAccountConfig;

	static {
		UserRelation[] series3 = new UserRelation[] { UserRelation.ME, UserRelation.BUDDY_USER,
				UserRelation.BUDDY_PENDING_REQUEST_SENT, UserRelation.NON_BUDDY_USER, UserRelation.NON_BUDDY_FLIP, UserRelation.NON_BUDDY_SHAKE,
				UserRelation.BUDDY_PENDING_REQUEST_RECEIVED };
		// Each states list is assigned after construction, so a set is only complete once this
		// static block has run.
		defaultPanelConfig.states = new ArrayList<UserRelation>(Arrays.asList(series3));

		// Default set plus both public-account relations.
		publicAccountPanelConfig = new VisibleStates((byte) 0);
		UserRelation[] series2 = new UserRelation[] { UserRelation.ME, UserRelation.BUDDY_USER,
				UserRelation.BUDDY_PENDING_REQUEST_SENT, UserRelation.NON_BUDDY_USER, UserRelation.NON_BUDDY_FLIP, UserRelation.NON_BUDDY_SHAKE,
				UserRelation.BUDDY_PENDING_REQUEST_RECEIVED, UserRelation.PUBLIC_ACCOUNT_FOLLOWED, UserRelation.PUBLIC_ACCOUNT_NOT_FOLLOWED};
		publicAccountPanelConfig.states = new ArrayList<UserRelation>(Arrays.asList(series2));

		// Default set plus BLACKLISTED and BANNED.
		blockablePanelConfig = new VisibleStates((byte) 0);
		UserRelation[] series = new UserRelation[] { UserRelation.ME, UserRelation.BUDDY_USER,
				UserRelation.BUDDY_PENDING_REQUEST_SENT, UserRelation.NON_BUDDY_USER, UserRelation.NON_BUDDY_FLIP, UserRelation.NON_BUDDY_SHAKE,
				UserRelation.BUDDY_PENDING_REQUEST_RECEIVED, UserRelation.BLACKLISTED, UserRelation.BANNED};
		blockablePanelConfig.states = new ArrayList<UserRelation>(Arrays.asList(series));

		// Union of publicAccountPanelConfig and blockablePanelConfig.
		fullPanelConfig = new VisibleStates((byte) 0);
		UserRelation[] relationArray3 = new UserRelation[] { UserRelation.ME, UserRelation.BUDDY_USER,
				UserRelation.BUDDY_PENDING_REQUEST_SENT, UserRelation.NON_BUDDY_USER, UserRelation.NON_BUDDY_FLIP, UserRelation.NON_BUDDY_SHAKE,
				UserRelation.BUDDY_PENDING_REQUEST_RECEIVED, UserRelation.BLACKLISTED, UserRelation.BANNED, UserRelation.PUBLIC_ACCOUNT_FOLLOWED, UserRelation.PUBLIC_ACCOUNT_NOT_FOLLOWED };
		fullPanelConfig.states = new ArrayList<UserRelation>(Arrays.asList(relationArray3));

		buddyOnlyConfig = new VisibleStates((byte) 0);
		buddyOnlyConfig.states = new ArrayList<UserRelation>(Arrays.asList(UserRelation.BUDDY_USER));
		strangerOnlyConfig = new VisibleStates((byte) 0);
		strangerOnlyConfig.states = new ArrayList<UserRelation>(Arrays.asList(UserRelation.NON_BUDDY_USER));

		// Non-buddy or pending in either direction; NON_BUDDY_FLIP and NON_BUDDY_SHAKE are not
		// included.
		strangerOrPendingConfig = new VisibleStates((byte) 0);
		UserRelation[] relationArray2 = new UserRelation[] { UserRelation.NON_BUDDY_USER, UserRelation.BUDDY_PENDING_REQUEST_SENT,
				UserRelation.BUDDY_PENDING_REQUEST_RECEIVED };
		strangerOrPendingConfig.states = new ArrayList<UserRelation>(Arrays.asList(relationArray2));

		// Buddy or pending in either direction.
		buddyOrPendingConfig = new VisibleStates((byte) 0);
		UserRelation[] relationArray1 = new UserRelation[] { UserRelation.BUDDY_USER,
				UserRelation.BUDDY_PENDING_REQUEST_SENT, UserRelation.BUDDY_PENDING_REQUEST_RECEIVED };
		buddyOrPendingConfig.states = new ArrayList<UserRelation>(Arrays.asList(relationArray1));

		publicAccountConfig = new VisibleStates((byte) 0);
		UserRelation[] relation5 = new UserRelation[] { UserRelation.PUBLIC_ACCOUNT_FOLLOWED, UserRelation.PUBLIC_ACCOUNT_NOT_FOLLOWED };
		publicAccountConfig.states = new ArrayList<UserRelation>(Arrays.asList(relation5));
	}

	/**
	 * Stays NON_BUDDY_USER until refreshUserState runs in onViewInit.
	 */
	UserRelation relationState = UserRelation.NON_BUDDY_USER;
	final int userId;
	/**
	 * Entry types 2, 6 and 11 read distance extras. In refreshUserState, 6 and 11 map a non-buddy
	 * to NON_BUDDY_SHAKE and 9 maps one to NON_BUDDY_FLIP.
	 */
	final int entryType;
	/**
	 * Filled from intent extras only for entry types 2, 6 and 11; otherwise it stays 0, and
	 * distanceTime stays null.
	 */
	int distance;
	String distanceTime;
	private com.zalsabex.ui.view.settings.about.GestureTouchListener gestureHandler;
	/**
	 * A non-null key turns on hasWhisperTimer. refreshUserState then adds a timer view for this
	 * key, and onFinish closes the activity when that timer ends.
	 */
	private final String chatSessionKey;
	private boolean hasWhisperTimer;
	ConfirmBoxCallback banDialogCallback;
	ConfirmBoxCallback deleteDialogCallback;
	com.veltenex.model.RequestId requestId;
	/**
	 * Keyed by RequestId value: true for an add-to-blacklist request and false for a removal.
	 * onBlacklistResult reads the flag to choose which cache update to apply.
	 */
	Map<Long, Boolean> pendingActionResults = new HashMap<Long, Boolean>();
	/**
	 * Holds the latest blacklist request and is replaced on each new add or remove.
	 */
	com.veltenex.model.RequestId pendingOpRequest = null;
	com.veltenex.model.RequestId cachedRequest = null;

    /**
     * Set from the distance_radar_host extra. While it is true, showing the view posts false and
     * hiding it posts true to on_radar_removed_from_pool.
     */
    private boolean fromRadar = false;
	private Listener userChangeListener;
	private Listener presenceListener;
	private Listener buddyListListener;
	private Listener pendingRequestListener;
	private MainThreadSubscriber buddyListChangeHandler;
	NetworkErrorTask sectionHolder;
	NoResponseTimeout requestTimeoutTask;

	private MainThreadSubscriber eventAckHandler;
	Listener statusListener;
	/**
	 * Passed to requestUserInfo in onViewInit and cancelled in onDestroy.
	 */
	private CancelableRunnable refreshTask = new ProfileStartTask(this);
	private MainThreadSubscriber remoteInvitationHandler;
	private Listener friendStateListener;
	private MainThreadSubscriber paAddHandler;
	private MainThreadSubscriber paRemoveHandler;
	MenuItemListener followMenuClickCallback;

	/**
	 * Reloaded at the start of each refreshUserState call and read later by onGesture and
	 * getRelationshipStatus.
	 */
	BBUserInfo userInfo;
	/**
	 * Created in onViewInit and used by onFreeBBNotification, so freeing relies on init having
	 * run.
	 */
	AliasEditController aliasController;

	private ProfileLikeCallback likeConfirmCallback = null;

	/**
	 * Clears the field without removing the task from the main-thread queue, unlike
	 * cancelRequestTimeout.
	 */
	static NoResponseTimeout clearRequestTimeoutTask(BBUserProfileView view, NoResponseTimeout task) {
		view.requestTimeoutTask = null;
		return null;
	}

	/**
	 * Finds mediaInfo's position in its item's media list by equals and opens the image browser
	 * there. For example, the third entry gives index 2, and media not in the list opens at 0.
	 */
	static void openDailyMediaBrowser(BBUserProfileView view, BBDailyMediaInfo mediaInfo) {
		BBDailyLifeItemInfo itemInfo = mediaInfo.getItemInfo();
		Iterator<BBDailyMediaInfo> mediaIterator = itemInfo.getReadonlyMediaList().iterator();
		int index = 0;
		while (true) {
			if (!mediaIterator.hasNext()) {
				// not found in the item, start from the first image
				index = 0;
				break;
			}
			BBDailyMediaInfo candidate = mediaIterator.next();
			// The ImageFileInfo built on each pass is never used afterwards, and it has no effect
			// on index.
			ImageFileInfo fileInfo = new ImageFileInfo();
			fileInfo.setFileId(candidate.getFileId());
			fileInfo.setThumbFileId(candidate.getThumbFileId());
			if (candidate.equals(mediaInfo)) {
				break;
			}
			index++;
		}
		BBBuzzImageBrowserSimpleActivity.start(view.getContext(), itemInfo.getItemId(), index);
	}

	/**
	 * A null event shows the network error, and an unsuccessful ResultEvent changes nothing. On
	 * success in the flip flow only the overlay is hidden.
	 */
	static void onReportResult(BBUserProfileView view, BusEvent event) {
		if (event != null) {
			if (((ResultEvent) event).isSuccess()) {
				ToastManager.getInstance().showToastRes(R.string.hud_report_success);
				if (view.isFromFlip()) {
					view._hideOp();
				} else if (!BuddyCache.getInstance().isBlacklisted(view.userId)) {
					// a reported user is also put on the blacklist
					view.pendingOpRequest = new RequestId();
					int result = BuddyCache.getInstance().requestAddToBlacklist(view.userId, view.pendingOpRequest);
					// Results 228 and -1 end the operation at once, with -1 also showing a network
					// toast. Any other result leaves the overlay up and records true, so
					// onBlacklistResult treats the ack as an add.
					if (result == 228) {
						view._hideOp();
					} else if (result == -1) {
						ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_error_network));
						view._hideOp();
					} else {
						view.pendingActionResults.put(view.pendingOpRequest.getValue(), true);
					}
				}
			}
		} else {
			view.showNetworkError();
		}
	}

	/**
	 * Acts only on acks whose request id was recorded in pendingActionResults; acks for other ids
	 * are ignored.
	 */
	static void onBlacklistResult(BBUserProfileView view, BusEvent event) {
		if (event != null) {
			ResultEvent response = (ResultEvent) event;
			long requestKey = response.mRequestId.getId();
			if (view.pendingActionResults.containsKey(requestKey)) {
				if (response.isSuccess()) {
					// The stored flag sets the direction: true adds the user to the local
					// blacklist and posts on_blacklist_updated, while false removes the user.
					boolean added = view.pendingActionResults.get(requestKey).booleanValue();
					view._hideOp();
					if (added) {
						BuddyCache.getInstance().addBlacklistedUser(view.userId);
						EventBus2.getInstance().post("on_blacklist_updated", new BusEvent(Integer.valueOf(view.userId)));
					} else {
						BuddyCache.getInstance().removeBlacklistedUser(view.userId);
					}
					// Recomputes relationState so the screen moves into or out of BLACKLISTED.
					view.refreshUserState();
					ToastManager.getInstance().showToastRes(R.string.hud_blacklist_updated);
				} else {
					view.showNetworkError();
				}
			}
		}
	}

	/**
	 * Removes the queued timeout from the main thread before dropping the reference, so it cannot
	 * fire later.
	 */
	static void cancelRequestTimeout(BBUserProfileView view) {
		if (view.requestTimeoutTask != null) {
			MainThread.getInstance().removeCallbacks(view.requestTimeoutTask);
			view.requestTimeoutTask = null;
		}
	}

	/**
	 * Works like the add path in onReportResult. 228 only hides the overlay, -1 shows the network
	 * error, and any other result records false for the result handler.
	 */
	static void removeFromBlacklist(BBUserProfileView view) {
		view._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
		view.pendingOpRequest = new RequestId();
		int result = BuddyCache.getInstance().requestRemoveFromBlacklist(view.userId, view.pendingOpRequest);
		if (result == 228) {
			view._hideOp();
		} else if (result == -1) {
			view.showNetworkError();
		} else {
			view.pendingActionResults.put(view.pendingOpRequest.getValue(), false);
		}
	}

	/**
	 * The callback is created on first use and reused for later dialogs.
	 */
	static void showBanUserDialog(BBUserProfileView view) {
		ConfirmPopup confirmPopup = new ConfirmPopup(view.getContext(), ResourceHelper.getString(R.string.text_dialog_ban_user_message));
		if (view.banDialogCallback != null) {
			confirmPopup.setCallback(view.banDialogCallback);
			confirmPopup.showAtCenter(view.m_contentView);
		} else {
			view.banDialogCallback = new BanUserConfirmCallback(view);
			confirmPopup.setCallback(view.banDialogCallback);
			confirmPopup.showAtCenter(view.m_contentView);
		}
	}

	/**
	 * As with the ban dialog, a single RemoveBuddyConfirmListener is kept and reused.
	 */
	static void showDeleteBuddyDialog(BBUserProfileView view) {
		ConfirmPopup confirmPopup = new ConfirmPopup(view.getContext(), ResourceHelper.getString(R.string.text_confirm_delete_buddy));
		if (view.deleteDialogCallback != null) {
			confirmPopup.setCallback(view.deleteDialogCallback);
			confirmPopup.showAtCenter(view.m_contentView);
		} else {
			view.deleteDialogCallback = new RemoveBuddyConfirmListener(view);
			confirmPopup.setCallback(view.deleteDialogCallback);
			confirmPopup.showAtCenter(view.m_contentView);
		}
	}

	/**
	 * Only wires up handlers and stores the arguments. User data is loaded later in onViewInit,
	 * which also creates aliasController.
	 */
	public BBUserProfileView(Context context, int userId, int entryType, String chatSessionKey) {
		super(context);
		this.userChangeListener = new AliasChangedHandler(BBUserProfileView.this);
		this.presenceListener = new BuzzDetailOpenHandler(BBUserProfileView.this);
		this.buddyListListener = new AddBuddyResultHandler(BBUserProfileView.this);
		this.pendingRequestListener = new AcceptFriendRequestHandler(BBUserProfileView.this);
		this.buddyListChangeHandler = new BuddyStatusHandler(BBUserProfileView.this);
		this.statusListener = new TitleRefreshHandler(BBUserProfileView.this);
		this.remoteInvitationHandler = new ValueCheckHandler(BBUserProfileView.this);
		this.eventAckHandler = new RequestResponseHandler(BBUserProfileView.this);
		this.friendStateListener = new UserNotFoundHandler(BBUserProfileView.this);
		this.paAddHandler = new FollowResultHandler(BBUserProfileView.this);
		this.paRemoveHandler = new UnfollowResultHandler(BBUserProfileView.this);
		this.followMenuClickCallback = new ProfileActionMenuListener(BBUserProfileView.this);
		this.reportMenuCallback = new ReportTypeMenuListener(BBUserProfileView.this);
		this.sectionHolder = new NetworkErrorTask(this, (byte) 0);

		this.userId = userId;
		this.entryType = entryType;

		// Replaces the base-class section with this profile's cell builder. The install and free
		// callbacks cast mSection back to ProfileCellBuilder.
		super.mSection = new ProfileCellBuilder(this, (byte) 0);
		this.hasWhisperTimer = false;
		if (chatSessionKey != null) {
			this.hasWhisperTimer = true;
		}
		this.chatSessionKey = chatSessionKey;
	}

	@Override
	public void onViewInit() {
		super.onViewInit();

		// Distance extras are read only for entry types 2, 6 and 11.
		if (2 == this.entryType || 6 == this.entryType || 11 == this.entryType) {
			Bundle bundle = this.getActivity().getIntent().getExtras();
			if (bundle != null) {
				this.distanceTime = bundle.getString("distance_time");
				this.distance = bundle.getInt("distance");
                this.fromRadar = bundle.getBoolean("distance_radar_host", false);
			}
		}

		// The first pass uses whatever user info is cached; the user's info is then requested with
		// refreshTask passed along.
		this.refreshUserState();

		UserInfoManager.getInstance().requestUserInfo(this.userId, this.refreshTask);
		this.gestureHandler = new com.zalsabex.ui.view.settings.about.GestureTouchListener(this);
		// Sets a 2000 ms long press; onGesture reacts only to THREE_FINGER_LONG_PRESS, copying the
		// customized id.
		this.gestureHandler.setLongPressTimeout(2000);
		this.gestureHandler.addGestureListener(this);
		aliasController = new AliasEditController(this, userId);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// Every touch goes to the gesture detector, but the base class alone decides interception.
		this.gestureHandler.onTouch(this, event);
		return super.onInterceptTouchEvent(event);
	}

	@Override
	public final void onGesture(GestureType gesture) {
		switch (gesture) {
			case THREE_FINGER_LONG_PRESS:
				ToastManager.getInstance().showToastRes(R.string.bt_done);
				ClipboardHelper.getInstance().copyText(this.userInfo.getCustomizedId());
				break;
			default:
				break;
		}
	}

	/**
	 * The order of checks sets precedence: self, banned, buddy, public account, blacklisted, then
	 * the pending and non-buddy cases. For example, a banned buddy shows as BANNED, and a
	 * blacklisted public account shows as a public account.
	 */
	final void refreshUserState() {
		this.userInfo = UserInfoManager.getInstance().getUserInfo(this.userId);
		if (MyUserInfoManager.getInstance().isMe(this.userId)) {
			this.relationState = UserRelation.ME;

        } else if (this.userInfo != null && this.userInfo.isUserBanned()) {
            this.relationState = UserRelation.BANNED;
		} else if (BuddyCache.getInstance().isBuddy(this.userId)) {
			this.relationState = UserRelation.BUDDY_USER;
		} else if (this.userInfo != null && this.userInfo.isService()) {
			if (!BuddyCache.getInstance().isService(this.userId)) {
				this.relationState = UserRelation.PUBLIC_ACCOUNT_NOT_FOLLOWED;
			} else {
				this.relationState = UserRelation.PUBLIC_ACCOUNT_FOLLOWED;
			}
		} else if (BuddyCache.getInstance().isBlacklisted(this.userId)) {
			this.relationState = UserRelation.BLACKLISTED;
		} else {
			BuddyManager.getInstance();
			BBExtraBuddyInfo info = null;
			int userId = this.userId;
			// A stored extra record with remote state 1 or 3 makes the relation
			// BUDDY_PENDING_REQUEST_RECEIVED, and the first such record wins.
			List<BBExtraBuddyInfo> extras = UserDatabase.getInstance().extraBuddyInfoDao.getAllByUserId(userId);
			if (extras != null) {
				Iterator<BBExtraBuddyInfo> extraCandidates = extras.iterator();
				while (extraCandidates.hasNext()) {
					BBExtraBuddyInfo candidate = extraCandidates.next();
					if (candidate.getRemoteState() == 1 || candidate.getRemoteState() == 3) {
						info = candidate;
						break;
					}
				}
			}
			if (info != null) {
				this.relationState = UserRelation.BUDDY_PENDING_REQUEST_RECEIVED;
            } else if (!BuddyRequestLimiter.getInstance().isAllowed(this.userId)) {
			    this.relationState = UserRelation.BUDDY_PENDING_REQUEST_SENT;
			} else if (this.entryType == 6 || this.entryType == 11) {
				this.relationState = UserRelation.NON_BUDDY_SHAKE;
			} else if (this.entryType == 9) {
				this.relationState = UserRelation.NON_BUDDY_FLIP;
			} else {
				this.relationState = UserRelation.NON_BUDDY_USER;
			}
		}

		// Needs a non-null userInfo from the cache at this point.
		this.m_actionBar.setTitle(this.userInfo.getDisplayName());
		// The bar is cleared on every refresh, so the timer view and more button below are added
		// again rather than duplicated.
		this.m_actionBar.clearAll();
		if (this.hasWhisperTimer) {
			String chatSessionKey = this.chatSessionKey;
			LinearLayout customView = (LinearLayout) this.m_actionBar.findViewById(R.id.actionbar_actions);
			BBWhisperTimerView timerView = new BBWhisperTimerView(this.getContext());
			int padding = DimensionConstants.sizeTen;
			timerView.setPadding(padding, padding, padding, padding);
			customView.addView(timerView);
			TimerManager.getInstance().addTickListener(chatSessionKey, timerView);
			TimerManager.getInstance().addFinishListener(chatSessionKey, this);
		}

		// The more button is left out for self, unfollowed public accounts and banned users.
		if (!MyUserInfoManager.getInstance().isMe(this.userId) && this.relationState != UserRelation.PUBLIC_ACCOUNT_NOT_FOLLOWED && this.relationState != UserRelation.BANNED) {
			this.m_actionBar.addAction(new ProfileMoreButton(this));
		}
		this.bindData();
	}

	@Override
	public void onInstallBBNotification() {
		// Every handler added here is removed in onFreeBBNotification, so the two lists must stay
		// in step.
		GeneralEvents.getInstance().getProfileAddBuddy().addListener(this.buddyListListener);
		GeneralEvents.getInstance().getProfileAcceptBuddy().addListener(this.pendingRequestListener);
		register("buddy_list_change", this.buddyListChangeHandler);
		register("event_acked", this.eventAckHandler);
		register("remote_invitation_received", this.remoteInvitationHandler);
		AuthEvents.getInstance().getAcceptDeletedUser().addListener(this.friendStateListener);
		register("on_pa_add_success", this.paAddHandler);
		register("on_pa_removed", this.paRemoveHandler);
		GeneralEvents.getInstance().getAliasEdited().addListener(this.statusListener);
		((ProfileCellBuilder) super.mSection).notifyInstall();
	}

	@Override
	public void onFreeBBNotification() {
		GeneralEvents.getInstance().getProfileAddBuddy().removeListener(this.buddyListListener);
		GeneralEvents.getInstance().getProfileAcceptBuddy().removeListener(this.pendingRequestListener);
		unregister("buddy_list_change", this.buddyListChangeHandler);
		unregister("event_acked", this.eventAckHandler);
		unregister("remote_invitation_received", this.remoteInvitationHandler);
		AuthEvents.getInstance().getAcceptDeletedUser().removeListener(this.friendStateListener);
		unregister("on_pa_add_success", this.paAddHandler);
		unregister("on_pa_removed", this.paRemoveHandler);
		GeneralEvents.getInstance().getAliasEdited().removeListener(this.statusListener);
		// Also drops the alias controller's ack listener, which its constructor added.
		this.aliasController.unregisterAliasListener();
		((ProfileCellBuilder) super.mSection).notifyFree();
	}

	@Override
	public void onShowView() {
		super.onShowView();
		// These two listeners are active only while the view is shown.
		BuzzEvents.getInstance().getDisplayPostImage().addListener(this.userChangeListener);
		BuzzEvents.getInstance().navigationEvents.getNavigateToItem().addListener(this.presenceListener);
        if (this.fromRadar) {
        	EventBus2.getInstance().post("on_radar_removed_from_pool", new BusEvent(Boolean.valueOf(false)));
        }
        EventBus2.post("refresh_profile_item", new BusEvent(), BusType.UI_BUS);
	}

	@Override
	public void onHideView() {
		super.onHideView();
        if (this.fromRadar) {
            EventBus2.getInstance().post("on_radar_removed_from_pool", new BusEvent(Boolean.valueOf(true)));
        }
        BuzzEvents.getInstance().getDisplayPostImage().removeListener(this.userChangeListener);
		BuzzEvents.getInstance().navigationEvents.getNavigateToItem().removeListener(this.presenceListener);
	}

	private MenuItemListener reportMenuCallback;

	public final void onReportClicked() {
		this.showReportMenu();
	}

	final void showNetworkError() {
		this._hideOp();
		ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_error_network));
	}

	/**
	 * When z is true and both like-confirm preferences are on, shows a confirmation popup and
	 * turns profile_like_confirm off, so later likes skip the popup. Otherwise it returns
	 * flip_like and flip_like_uid to the calling activity and finishes.
	 */
	public final void onLikeChosen(boolean z) {
		if (z && PrivacyPrefs.getInstance()._getBoolean("show_like_confirm", true) && UiPrefs.getInstance()._getBoolean("profile_like_confirm", true)) {
			ProfileLikePopup profileLikePopup = new ProfileLikePopup(this.getContext(), this.userId);
            this.likeConfirmCallback = new FlipLikeCallback(this, z, (byte) 0);
            profileLikePopup.setCallback(this.likeConfirmCallback);
			profileLikePopup.show(this);
			UiPrefs.getInstance()._setBoolean("profile_like_confirm", false);
		} else {
			Intent intent = new Intent();
			intent.putExtra("flip_like", z);
			intent.putExtra("flip_like_uid", this.userId);
			this.getActivity().setResult(Activity.RESULT_OK, intent);
			this.finishActivity();
		}
	}

	final void showReportMenu() {
		PopupMenu popupMenu = new PopupMenu(getContext(), getResources().getString(R.string.bt_report));
		popupMenu.setCallback(this.reportMenuCallback);
		popupMenu.addItem(R.string.bt_report_porn_pictures, -999, Integer.valueOf(0));
		popupMenu.addItem(R.string.bt_report_scam, -999, Integer.valueOf(1));
		popupMenu.addItem(R.string.bt_report_harassment, -999, Integer.valueOf(2));
		popupMenu.addItem(R.string.bt_report_spam_ads, -999, Integer.valueOf(6));
		popupMenu.addItem(R.string.bt_report_copyright, -999, Integer.valueOf(3));
		popupMenu.addItem(R.string.bt_report_others, -999, Integer.valueOf(4));
		popupMenu.buildFullscreenMenu();
		popupMenu.showAtView(this);
	}

	/**
	 * Finish callback of the whisper timer registered in refreshUserState; the session key is not
	 * checked.
	 */
	@Override
	public final void onFinish(String sessionKey) {
		this.getActivity().finish();
	}

	/**
	 * Returns null when no extended info row exists for this user.
	 */
	final LocalUserExtraInfo getExtendedInfo() {
		LocalUserExtraInfo extraInfo = null;
		BBUserExtendedInfo proto = UserDatabase.getInstance().userExtendedInfoDao.getByUserId(this.userId);
		if (proto != null) {
			extraInfo = proto.parseProtoInfo();
		}
		return extraInfo;
	}

	/**
	 * Returns null when there is no extra buddy record and the entry type is not 6, 9 or 11. With
	 * a record, sources 2, 6 and 11 get distance or location text appended unless the user is
	 * already a buddy; other sources show only the label.
	 */
	final Spannable getUserSource() {
        SpannableStringBuilder builder = null;
		BuddyManager.getInstance();
		BBExtraBuddyInfo extra = BuddyManager.getExtraBuddyInfo(this.userId);

		if (extra == null) {
			if (this.entryType == 6 || this.entryType == 9 || this.entryType == 11) {
				builder = this.buildSourceText(null, ResourceHelper.getString(BuddyManager.getSourceLabel(this.entryType)));
			}
		} else {
			String sourceLabel = ResourceHelper.getString(BuddyManager.getSourceLabel(extra.getSource()));
			if ((extra.getSource() == 2 || extra.getSource() == 6 || extra.getSource() == 11) && !BuddyCache.getInstance().isBuddy(this.userId)) {
				builder = this.buildSourceText(extra, sourceLabel);
			} else {
				builder = new SpannableStringBuilder(sourceLabel);
			}
		}
		return builder;
	}

	/**
	 * Appends the distance in the highlight colour when extra has a positive distance. Otherwise
	 * it falls back to the device locator's text for the user and appends nothing when that text
	 * is empty. For example, label L and distance d give "L (formatted d)".
	 */
	private SpannableStringBuilder buildSourceText(BBExtraBuddyInfo extra, String label) {
		SpannableStringBuilder builder = new SpannableStringBuilder(label);

		// Distance info
		if (extra != null && extra.getDistance() > 0) {
			String distanceText = " (" + UserDisplayHelper.formatDistance(extra.getDistance()) + ")";
			Spannable span = new SpannableString(distanceText);
			span.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.text_highlight)), 0, distanceText.length(),
					Spannable.SPAN_INCLUSIVE_INCLUSIVE);
			builder.append(span);
		}
		else {
			String location = DeviceLocator.getInstance().getLocationText(this.userId);
			if (!TextUtils.isEmpty(location)) {
				location = " (" + location + ")";
				Spannable span = new SpannableString(location);
				span.setSpan(new ForegroundColorSpan(ResourceHelper.getColor(R.color.text_highlight)), 0, location.length(),
						Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				builder.append(span);
			}
		}
		return builder;
	}

	/**
	 * Returns the label text, or null when it equals the undefined-relationship label.
	 */
	final String getRelationshipStatus() {
		String relation = RelationshipLabels.labels.get(this.userInfo.getRelationship());

        String label = ResourceHelper.getString(R.string.label_relationship_undefine);
        if (relation.equals(label)) {
            relation = null;
        }
        return relation;
	}

	/**
	 * True on the user's own profile, which has no ID row and no add-to-blacklist entry.
	 */
	final boolean isOwnProfile() {
		return MyUserInfoManager.getInstance().isMe(this.userId);
	}

	/**
	 * True for entry type 9, or when this user is the first user held by FlipManager.
	 */
	final boolean isFromFlip() {
		BBUserInfo flippedUser = FlipManager.getInstance().getUserInfoAt(0);
		return this.entryType == 9 || flippedUser != null && this.userId == flippedUser.getUserId().intValue();
    }

	/**
	 * Creates the timeout task on first use and posts it to the main thread; cancelRequestTimeout
	 * removes it.
	 */
	public final void scheduleRequestTimeout(int milliseconds) {
		if (this.requestTimeoutTask == null) {
			this.requestTimeoutTask = new NoResponseTimeout(this);
		}
		MainThread.getInstance().postDelayed(this.requestTimeoutTask, 10000);
	}

	/**
	 * Cancels and drops refreshTask, which onViewInit handed to requestUserInfo.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (this.refreshTask != null) {
			this.refreshTask.cancelRunnable();
			this.refreshTask = null;
		}
	}
}
