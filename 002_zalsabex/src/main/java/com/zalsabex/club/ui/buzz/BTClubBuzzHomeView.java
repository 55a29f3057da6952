/*
 * Shows a club's post feed as a pull-to-refresh, load-more list under a cover header, and lets a
 * non-member ask to join the club. onViewInit builds the cover, list and list host, then starts
 * the first load. Bus subscribers, added in onInstallBBNotification and removed in
 * onFreeBBNotification, rebind the list when posts, sticky items, admins or notifications change
 * for this club, and rebuild the action bar and join panel when membership is gained or lost. Two
 * SubmitTimer instances bound how long loading and progress overlays stay up. A join request is
 * tagged with a fresh RequestId so only its own response updates the join button.
 */
package com.zalsabex.club.ui.buzz;

import com.veltenex.event.bus.BusType;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import android.animation.ValueAnimator;
import android.animation.ObjectAnimator;
import com.zalsabex.buzz.ui.BBBuzzLoadMoreView;
import com.zalsabex.buzz.ui.LoadMoreListener;
import com.zalsabex.buzz.ui.ParallaxListView;
import com.zalsabex.buzz.ui.RefreshListener;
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
import com.veltenex.device.CompatUtils;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.util.DimenValues;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;
import com.veltenex.image.ImagePreviewPopup;
import com.veltenex.loop.EventLoop;
import com.veltenex.media.CoverImageCache;
import com.veltenex.media.UserInfoManager;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.event.Listener;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.Badge;
import com.veltenex.ui.control.BBLoadingIndicator;
import com.veltenex.ui.control.EditTextPopup;
import com.veltenex.ui.control.CoverCallback;
import com.veltenex.ui.control.EditTextPopupCallback;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.ui.control.ModalPopup;
import com.veltenex.ui.control.PopupMenu;

import java.util.List;

/**
 * Acts as its own load-more and refresh listener, as the loading host for the list action
 * delegate, and as the cover callback for edits and full-size views. Membership, read through
 * mClubInfo.isMemberMe(), decides the action bar, the join panel, the list footer and which
 * subscribers are live.
 */
public class BTClubBuzzHomeView extends BBBaseCloseActionView implements LoadMoreListener,
    RefreshListener, BTClubBuzzListActionDelegate.IOpLoading, CoverCallback {

    /**
     * Passed to the join popup through setMaxTextLength, so the join comment sent with
     * MemberJoinRequest is capped at this length.
     */
    private final static int MAX_JOIN_CLUB_COMMENT_LENGTH = 30;
    /**
     * Replaced with a fresh BTClubInfo for the same club id in mInfoUpdate, so any code holding
     * the old reference sees stale data.
     */
    BTClubInfo mClubInfo;
    private ParallaxListView mListView;
    BBBuzzLoadMoreView mLoadMoreView;
    BTClubBuzzCoverView mCoverView;
    private BBLoadingIndicator mLoadingView;
    MenuItemListener mMenuCallback;

    BTClubBuzzListActionDelegate mActionDelegate;
    BTClubBuzzHost mListHost;

    /**
     * The join panel holding the join button. It is looked up again in the membership handlers,
     * because those can run before or after onViewInit has set it.
     */
    ViewGroup addClubOption;
    String mComment;
    /**
     * Set in onFinish just before the join request starts, and compared in mClubJoinRequestDone to
     * pick out the matching response.
     */
    RequestId mNetworkRequestId;
    /**
     * Created once, on the first join popup, and reused by every later popup.
     */
    private BBEditInviteCommentCallback editLocationNameCallback;
    private ValueAnimator mFooterVisibilityAnimator;

    private MainThreadSubscriber mInfoUpdate = new MainThreadSubscriber() {

      @Override
      public void onEvent(BusEvent event) {
        // Builds a new BTClubInfo from the same id so the cover reads current values. The event's
        // club id is not checked, so any club's info update refreshes this cover.
        mClubInfo = new BTClubInfo(mClubInfo.getClubId());
        mCoverView.setTitle(mClubInfo.getName());
        mCoverView.setCoverImage(mClubInfo.getBuzzCoverId());
        mCoverView.setMemberCount(String.valueOf(mClubInfo.getMemberCount()));
        mCoverView.setEditable(mClubInfo.isOwnerMe());
        mCoverView.setCallback(BTClubBuzzHomeView.this);
      }
    };

    MainThreadSubscriber mGetMemberShip = new MainThreadSubscriber() {
      @Override
      public void onEvent(BusEvent id) {
        // Runs when a join is approved. The action bar is rebuilt first so a new member gets the
        // title menu and the compose action.
        prepareActionBar();
        mListHost.markAllDirty();
        mListHost.bindData();

        // If the user is still not a member, the scroll listener and join-done subscription stay
        // registered. Otherwise the join panel is hidden and both are removed, since the panel no
        // longer exists for a member.
        if (!mClubInfo.isMemberMe()) {
          GeneralEvents.getInstance().getProfileScrollChanged().addListener(mOnScrollChanged);
          register("CLUB_JOIN_REQUEST_DONE", mClubJoinRequestDone, BusType.NETWORK_BUS);
        } else {
          addClubOption = (ViewGroup) findViewById(R.id.add_panel);
          addClubOption.setVisibility(View.GONE);
          GeneralEvents.getInstance().getProfileScrollChanged().removeListener(mOnScrollChanged);
          unregister("CLUB_JOIN_REQUEST_DONE", mClubJoinRequestDone, BusType.NETWORK_BUS);
        }

      }
    };

    private MainThreadSubscriber mLooseMemberShip = new MainThreadSubscriber() {
      @Override
      public void onEvent(BusEvent id) {
        // Mirror of mGetMemberShip for a user who has lost membership. It shows the join panel
        // again and wires the button the same way onViewInit does.
        prepareActionBar();
        addClubOption = (ViewGroup) findViewById(R.id.add_panel);

        if (!mClubInfo.isMemberMe()) {
          Button addButton = (Button) addClubOption.findViewById(R.id.zalsabex_profile_add_btn);
          addClubOption.setVisibility(View.VISIBLE);
          addButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

              // Remaining joins are limit minus used. For example, a limit of 3 with 3 used leaves
              // 0, so the limit message is shown instead of the popup.
              if (LocalClubStorage.getInstance().getJoinLimit()
                  - LocalClubStorage.getInstance().getJoinUsed() <= 0) {
                showPopupMessage(getActivity(), R.string.label_club_join_limit_exceeded, null);
              } else {
                displayJoinclubCommentPopup();
              }
            }
          });

          // setAnimator must run before any scroll event reaches toggleFloatingBackground, which
          // drives mFooterVisibilityAnimator.
          setAnimator();
          updateAddClubOtionUI();
        }


        mListHost.markAllDirty();
        mListHost.bindData();


        if (!mClubInfo.isMemberMe()) {
          GeneralEvents.getInstance().getProfileScrollChanged().addListener(mOnScrollChanged);
          register("CLUB_JOIN_REQUEST_DONE", mClubJoinRequestDone, BusType.NETWORK_BUS);
        } else {
          GeneralEvents.getInstance().getProfileScrollChanged().removeListener(mOnScrollChanged);
          unregister("CLUB_JOIN_REQUEST_DONE", mClubJoinRequestDone, BusType.NETWORK_BUS);
        }
      }
    };
    private MainThreadSubscriber mSetAdmin = new MainThreadSubscriber() {
      @Override
      public void onEvent(BusEvent id) {
        if (id.data == null) {
          return;
        }
        // The event data is cast to Integer and unboxed for the == test, so the club ids are
        // compared by value.
        Integer changeAdminClubId = (Integer) id.data;
        if (changeAdminClubId == mClubInfo.getClubId()) {
          mListHost.markAllDirty();
          mListHost.bindData();
        }
      }
    };

    private MainThreadSubscriber mOnDeleted = new MainThreadSubscriber() {
      @Override
      public void onEvent(BusEvent id) {
        // Null data is ignored. For any non-null deletion the timer is cancelled and the overlay
        // hidden, even when the post belongs to another club. Only this club's deletions rebind
        // the list.
        if (id.data != null) {
          if (((DBClubBuzzPost) id.data).getClubId() == mClubInfo.getClubId()) {
            mListHost.bindData();
          }
          mSubmitTimer.cancel();
          hideOp();
        }
      }
    };

    private MainThreadSubscriber mOnNewPost = new MainThreadSubscriber() {
      @Override
      public void onEvent(BusEvent id) {
        if (id.data != null) {
          // Data carries the club id of the new post. As with deletions, the progress overlay is
          // cleared whatever the club.
          if (((Integer) id.data) == mClubInfo.getClubId()) {
            mListHost.bindData();
          }
          mSubmitTimer.cancel();
          hideOp();
        }
      }
    };

    private MainThreadSubscriber mOnPostSuccess = new MainThreadSubscriber() {
      @Override
      public void onEvent(BusEvent id) {
        // The instanceof test makes this handler ignore null data and data of any other type,
        // unlike mOnDeleted, which casts without checking.
        if (id.data instanceof DBClubBuzzPost) {
          if (mClubInfo.getClubId() == ((DBClubBuzzPost) id.data).getClubId()) {
            mListHost.bindData();
          }
        }
      }
    };

    private MainThreadSubscriber mOnNotification = new MainThreadSubscriber() {
      @Override
      public void onEvent(BusEvent id) {
        // equals on the boxed value compares it with the autoboxed club id, so Integer data for
        // another club is skipped.
        if (id.data instanceof Integer) {
          if (id.data.equals(mClubInfo.getClubId())) {
            mListHost.bindData();
          }
        }
      }
    };

    /**
     * Fired when a list request completes. After a 1000 delay on the event loop it cancels the
     * 10000 submit timer, hides both indicators, shows the end line and rebinds. The mListHost
     * null check guards the delayed run.
     */
    private MainThreadSubscriber mOnLoadSuccess = new MainThreadSubscriber() {
      @Override
      public void onEvent(BusEvent id) {
        if (id.data instanceof Integer) {
          Logger.debug("onload success");
          if (id.data.equals(mClubInfo.getClubId())) {
            EventLoop.getInstance().postDelayed(new Runnable() {

              @Override
              public void run() {
                if (mListHost != null) {
                  mSubmitTimer.cancel();
                  hideLoading();
                  mLoadMoreView.showEndLine();
                  mListHost.bindData();
                  hideOp();
                }
              }
            }, 1000);
          }
        }
      }
    };

    private MainThreadSubscriber mOnStickyUpdated = new MainThreadSubscriber() {
      @Override
      public void onEvent(BusEvent id) {
        if (id.data instanceof Integer) {
          if (id.data.equals(mClubInfo.getClubId())) {
            // Items are marked dirty at once, but the rebind and overlay removal wait 200 on the
            // event loop.
            mListHost.markAllDirty();

            EventLoop.getInstance().postDelayed(new Runnable() {

              @Override
              public void run() {
                if (mListHost != null) {
                  mSubmitTimer.cancel();
                  mListHost.bindData();
                  hideOp();
                }
              }
            }, 200);
          }
        }
      }
    };

    /**
     * Fallback for loadData and displayOp: if no completion event cancels it within 10000, it
     * hides the loading indicator and the progress overlay.
     */
    SubmitTimer mSubmitTimer = new SubmitTimer(10000, new Runnable() {

      @Override
      public void run() {
        hideLoading();
        hideOp();
      }
    });

    /**
     * Set from the profile scroll event and read by toggleFloatingBackground to choose the join
     * panel's background state.
     */
    boolean isAtBottom = false;

    Listener mOnScrollChanged = new Listener() {

      @Override
      public void fire(Object value) {
        // Scroll values are ignored once the user is a member, since the join panel is then gone.
        if (value != null && !mClubInfo.isMemberMe()) {
          isAtBottom = (Boolean) value;
          toggleFloatingBackground();
        }
      }
    };

    /**
     * Started after a join request. If mClubJoinRequestDone does not cancel it within 5000, it
     * clears the overlay and shows a network error toast.
     */
    SubmitTimer mUpdateTimer = new SubmitTimer(5000, new Runnable() {

      @Override
      public void run() {
        _hideOp();
        HudToast.showText("Network Problem");
      }
    });


    MainThreadSubscriber mClubJoinRequestDone = new MainThreadSubscriber() {

      @Override
      public void onEvent(BusEvent id) {

        // Only the response to this view's own MemberJoinRequest counts, matched by the RequestId
        // made in onFinish. The cast assumes the network bus delivers ResponseEvent.
        if (((ResponseEvent) id).mRequestId.equals(mNetworkRequestId)) {
          mUpdateTimer.cancel();
          _hideOp();
          // Refreshes the button from LocalClubStorage.isJoinable, so a sent request shows as
          // disabled.
          updateAddClubOtionUI();
        }
      }
    };

    /**
     * Only stores the club and menu callback. Views are built later in onViewInit.
     */
    public BTClubBuzzHomeView(Context context, int clubId) {
      super(context);
      mClubInfo = new BTClubInfo(clubId);
      mMenuCallback = new BTClubBuzzPopupCallback(context, clubId);
    }

    @Override
    protected int _getContentViewId() {
      return R.layout.bt_club_buzz_layout;
    }

    @Override
    public void onViewInit() {
      super.onViewInit();
      // Runs before the layout lookups below so the action bar reflects the current membership.
      prepareActionBar();

      addClubOption = (ViewGroup) findViewById(R.id.add_panel);
      // Non-members get the join panel and its scroll-driven background. Members keep the panel
      // with whatever visibility the layout gives it.
      if (!mClubInfo.isMemberMe()) {
        Button addButton = (Button) addClubOption.findViewById(R.id.zalsabex_profile_add_btn);
        addClubOption.setVisibility(View.VISIBLE);
        addButton.setOnClickListener(new OnClickListener() {

          @Override
          public void onClick(View v) {

            if (LocalClubStorage.getInstance().getJoinLimit()
                - LocalClubStorage.getInstance().getJoinUsed() <= 0) {
              showPopupMessage(getActivity(), R.string.label_club_join_limit_exceeded, null);
            } else {
              displayJoinclubCommentPopup();
            }
          }
        });

        setAnimator();
        updateAddClubOtionUI();
      }


      mCoverView = new BTClubBuzzCoverView(getContext());
      mCoverView.registerCallback();

      // The loading indicator lives inside the cover header, so showLoading and hideLoading only
      // work after this lookup.
      mLoadingView = (BBLoadingIndicator) mCoverView.findViewById(R.id.loading_indicator);
      mLoadingView.hide();

      mCoverView.setTitle(mClubInfo.getName());
      mCoverView.setCoverImage(mClubInfo.getBuzzCoverId());
      mCoverView.setMemberCount(String.valueOf(mClubInfo.getMemberCount()));
      mCoverView.setEditable(mClubInfo.isOwnerMe());
      mCoverView.setCallback(this);

      mLoadMoreView = new BBBuzzLoadMoreView(getContext());
      mLoadMoreView.hideLoading();
      mListView = (ParallaxListView) findViewById(R.id.buzz_list);
      // The header size is 20 dp, converted to pixels through DimenValues.ONE_DP.
      mListView.setHeaderSize(DimenValues.ONE_DP * 20);
      mListView.setHeader(mCoverView);
      mListView.setFooter(mLoadMoreView);

      // The not-member tips footer is added before initialize so the list sets up with it.
      if (!mClubInfo.isMemberMe()) {
        View notmember = LayoutInflater.from(getContext()).inflate(
            R.layout.bt_club_buzz_not_member_tips_footer, null);
        mListView.addFooterView(notmember);
      }

      mListView.initialize();

      mListView.setRefreshListener(this);
      mListView.setLoadMoreListener(this);

      // The host is created and attached before loadData, so events from the first request can
      // rebind it.
      mListHost = new BTClubBuzzHost(mClubInfo.getClubId());
      mListHost.attach(mListView, this);

      mActionDelegate = new BTClubBuzzListActionDelegate(mListView, this);

      // Registers the result handlers for the doodle and flash screens that the compose menu can
      // open.
      registerCallBack();

      // Shows the header spinner. It is cleared by mOnLoadSuccess, or by mSubmitTimer if no result
      // arrives.
      showLoading();
      refreshMemberInfo();
      loadData();


    }

    /**
     * Walks the club's member ids and asks UserInfoManager to refresh each user whose cached info
     * fails isValidVersion. The empty callback means nothing here waits on the refresh.
     */
    public void refreshMemberInfo() {
      List<Integer> memberIds = mClubInfo.getMemberIds();
      for (int i = 0; i < memberIds.size(); i++) {
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(memberIds.get(i));
        if (!userInfo.isValidVersion()) {
          UserInfoManager.getInstance().refreshUserInfo(userInfo.getUserId(), new Runnable() {

            @Override
            public void run() {
            }
          });
        }
      }
    }

    private void registerCallBack() {
      // 1202 is the doodle screen that the compose menu (BTClubBuzzPopupCallback) starts, 1111 the
      // flash screen; each result opens the club post screen with the new doodle or flash.
      registerActivityForResultCallback(1202, new ActivityResultCallback() {

        @Override
        public void run(int resultCode, Object data) {
          // Only an OK result whose Intent carries a non-empty doodle file id opens the post
          // screen; cancelled or empty results do nothing.
          if (resultCode == Activity.RESULT_OK) {
            Intent intent = (Intent) data;
            if (intent != null && intent.hasExtra(ClubBuzzPostActivity.DOODLE_FILE_ID)) {
              String doodleFileId = intent.getStringExtra(ClubBuzzPostActivity.DOODLE_FILE_ID);
              if (!TextUtils.isEmpty(doodleFileId)) {
                Intent photoIntent = new Intent(getActivity(), ClubBuzzPostActivity.class);
                photoIntent.putExtra(ClubBuzzPostActivity.BUNDLE_KEY_TYPE, ClubBuzzPostActivity.TYPE_DOODLE);
                photoIntent.putExtra(ClubBuzzPostActivity.CLUB_ID, mClubInfo.getClubId());
                photoIntent.putExtra(ClubBuzzPostActivity.DOODLE_FILE_ID, doodleFileId);
                getActivity().startActivity(photoIntent);
              }
            }
          }
        }
      });

      registerActivityForResultCallback(1111, new ActivityResultCallback() {

        @Override
        public void run(int resultCode, Object data) {
          // Same pattern as the doodle handler: a non-empty flash path from an OK result opens the
          // post screen in flash mode.
          if (resultCode == Activity.RESULT_OK) {
            Intent intent = (Intent) data;
            if (intent != null && intent.hasExtra(ClubBuzzPostActivity.FLASH_FILE_PATH)) {
              String path = intent.getStringExtra(ClubBuzzPostActivity.FLASH_FILE_PATH);
              if (!TextUtils.isEmpty(path)) {
                Intent flashIntent = new Intent(getActivity(), ClubBuzzPostActivity.class);
                flashIntent.putExtra(ClubBuzzPostActivity.BUNDLE_KEY_TYPE, ClubBuzzPostActivity.TYPE_FLASH);
                flashIntent.putExtra(ClubBuzzPostActivity.CLUB_ID, mClubInfo.getClubId());
                flashIntent.putExtra(ClubBuzzPostActivity.FLASH_FILE_PATH, path);
                getActivity().startActivity(flashIntent);
              }
            }
          }
        }
      });
    }

    @Override
    public void onDestroy() {
      super.onDestroy();
    }

    @Override
    public void onInstallBBNotification() {
      super.onInstallBBNotification();
      // Each subscription here is removed in onFreeBBNotification, so the two lists must be kept
      // in step.
      EventBus2.getInstance().subscribe("POST_DELETE", mOnDeleted);
      EventBus2.getInstance().subscribe("NEW_POST_ARRIVED", mOnNewPost);
      EventBus2.getInstance().subscribe("POST_SUCCESS", mOnPostSuccess);
      EventBus2.getInstance().subscribe("LIST_UPDATED", mOnLoadSuccess);
      EventBus2.getInstance().subscribe("STICKY_UPDATED", mOnStickyUpdated);
      EventBus2.getInstance().subscribe("NOTIFICATION_CHANGE", mOnNotification);
      EventBus2.getInstance().subscribe("LOSE_MEMBERSHIP", mLooseMemberShip);
      register("CLUB_JOIN_REQUEST_DONE_APPROVED", mGetMemberShip, BusType.NETWORK_BUS);
      EventBus2.getInstance().subscribe("CLUB_CHANGE_ADMIN", mSetAdmin);
      EventBus2.getInstance().subscribe("CLUB_INFO_UPDATE", mInfoUpdate);

      // Membership is checked at install time. If it changes later, the membership handlers add or
      // remove the same two listeners.
      if (!mClubInfo.isMemberMe()) {
        GeneralEvents.getInstance().getProfileScrollChanged().addListener(mOnScrollChanged);
        register("CLUB_JOIN_REQUEST_DONE", mClubJoinRequestDone, BusType.NETWORK_BUS);
      }
    }

    @Override
    public void onFreeBBNotification() {
      super.onFreeBBNotification();
      EventBus2.getInstance().unsubscribe("POST_DELETE", mOnDeleted);
      EventBus2.getInstance().unsubscribe("NEW_POST_ARRIVED", mOnNewPost);
      EventBus2.getInstance().unsubscribe("POST_SUCCESS", mOnPostSuccess);
      EventBus2.getInstance().unsubscribe("LIST_UPDATED", mOnLoadSuccess);
      EventBus2.getInstance().unsubscribe("STICKY_UPDATED", mOnStickyUpdated);
      EventBus2.getInstance().unsubscribe("NOTIFICATION_CHANGE", mOnNotification);
      EventBus2.getInstance().unsubscribe("LOSE_MEMBERSHIP", mLooseMemberShip);
      unregister("CLUB_JOIN_REQUEST_DONE_APPROVED", mGetMemberShip, BusType.NETWORK_BUS);

      EventBus2.getInstance().unsubscribe("CLUB_CHANGE_ADMIN", mSetAdmin);
      EventBus2.getInstance().unsubscribe("CLUB_INFO_UPDATE", mInfoUpdate);

      // Membership is read again here, not at install time. If it changed without passing through
      // the membership handlers, removal may not match what was added.
      if (!mClubInfo.isMemberMe()) {
        GeneralEvents.getInstance().getProfileScrollChanged().removeListener(mOnScrollChanged);
        unregister("CLUB_JOIN_REQUEST_DONE", mClubJoinRequestDone, BusType.NETWORK_BUS);
      }
    }

    /**
     * A member gets a title menu and a compose action, and the soft keyboard is kept hidden. The
     * cast needs the view's Context to be an Activity. A non-member gets a plain title with all
     * actions cleared.
     */
    final void prepareActionBar() {
      if (mClubInfo.isMemberMe()) {
        m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_buzz));
        m_actionBar.setTitleBackground(R.drawable.spinner_title_bg);
        m_actionBar.setTitleClickListener(new OnClickListener() {

          @Override
          public void onClick(View v) {
            PopupMenu menu = new PopupMenu(getContext());
            menu.setCallback(mMenuCallback);
            // The third argument to each addItem is what mMenuCallback receives for the chosen
            // item.
            menu.addItem(R.string.label_my_message, -999, 5);
            menu.setLayoutMode(1);
            menu.showAtViewByMode(v);
          }
        });

        m_actionBar.addAction(new Badge() {

          @Override
          public int getDrawable() {
            return R.drawable.new_post_icon;
          }

          @Override
          public void doAction(View v) {
            PopupMenu menu = new PopupMenu(getContext());
            menu.setCallback(mMenuCallback);
            menu.addItem(R.string.bt_compose_text, R.drawable.compose_thoughts_icon_l, 1);
            menu.addItem(R.string.bt_compose_image, R.drawable.compose_photo_icon_l, 2);
            menu.addItem(R.string.bt_compose_doodle, R.drawable.compose_doodle_icon_l, 6);
            menu.addItem(R.string.bt_link, R.drawable.compose_link_icon_l, 9);
            menu.setLayoutMode(2);
            menu.showAtViewByMode(v);
          }
        });

        Activity activity = (Activity) getContext();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
      } else {
        m_actionBar.clearAll();
        m_actionBar.setTitle(ResourceHelper.getString(R.string.bt_buzz));
        m_actionBar.clearTitleBackground();
      }
    }

    @Override
    public void onShowView() {
      // Pairs with onHideView: the delegate and host notifications are live only while the view is
      // shown.
      mActionDelegate.register();
      mCoverView.onShowView();
      if (mListHost != null) {
        mListHost.installNotifications();
      }
    }

    @Override
    public void onHideView() {
      mActionDelegate.unregister();
      if (mListHost != null) {
        mListHost.removeNotifications();
      }
    }

    @Override
    public void showLoading() {
      mLoadingView.show();
    }

    @Override
    public void hideLoading() {
      mLoadingView.hide();
    }

    /**
     * Starts the submit timer, then requests the first 20 posts. The third argument follows
     * membership. Clearing the manager cache and the new-post count marks the club as seen.
     */
    @Override
    public void loadData() {
      int clubId = mClubInfo.getClubId();
      mSubmitTimer.start();
      if (mClubInfo.isMemberMe()) {
        BuzzGetListRequest request = new BuzzGetListRequest(clubId, 20, true);
        RequestManager.getInstance().startRequest(request);
      } else {
        BuzzGetListRequest request = new BuzzGetListRequest(clubId, 20, false);
        RequestManager.getInstance().startRequest(request);
      }
      BTClubBuzzManager.getInstance().clearCache(clubId);
      LocalClubStorage.getInstance().clearNewCount(clubId);
    }

    /**
     * Treats a height change of more than 100 as the soft keyboard. For example, oldh 1800 to h
     * 1100 is a drop of 700, so it counts as shown. oldh of 0, as on the first layout, is skipped.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      if (Math.abs(h - oldh) > 100) {
        if (oldh > 0) {
          if (h < oldh) {
            notifyKeyboardShown(w, h, oldw, oldh);
          } else if (h > oldh) {
            notifyKeyboardHidden();
          }
        }
      }
    }

    protected void notifyKeyboardShown(final int w, final int h, final int oldw, final int oldh) {
      // Posted so the delegate reacts after the current layout pass finishes.
      post(new Runnable() {

        @Override
        public void run() {
          mActionDelegate.onKeyboardShow(w, h, oldw, oldh);
        }
      });
    }

    protected void notifyKeyboardHidden() {
      post(new Runnable() {

        @Override
        public void run() {
          mActionDelegate.hideKeyboard();
        }
      });
    }

    /**
     * A last buzz id of 0 means there is nothing to page from, so only the end line is shown.
     * Otherwise the page count goes up and the 20 posts after that id are requested.
     */
    @Override
    public void onLoadMore() {
      mLoadMoreView.showLoading();

      long lastBuzzId = mListHost.getLastBuzzId();

      if (lastBuzzId == 0) {
        mLoadMoreView.showEndLine();
      } else {
        mListHost.incrementPage();
        BuzzGetListRequest request =
            new BuzzGetListRequest(mClubInfo.getClubId(), lastBuzzId, 20);
        RequestManager.getInstance().startRequest(request);
      }
    }

    /**
     * A cover id of 0 is treated as a failed edit. Otherwise the overlay stays up while the cover
     * loads. On success the UI work is posted to the event loop, then the new cover id is sent
     * with ClubSetNonAuditExtraInfoRequest.
     */
    public void onCoverEditComplete(final long coverId) {
      if (coverId == 0) {
        HudToast.showMessage(R.string.hud_error_change_cover);
      } else {
        _displayOp(ResourceHelper.getString(R.string.hud_cover_uploading_progess), true);
        CoverImageCache
            .loadCover(coverId, new Runnable() {

              @Override
              public void run() {
                EventLoop.getInstance().post(new Runnable() {

                  @Override
                  public void run() {
                    _hideOp();
                    // The save request is sent only while mCoverView is set.
                    if (mCoverView != null) {
                      HudToast.showMessage(R.string.hud_success_change_cover);

                      BTClubInfo info = mClubInfo;
                      new ClubSetNonAuditExtraInfoRequest(info, coverId).start();
                    }
                  }
                });

              }
            }, new Runnable() {

              @Override
              public void run() {
                _hideOp();
                HudToast.showMessage(R.string.hud_error_change_cover);
              }
            });
      }
    }

    /**
     * Opens a full-screen preview of the cover image with the given id, anchored to this view.
     */
    public void onShowFullCover(final long coverId) {
      ImagePreviewPopup dlg = new ImagePreviewPopup(this.getContext());
      dlg.showImageById(coverId);
      dlg.showAt(this, 0, 0);
    }

    /**
     * When animations are supported, reaching the bottom starts the fade from alpha 68 to 0, and
     * leaving it reverses the fade. Otherwise the panel switches between the overlap and
     * transparent colors. Either way the panel is clear at the bottom and shaded elsewhere.
     */
    final void toggleFloatingBackground() {
      if (CompatUtils.isAnimationSupported()) {
        if (!isAtBottom) {
          mFooterVisibilityAnimator.reverse();
        } else {
          mFooterVisibilityAnimator.start();
        }
      } else {
        if (!isAtBottom) {
          addClubOption.setBackgroundColor(ResourceHelper
              .getColor(R.color.zalsabex_profile_controle_panel_over_lapping));
        } else {
          addClubOption.setBackgroundColor(ResourceHelper
              .getColor(R.color.zalsabex_color_transparent));
        }
      }
    }

    final void setAnimator() {
      // If the panel has no background drawable, no animator is created.
      Drawable drawable = addClubOption.getBackground();
      if (drawable != null) {
        drawable.setAlpha(68);
        mFooterVisibilityAnimator = ObjectAnimator.ofInt(drawable, "alpha", new int[] {68, 0});
        // set default duration to 1s
        mFooterVisibilityAnimator.setDuration(1000);
      }
    }

    /**
     * An EditTextPopup with the join layout, which adds a hint text showing how many joins are
     * left.
     */
    private static class JoinClubPopup extends EditTextPopup {
      public JoinClubPopup(Context context) {
        super(context);
      }

      public void setJoinInfo(String info) {
        TextView text = (TextView) findViewById(R.id.text_hint);
        text.setText(info);
      }

      @Override
      protected int getResourceID() {
        return R.layout.bt_club_join_club_popup;
      }
    }

    private class BBEditInviteCommentCallback implements EditTextPopupCallback {

      public BBEditInviteCommentCallback() {}

      /**
       * Stores the comment, shows the overlay without a message, and sends the join request with a
       * new RequestId and the club's distance. It then starts mUpdateTimer in case no response
       * comes back.
       */
      @Override
      public void onFinish(String text) {
        mComment = text;
        _displayOp("", false);
        mNetworkRequestId = new RequestId();
        new MemberJoinRequest(mNetworkRequestId, mClubInfo.getClubId(), mComment, mClubInfo
            .getDistance()).start();
        mUpdateTimer.start();
      }

      /**
       * Cancelling only closes the popup. No request is sent and the button state is unchanged.
       */
      @Override
      public void onCancel() {

      }
    }

    /**
     * Called by the list action delegate. The submit timer bounds how long the overlay can stay
     * up.
     */
    @Override
    public void displayOp() {
      mSubmitTimer.start();
      _displayOp("", true);
    }

    @Override
    public void hideOp() {
      _hideOp();
    }

    /**
     * Same limit check as the join button handlers: with no joins left it shows the limit message
     * instead of the popup.
     */
    public void onJoinClubClick() {
      if (LocalClubStorage.getInstance().getJoinLimit()
          - LocalClubStorage.getInstance().getJoinUsed() <= 0) {
        showPopupMessage(getActivity(), R.string.label_club_join_limit_exceeded, null);
      } else {
        displayJoinclubCommentPopup();
      }
    }

    /**
     * The popup cannot be dismissed by tapping outside. Its hint states the remaining join count,
     * the same limit minus used as in the checks above.
     */
    private void displayJoinclubCommentPopup() {
      JoinClubPopup popup = new JoinClubPopup(getContext());
      popup.setIstappingCancelable(false);
      popup.setTitle(ResourceHelper.getString(R.string.label_club_join_request));
      popup.setJoinInfo(ResourceHelper.getFormattedString(R.string.label_club_join_limit_reminder,
          LocalClubStorage.getInstance().getJoinLimit()
              - LocalClubStorage.getInstance().getJoinUsed()));
      popup.setMaxTextLength(MAX_JOIN_CLUB_COMMENT_LENGTH);
      if (editLocationNameCallback == null) {
        editLocationNameCallback = new BBEditInviteCommentCallback();
      }
      popup.setCallBack(editLocationNameCallback);
      popup.showAtTop(this);
    }

    /**
     * Inflates the message layout through getActivity() but builds the ModalPopup on the activity
     * argument. The text is at least two-thirds of the screen width. Confirm dismisses the popup,
     * then runs the callback if one was given.
     */
    private void showPopupMessage(Activity activity, int resId, final Runnable callback) {
      ViewGroup dialogView =
          (ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.bt_on_logout_popup, null,
              true);
      TextView errorMessage = (TextView) dialogView.findViewById(R.id.error_message_text);
      errorMessage.setText(ResourceHelper.getString(resId));
      errorMessage.setMinWidth((int) (ResourceHelper.getScreenWidth() * 0.6666667f));
      final ModalPopup dialog = new ModalPopup(activity, dialogView);
      dialog.show();
      ViewHelper.setOnClick(dialogView, R.id.confirm_btn, new OnClickListener() {
        @Override
        public void onClick(View v) {
          dialog.dismiss();
          if (callback != null) {
            callback.run();
          }
        }
      });
    }

    /**
     * Needs addClubOption to be set. A club that is not joinable, such as one with a pending
     * request, gets a disabled button with the sent label; otherwise the button is enabled with
     * the join label.
     */
    final void updateAddClubOtionUI() {
      Button addButton = (Button) addClubOption.findViewById(R.id.zalsabex_profile_add_btn);
      if (!LocalClubStorage.getInstance().isJoinable(
          mClubInfo.getClubId())) {
        addButton.setEnabled(false);
        addButton.setText(ResourceHelper.getString(R.string.bt_club_join_sent));
      } else {
        addButton.setEnabled(true);
        addButton.setText(ResourceHelper.getString(R.string.bt_join));
      }
    }
}
