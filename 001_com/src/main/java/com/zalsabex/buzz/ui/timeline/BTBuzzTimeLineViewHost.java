/*
 * Drives one user's timeline list through a request-and-reply cycle on an event bus. A refresh or
 * load-more asks the section for items under a fresh RequestId and starts a timeout timer. The
 * request-success event then moves the cursor and queues the returned ids in loadingIDList. A
 * later item-list-arrival event loads those ids into the section, redraws, and stops the spinner
 * whose id matches. Post, delete, thumbnail and recent-item events edit the section directly and
 * redraw. setUserId must precede onHostInit, and onDestroy undoes the registrations and nulls the
 * section.
 */
package com.zalsabex.buzz.ui.timeline;

import android.app.Activity;
import android.os.Build;
import android.os.Parcelable;
import android.view.View;

import com.zalsabex.buzz.manager.BBBuzzItemCommentResultMapping;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.zalsabex.buzz.manager.BBBuzzRequestBuddyBuzzSuccessInfo;
import com.zalsabex.buzz.manager.BBUIDLNotificationManager;
import com.zalsabex.buzz.manager.BBVoiceNoteBuzzManager;
import com.zalsabex.buzz.ui.BBBuzzRefreshListView;
import com.zalsabex.buzz.ui.ActionCallback;
import com.zalsabex.buzz.ui.ActionListener;
import com.veltenex.event.BusEventCallback;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusEventListener;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.message.IdListEvent;
import com.veltenex.util.Logger;
import com.veltenex.loop.LoopHandler;
import com.veltenex.manager.AccountManager;

import com.veltenex.model.RequestId;
import com.veltenex.ui.base.BaseViewHost;
import com.veltenex.ui.control.UserActionType;
import com.veltenex.exception.LocationException;
import com.veltenex.q.MessageUtils;

import java.util.ArrayList;
import java.util.List;

public class BTBuzzTimeLineViewHost extends BaseViewHost<BBBuzzRefreshListView> {
	/** Stops the pull-to-refresh spinner when no reply came in time. */
	class RefreshingTimer implements Runnable {
		public void run() {
			if (mListView != null)
				mListView.finishRefresh();
			// Clearing the field makes the next startRefreshingTimer build a fresh timer and turns
			// cancelRefreshingTimer into a no-op.
			mRefreshingTimer = null;
		}
	}

	/** Stops the load-more footer when no reply came in time; at the list's end it ends loading. */
	class LoadingMoreTimer implements Runnable {
		public void run() {
			if (mListView != null)
				mListView.finishLoadMore();
			if (m_itemSection != null && m_itemSection.isEnd()) {
				if (mListView != null)
					mListView.showEndLine();
			}
			// As in RefreshingTimer, clearing the field marks no load-more timer as pending.
			mLoadingMoreTimer = null;
		}
	}

	/**
	 * Delay handed to LoopHandler.schedule by both start methods.
	 */
	private final int REQUEST_TIME_OUT = 15000;

	BBBuzzRefreshListView mListView;
	BBBuzzTimeLineListViewAdapter m_adapter;
	/**
	 * Shared item store: the adapter reads rows from it, every handler edits it, and onDestroy
	 * clears it and sets it to null.
	 */
	BTBuzzTimeLineHostSection m_itemSection = new BTBuzzTimeLineHostSection();
	private int userId;
	private BBVoiceNoteBuzzManager voiceNotePlaylistManager;

	/**
	 * A null payload only redraws and stops both timers. Otherwise the cursor moves only when the
	 * reply carries a cursor and matches the current refresh or load-more id. Returned ids are
	 * queued in loadingIDList until the item-list-arrival event loads them.
	 */
	private EventSubscriber m_onBuddyDailyLifeInfoArrival = new EventSubscriber() {

		@Override
		public void onEvent(BusEvent event) {

			if (event == null || event.data == null) {

				refreshListView();
				cancelRefreshingTimer();
				cancelLoadingMoreTimer();
			} else {

				BBBuzzRequestBuddyBuzzSuccessInfo info = (BBBuzzRequestBuddyBuzzSuccessInfo) event.data;
				RequestId reqId = info.getRequestId();

				if (reqId != null && info.getCursor() != null && (reqId.equals(mRefreshId) || reqId.equals(mLoadMoreId))) {
					List<Long> tempIdList = info.getIdList();
					// The cursor is paired with the last id of the reply. For example, ids [7, 5,
					// 3] give 3, and an empty or null list keeps INVALID_BUZZ_ID.
					long last = BTBuzzTimeLineHostSection.CursorBuzzId.INVALID_BUZZ_ID;
					if (tempIdList != null && tempIdList.size() > 0) {
						long l = tempIdList.get(tempIdList.size() - 1);
						last = l;
					}
					m_itemSection.setCurrentCursor(info.getCursor(), last);
				}

				if (info.getCount() > 0) {
					if (loadingIDList == null) {
						// Copying into a new list means the later clear() leaves the reply's own
						// list untouched; ids from several replies accumulate here until consumed.
						loadingIDList = new ArrayList<Long>(info.getIdList());
					} else {
						loadingIDList.addAll(info.getIdList());
					}

					// A page under 20 is taken as the last one. A count of 12 ends the section and
					// hides the footer, while a count of 20 keeps the footer shown.
					if (info.getCount() < 20) {
						m_itemSection.setEnd();
						mListView.hideLoadingMore();
					} else {
						mListView.showLoadingMore();
					}
				} else {

					// An empty reply ends the list at once, redraws, and stops both timers.
					m_itemSection.setEnd();
					refreshListView();
					cancelRefreshingTimer();
					cancelLoadingMoreTimer();
				}
			}
		}

	};

	/**
	 * isEnd stays true when no ids were queued, so a load-more that brought nothing marks the
	 * section ended.
	 */
	private EventSubscriber m_onDailyItemListArrival = new EventSubscriber() {
		@Override
		public void onEvent(BusEvent evt) {
			if (evt == null || evt.data == null || !(evt.data instanceof RequestId)) {
				return;
			}

			RequestId reqId = (RequestId) evt.data;

			boolean isEnd = true;
			if (loadingIDList != null && loadingIDList.size() > 0) {
				// Change notification is switched off before the bulk load; refreshListView below
				// notifies the adapter once.
				m_adapter.setNotifyOnChange(false);
				m_itemSection.loadItemsByIdList(loadingIDList);
				// Clearing keeps the same ids from being loaded again on the next arrival event.
				loadingIDList.clear();
				isEnd = false;
			}

			refreshListView();
			if (reqId.equals(mLoadMoreId)) {
				mListView.finishLoadMore();
				cancelRefreshingTimer();
				if (isEnd) {
					m_itemSection.setEnd();
				}
				if (m_itemSection.isEnd()) {
					mListView.showEndLine();
				}

			}

			if (reqId.equals(mRefreshId)) {
				cancelRefreshingTimer();
				mListView.finishRefresh();
			}

		}
	};

	/**
	 * Redraws only when the section reports that it removed at least one of the listed ids.
	 */
	private BusEventListener m_onDailyItemRemoved = new BusEventListener() {
		@Override
		public void onEvent(BusEvent evt) {
			if (evt instanceof IdListEvent) {
				List<Long> list = ((IdListEvent) evt).ids;
				boolean result = m_itemSection.removeItemList(list);
				if (result) {
					refreshListView();
				}
			}
		}
	};

	private EventSubscriber m_onPostItemSuccess = new EventSubscriber() {

		@Override
		public void onEvent(BusEvent event) {

			if (event == null || event.data == null) {
				return;
			}

			// Hands the post's request id and item id to the section so the posting entry can be
			// updated, then redraws.
			BBBuzzItemCommentResultMapping mapping = (BBBuzzItemCommentResultMapping) event.data;

			m_itemSection.updatePostedItem(mapping.requestId, mapping.itemId);
			refreshListView();
		}

	};

	private EventSubscriber m_onOwnDailyItemRemoved = new EventSubscriber() {

		@Override
		public void onEvent(BusEvent event) {

			if (event != null && event.data instanceof Long) {
				long itemId = (Long) event.data;
				m_itemSection.removeSpecifiedItem(itemId);
				refreshListView();
			}
		}
	};

	/**
	 * Registered only on the user's own timeline; adds the id of the item being posted and
	 * redraws.
	 */
	private BusEventCallback m_onItemPosting = new BusEventCallback() {
		@Override
		public void fire(Object data) {
			if (data != null) {
				long itemId = (Long) data;
				m_itemSection.addPostingItem(itemId);
				refreshListView();
			}
		}
	};

	/**
	 * Marks one item dirty and rebinds just its row through updateView instead of notifying the
	 * whole adapter.
	 */
	private BusEventCallback m_onThumbChange = new BusEventCallback() {
		@Override
		public void fire(Object data) {
			Long itemId = (Long) data;
			m_itemSection.setSpecificItemDirty(itemId);
			updateView(itemId);
		}
	};

	private BusEventCallback m_onDeletingPost = new BusEventCallback() {
		@Override
		public void fire(Object data) {
			// The item leaves the list before the network delete is sent, so the view does not
			// wait on the server.
			if (data != null) {
				long itemId = (Long) data;
				m_itemSection.removeSpecifiedItem(itemId);
				refreshListView();

				// process the delete request
				RequestId requestId = new RequestId();
				// The item id is stored under the same request value that the network delete is
				// sent with.
				BBBuzzItemManager.getInstance().addItemToDeleteMap(requestId.getValue(), itemId);
				BBBuzzNetworkAction.getInstance().deletePostItem(requestId, itemId);

			}
		}
	};

	private BusEventListener m_recentArrival = new BusEventListener() {
		@Override
		public void onEvent(BusEvent event) {
			if (event != null && event.data instanceof Long) {
				long itemId = (Long) event.data;
				// A false result from addItem skips the redraw.
				boolean result = m_itemSection.addItem(itemId);
				if (result) {
					refreshListView();
				}
			}

		}
	};

	/**
	 * Ids from request replies waiting for the next item-list-arrival event; null or empty means
	 * nothing is pending. A refresh resets it to null.
	 */
	List<Long> loadingIDList;

	/**
	 * Id of the latest load-more request; replies with any other id do not move the cursor or
	 * finish the footer.
	 */
	RequestId mLoadMoreId;

	LoadingMoreTimer mLoadingMoreTimer;
	/**
	 * Id of the latest refresh request, matched against replies the same way.
	 */
	RequestId mRefreshId;
	RefreshingTimer mRefreshingTimer;

	public BTBuzzTimeLineViewHost() {

	}

	public void setUserId(int userID) {
		this.userId = userID;
	}

	/**
	 * Fetches the shared manager once and empties its playlist on every call.
	 */
	private void __initVoiceNotePlaylistManager() {
		if (this.voiceNotePlaylistManager != null) {
			this.voiceNotePlaylistManager.clearPlaylist();
		} else {
			this.voiceNotePlaylistManager = BBVoiceNoteBuzzManager.getInstance();
			this.voiceNotePlaylistManager.clearPlaylist();
		}
	}

	/**
	 * Plays only the given URL, since the playlist is emptied before the URL is added.
	 */
	public void commenceVoiceNotePlay(String url) {
		this.__initVoiceNotePlaylistManager();
		this.voiceNotePlaylistManager.addToPlaylist(url);
		this.voiceNotePlaylistManager.playAll();
	}

	@Override
	public void onHostInit() {

		m_itemSection.setUserId(userId);
		onInstallNotification();
		m_adapter = new BBBuzzTimeLineListViewAdapter(this, _getHostView().getActivity());
		mListView = _getAttachedView();
		mListView.setUserID(userId);
		mListView.setLoadMoreCallback(loadMoreCallback);
		mListView.setRefreshCallback(refreshCallback);
		mListView.initHeader(UserActionType.USER_INFO);
		mListView.setAdapter(m_adapter);
		if (AccountManager.getInstance().isMyUserId(this.userId)) {
			m_itemSection.addComposeItemHost(true);
		}

	}

	/**
	 * Redraws after any section change, calling refreshLastDate first once the end is reached.
	 * Below Honeycomb the list state is saved before notifyDataSetChanged and restored after, so
	 * the scroll position survives. The end line shows whenever the section is empty or ended.
	 */
	final void refreshListView() {
		if (m_itemSection.isEnd()) {
			m_itemSection.refreshLastDate();
		}

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			Parcelable parcelable = mListView.onSaveInstanceState();

			if (m_itemSection != null && m_adapter != null && mListView != null) {
				m_adapter.notifyDataSetChanged();
				mListView.onRestoreInstanceState(parcelable);
				mListView.finishRefresh();
				if (m_itemSection.isEmpty() || m_itemSection.isEnd()) {
					mListView.showEndLine();
				} else if (m_itemSection.isEnd()) {
					mListView.showEndLine();
				}
			}
		} else {
			if (m_itemSection != null && m_adapter != null && mListView != null) {
				m_adapter.notifyDataSetChanged();
				mListView.finishRefresh();
				if (m_itemSection.isEmpty() || m_itemSection.isEnd()) {
					mListView.showEndLine();
				} else if (m_itemSection.isEnd()) {
					mListView.showEndLine();
				}
			}
		}
	}

	/**
	 * A blocked user gets an emptied, ended section and no request. Otherwise the view scrolls to
	 * the top, pending ids are dropped, and new items are requested under a fresh refresh id. When
	 * requestNew returns false, no reply is awaited, so the spinner stops at once after any
	 * database fill.
	 */
	public void refreshTimeLine() throws LocationException {
		if (m_itemSection != null) {
			boolean isBlockedByMe = AccountManager.getInstance().isBlocked(userId);
			if (isBlockedByMe == true) {
				m_itemSection.clear();
				m_itemSection.setEnd();
				loadingIDList = null;
				refreshListView();
				return;
			}

			mListView.setSelection(0);
			loadingIDList = null;
			this.mRefreshId = new RequestId();
			if (m_itemSection.requestNew(this.mRefreshId)) {
				startRefreshingTimer();
			} else {
				// For example, with 12 items shown, stored items are loaded from the database;
				// with 20 or more, nothing is loaded.
				if (m_itemSection.getCount() < 20) {
					int loaded = m_itemSection.loadItemsFromDB(null);
					if (loaded > 0) {
						refreshListView();
					}
				}
				mListView.finishRefresh();
			}
		}
	}

	/**
	 * Shows the footer and requests the next page under a new load-more id. When no request is
	 * sent, items come from the database instead. If none load and the section has ended, the end
	 * line is shown.
	 */
	public void loadMoreTimeLine() throws LocationException {
		if (m_itemSection != null && m_itemSection != null) {
			mListView.showLoadingMore();

			this.mLoadMoreId = new RequestId();
			if (m_itemSection.requestNextWithoutCheckTheEnd(mLoadMoreId)) {
				startLoadingMoreTimer();
			} else {
				int loaded = m_itemSection.loadItemsFromDB(null);
				if (loaded > 0) {
					refreshListView();
				} else if (m_itemSection.isEnd()) {
					mListView.showEndLine();
				}
				mListView.finishLoadMore();
			}
		}
	}

	/**
	 * Rebinds one visible row in place. It scans the visible positions for the item id and
	 * converts the match to a child index; first visible 10 and a match at 13 give child 3. That
	 * child is passed to getView as the view to reuse. Items not on screen are left alone.
	 */
	final void updateView(long id) {
		int first = mListView.getFirstVisiblePosition();
		int last = mListView.getLastVisiblePosition();
		for (int k = first; k <= last; k++) {
			if (id == mListView.getItemIdAtPosition(k)) {
				int pos = k - first;
				View v = mListView.getChildAt(pos);
				m_adapter.getView(k, v, mListView);
				break;
			}
		}
	}

	/**
	 * The four own-timeline listeners are added only when userId belongs to the signed-in account.
	 * onDestroy removes them under the same test, so userId must not change between the two calls.
	 */
	public void onInstallNotification() {

		EventBus2.getInstance().register("on_request_buddy_buzz_success", m_onBuddyDailyLifeInfoArrival);
		EventBus2.getInstance().register("on_buzz_item_list_arrival", m_onDailyItemListArrival);
		EventBus2.getInstance().register("buzz_posts_deleted", m_onDailyItemRemoved);
		BBUIDLNotificationManager.getInstance().onBuzzImageThumbUpdate().addListener(m_onThumbChange);

		EventBus2.getInstance().register("on_buzz_recent_item_arrival", this.m_recentArrival);

		if (AccountManager.getInstance().isMyUserId(this.userId)) {
			BBUIDLNotificationManager.getInstance().onItemPosting().addListener(m_onItemPosting);
			EventBus2.getInstance().register("on_post_item_success", m_onPostItemSuccess);
			EventBus2.getInstance().register("buzz_own_p_deleted", m_onOwnDailyItemRemoved);
			BBUIDLNotificationManager.getInstance().local.onDeletingPost().addListener(m_onDeletingPost);
		}
	}

	/**
	 * Removes everything onInstallNotification added, then clears and nulls the section and
	 * cancels both timers so neither fires later.
	 */
	public void onDestroy() {
		EventBus2.getInstance().unregister("on_request_buddy_buzz_success", m_onBuddyDailyLifeInfoArrival);
		EventBus2.getInstance().unregister("on_buzz_item_list_arrival", m_onDailyItemListArrival);
		EventBus2.getInstance().unregister("buzz_posts_deleted", m_onDailyItemRemoved);
		BBUIDLNotificationManager.getInstance().onBuzzImageThumbUpdate().removeListener(m_onThumbChange);
		EventBus2.getInstance().unregister("on_buzz_recent_item_arrival", this.m_recentArrival);

		if (AccountManager.getInstance().isMyUserId(this.userId)) {
			BBUIDLNotificationManager.getInstance().onItemPosting().removeListener(m_onItemPosting);
			EventBus2.getInstance().unregister("on_post_item_success", m_onPostItemSuccess);
			EventBus2.getInstance().unregister("buzz_own_p_deleted", m_onOwnDailyItemRemoved);
			BBUIDLNotificationManager.getInstance().local.onDeletingPost().removeListener(m_onDeletingPost);
		}

		m_adapter = null;
		if (m_itemSection != null) {
			m_itemSection.clear();
			m_itemSection = null;
		}

		cancelRefreshingTimer();
		cancelLoadingMoreTimer();
	}

	/**
	 * Creates the timer only when none exists, then schedules it for REQUEST_TIME_OUT.
	 */
	public void startRefreshingTimer() {
		if (mRefreshingTimer == null) {
			mRefreshingTimer = new RefreshingTimer();
		}
		LoopHandler.getInstance().schedule(mRefreshingTimer, REQUEST_TIME_OUT);
	}

	/**
	 * Cancels and forgets the pending timer; does nothing when none is pending.
	 */
	public void cancelRefreshingTimer() {
		if (mRefreshingTimer != null) {
			LoopHandler.getInstance().cancel(mRefreshingTimer);
			mRefreshingTimer = null;
		}
	}

	public void startLoadingMoreTimer() {
		if (mLoadingMoreTimer == null) {
			mLoadingMoreTimer = new LoadingMoreTimer();
		}
		LoopHandler.getInstance().schedule(mLoadingMoreTimer, REQUEST_TIME_OUT);
	}

	public void cancelLoadingMoreTimer() {
		if (mLoadingMoreTimer != null) {
			LoopHandler.getInstance().cancel(mLoadingMoreTimer);
			mLoadingMoreTimer = null;
		}
	}

	/**
	 * Load-more hook given to the list view; a LocationException is only logged.
	 */
	private ActionCallback loadMoreCallback = new ActionCallback() {
		@Override
		public void execute() {
			try {
				loadMoreTimeLine();
			} catch (LocationException e) {
				Logger.log(e);
			}
		}
	};

	/**
	 * Pull-to-refresh hook; on a LocationException it logs the exception and shows the error
	 * message in the host activity.
	 */
	private ActionListener refreshCallback = new ActionListener() {
		@Override
		public void onAction() {
			try {
				refreshTimeLine();
			} catch (LocationException e) {
				Logger.log(e);
				Activity activity = _getHostView().getActivity();
				String title = MessageUtils.ERROR_TITLE;
				MessageUtils.showMessage(activity, MessageUtils.ERROR_MESSAGE);
			}
		}
	};

}
