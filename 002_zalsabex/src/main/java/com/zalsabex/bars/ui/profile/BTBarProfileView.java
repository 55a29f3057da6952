/*
 * Shows one bar's profile and lets its owner or admins edit it. The stored bar record is copied
 * into a State object. Requests are sent for admins, bar info, the member list, categories when
 * LocalStorage asks for them, and audit info for owners and admins. Each request's id is handed to
 * a matching subscriber, whose handler writes to the database or to state and then calls updateUI
 * to push state into the host section and rebuild the action bar. Response subscribers are
 * registered in onInstallBBNotification and removed in onFreeBBNotification. Edits arrive through
 * the PROFILE_TEXT_EDIT listener, the OK action uploads changed images and then sends the update,
 * and State can be saved to a Bundle and passed back into the constructor.
 */
package com.zalsabex.bars.ui.profile;

import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo;
import android.os.Bundle;
import bolts.Continuation;
import bolts.Task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.bars.R;
import com.zalsabex.bars.event.KickOrBanEvent;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.MemberRoleEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.manager.BTBarImageManager;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.network.ApplyUpdateBarRequest;
import com.zalsabex.bars.network.GetAdminListRequest;
import com.zalsabex.bars.network.bar.GetBarAuditInfoRequest;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.bar.GetCategoryRequest;
import com.zalsabex.bars.network.GetMemberListRequest;
import com.zalsabex.bars.network.JoinBarRequest;
import com.zalsabex.bars.network.LeaveBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalStorage;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.orm.dao.BarMemberDao;
import com.zalsabex.bars.protocol.cmd.MemberInfo;
import com.zalsabex.bars.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.ui.BTBarBaseActivity;
import com.zalsabex.bars.ui.actiondelegate.BTBarToastActionDelegate;
import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;
import com.veltenex.manager.UserSession;
import com.veltenex.protocol.notify.NotificationHelper;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;
import com.veltenex.media.UserInfoManager;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.data.chat.GalleryPicker;
import com.veltenex.download.UploadManager;
import com.veltenex.event.Listener;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.ActionBarAction;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmDialog;
import com.veltenex.ui.control.profile.BBProfileBaseView;
import com.sellevel.jni.fileclient.BBUploadFileEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The Bar Profile.
 * 
 *         The profile of the bar. <br/>
 */
@SuppressLint("ViewConstructor")
public class BTBarProfileView extends BBProfileBaseView {
	/**
	 * Upper bound on member rows read from the database, both for the preview list and for the
	 * unknown-user lookup; it is static and not final, so changing it affects every instance.
	 */
	public static long MAX_MEMBER_DISPLAY = 40;
	/**
	 * A success that is a NetworkEvent refreshes the screen; any other outcome, including a
	 * successful event of another type, shows the network error toast.
	 */
	private final BTBarEventUISubscriber onGetCategory = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
		@Override
		public void onNetworkEvent(ResponseEvent evt) {
			if (evt instanceof NetworkEvent && evt.isSuccess()) {
				updateUI();
			} else {
				HudToast.show(R.string.hud_error_network);
			}
		}
	};
	
	/**
	 * True between onShowView and onHideView; decides whether a bar-removed event shows a warning
	 * box or closes the activity at once.
	 */
	protected boolean mShowView = false;

	/**
	 * Shared, mutable screen state read by the host section and changed by the handlers below; it
	 * may come from the caller, for example after a restart.
	 */
	State state;
	/**
	 * Calls _hideOp before looking at the result, so it runs on every outcome. On failure, error
	 * code 16 gets the bar-not-found message and any other code a network error; edit mode and the
	 * user's edits are left as they were.
	 */
	private BTBarEventUISubscriber onApplyUpdateBar = new BTBarEventUISubscriber(
			OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
		@Override
		public void onNetworkEvent(ResponseEvent evt) {
			_hideOp();
			if (evt instanceof NetworkEvent) {
				NetworkEvent event = (NetworkEvent) evt;
				if (!evt.isSuccess()) {
					if (event.getErrorCode() == 16) {
						HudToast.show(R.string.label_bar_notification_bar_not_found);
					} else {
						HudToast.show(R.string.label_network_error);
					}
					return;
				}
				// quit edit mode
				state.isModified = false;
				state.isInEditMode = false;
				state.fromBarInfo(dbBarInfo);
				HudToast.show(R.string.alert_bar_update_submitted);
				updateUI();
			}
		}
	};

	/**
	 * For each returned admin, fetches or creates the member row keyed by bar id and user id, sets
	 * its role, and writes all rows in one batch call; a failed response changes nothing.
	 */
	private BTBarEventUISubscriber onGetAdmin = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
		@Override
		public void onNetworkEvent(ResponseEvent evt) {
			if (evt.isSuccess()) {
				List<MemberInfo> adminInfos = (List<MemberInfo>) evt.data;
				BarMemberDao dbbMemberdao = DatabaseManager.getInstance().getBarMemberDao();
				List<DBBarMemberInfo> infoList = new ArrayList<DBBarMemberInfo>();
				for (MemberInfo memberInfo : adminInfos) {
					DBBarMemberInfo barMember = dbbMemberdao.getOrCreate(dbBarInfo.getBarId(),
							memberInfo.userid);
					barMember.setRole(memberInfo.role);
					infoList.add(barMember);
				}
				dbbMemberdao.createOrUpdateBarMembers(infoList);
				updateUI();
			}
		}
	};
	/**
	 * Sent only for owners and admins; success just refreshes the screen.
	 */
	private BTBarEventUISubscriber onGetBarAudit = new BTBarEventUISubscriber(
			OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
		@Override
		public void onNetworkEvent(ResponseEvent evt) {
			if (evt instanceof NetworkEvent && evt.isSuccess()) {
				updateUI();
			}
		}
	};
	/**
	 * Also registered to join_bar_received while the view is shown. On success the count and
	 * preview are updated locally without a reload: a count of 5 becomes 6, and the contains check
	 * keeps the current user from being added twice.
	 */
	BTBarEventUISubscriber onJoinBar = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
		@Override
		public void onNetworkEvent(ResponseEvent evt) {
			if (!evt.isSuccess()) {
				HudToast.show(R.string.label_network_error);
				return;
			}
			state.memberCount++;
			if (!state.previewMembers.contains(UserSession.currentUserId)) {
				state.previewMembers.add(UserSession.currentUserId);
			}
			updateUI();
			HudToast.show(R.string.bt_bar_join_successfully);
		};
	};
	BTBarEventUISubscriber onLeaveBar = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
		@Override
		public void onNetworkEvent(ResponseEvent evt) {
			// An event that is not a NetworkEvent is reported as a network error before its
			// success flag is read.
			if (!(evt instanceof NetworkEvent)) {
				HudToast.show(R.string.label_network_error);
				return;
			}
			if (!evt.isSuccess()) {
				NetworkEvent event = (NetworkEvent) evt;
				if (event.getErrorCode() == 16) {
					HudToast.show(R.string.label_bar_notification_bar_not_found);
				} else {
					HudToast.show(R.string.label_network_error);
				}
				return;
			}
			HudToast.show(R.string.bt_bar_leave_successfully);
			// Leaving closes the screen instead of refreshing it.
			finishActivity();
		};
	};

	/**
	 * On a successful MemberRoleEvent, reloads the preview asynchronously and then reads up to
	 * MAX_MEMBER_DISPLAY members again to find users with no known info.
	 */
	private BTBarEventFreeSubscriber onGetMemberList = new BTBarEventFreeSubscriber(
			OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
		@Override
		public void onNetworkEvent(ResponseEvent evt) {
			if (evt instanceof MemberRoleEvent && evt.isSuccess()) {
				// refresh
				loadMemberInfoUpdateUI();
				// request the infos of users not yet known
				List<DBBarMemberInfo> users = DatabaseManager.getInstance().getBarMemberDao()
						.getBarMembers(barId, MAX_MEMBER_DISPLAY);
				// A null list means there is nothing to look up.
				if (users == null) {
					return;
				}
				List<Integer> userIds = new ArrayList<Integer>(users.size());
				for (DBBarMemberInfo user : users) {
					userIds.add(user.getUserId());
				}
				userIds = UserInfoManager.getInstance().getUnknownUserIds(userIds);
				// Only unknown ids are requested; the new RequestId is added to onGetUsers before
				// the request is sent.
				if (!userIds.isEmpty()) {
					RequestId requestId = new RequestId();
					onGetUsers.addRequestId(requestId);
					UserInfoManager.getInstance().requestUserInfo(requestId, userIds);
				}
			}
		}
	};
	/**
	 * Reloads the preview once user info arrives, so newly known members are shown.
	 */
	BTBarEventFreeSubscriber onGetUsers = new BTBarEventFreeSubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {
		@Override
		public void onNetworkEvent(ResponseEvent evt) {
			if (evt.isSuccess()) {
				loadMemberInfoUpdateUI();
			}
		}
	};
	/**
	 * Registered on the activity as kick_or_ban in the constructor; null events, other event types
	 * and events for other bars are ignored.
	 */
	private EventSubscriber onKickOrBan = new EventSubscriber() {

		@Override
		public void onEvent(BusEvent evt) {
			if (evt == null) {
				return;
			}
			if (!(evt instanceof KickOrBanEvent)) {
				return;
			}
			KickOrBanEvent kickOrBanEvent = (KickOrBanEvent) evt;
			if (kickOrBanEvent.barId == barId) {
				updateUI();
			}
		}
	};

	/**
	 * Reacts only to an IDEvent naming this bar: while shown it displays the deleted warning box,
	 * otherwise it finishes the activity.
	 */
	private EventSubscriber mBarIsRemovedDetected = new EventSubscriber() {

		@Override
		public void onEvent(BusEvent arg0) {
			if (arg0 instanceof IDEvent) {
				IDEvent idEvent = (IDEvent) arg0;
				if (idEvent.mBarId == barId) {
					if (mShowView) {
						(new BTBarDeletedWarningBox(getActivity(), 
								16, true)).show();
					} else {
						finishActivity();
					}
				}
			}
		}
	};

	/**
	 * Re-reads the bar from the database instead of using the event data; fromBarInfo still keeps
	 * unsaved edits when isModified is set.
	 */
	private BTBarEventUISubscriber mBarInfoReceived = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

		@Override
		public void onNetworkEvent(ResponseEvent evt) {
			if (evt.isSuccess()) {
				dbBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
				state.fromBarInfo(dbBarInfo);
				updateUI();
			}
		}
	};

	/**
	 * Set once in the constructor; used to filter events and build requests.
	 */
	int barId;
	/**
	 * Stored bar record, replaced when bar info arrives; edit mode is cancelled back to it, and
	 * the title is taken from it.
	 */
	DBBarInfo dbBarInfo;
	private BTBarToastActionDelegate mToastDelegate;

	/**
	 * A preset state is reused; otherwise a fresh one is made. fromBarInfo then overlays stored
	 * fields, keeping unsaved edits when isModified is set. The hosting activity must be a
	 * BTBarProfileActivity, or the casts below throw ClassCastException.
	 */
	public BTBarProfileView(Context context, int id, State presetState) {
		super(context);
		state = presetState;
		if (state == null) {
			state = new State();
		}
		mToastDelegate = new BTBarToastActionDelegate();
		barId = id;
		this.dbBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(id);
		state.fromBarInfo(this.dbBarInfo);
		mSection = new BTBarProfileHostSection(state);

		// request category
		if (LocalStorage.getInstance().isNeedRequestCategories()) {
			GetCategoryRequest catReq = new GetCategoryRequest();
			onGetCategory.addRequestId(catReq.getId());
			catReq.start();
		}

		((BTBarProfileActivity) getActivity()).register("join_clicked", new EventSubscriber() {

			@Override
			public void onEvent(BusEvent evt) {
				// When showKickOrBanDialog returns true, no join request is sent; otherwise the
				// event data must be the Integer bar id.
				if (BTBarManager.showKickOrBanDialog(id, getRootView())) {
					return;
				}
				JoinBarRequest req = new JoinBarRequest((Integer) evt.data);
				req.start();
				onJoinBar.addRequestId(req.getId());
			}
		});
		((BTBarProfileActivity) getActivity()).register("leave_clicked", new EventSubscriber() {

			@Override
			public void onEvent(BusEvent arg0) {
				// The event data must be the Integer bar id; the request is sent without a
				// confirmation step here.
				LeaveBarRequest leaveBarReq = new LeaveBarRequest((Integer) arg0.data);
				leaveBarReq.start();
				onLeaveBar.addRequestId(leaveBarReq.getId());
			};
		});
		// apply padding to the content view
		LinearLayout contentView = (LinearLayout) findViewById(R.id.contentView);
		// Side padding on left and right, none on top, and three base paddings at the bottom; a
		// base padding of 8 gives 24.
		contentView.setPadding(DimenValues.sidePadding, 0, DimenValues.sidePadding, DimenValues.basePadding * 3);
		
		((BTBarBaseActivity) getActivity()).register("kick_or_ban", onKickOrBan);
	}

	@Override
	public void onViewInit() {
		super.onViewInit();
		setBackgroundColor(ResourceHelper.getColor(R.color.bar_deeper_grey_color));
		updateUI();
		loadMemberInfoUpdateUI();
		sendRequest();
	}

	/**
	 * Reads members on a background thread via bolts and continues on the UI thread. On a result
	 * it replaces previewMembers with a new list rather than appending; a faulted task or a null
	 * result keeps the previous preview.
	 */
	final void loadMemberInfoUpdateUI() {
		Task.callInBackground(new Callable<List<DBBarMemberInfo>>() {
			@Override
			public List<DBBarMemberInfo> call() {
				return DatabaseManager.getInstance().getBarMemberDao()
						.getBarMembers(barId, MAX_MEMBER_DISPLAY);
			}
		}).continueWithTask(new Continuation<List<DBBarMemberInfo>, Task<Void>>() {

			@Override
			public Task<Void> then(Task<List<DBBarMemberInfo>> task) {
				if (task.isCompleted() && !task.isFaulted()) {
					List<DBBarMemberInfo> members = task.getResult();
					if (members != null) {
						state.previewMembers = new ArrayList<Integer>();
						for (DBBarMemberInfo memberInfo : members) {
							state.previewMembers.add(memberInfo.getUserId());
						}
						updateUI();
					}
				}
				return null;
			}
		}, Task.UI_THREAD_EXECUTOR);

	}

	@Override
	public void onShowView() {
		super.onShowView();
		NotificationHelper.register("PROFILE_TEXT_EDIT", mOnEditSuccess);
		GalleryPicker.getInstance().deliverPendingResult();
		if (mToastDelegate != null) {
			mToastDelegate.register();
		}
		mShowView = true;
		
		register("join_bar_received", onJoinBar, ChatEvents.DEFAULT_SCOPE);
	}

	

	@Override
	public void onHideView() {
		super.onHideView();
		if (mToastDelegate != null) {
			mToastDelegate.unregister();
		}
		mShowView = false;
		
		unregister("join_bar_received", onJoinBar, ChatEvents.DEFAULT_SCOPE);
	}

	@Override
	public void onInstallBBNotification() {
		super.onInstallBBNotification();
		register("bar_removed_detected", mBarIsRemovedDetected, ChatEvents.DEFAULT_SCOPE);
		register("apply_update_bar_received", onApplyUpdateBar, ChatEvents.DEFAULT_SCOPE);
		register("get_admin_received", onGetAdmin, ChatEvents.DEFAULT_SCOPE);
		register("get_bar_audit_info_received", onGetBarAudit, ChatEvents.DEFAULT_SCOPE);
		register("get_category_received", onGetCategory, ChatEvents.DEFAULT_SCOPE);
		register("leave_bar_received", onLeaveBar, ChatEvents.DEFAULT_SCOPE);
		register("get_bar_info_received", mBarInfoReceived, ChatEvents.DEFAULT_SCOPE);
		register("get_member_list_received", onGetMemberList, ChatEvents.DEFAULT_SCOPE);
		// Registered straight on EventBus2 under a different event name from the other handlers.
		EventBus2.register("user_info_list", onGetUsers, ChatEvents.DEFAULT_SCOPE);
	}

	@Override
	public void onFreeBBNotification() {
		super.onFreeBBNotification();
		unregister("bar_removed_detected", mBarIsRemovedDetected, ChatEvents.DEFAULT_SCOPE);
		unregister("apply_update_bar_received", onApplyUpdateBar, ChatEvents.DEFAULT_SCOPE);
		unregister("get_admin_received", onGetAdmin, ChatEvents.DEFAULT_SCOPE);
		unregister("get_bar_audit_info_received", onGetBarAudit, ChatEvents.DEFAULT_SCOPE);
		unregister("get_category_received", onGetCategory, ChatEvents.DEFAULT_SCOPE);
		unregister("leave_bar_received", onLeaveBar, ChatEvents.DEFAULT_SCOPE);
		unregister("get_bar_info_received", mBarInfoReceived, ChatEvents.DEFAULT_SCOPE);
		unregister("get_member_list_received", onGetMemberList, ChatEvents.DEFAULT_SCOPE);
		EventBus2.unregister("user_info_list", onGetUsers, ChatEvents.DEFAULT_SCOPE);
	}

	/**
	 * The admin list uses the id from dbBarInfo, while audit and bar info use state.barId. Audit
	 * info is requested only for owners and admins, and the member list only when the cache says
	 * it is needed.
	 */
	private void sendRequest() {
		GetAdminListRequest bARAdminReq = new GetAdminListRequest(dbBarInfo.getBarId());
		bARAdminReq.start();
		onGetAdmin.addRequestId(bARAdminReq.getId());
		if (BTBarManager.isOwnerOrAdmin(barId)) {
			GetBarAuditInfoRequest auditReq = new GetBarAuditInfoRequest(state.barId);
			auditReq.start();
			onGetBarAudit.addRequestId(auditReq.getId());
		}
		GetBarInfoRequest barInfoReq = new GetBarInfoRequest(state.barId);
		mBarInfoReceived.addRequestId(barInfoReq.getId());
		barInfoReq.start();
		
		if (BTBarCache.getInstance().isNeedRequestMemberList(barId)) {
			GetMemberListRequest memberListRequest = new GetMemberListRequest(barId, true);
			onGetMemberList.addRequestId(memberListRequest.getId());
			memberListRequest.start();
		}
	}

	/**
	 * Called by nearly every handler; pushes state to the section, rebuilds the action bar and
	 * rebinds data.
	 */
	final void updateUI() {
		((BTBarProfileHostSection) mSection).setState(state);
		updateEditableMode();
		bindData();
	}

	/**
	 * The action bar is cleared and rebuilt on each call, so repeated updates don't stack actions.
	 */
	private void updateEditableMode() {
		m_actionBar.setTitle(dbBarInfo.getName());
		m_actionBar.clearAll();
		if (!state.isInEditMode) {
			m_actionBar.setHomeAction(new OnClickListener() {

				@Override
				public void onClick(View v) {
					finishActivity();
				}
			});
			// The settings action is offered only when the current user owns or administers the
			// bar.
			if (BTBarManager.isOwnerOrAdmin(dbBarInfo.getBarId(), UserSession.currentUserId)) {
				m_actionBar.addAction(new ActionBarAction() {

					@Override
					public int getDrawable() {
						return R.drawable.profile_settings_icon;
					}

					@Override
					public void doAction(View btn) {
						state.isInEditMode = true;
						updateUI();
					}
				});
			}
		} else {
			// In edit mode the home button goes through onBackPressed, so unsaved edits are
			// confirmed first.
			m_actionBar.setHomeAction(new OnClickListener() {

				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
			m_actionBar.addAction(new ActionBarAction() {

				@Override
				public int getDrawable() {
					return R.drawable.ok_btn;
				}

				@Override
				public void doAction(View btn) {
					// With no edits, OK just leaves edit mode and sends no request.
					if (state.isModified) {
						submitModification();
					} else {
						state.isInEditMode = false;
						updateUI();
					}
				}
			});
		}
	}

	/**
	 * Submit to backend the modification
	 */
	final void submitModification() {
		// Maps image id to image bytes and holds only changed images; if only the cover changed it
		// has one entry, and equal avatar and cover ids share a single key.
		HashMap uploadImageTable = new HashMap<>();
		if (state.isAvatarModified) {
			uploadImageTable.put(state.avatarId, BTBarImageManager.getInstance().loadImageData(
					state.avatarId));
		}
		if (state.isCoverModified) {
			uploadImageTable.put(state.coverId, BTBarImageManager.getInstance().loadImageData(
					state.coverId));
		}
		// With no changed images, the update is sent at once without an upload.
		if (uploadImageTable.size() == 0) {
			applyUpdate();
			return;
		}
		UploadManager.getInstance().uploadByteMap(uploadImageTable, new BBUploadFileEvent() {

			@Override
			public void onUploading(int arg0, int arg1) {
			}

			@Override
			public void onFinish() {
				// images uploaded, apply the update
				applyUpdate();
			}

			@Override
			public void onError(int arg0) {
			}

			@Override
			public void onDestroy() {
			}

		});
	}

	/**
	 * Sends the state's id, image ids, category and description; a 250-character description is
	 * sent as its first 200 characters.
	 */
	final void applyUpdate() {
		String updatedDescription = state.description;
		// The description is cut to its first 200 chars; shorter or no text is sent unchanged.
		if (updatedDescription != null && updatedDescription.length() > 200) {
			updatedDescription = updatedDescription.substring(0, 200);
		}
		ApplyUpdateBarRequest applyUpdateBarRequest = new ApplyUpdateBarRequest(
				state.barId, state.avatarId, state.coverId, state.categoryId, updatedDescription);
		applyUpdateBarRequest.start();
		onApplyUpdateBar.addRequestId(applyUpdateBarRequest.getId());
	}

	/**
	 * on press back depends on the edit mode
	 */
	final void onBackPressed() {
		// Outside edit mode this does nothing.
		if (!state.isInEditMode) {
			return;
		}
		if (state.isModified) {
			ConfirmDialog cb = new ConfirmDialog(getContext(), ResourceHelper
					.getString(R.string.alert_exit_edit_bar));
			cb.setCallback(new ConfirmBoxCallback() {

				@Override
				public void onBBPopupConfirmBoxButtonClicked(boolean ok) {
					// A false answer leaves edit mode, reloads from dbBarInfo and clears
					// isModified; a true answer keeps the user in edit mode.
					if (!ok) {
						state.isInEditMode = false;
						state.fromBarInfo(dbBarInfo);
						state.isModified = false;
						updateUI();
					}
				}
			});
			// Shown centred over this view.
			cb.showAtCenter(this);
		} else {
			state.isInEditMode = false;
			updateUI();
		}
	}

	/**
	 * Expects a Pair whose first element is the string resource id of the edited field. isModified
	 * is set before the match, so an unmatched key still marks the state modified; the screen is
	 * not refreshed here.
	 */
	private Listener mOnEditSuccess = new Listener() {
		public void fire(Object data) {
			state.isModified = true;
			Pair pair = (Pair) data;
			if (((Integer) pair.first).equals(R.string.bt_bar_category)) {
				state.categoryId = (Integer) pair.second;
			} else if (((Integer) pair.first).equals(R.string.bt_bar_description)) {
				state.description = (String) pair.second;
			}
		}
	};

	/**
	 * Returns the live object, not a copy.
	 */
	public State getState() {
		return state;
	}

	/**
	 * What the profile screen shows and edits, kept across a restart of the activity. While the
	 * user's edits are unsaved (isModified), reloading from the stored bar keeps them.
	 */
	public static class State {
		public int barId;
		public String name;
		public String description;
		public int categoryId;
		public String avatarId;
		public String coverId;
		public int memberCount;
		/**
		 * Replaced as a whole by loadMemberInfoUpdateUI; it may be null until the first load or a
		 * restore.
		 */
		public ArrayList<Integer> previewMembers;
		public boolean isInEditMode;
		public boolean isModified;
		public boolean isAvatarModified;
		public boolean isCoverModified;

		/**
		 * A null record is a no-op. Id, name and member count are always copied; while isModified
		 * is set the method stops there, so pending edits survive. Otherwise the first icon and
		 * first cover id are used, and a missing or empty list gives null.
		 */
		public void fromBarInfo(DBBarInfo info) {
			if (info == null) {
				return;
			}
			barId = info.getBarId();
			name = info.getName();
			memberCount = info.getMemberCount();
			if (isModified) {
				return;
			}
			categoryId = info.getCateId();
			BarExtraInfo extra = info.getExtraInfo();
			description = extra == null ? null : extra.description;
			avatarId = extra == null || extra.iconIds == null || extra.iconIds.isEmpty() ? null : extra.iconIds.get(0);
			coverId = extra == null || extra.coverIconIds == null || extra.coverIconIds.isEmpty() ? null
					: extra.coverIconIds.get(0);
			// Freshly loaded images count as unchanged, so the next submit does not upload them.
			isAvatarModified = false;
			isCoverModified = false;
		}

		/**
		 * Writes every field under its own name; the keys must stay identical to those read in
		 * fromBundle.
		 */
		public Bundle toBundle() {
			Bundle b = new Bundle();
			b.putInt("barId", barId);
			b.putString("name", name);
			b.putString("description", description);
			b.putInt("categoryId", categoryId);
			b.putString("avatarId", avatarId);
			b.putString("coverId", coverId);
			b.putInt("memberCount", memberCount);
			b.putIntegerArrayList("previewMembers", previewMembers);
			b.putBoolean("isInEditMode", isInEditMode);
			b.putBoolean("isModified", isModified);
			b.putBoolean("isAvatarModified", isAvatarModified);
			b.putBoolean("isCoverModified", isCoverModified);
			return b;
		}

		/**
		 * A null bundle leaves the state unchanged; missing keys fall back to Bundle defaults of
		 * 0, null or false.
		 */
		public void fromBundle(Bundle b) {
			if (b == null) {
				return;
			}
			barId = b.getInt("barId");
			name = b.getString("name");
			description = b.getString("description");
			categoryId = b.getInt("categoryId");
			avatarId = b.getString("avatarId");
			coverId = b.getString("coverId");
			memberCount = b.getInt("memberCount");
			previewMembers = b.getIntegerArrayList("previewMembers");
			isInEditMode = b.getBoolean("isInEditMode");
			isModified = b.getBoolean("isModified");
			isAvatarModified = b.getBoolean("isAvatarModified");
			isCoverModified = b.getBoolean("isCoverModified");
		}
	}
}
