/*
 * Shows a club's owner, admins and members, and lets the user change who is an admin or invite
 * buddies through selection activities opened with startActivityForResult. ViewState holds the
 * working member and admin id lists. They are seeded from BTClubInfo or from a saved Bundle, and
 * getBundleData exports them again. updateMembers and updateAdmins compare those lists with the
 * club info and start add and remove requests, recording each request id in mRequestList. Response
 * events on two bus topics remove ids from that list, and when it empties the view hides its
 * progress and finishes the activity. SubmitTimer's callback instead shows a network error and
 * drops every pending id.
 */
package com.zalsabex.club.ui.profile.member;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsabex.club.R;
import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.network.member.AdminAddRequest;
import com.zalsabex.club.network.member.AdminRemoveRequest;
import com.zalsabex.club.network.member.MemberAddRequest;
import com.zalsabex.club.network.member.MemberRemoveRequest;
import com.zalsabex.club.util.SubmitTimer;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.media.UserInfoManager;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.ui.control.Badge;
import com.veltenex.data.chat.Router;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.model.RequestId;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.base.LocationUpdateListener;
import com.veltenex.ui.control.BBAvatarControl2;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;
import com.veltenex.util.ViewHelper;
import com.ixtefen.android.widget.BTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BTClubMemberView extends BBBaseCloseActionView {

	/**
	 * Request codes for the two selection activities. REQUEST_CODE_ADMIN is bound to
	 * mOnAdminResult in onViewInit, while REQUEST_CODE_MEMBER is not registered with a callback in
	 * this class.
	 */
	public static final int REQUEST_CODE_MEMBER = 1041;
	public static final int REQUEST_CODE_ADMIN = 1042;
	/**
	 * Bundle keys shared with the selection activities. The caption key carries a string resource
	 * id, not text.
	 */
	public static final String BUNDLE_SHOW_IMPORT_GROUP = "group";
	public static final String MEMBER_LIST_KEY = "member_list";
	public static final String MEMBER_LIST_SELECTED_KEY = "member_selected_list";
	public static final String MAX_SELECTION_COUNT = "max_selection_count";
	public static final String MEMBER_LIST_EXCLUDE_KEY = "member_exclude_list";
	public static final String MEMBER_LIST_INCLUDE_KEY = "member_include_list";
	public static final String BUNDLE_CAPTION_RES_ID = "caption";
	/**
	 * Subscribed to the two topics in onInstallBBNotification and unsubscribed in
	 * onFreeBBNotification, so responses only reach onRequestCallback between those two calls.
	 */
	private MainThreadSubscriber mNetworkEventSubscriber = new MainThreadSubscriber() {

		@Override
		public void onEvent(BusEvent event) {
			// Only ResponseEvent carries a request id. Other events on the same topics are
			// ignored.
			if (event instanceof ResponseEvent) {
				onRequestCallback(((ResponseEvent) event).mRequestId);
			}

		}
	};
	/**
	 * A negative answer leaves without saving. A positive answer does nothing here, so the view
	 * stays open.
	 */
	private ConfirmBoxCallback callbackExit = new ConfirmBoxCallback() {
		public void onBBPopupConfirmBoxButtonClicked(boolean isPositiveButton) {
			if (!isPositiveButton) {
				finishActivity();
			}
		}
	};

	private LinearLayout mAdminView;
	/**
	 * Replaces the admin list with the selection rather than merging it, then calls updateAdmins
	 * at once. Admin changes therefore start their requests as soon as the selection returns.
	 */
	private LocationUpdateListener	mOnAdminResult	= new LocationUpdateListener() {
		public void run(int resultCode, Object result) {
			// Registered for REQUEST_CODE_ADMIN only. Only a confirmed admin selection applies. A
			// cancelled result leaves the current admins and sends no requests.
			if (resultCode == Activity.RESULT_OK) {
				Intent data = (Intent) result;
				ArrayList<Integer> user_list = data.getIntegerArrayListExtra(BTClubMemberView.MEMBER_LIST_KEY);
				mViewState.admins.clear();
				mViewState.admins.addAll(user_list);
				updateAdmins();
			}
		}
	};

	private BBMemberGridView mGridView;
	/**
	 * Set only when the invite activity is opened. The home action reads it to decide whether to
	 * ask before leaving.
	 */
	boolean					mIsModified;

	private class AdminOnClickView implements OnClickListener {
		@Override
		public void onClick(View v) {
			startAdminSelection();
		}
	}

	/**
	 * The club info is built from the id alone. A non-null saved bundle then overrides its member
	 * and admin lists in ViewState.
	 */
	public BTClubMemberView(Context context, int clubId, Bundle savedBundle) {
		super(context);
		mClubInfo = new BTClubInfo(clubId);
		mViewState = new ViewState(savedBundle, mClubInfo);
	}

	private void setupActionBar() {
		m_actionBar.setTitle(ResourceHelper.getString(R.string.label_club_members));
		// The manage badge is added for admins as well as the owner, and both paths open the same
		// admin selection.
		if (mClubInfo.isAdminMe() || mClubInfo.isOwnerMe()) {
			m_actionBar.addAction(new Badge() {
				@Override
				public int getDrawable() {
					return R.drawable.bt_club_manage_btn_normal;
				}

				@Override
				public void doAction(View v) {
					startAdminSelection();
				}
			});
		}

		// Once the invite flow has been opened, leaving goes through the confirm popup.
		m_actionBar.setHomeAction(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mIsModified) {
					confirmFinish();
				}
				else {
					finishActivity();
				}
			}
		});
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		this.setBackgroundColor(ResourceHelper.getColor(R.color.club_background_color));

		setupActionBar();

		mAdminView = (LinearLayout) this.findViewById(R.id.club_admin_container);
		if (mClubInfo.isOwnerMe()) {
			ViewHelper.setVisibility(this, R.id.club_admin_setting, View.VISIBLE);
			ViewHelper.setOnClick(this, R.id.club_admin_setting, new AdminOnClickView());
			this.registerActivityForResultCallback(REQUEST_CODE_ADMIN, mOnAdminResult);
		}
		else {
			ViewHelper.setVisibility(this, R.id.club_admin_setting, View.GONE);
		}

		TextView capacity = (TextView) this.findViewById(R.id.club_members_limit);
		mGridView = (BBMemberGridView) this.findViewById(R.id.club_member_grid);
		// Three cases. A member of a club with room left gets the invite button and the capacity
		// label. A member of a full club, for example 20 of 20, gets the hidden button and "*"
		// plus the full alert. A non-member gets only the capacity label.
		if (mClubInfo.getMemberCount() < mClubInfo.getMaxMemberCount() && mClubInfo.isMemberMe()) {
			ViewHelper.setVisibility(this, R.id.club_invite_setting, View.VISIBLE);
			ViewHelper.setOnClick(this, R.id.club_invite_setting, new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The flag is set before launching, so even a cancelled invite selection makes
					// the home action ask for confirmation.
					mIsModified = true;
					Class friendActivityCls = Router.getInstance().getActivityClass("BTBuddyMSelectionActivity");
					Intent intent = new Intent();
					intent.setClass(getActivity(), friendActivityCls);
					Bundle bundle = new Bundle();
					List<BBBuddyIdInfo> friendList = new ArrayList<BBBuddyIdInfo>();

					BuddyCache.getInstance().fillBuddies(friendList);
					final List<Integer> source = mGridView.getUserList();

					// Include list is the grid's users minus the owner. With grid [5,7,9] and
					// owner 7 it becomes [5,9].
					ArrayList<Integer> buddies = new ArrayList<Integer>(source);
					buddies.remove(buddies.indexOf(mClubInfo.getOwnerId()));
					bundle.putInt(BUNDLE_CAPTION_RES_ID, R.string.bt_text_invite);
					bundle.putIntegerArrayList(BTClubMemberView.MEMBER_LIST_INCLUDE_KEY, buddies);

					ArrayList<Integer> exclude = new ArrayList<Integer>();

					// Excludes buddies not already in the grid. With buddies 5 and 11 and grid
					// [5,7,9], exclude is [11].
					for (BBBuddyIdInfo temp : friendList) {
						if (!source.contains(temp.getUserId())) exclude.add(temp.getUserId());
					}
					bundle.putIntegerArrayList(BTClubMemberView.MEMBER_LIST_EXCLUDE_KEY, exclude);

					// The import-group flag is written only when the grid has users. Otherwise the
					// key is left absent.
					if (mGridView.getUserList() != null && mGridView.getUserList().size() > 0) {
						bundle.putBoolean(BTClubMemberView.BUNDLE_SHOW_IMPORT_GROUP, false);
					}
					intent.putExtras(bundle);

					getActivity().startActivityForResult(intent, REQUEST_CODE_MEMBER);
				}
			});
			capacity.setText(ResourceHelper.getFormattedString(R.string.label_club_member_capacity, mClubInfo.getMemberMax()));
		}
		else if (mClubInfo.isMemberMe()) {
			ViewHelper.setVisibility(this, R.id.club_invite_setting, View.GONE);
			capacity.setText("*" + ResourceHelper.getString(R.string.alert_club_full));
		}
		else {
			ViewHelper.setVisibility(this, R.id.club_invite_setting, View.GONE);
			capacity.setText(ResourceHelper.getFormattedString(R.string.label_club_member_capacity, mClubInfo.getMemberMax()));
		}

		updateUI();
	}

	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		EventBus2.getInstance().subscribe("LOSE_MEMBERSHIP", mNetworkEventSubscriber);
		EventBus2.getInstance().subscribe("CLUB_SET_ADMIN", mNetworkEventSubscriber);
	}

	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		EventBus2.getInstance().unsubscribe("LOSE_MEMBERSHIP", mNetworkEventSubscriber);
		EventBus2.getInstance().unsubscribe("CLUB_SET_ADMIN", mNetworkEventSubscriber);
	}

	/**
	 * Admin row, edit permissions and grid contents are all rebuilt from mViewState, so it must
	 * run after onViewInit has found mAdminView and mGridView.
	 */
	private void updateUI() {

		setAdminList(mViewState.admins);

		// The owner may edit admin and member tiles and an admin only member tiles. TYPE_OWNER is
		// never in the allowed list, and other users get no call at all.
		if (mClubInfo.isOwnerMe()) {
			mGridView.setEditAllowedForTypes(Arrays.asList(BTClubMemberView.MemberData.TYPE_ADMIN, BTClubMemberView.MemberData.TYPE_MEMBER));
		}
		else if (mClubInfo.isAdminMe()) {
			mGridView.setEditAllowedForTypes(Arrays.asList(BTClubMemberView.MemberData.TYPE_MEMBER));
		}

		mGridView.setUserList(getMemberDataList(mViewState.members));
	}

	/**
	 * Clears the container on every call so repeated calls do not stack avatars. An empty list
	 * shows a "not set" label instead of avatars.
	 */
	final void setAdminList(List<Integer> userList){
		mAdminView.removeAllViews();
		if(userList.isEmpty()){
			BTextView txv = new BTextView(getContext());
			txv.setText(ResourceHelper.getString(R.string.label_not_set));
			mAdminView.addView(txv);
		}else{
			BBAvatarControl2 avc = null;
			BBUserInfo uinf = null;
			ViewGroup.LayoutParams lp = null;
			int w, h;
			// Avatars are square, three units per side. A unitSize of 10 gives 30 by 30, each
			// followed by a right margin.
			w = h = DimenValues.unitSize * 3;
			for (int user : userList) {
				uinf = UserInfoManager.getInstance().getUserInfo(user);
				avc = new BBAvatarControl2(this.getContext());
				avc.setAvatarId(uinf.getAvatar());
				lp = new LinearLayout.LayoutParams(w,h);
				((LinearLayout.LayoutParams) lp).rightMargin = DimenValues.margin;
				mAdminView.addView(avc, lp);
			}
		}
	}

	/**
	 * Builds the same include and exclude lists as the invite flow. It also pre-checks the current
	 * admins, caps the selection at the club's max admin count and always turns import-group off.
	 */
	final void startAdminSelection() {
		Class adminActivityCls = Router.getInstance().getActivityClass("BUDDY_ADMIN_SELECTION_ACTIVITY");
		Intent intent = new Intent();
		intent.setClass(getActivity(), adminActivityCls);
		Bundle bundle = new Bundle();
		bundle.putInt(BUNDLE_CAPTION_RES_ID, R.string.title_select_admin);
		List<BBBuddyIdInfo> friendList = new ArrayList<BBBuddyIdInfo>();

		BuddyCache.getInstance().fillBuddies(friendList);
		final List<Integer> source = mGridView.getUserList();

		ArrayList<Integer> buddies = new ArrayList<Integer>(source);
		buddies.remove(buddies.indexOf(mClubInfo.getOwnerId()));
		bundle.putIntegerArrayList(BTClubMemberView.MEMBER_LIST_INCLUDE_KEY, buddies);

		ArrayList<Integer> exclude = new ArrayList<Integer>();

		for (BBBuddyIdInfo temp : friendList) {
			if (!source.contains(temp.getUserId())) exclude.add(temp.getUserId());
		}

		// Copied into a new ArrayList because putIntegerArrayList takes an ArrayList and the
		// selection starts from the current admins.
		ArrayList<Integer> selected = new ArrayList<Integer>();

		for (Integer uid : mViewState.admins) {
			selected.add(uid);
		}
		bundle.putIntegerArrayList(BTClubMemberView.MEMBER_LIST_SELECTED_KEY, selected);
		bundle.putInt(BTClubMemberView.MAX_SELECTION_COUNT, mClubInfo.getMaxAdminCount());

		// Unlike the invite flow, here the exclude list itself is what depends on the grid being
		// non-empty.
		if (mGridView.getUserList() != null && mGridView.getUserList().size() > 0) {
			bundle.putIntegerArrayList(BTClubMemberView.MEMBER_LIST_EXCLUDE_KEY, exclude);
		}
		bundle.putBoolean(BTClubMemberView.BUNDLE_SHOW_IMPORT_GROUP, false);
		intent.putExtras(bundle);

		getActivity().startActivityForResult(intent, REQUEST_CODE_ADMIN);
	}

	@Override
	protected int _getContentViewId() {
		return R.layout.bt_club_member_view;
	}

	public void confirmFinish() {
		ConfirmPopup dlg = new ConfirmPopup(getContext(),ResourceHelper.getString(R.string.alert_exit_edit_club));
		dlg.setCallback(callbackExit);
		dlg.showAtCenter(this);
	}

	final BTClubInfo mClubInfo;
	final ViewState mViewState;
	/**
	 * Ids of requests still awaiting a response. updateMembers and updateAdmins add to it and
	 * onRequestCallback removes from it.
	 */
	List<Long>	mRequestList	= new ArrayList<Long>();
	/**
	 * Built with 10000, and on firing it reports a network error, hides the progress and forgets
	 * every pending id.
	 */
	SubmitTimer	mTimer			= new SubmitTimer(10000, new Runnable() {

									@Override
									public void run() {
										HudToast.show(R.string.hud_error_network);
										_hideOp();
										mRequestList.clear();
									}
								});

	@SuppressWarnings("unchecked")
	protected static class ViewState {
		List<Integer> members;
		List<Integer> admins;

		ViewState(Bundle bundle, BTClubInfo info) {
			members = info.getMemberIds();
			admins = info.getAdminIds();

			// A saved bundle replaces both lists entirely, not just those it differs in.
			if (bundle != null) {
				members = bundle.getIntegerArrayList("members");
				admins = bundle.getIntegerArrayList("admins");
			}
		}

		/**
		 * Writes the same "members" and "admins" keys the constructor reads back.
		 */
		Bundle toBundle() {
			Bundle bundle = new Bundle();
			bundle.putIntegerArrayList("members", (ArrayList<Integer>) members);
			bundle.putIntegerArrayList("admins", (ArrayList<Integer>) admins);
			return bundle;
		}
	}

	public Bundle getBundleData() {
		return mViewState.toBundle();
	}

	/**
	 * One grid tile: a user id plus its role, where TYPE_OWNER, TYPE_ADMIN and TYPE_MEMBER are 2,
	 * 1 and 0.
	 */
	public static class MemberData {
		final static int TYPE_MEMBER = 0;
		final static int TYPE_ADMIN = 1;
		final static int TYPE_OWNER = 2;
		public int uid;
		public int type;

		public MemberData(int uid, int type) {
			this.uid = uid;
			this.type = type;
		}

		public int getUserId() {
			return uid;
		}

		public int getMemberType() {
			return type;
		}
	}

	// Owner goes first, admins ahead of plain members.
	private List<MemberData> getMemberDataList(List<Integer> memberList) {
		List<MemberData> ret = new ArrayList<MemberData>();
		MemberData ownerItem = null;

		for (int uid : memberList) {
			if (uid == mClubInfo.getOwnerId()) {
				ownerItem = new MemberData(uid, MemberData.TYPE_OWNER);
			}
			else if (mViewState.admins.contains(uid)) {
				// Inserting at index 0 reverses admin order. Members [3,4,5,6] with owner 4 and
				// admins {5,6} give [6,5,3] after the loop, then [4,6,5,3] once the owner is
				// prepended.
				ret.add(0, new MemberData(uid, MemberData.TYPE_ADMIN));
			}
			else {
				ret.add(new MemberData(uid, MemberData.TYPE_MEMBER));
			}
		}

		if (ownerItem != null) {
			ret.add(0, ownerItem);
		}

		return ret;
	}

	@Override
	public void onHideView() {
		// Captures the grid's list before the base class hides the view, so saved state keeps
		// unsent edits.
		mViewState.members = mGridView.getUserList();
		super.onHideView();
	}

	@Override
	public void onDestroy() {
		// The null check lets onDestroy run safely before the grid was looked up or a second time.
		if (mGridView != null) {
			mGridView.onDestroy();
			mGridView = null;
		}

		super.onDestroy();
	}

	/**
	 * Diffs the grid against the club's stored member ids and sends at most one batched add and
	 * one batched remove. Old [1,2,3] with grid [1,3,4] adds [4] and removes [2]. An empty or null
	 * grid returns without sending anything.
	 */
	public void updateMembers() {
		mViewState.members = mGridView.getUserList();
		if (mViewState.members == null || mViewState.members.isEmpty()) {
			return;
		}

		List<Integer> addList = new ArrayList<Integer>();
		List<Integer> removeList = new ArrayList<Integer>();

		List<Integer> oldMemberIdList = mClubInfo.getMemberIds();

		for (int uid : mViewState.members) {

			if (!oldMemberIdList.contains(uid)) {
				addList.add(uid);
			}
		}

		for (int uid : oldMemberIdList) {
			if (!mViewState.members.contains(uid)) {
				removeList.add(uid);
			}
		}

		if (addList.size() > 0) {
			MemberAddRequest addRequest = new MemberAddRequest(mClubInfo.getClubId(), addList);
			mRequestList.add(addRequest.getId().getValue());
			addRequest.start();
		}
		if (removeList.size() > 0) {
			MemberRemoveRequest removeRequest = new MemberRemoveRequest(mClubInfo.getClubId(), removeList);
			mRequestList.add(removeRequest.getId().getValue());
			removeRequest.start();
		}
	}

	/**
	 * Diffs the working admin list against the club's stored admin ids, sending one request per
	 * user. Old [2,5] with new [5,8] removes 2 and adds 8.
	 */
	public void updateAdmins() {
		if (mViewState.admins == null) {
			return;
		}

		List<Integer> addList = new ArrayList<Integer>();
		List<Integer> removeList = new ArrayList<Integer>();

		List<Integer> oldAdminIdList = mClubInfo.getAdminIds();

		for (int uid : mViewState.admins) {

			if (!oldAdminIdList.contains(uid)) {
				addList.add(uid);
			}
		}

		for (int uid : oldAdminIdList) {
			if (!mViewState.admins.contains(uid)) {
				removeList.add(uid);
			}
		}

		// Every removal is started before any addition.
		for (int uid : removeList) {
			AdminRemoveRequest removeRequest = new AdminRemoveRequest(mClubInfo.getClubId(), uid);
			mRequestList.add(removeRequest.getId().getValue());
			removeRequest.start();
		}

		for (int uid : addList) {
			AdminAddRequest addRequest = new AdminAddRequest(mClubInfo.getClubId(), uid);
			mRequestList.add(addRequest.getId().getValue());
			addRequest.start();
		}

	}

	// Finishes once every pending request has been answered.
	final void onRequestCallback(RequestId callbackId) {
		// Once the last pending id is answered, it stops the timeout, hides the progress and
		// closes the activity.
		mRequestList.remove(callbackId.getValue());
		if (mRequestList.size() == 0) {
			mTimer.cancel();
			mRequestList.clear();
			_hideOp();
			finishActivity();
		}
	}
}
