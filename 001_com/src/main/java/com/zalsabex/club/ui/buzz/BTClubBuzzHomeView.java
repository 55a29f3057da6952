/*
 * Shows one club's buzz feed as a list with a cover header, a load-more footer and, for
 * non-members, a join panel with a join button. onViewInit builds these views, then starts the
 * first list request, and mListHost rebinds the list whenever a bus event names this club.
 * mSubmitTimer guards list loads and loading ops, and mUpdateTimer guards join requests; each
 * reports a network problem unless a matching event cancels it in time. Membership decides the
 * action bar, the join panel and whether the scroll and join-done subscriptions are active, and
 * the membership events switch these while the view is live. Bus subscriptions are added in
 * onInstallBBNotification and removed in the same set by onFreeBBNotification.
 */
package com.zalsabex.club.ui.buzz;

import a.m;
import a.p;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zalsabex.buzz.ui.BBBuzzLoadMoreView;
import com.zalsabex.buzz.ui.ParallaxListView;
import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.manager.BTClubBuzzManager;
import com.zalsabex.club.network.RequestManager;
import com.zalsabex.club.network.buzz.BuzzGetListRequest;
import com.zalsabex.club.network.club.ClubSetNonAuditExtraInfoRequest;
import com.zalsabex.club.network.member.MemberJoinRequest;
import com.zalsabex.club.orm.LocalClubStorage;
import com.zalsabex.club.orm.bean.DBClubBuzzPost;
import com.zalsabex.club.ui.buzz.helper.BTClubBuzzPopupCallback;
import com.zalsabex.club.util.SubmitTimer;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.event.BusEventCallback;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.model.RequestId;
import com.veltenex.device.CompatUtils;
import com.veltenex.helper.DimenUtil;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtil;
import com.veltenex.util.ViewHelper;
import com.veltenex.image.ImagePreviewPopup;
import com.veltenex.loop.LoopHandler;
import com.veltenex.manager.ImageManager;
import com.veltenex.manager.UserInfoManager;
import com.veltenex.manager.event.UIEventManager;
import com.veltenex.manager.ui.ToastHelper;
import com.veltenex.manager.upload.FileHelper;
import com.veltenex.manager.upload.ImageUploader;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.ActionBarItem;
import com.veltenex.ui.control.BBLoadingIndicator;
import com.veltenex.ui.control.CoverEditCallback;
import com.veltenex.ui.control.CustomViewPopup;
import com.veltenex.ui.control.EditPopup;
import com.veltenex.ui.control.EditPopupCallback;
import com.veltenex.ui.control.IconPopupMenu;
import com.veltenex.ui.control.PopupMenuCallback;
import com.d.a.am;
import com.d.a.s;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The view is its own refresh and load-more listener for the list, the loading indicator for the
 * action delegate and the cover edit callback, so those collaborators call back into the methods
 * below.
 */
public class BTClubBuzzHomeView extends BBBaseCloseActionView implements ParallaxListView.LoadMoreListener, ParallaxListView.RefreshListener, BTClubBuzzListActionDelegate.IOpLoading,
		CoverEditCallback {
	/**
	 * Passed to the join popup as its maximum comment length.
	 */
	private static final int MAX_JOIN_CLUB_COMMENT_LENGTH = 30;

	/**
	 * Created on the first join popup and reused by every later one.
	 */
	private BTClubBuzzHomeView.BBEditInviteCommentCallback editLocationNameCallback;
	/**
	 * The join panel; its background alpha and its button text reflect the scroll position and
	 * whether a join request is already pending.
	 */
	ViewGroup addClubOption;
	/**
	 * Stays null when the join panel has no background, because setAnimator only builds it in that
	 * case.
	 */
	private am mFooterVisibilityAnimator;

	/**
	 * Only the club info and the popup-menu callback exist after construction; all views are built
	 * later in onViewInit.
	 */
	public BTClubBuzzHomeView(Context context, int clubId) {
		super(context);
		this.mClubInfo = new BTClubInfo(clubId);
		this.mMenuCallback = new BTClubBuzzPopupCallback(context, clubId);
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_club_buzz_layout;
	}

	/**
	 * The order matters: showLoading needs mLoadingView from the cover view, and refreshMemberInfo
	 * needs mActionDelegate, so both run only after those are created.
	 */
	public void onViewInit() {
		super.onViewInit();
		this.prepareActionBar();

		this.addClubOption = (ViewGroup) findViewById(R.id.add_panel);
		// Non-members get the visible join panel; members never set it up here.
		if (!this.mClubInfo.isMemberMe()) {
			Button btn = (Button) addClubOption.findViewById(R.id.zalsabex_profile_add_btn);
			addClubOption.setVisibility(View.VISIBLE);
			btn.setOnClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// From API 16 a tap joins only while the list is not at the bottom; on older
					// devices it joins only when the panel background alpha has reached 0.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
						if (!isAtBottom) {
							onJoinClubClick();
						}
					} else if (addClubOption.getBackground().getAlpha() == 0) {
						onJoinClubClick();
					}
				}
			});
			// Builds the fade animator before the button state is refreshed from local storage.
			setAnimator();
			updateAddClubOtionUI();
		}

		// The cover view becomes the list header and holds the loading indicator that showLoading
		// and hideLoading drive.
		mCoverView = new BTClubBuzzCoverView(getContext());
		mCoverView.registerCallback();
		mLoadingView = (BBLoadingIndicator) mCoverView.findViewById(R.id.loading_indicator);
		mLoadingView.hide();

		mCoverView.setTitle(this.mClubInfo.getName());
		mCoverView.setCoverImage(this.mClubInfo.getBuzzCoverId());
		mCoverView.setMemberCount(String.valueOf(this.mClubInfo.getMemberCount()));
		mCoverView.setEditable(this.mClubInfo.isOwnerMe());
		mCoverView.setCallback(this);

		// Hidden until onLoadMore shows it; mOnLoadSuccess hides it again.
		this.mLoadMoreView = new BBBuzzLoadMoreView(this.getContext());
		this.mLoadMoreView.hide();

		this.mListView = (ParallaxListView) findViewById(R.id.buzz_list);
		this.mListView.setHeaderSize(DimenUtil.baseUnit * 20);
		this.mListView.setHeader(this.mCoverView);
		this.mListView.setFooter(this.mLoadMoreView);

		// Non-members also get a tips footer under the posts.
		if (!this.mClubInfo.isMemberMe()) {
			View notMemberTipsFooter = LayoutInflater.from(getContext()).inflate(R.layout.bt_club_buzz_not_member_tips_footer, null);
			this.mListView.addFooterView(notMemberTipsFooter);

		}

		// init is called after header and footers are set.
		this.mListView.init();
		this.mListView.setRefreshListener(this);
		this.mListView.setLoadMoreListener(this);

		// The host is bound to this club's id; the list events below call its markAllDirty and
		// bindData.
		this.mListHost = new BTClubBuzzHost(this.mClubInfo.getClubId());
		this.mListHost.attach(this.mListView, this);

		this.mActionDelegate = new BTClubBuzzListActionDelegate(this.mListView, this);
		this.registerCallBack();

		this.showLoading();
		this.refreshMemberInfo();
		this.loadData();
	}

	/**
	 * Requests fresh info for each member whose cached version is not valid.
	 */
	public void refreshMemberInfo(){
		final List<Integer> memberIds = mClubInfo.getMemberIds();
		for(int i = 0; i < memberIds.size(); i++){
			BBUserInfo info = UserInfoManager.getInstance().getUserInfo(memberIds.get(i));
			if(!info.isValidVersion()){
				final int index = i;
				UserInfoManager.getInstance().fetchUserInfo(info.getUserId(), new JSONCopy.IOnDoneCopy() {
					@Override
					public void onDone(int version) {
						// Only the fetch started for the last id in the list reloads the group
						// members, so when that member's info is already valid no reload starts
						// here.
						if(index == memberIds.size() - 1){
							BTClubBuzzHomeView.this.mActionDelegate.loadGroupBTMember();
						}
					}
				});
			}
		}
	}

	/**
	 * Results from request code 1202 carrying a doodle file id, and from 1111 carrying a flash
	 * path, both open ClubBuzzPostActivity for this club.
	 */
	private void registerCallBack() {
		// Nothing is launched unless the result is OK, the intent has the extra and the value is
		// non-empty; type 4 is passed with the doodle id.
		this.registerActivityForResultCallback(1202, new ActivityResultCallback() {
			@Override
			public void run(int resultCode, Object data) {
				if (resultCode == Activity.RESULT_OK) {
					Intent intent = (Intent) data;
					if (intent != null && intent.hasExtra("doodle_file_id")) {
						String doodleFileId = intent.getStringExtra("doodle_file_id");
						if (!TextUtils.isEmpty(doodleFileId)) {
							Intent photoIntent = new Intent(BTClubBuzzHomeView.this.getActivity(), ClubBuzzPostActivity.class);
							photoIntent.putExtra("BUNDLE_KEY_TYPE", 4);
							photoIntent.putExtra("CLUB_ID", BTClubBuzzHomeView.this.mClubInfo.getClubId());
							photoIntent.putExtra("doodle_file_id", doodleFileId);
							BTClubBuzzHomeView.this.getActivity().startActivity(photoIntent);
						}
					}
				}
			}
		});

		// Same checks as the doodle case, but type 5 is passed with the flash path.
		registerActivityForResultCallback(1111, new ActivityResultCallback() {
			@Override
			public void run(int resultCode, Object data) {
				if (resultCode == Activity.RESULT_OK) {
					Intent intent = (Intent) data;
					if (intent != null && intent.hasExtra("flash_path")) {
						String path = intent.getStringExtra("flash_path");
						if (!TextUtils.isEmpty(path)) {
							Intent flashIntent = new Intent(BTClubBuzzHomeView.this.getActivity(), ClubBuzzPostActivity.class);
							flashIntent.putExtra("BUNDLE_KEY_TYPE", 5);
							flashIntent.putExtra("CLUB_ID", BTClubBuzzHomeView.this.mClubInfo.getClubId());
							flashIntent.putExtra("flash_path", path);
							BTClubBuzzHomeView.this.getActivity().startActivity(flashIntent);
						}
					}
				}
			}
		});
	}

	/**
	 * Replaces mClubInfo with a new BTClubInfo for the same id, then pushes title, cover, member
	 * count and editability into the cover view again.
	 */
	private EventSubscriber mInfoUpdate = new EventSubscriber() {
		@Override
		public void onEvent(BusEvent event) {
			BTClubBuzzHomeView.this.mClubInfo = new BTClubInfo(BTClubBuzzHomeView.this.mClubInfo.getClubId());
			BTClubBuzzHomeView.this.mCoverView.setTitle(BTClubBuzzHomeView.this.mClubInfo.getName());
			BTClubBuzzHomeView.this.mCoverView.setCoverImage(BTClubBuzzHomeView.this.mClubInfo.getBuzzCoverId());
			BTClubBuzzHomeView.this.mCoverView.setMemberCount(String.valueOf(BTClubBuzzHomeView.this.mClubInfo.getMemberCount()));
			mCoverView.setEditable(BTClubBuzzHomeView.this.mClubInfo.isOwnerMe());
			mCoverView.setCallback(BTClubBuzzHomeView.this);
		}
	};

	/**
	 * Runs on an approved join response from the network bus: the action bar and list are rebuilt,
	 * and the scroll and join-done subscriptions follow the current membership.
	 */
	EventSubscriber mGetMemberShip = new EventSubscriber() {
		@Override
		public void onEvent(BusEvent event) {
			BTClubBuzzHomeView.this.prepareActionBar();
			BTClubBuzzHomeView.this.mListHost.markAllDirty();
			BTClubBuzzHomeView.this.mListHost.bindData();
			if (!BTClubBuzzHomeView.this.mClubInfo.isMemberMe()) {
				UIEventManager.getInstance().getScrollChangedEvent().register(BTClubBuzzHomeView.this.mOnScrollChanged);
				BTClubBuzzHomeView.this.register("CLUB_JOIN_REQUEST_DONE", BTClubBuzzHomeView.this.mClubJoinRequestDone, EventBusType.NETWORK_BUS);
			} else {
				// The panel is looked up again and hidden once the user is a member.
				addClubOption = (ViewGroup) findViewById(R.id.add_panel);
				addClubOption.setVisibility(View.GONE);
				UIEventManager.getInstance().getScrollChangedEvent().unregister(BTClubBuzzHomeView.this.mOnScrollChanged);
				BTClubBuzzHomeView.this.unregister("CLUB_JOIN_REQUEST_DONE", BTClubBuzzHomeView.this.mClubJoinRequestDone, EventBusType.NETWORK_BUS);
			}

		}
	};

	/**
	 * Mirrors mGetMemberShip for lost membership: when the user is not a member, the join panel,
	 * its click rule and animator are set up again as in onViewInit.
	 */
	private EventSubscriber mLooseMemberShip = new EventSubscriber() {
		@Override
		public void onEvent(BusEvent event) {
			BTClubBuzzHomeView.this.prepareActionBar();
			addClubOption = (ViewGroup) findViewById(R.id.add_panel);

			if (!BTClubBuzzHomeView.this.mClubInfo.isMemberMe()) {
				Button btn = (Button) addClubOption.findViewById(R.id.zalsabex_profile_add_btn);
				addClubOption.setVisibility(View.VISIBLE);
				btn.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
							if (!isAtBottom) {
								onJoinClubClick();
							}
						} else if (addClubOption.getBackground().getAlpha() == 0) {
							onJoinClubClick();
						}

					}
				});

				setAnimator();
				updateAddClubOtionUI();
			}
			// Marking all rows dirty before bindData makes every row rebind, not only the new
			// ones.
			BTClubBuzzHomeView.this.mListHost.markAllDirty();
			BTClubBuzzHomeView.this.mListHost.bindData();
			if (!BTClubBuzzHomeView.this.mClubInfo.isMemberMe()) {
				UIEventManager.getInstance().getScrollChangedEvent().register(BTClubBuzzHomeView.this.mOnScrollChanged);
				BTClubBuzzHomeView.this.register("CLUB_JOIN_REQUEST_DONE", BTClubBuzzHomeView.this.mClubJoinRequestDone, EventBusType.NETWORK_BUS);
			} else {
				UIEventManager.getInstance().getScrollChangedEvent().unregister(BTClubBuzzHomeView.this.mOnScrollChanged);
				BTClubBuzzHomeView.this.unregister("CLUB_JOIN_REQUEST_DONE", BTClubBuzzHomeView.this.mClubJoinRequestDone, EventBusType.NETWORK_BUS);
			}
		}
	};

	/**
	 * The event data is the club id; unboxing it against getClubId compares by value.
	 */
	private EventSubscriber mSetAdmin = new EventSubscriber() {
		@Override
		public void onEvent(BusEvent event) {
			if ((event.data != null) && ((Integer) event.data == mClubInfo.getClubId())) {
				mListHost.markAllDirty();
				mListHost.bindData();
			}
		}
	};

	/**
	 * Only a deleted post of this club rebinds the list, but any non-null post cancels
	 * mSubmitTimer and hides the op.
	 */
	private EventSubscriber mOnDeleted = new EventSubscriber() {
		@Override
		public void onEvent(BusEvent event) {
			if (event.data != null) {
				if (((DBClubBuzzPost) event.data).getClubId() == mClubInfo.getClubId()) {
					mListHost.bindData();
				}
				// Cancel comes before hideOp, so the timer cannot later show a network error for
				// work that has finished.
				mSubmitTimer.cancel();
				hideOp();
			}
		}
	};

	/**
	 * Same rule as mOnDeleted, with the event data being a club id rather than a post.
	 */
	private EventSubscriber mOnNewPost = new EventSubscriber() {
		@Override
		public void onEvent(BusEvent event) {
			if (event.data != null) {
				if (((Integer) event.data).intValue() == mClubInfo.getClubId()) {
					mListHost.bindData();
				}
				mSubmitTimer.cancel();
				hideOp();
			}
		}
	};

	/**
	 * Rebinds only when the posted item belongs to this club; other data types are ignored.
	 */
	private EventSubscriber mOnPostSuccess = new EventSubscriber() {
		@Override
		public void onEvent(BusEvent event) {
			if (event.data instanceof DBClubBuzzPost) {
				if (mClubInfo.getClubId() == ((DBClubBuzzPost) event.data).getClubId()) {
					mListHost.bindData();
				}
			}
		}
	};

	/**
	 * The boxed club id in the event is matched with equals.
	 */
	private EventSubscriber mOnNotification = new EventSubscriber() {
		@Override
		public void onEvent(BusEvent event) {
			if (event.data instanceof Integer) {
				if (event.data.equals(mClubInfo.getClubId())) {
					mListHost.bindData();
				}
			}
		}
	};

	/**
	 * A finished list load for this club cancels mSubmitTimer at once; hiding the load-more view
	 * and reloading group members wait 1000 ms.
	 */
	private EventSubscriber mOnLoadSuccess = new EventSubscriber() {
		@Override
		public void onEvent(BusEvent event) {
			if (event.data instanceof Integer) {
				Logger.debug("onload success");
				if (event.data.equals(mClubInfo.getClubId())) {
					mSubmitTimer.cancel();
					LoopHandler.getInstance().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (mLoadMoreView != null) {
								mLoadMoreView.hide();
							}
							mActionDelegate.loadGroupBTMember();
						}
					}, 1000);
				}
			}
		}
	};

	/**
	 * Rows are marked dirty at once, and the rebind follows 200 ms later.
	 */
	private EventSubscriber mOnStickyUpdated = new EventSubscriber() {
		@Override
		public void onEvent(BusEvent event) {
			if (event.data instanceof Integer) {
				if (event.data.equals(mClubInfo.getClubId())) {
					mListHost.markAllDirty();
					LoopHandler.getInstance().postDelayed(new Runnable() {

						@Override
						public void run() {
							mListHost.bindData();
						}
					}, 200);

				}
			}
		}
	};

	/**
	 * If no post or list event cancels it within 10000 ms, this hides the op and shows a network error. It
	 * is started both by loadData and by displayOp.
	 */
	SubmitTimer mSubmitTimer = new SubmitTimer(10000, new Runnable() {
		@Override
		public void run() {
			hideOp();
			ToastHelper.showMessage("Network Problem");
		}
	});

	/* show different ui depend on whether or not user is at bottom of the screen */
	boolean isAtBottom = false;
	/**
	 * The argument is a Boolean at-bottom flag; members and null arguments are ignored, so the
	 * panel background changes only for non-members.
	 */
	BusEventCallback mOnScrollChanged = new BusEventCallback() {
		@Override
		public void fire(Object args) {
			if (args != null && !mClubInfo.isMemberMe()) {
				isAtBottom = (Boolean) args;
				toggleFloatingBackground();
			}
		}
	};

	/**
	 * Replaced whole by mInfoUpdate; other code reads it for id, name and membership.
	 */
	BTClubInfo mClubInfo;

	BTClubBuzzHost mListHost;
	BTClubBuzzCoverView mCoverView;
	BBBuzzLoadMoreView mLoadMoreView;
	PopupMenuCallback mMenuCallback;

	BTClubBuzzListActionDelegate mActionDelegate;

	/**
	 * Identifies the pending join request so mClubJoinRequestDone can ignore responses to other
	 * requests.
	 */
	RequestId mNetworkRequestId;
	String mComment;

	/**
	 * Started by the join comment callback and cancelled by mClubJoinRequestDone; after 5000 ms
	 * without a response it hides the op and shows the error toast.
	 */
	SubmitTimer mUpdateTimer = new SubmitTimer(5000, new Runnable() {
		@Override
		public void run() {
			_hideOp();
			ToastHelper.showMessage("Network Problem");
		}
	});

	private BBLoadingIndicator mLoadingView;
	private ParallaxListView mListView;

	/**
	 * Every subscription made here has a matching unsubscribe in onFreeBBNotification.
	 */
	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();

		EventBus2.getInstance().subscribe("POST_DELETE", this.mOnDeleted);
		EventBus2.getInstance().subscribe("NEW_POST_ARRIVED", this.mOnNewPost);
		EventBus2.getInstance().subscribe("POST_SUCCESS", this.mOnPostSuccess);
		EventBus2.getInstance().subscribe("LIST_UPDATED", this.mOnLoadSuccess);
		EventBus2.getInstance().subscribe("STICKY_UPDATED", mOnStickyUpdated);
		EventBus2.getInstance().subscribe("NOTIFICATION_CHANGE", this.mOnNotification);
		EventBus2.getInstance().subscribe("LOSE_MEMBERSHIP", this.mLooseMemberShip);
		this.register("CLUB_JOIN_REQUEST_DONE_APPROVED", this.mGetMemberShip, EventBusType.NETWORK_BUS);
		EventBus2.getInstance().subscribe("CLUB_CHANGE_ADMIN", this.mSetAdmin);
		EventBus2.getInstance().subscribe("CLUB_INFO_UPDATE", this.mInfoUpdate);
		// Scroll and join-done callbacks are added only for non-members; the membership handlers
		// add or remove them later.
		if (!mClubInfo.isMemberMe()){
			UIEventManager.getInstance().getScrollChangedEvent().register(mOnScrollChanged);
			register("CLUB_JOIN_REQUEST_DONE", mClubJoinRequestDone, EventBusType.NETWORK_BUS);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * The non-member check uses membership at this call, so it removes the pair of callbacks only
	 * if the user is still not a member.
	 */
	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();

		EventBus2.getInstance().unsubscribe("POST_DELETE", this.mOnDeleted);
		EventBus2.getInstance().unsubscribe("NEW_POST_ARRIVED", this.mOnNewPost);
		EventBus2.getInstance().unsubscribe("POST_SUCCESS", this.mOnPostSuccess);
		EventBus2.getInstance().unsubscribe("LIST_UPDATED", this.mOnLoadSuccess);
		EventBus2.getInstance().unsubscribe("STICKY_UPDATED", mOnStickyUpdated);
		EventBus2.getInstance().unsubscribe("NOTIFICATION_CHANGE", this.mOnNotification);
		EventBus2.getInstance().unsubscribe("LOSE_MEMBERSHIP", this.mLooseMemberShip);
		this.unregister("CLUB_JOIN_REQUEST_DONE_APPROVED", this.mGetMemberShip, EventBusType.NETWORK_BUS);
		EventBus2.getInstance().unsubscribe("CLUB_CHANGE_ADMIN", this.mSetAdmin);
		EventBus2.getInstance().unsubscribe("CLUB_INFO_UPDATE", this.mInfoUpdate);
		if (!mClubInfo.isMemberMe()){
			UIEventManager.getInstance().getScrollChangedEvent().unregister(mOnScrollChanged);
			unregister("CLUB_JOIN_REQUEST_DONE", mClubJoinRequestDone, EventBusType.NETWORK_BUS);
		}
	}

	/**
	 * Members get a clickable title and a new-post action; non-members get the title only, with
	 * actions cleared and title clicks disabled.
	 */
	final void prepareActionBar() {
		if (this.mClubInfo.isMemberMe()) {
			this.m_actionBar.setTitle(ResourceUtil.getString(R.string.bt_buzz));
			this.m_actionBar.setTitleBackground(R.drawable.spinner_title_bg);
			// Opens club details with the club and chat ids, using the group chat history request
			// code.
			this.m_actionBar.setTitleClickListener(new android.view.View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent clubDetail = new Intent(BTClubBuzzHomeView.this.getContext(), ClubDetail.class);
					clubDetail.putExtra("club_id", BTClubBuzzHomeView.this.mClubInfo.getClubId());
					clubDetail.putExtra("club_chat_id", BTClubBuzzHomeView.this.mClubInfo.getGroupChatId());
					BTClubBuzzHomeView.this.getActivity().startActivityForResult(clubDetail, BBTopChat.REQUEST_CODE_GROUP_CHAT_HISTORY);
				}
			});
			// The item ids 1, 2, 6 and 9 are what mMenuCallback receives when an entry is picked.
			this.m_actionBar.addAction(new ActionBarItem() {
				public int getDrawable() {
					return R.drawable.new_post_icon;
				}

				public void doAction(View anchor) {
					IconPopupMenu menu = new IconPopupMenu(BTClubBuzzHomeView.this.getContext());
					menu.setCallback(BTClubBuzzHomeView.this.mMenuCallback);
					menu.addItem(R.string.bt_compose_text, R.drawable.compose_thoughts_icon_l, 1);
					menu.addItem(R.string.bt_compose_image, R.drawable.compose_photo_icon_l, 2);
					menu.addItem(R.string.bt_compose_doodle, R.drawable.compose_doodle_icon_l, 6);
					menu.addItem(R.string.bt_link, R.drawable.compose_link_icon_l, 9);
					menu.setColumnCount(2);
					menu.show(anchor);
				}
			});
			((Activity) this.getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		} else {
			this.m_actionBar.clearActions();
			this.m_actionBar.setTitle(ResourceUtil.getString(R.string.bt_buzz));
			this.m_actionBar.disableTitleClick();
		}
	}

	/**
	 * The list host is null-checked because it is created only in onViewInit.
	 */
	@Override
	public void onShowView() {
		this.mActionDelegate.register();

		this.mCoverView.onShowView();

		if (this.mListHost != null) {
			this.mListHost.installNotifications();
		}
	}

	@Override
	public void onHideView() {
		this.mActionDelegate.unregister();

		if (this.mListHost != null) {
			this.mListHost.removeNotifications();
		}
	}

	@Override
	public void showLoading() {
		this.mLoadingView.show();
	}

	@Override
	public void hideLoading() {
		this.mLoadingView.hide();
	}

	/**
	 * Always asks for the first 20 posts, and starts mSubmitTimer, which mOnLoadSuccess cancels.
	 */
	public void loadData() {
		int clubId = this.mClubInfo.getClubId();
		mSubmitTimer.start();

		// The third argument differs by membership: true for members, false otherwise.
		if (mClubInfo.isMemberMe()) {
			BuzzGetListRequest req = new BuzzGetListRequest(clubId, 20, true);
			RequestManager.getInstance().startRequest(req);
		} else {
			BuzzGetListRequest req = new BuzzGetListRequest(clubId, 20, false);
			RequestManager.getInstance().startRequest(req);
		}

		// This club's cached posts and its new-post count in local storage are cleared after the
		// request is sent.
		BTClubBuzzManager.getInstance().clearCache(clubId);
		LocalClubStorage.getInstance().clearNewCount(clubId);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A height change of more than 100 px is treated as the soft keyboard, e.g. oldh 1800 to h
		// 1100 counts as shown and the reverse as hidden; the first layout, with oldh 0, is
		// skipped.
		if ((Math.abs(h - oldh) > 100) && (oldh > 0)) {
			if (h < oldh) {
				notifyKeyboardShown(w, h, oldw, oldh);
			} else if (h > oldh) {
				notifyKeyboardHidden();
			}
		}
	}

	/**
	 * Only posts a debug log with the old and new sizes; notifyKeyboardHidden does the same
	 * without sizes.
	 */
	protected void notifyKeyboardShown(final int w, final int h, final int oldw, final int oldh) {
		this.post(new Runnable() {
			@Override
			public void run() {

				Logger.debug("notifyKeyboardShown Start:" + w + " " + h + " " + oldw + " " + oldh);
			}
		});
	}

	protected void notifyKeyboardHidden() {
		this.post(new Runnable() {
			@Override
			public void run() {

				Logger.debug("notifyKeyboardHidden Start ");
			}
		});
	}

	@Override
	public void onLoadMore() {
		this.mLoadMoreView.show();
		long lastBuzzId = this.mListHost.getLastBuzzId();
		// A last id of 0 means there is no post to page from, so the footer shows its end state
		// and no request is sent.
		if (lastBuzzId == 0L) {
			this.mLoadMoreView.end();
		} else {
			// The page count goes up before 20 more posts are requested, starting from the last
			// loaded id.
			this.mListHost.incrementPage();
			BuzzGetListRequest req = new BuzzGetListRequest(this.mClubInfo.getClubId(), Long.valueOf(lastBuzzId), 20);
			RequestManager.getInstance().startRequest(req);
		}
	}

	@Override
	public void onCoverEditComplete(final long newCoverId) {
		// A new cover id of 0 means the edit failed, so only the error toast is shown.
		if (newCoverId == 0L) {
			ToastHelper.show(R.string.hud_error_change_cover);
		} else {
			this._displayOp(ResourceUtil.getString(R.string.hud_cover_uploading_progess), true);

			// The Callable reads the image cached under the new cover id and uploads its bytes,
			// returning the upload result.
			p.a(new Callable<Boolean>() {
				@Override
				public Boolean call() {
					String path = ImageManager.getInstance().getImagePath(String.valueOf(newCoverId));
					byte data[] = FileHelper.getInstance().readBytes(path);
					return ImageUploader.getInstance().upload(String.valueOf(newCoverId), data);
				}
			}).a(new m<Boolean, Void>() {
				@Override
				public Void then(p<Boolean> task) {
					_hideOp();
					// Only a non-null true result counts as success, and only then is the new
					// cover id sent to the server with ClubSetNonAuditExtraInfoRequest.
					if ((task.f() != null) && task.f()) {
						if (mCoverView != null) {
							ToastHelper.show(R.string.hud_success_change_cover);
							new ClubSetNonAuditExtraInfoRequest(mClubInfo, newCoverId).start();
						}
					} else {
						ToastHelper.show(com.zalsabex.buzz.R.string.hud_error_change_cover);
					}

					return null;
				}
			}, p.b, null);
		}
	}

	/**
	 * Previews the full-size cover at this view's origin.
	 */
	@Override
	public void onShowFullCover(long coverid) {
		ImagePreviewPopup popup = new ImagePreviewPopup(this.getContext());
		popup.setImageId(coverid);
		popup.showAt(this, 0, 0);
	}

	/**
	 * The operation to display loading icon.
	 * 
	 */
	@Override
	public void displayOp() {
		// The timer starts before the op is shown; hideOp does not cancel it, so the event
		// handlers that end the op cancel it themselves.
		mSubmitTimer.start();
		this._displayOp("", true);
	}

	/**
	 * On devices that support animation the animator from setAnimator runs; otherwise the overlap
	 * colour is set when not at the bottom and transparent when at the bottom.
	 */
	final void toggleFloatingBackground() {
		if (CompatUtils.isAnimationSupported()) {
			if (!isAtBottom) {
				mFooterVisibilityAnimator.g();
			} else {
				mFooterVisibilityAnimator.a();
			}
		} else {

			if (!isAtBottom) {
				addClubOption.setBackgroundColor(ResourceUtil.getColor(R.color.zalsabex_profile_controle_panel_over_lapping));
			} else {
				addClubOption.setBackgroundColor(ResourceUtil.getColor(R.color.zalsabex_color_transparent));
			}
		}
	}

	/**
	 * The animator is built on the background's "alpha" property with the values 68 and 0.
	 */
	final void setAnimator() {
		Drawable background = addClubOption.getBackground();
		if (background != null) {
			// Sets the starting alpha to 68, which is also the first value given to the animator.
			background.setAlpha(68);
			mFooterVisibilityAnimator = s.a(background, "alpha", new int[] { 68, 0 });
			mFooterVisibilityAnimator.a(1000L);
		}
	}

	/**
	 * The operation to hide loading icon.
	 * 
	 */
	@Override
	public void hideOp() {
		this._hideOp();
	}

	/**
	 * Remaining joins are the limit minus the used count, e.g. limit 5 with 5 used leaves 0 and
	 * shows the limit message instead of the popup.
	 */
	public void onJoinClubClick() {
		int joinLimit = LocalClubStorage.getInstance().getJoinLimit();
		int joinUsed = LocalClubStorage.getInstance().getJoinUsed();

		if (joinLimit - joinUsed <= 0) {
			this.showPopupMessage(this.getActivity(), R.string.label_club_join_limit_exceeded, null);
		} else {
			this.displayJoinclubCommentPopup();
		}
	}

	private void displayJoinclubCommentPopup() {
		JoinClubPopup popup = new JoinClubPopup(this.getContext());

		// Tapping outside does not close the popup, and its hint shows the remaining join count
		// computed as in onJoinClubClick.
		popup.setIsTappingCancelable(false);
		popup.setTitle(ResourceUtil.getString(R.string.label_club_join_request));
		popup.setJoinInfo(ResourceUtil.getFormattedString(R.string.label_club_join_limit_reminder, LocalClubStorage.getInstance().getJoinLimit() - LocalClubStorage.getInstance().getJoinUsed()));
		popup.setMaxTextLength(MAX_JOIN_CLUB_COMMENT_LENGTH);
		if (this.editLocationNameCallback == null) {
			this.editLocationNameCallback = new BBEditInviteCommentCallback();
		}

		popup.setCallBack(this.editLocationNameCallback);
		popup.showAtTop(this);
	}

	/**
	 * The layout is inflated through getActivity, while the popup is shown on the given activity.
	 */
	private void showPopupMessage(Activity activity, int messageId, final Runnable runnable) {
		ViewGroup content = (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.bt_on_logout_popup, null, true);
		TextView descView = (TextView) content.findViewById(R.id.error_message_text);
		descView.setText(ResourceUtil.getString(messageId));
		// The minimum width is two thirds of the screen, e.g. 720 px on a 1080 px screen.
		descView.setMinWidth((int) (ResourceUtil.getScreenWidth() * 0.66666669f));

		final CustomViewPopup popup = new CustomViewPopup(activity, content);
		popup.show();

		// The runnable, when given, runs only after the confirm tap has dismissed the popup.
		ViewHelper.setClickListener(content, R.id.confirm_btn, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.dismiss();
				if (runnable != null) {
					runnable.run();
				}
			}
		});
	}

	/**
	 * Receives the join comment; cancelling does nothing.
	 */
	class BBEditInviteCommentCallback implements EditPopupCallback {
		@Override
		public void onCancel() {
		}

		@Override
		public void onFinish(String comment) {
			BTClubBuzzHomeView.this.mComment = comment;
			BTClubBuzzHomeView.this._displayOp("", false);
			// A new RequestId is made for each join, so a response to an earlier request is
			// ignored.
			BTClubBuzzHomeView.this.mNetworkRequestId = new RequestId();
			new MemberJoinRequest(BTClubBuzzHomeView.this.mNetworkRequestId, BTClubBuzzHomeView.this.mClubInfo.getClubId(), BTClubBuzzHomeView.this.mComment,
					BTClubBuzzHomeView.this.mClubInfo.getDistance()).start();
			BTClubBuzzHomeView.this.mUpdateTimer.start();
		}
	}

	/**
	 * Casts the event to ResponseEvent and acts only on the response whose id matches
	 * mNetworkRequestId.
	 */
	EventSubscriber mClubJoinRequestDone = new EventSubscriber() {
		@Override
		public void onEvent(BusEvent event) {
			ResponseEvent data = (ResponseEvent) event;
			// A mismatched id leaves mUpdateTimer running and the op shown.
			if (!data.mRequestId.equals(BTClubBuzzHomeView.this.mNetworkRequestId)) {
				return;
			}
			BTClubBuzzHomeView.this.mUpdateTimer.cancel();
			BTClubBuzzHomeView.this._hideOp();

			updateAddClubOtionUI();
		}
	};

	/**
	 * The button stays disabled and shows the sent label while local storage says the club is not
	 * joinable.
	 */
	final void updateAddClubOtionUI() {
		Button btn = (Button) addClubOption.findViewById(R.id.zalsabex_profile_add_btn);
		if (!LocalClubStorage.getInstance().isJoinable(mClubInfo.getClubId())) {
			btn.setEnabled(false);
			btn.setText(ResourceUtil.getString(R.string.bt_club_join_sent));
		} else {
			btn.setEnabled(true);
			btn.setText(ResourceUtil.getString(R.string.bt_join));

		}
	}

	/**
	 * A join popup that uses the club join layout and writes join info into its hint text view.
	 */
	private static class JoinClubPopup extends EditPopup {

		public JoinClubPopup(Context context) {
			super(context);
		}

		public void setJoinInfo(String message) {
			((TextView) this.findViewById(R.id.text_hint)).setText(message);
		}

		@Override
		protected int getResourceID() {
			return R.layout.bt_club_join_club_popup;
		}
	}

}
