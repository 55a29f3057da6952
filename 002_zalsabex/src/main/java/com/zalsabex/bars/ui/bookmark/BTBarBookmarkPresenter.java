/*
 * Shows a user's saved threads one page at a time and keeps that list in step with the server. The
 * constructor fills the first page from the local database and asks the server for the saved list.
 * When the reply arrives, the list is rebuilt from the database, the view is cleared, and thread
 * info is requested for the first page. loadMore asks for later pages, and save and delete events
 * change the list and the view directly. The four subscribers act only between
 * onInstallBBNotification and the matching onFreeBBNotification.
 */
package com.zalsabex.bars.ui.bookmark;

import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.network.GetSavedThreadRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarBookmarkThread;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.zalsabex.bars.event.LongIdsEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.network.ResponseEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class BTBarBookmarkPresenter {
	BTBarBookmarkView mView;
	/**
	 * Full ordered list of saved thread ids; loadMore offsets index into it. It stays empty until
	 * the saved-thread reply is handled, so loadMore called before then gets an empty page marked
	 * as last.
	 */
	List<Long> mThreadIds;
	BTBarEventUISubscriber mOnGetThreadsInfo;
	private BTBarEventUISubscriber mOnGetSavedThread;
	private BTBarEventUISubscriber mOnUserSaveThread;
	private BTBarEventUISubscriber mOnUserDeleteThread;
	/**
	 * Page size for both the cached first page and each thread-info request.
	 */
	private static final int BATCH = 20;

	public BTBarBookmarkPresenter(BTBarBookmarkView view) {
		mThreadIds = new ArrayList<Long>();
		mView = view;

		// send request
		GetSavedThreadRequest request = new GetSavedThreadRequest();
		request.start();
		// mOnGetSavedThread is already set here because Java runs the instance initializer below
		// before the constructor body.
		mOnGetSavedThread.addRequestId(request.getId());

		// refresh from database
		List<DBBarBookmarkThread> allIds = DatabaseManager.getInstance().getBarBookmarkThreadDao().getAll();
		// Same sort as in the saved-thread reply handler, so the cached page and the refreshed
		// list share one order.
		Collections.sort(allIds);

		List<BTBarThreadInfo> loadInfo = new ArrayList<BTBarThreadInfo>();
		// Takes at most BATCH rows: 7 stored bookmarks give 7 infos, 45 give 20.
		for (int i = 0; i < Math.min(BATCH, allIds.size()); i++) {
			DBBarBookmarkThread bookmark = allIds.get(i);
			BTBarThreadInfo info = new BTBarThreadInfo(bookmark.getThreadId());
			loadInfo.add(info);
		}
		view.addThreads(loadInfo, BATCH == allIds.size());
	}

	void loadMore(int from) {
		// An offset at or past the end means nothing is left, so an empty page marked as last is
		// sent.
		if (from >= mThreadIds.size()) {
			mView.addThreads(new ArrayList<BTBarThreadInfo>(), true);
		} else {
			List<Long> loadIds = new ArrayList<Long>();
			// Example: with 45 ids and from 40, to is 45 and five ids are requested.
			int to = Math.min(from + BATCH, mThreadIds.size());
			for (int i = from; i < to; i++) {
				loadIds.add(mThreadIds.get(i));
			}
			GetThreadInfoRequest request = new GetThreadInfoRequest(GetThreadInfoRequest.buildRequest(loadIds), true);
			// Ties the reply to mOnGetThreadsInfo, which appends the result to the view.
			mOnGetThreadsInfo.addRequestId(request.getId());
			request.setRequestFirstPost(true);
			request.start();
		}
	}

	{
		// Instance initializer that builds every subscriber; it runs before the constructor, which
		// uses them.
		mOnGetSavedThread = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

			@Override
			public void onNetworkEvent(ResponseEvent event) {
				if (!event.isSuccess()) {
					mView.showError();
				} else {
					List<DBBarBookmarkThread> allIds = DatabaseManager.getInstance().getBarBookmarkThreadDao()
							.getAll();
					Collections.sort(allIds);

					List<Long> loadIds = new ArrayList<Long>();
					// A save seen before this answer is in allIds too, so the list is filled afresh.
					mThreadIds.clear();
					for (DBBarBookmarkThread bookmark : allIds) {
						mThreadIds.add(bookmark.getThreadId());
						if (loadIds.size() < BATCH)
							loadIds.add(bookmark.getThreadId());
					}
					// Drops the rows shown from the cache so the server-backed page replaces them
					// and the adapter count again matches positions in mThreadIds.
					mView.removeAllThreads();

					GetThreadInfoRequest request = new GetThreadInfoRequest(GetThreadInfoRequest.buildRequest(loadIds),
							true);
					request.setRequestFirstPost(true);
					mOnGetThreadsInfo.addRequestId(request.getId());
					request.start();
				}
			}
		};

		mOnGetThreadsInfo = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ONE_REQUEST_ID) {

			@Override
			public void onNetworkEvent(ResponseEvent event) {
				if (!event.isSuccess() || !(event instanceof LongIdsEvent)) {
					mView.showError();
				} else {
					LongIdsEvent e = (LongIdsEvent) event;
					// With no known ids, the page is treated as the last one from the start.
					boolean lastId = mThreadIds.isEmpty();
					List<BTBarThreadInfo> datas = new ArrayList<BTBarThreadInfo>();
					// -1 stands for no last id when the list is empty.
					long myLastId = lastId ? -1 : mThreadIds.get(mThreadIds.size() - 1);
					for (long deleteId : e.deletedIds) {
						if (deleteId == myLastId)
							lastId = true;
						// The long is boxed, so remove(Object) runs and removes by value, not by
						// index.
						mThreadIds.remove(deleteId);
					}
					// A page is last if it holds the final id of mThreadIds: with 45 ids, pages
					// 0–19 and 20–39 are not last, and 40–44 is last.
					for (long validId : e.validIds) {
						if (validId == myLastId)
							lastId = true;
						BTBarThreadInfo info = new BTBarThreadInfo(validId);
						datas.add(info);
					}
					mView.addThreads(datas, lastId);
				}
			}
		};

		mOnUserSaveThread = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ALL_REQUEST_ID) {

			@Override
			public void onNetworkEvent(ResponseEvent event) {
				if (event.isSuccess() && event.data instanceof Long) {
					long threadId = (Long) event.data;
					BTBarThreadInfo info = new BTBarThreadInfo(threadId);
					// Inserted at the front to match addFirst in the view, so list positions stay
					// in line.
					mThreadIds.add(0, threadId);
					mView.addFirst(info);
				}
			}
		};

		mOnUserDeleteThread = new BTBarEventUISubscriber(OnEventType.FIRE_FOR_ALL_REQUEST_ID) {

			@Override
			public void onNetworkEvent(ResponseEvent event) {
				if (event.isSuccess() && event.data instanceof Long) {
					long threadId = (Long) event.data;
					// Long.valueOf picks remove(Object), which removes by value; an int argument
					// would remove by index.
					mThreadIds.remove(Long.valueOf(threadId));
					mView.removeThread(threadId);
				}
			}
		};
	}

	void onInstallBBNotification() {
		// Must be paired with onFreeBBNotification, or the subscribers stay on the bus and keep
		// pointing at this presenter and its view.
		EventBus2.register("user_get_saved_thread_received", mOnGetSavedThread, ChatEvents.DEFAULT);
		EventBus2.register("get_threads_info_received", mOnGetThreadsInfo, ChatEvents.DEFAULT);
		EventBus2.register("user_save_thread_received", mOnUserSaveThread, ChatEvents.DEFAULT);
		EventBus2.register("user_delete_saved_thread_received", mOnUserDeleteThread, ChatEvents.DEFAULT);
	}

	void onFreeBBNotification() {
		EventBus2.unregister("user_get_saved_thread_received", mOnGetSavedThread, ChatEvents.DEFAULT);
		EventBus2.unregister("get_threads_info_received", mOnGetThreadsInfo, ChatEvents.DEFAULT);
		EventBus2.unregister("user_save_thread_received", mOnUserSaveThread, ChatEvents.DEFAULT);
		EventBus2.unregister("user_delete_saved_thread_received", mOnUserDeleteThread, ChatEvents.DEFAULT);
	}
}
