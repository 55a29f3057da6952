/*
 * Handles a bar thread-list response. Each listed thread is compared with the local thread cache
 * to decide which threads must be fetched again. If nothing needs fetching, a CursorEvent with
 * every listed thread id and the cursor start is posted at once. Otherwise a GetThreadInfoRequest
 * fetches the stale or missing threads, and its result is forwarded under
 * "get_bar_threads_received" on the main thread. A null response returns silently. An error is
 * only logged, and a null thread list posts a CursorEvent with a null list and a cursor of -1.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.CursorEvent;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest.ThreadRequestObject;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BTBarGetBarThreadListProcessor extends AbstractTCPProcessor {

	@Override
	public void processLogic(byte[] data, int offset, int size) throws IOException {
		final ResponseThreadInfo response = ProtoCodec.CursorCodec.parseFrom(data, offset, size,
				ResponseThreadInfo.class);
		// If decoding yields no object, the method returns and no event is posted.
		if (response == null) {
			return;
		}
		if (response.error != null && response.error != 0) {
			ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
		} else {
			final RequestId requestId = new RequestId(response.requestid);
			final CursorInfo cursorInfo = response.cursor;
			List<ThreadInfo> threadInfoList = response.threads;

			if (threadInfoList == null) {
				EventBus.getDefault().post("get_bar_threads_received", new CursorEvent(requestId, null, -1));
			} else {
				// Both lists are presized to the thread count and filled in one pass, so index i
				// in each refers to the same thread.
				final List<ThreadIdWithTime> saveList = new ArrayList<ThreadIdWithTime>(threadInfoList.size());
				final List<Long> threadIdList = new ArrayList<Long>(threadInfoList.size());
				for (ThreadInfo threadInfo : threadInfoList) {
					saveList.add(ThreadIdWithTime.generateWithThreadInfo(threadInfo));
					threadIdList.add(threadInfo.threadid);
				}

				// collect the threads that are unknown locally or need a refresh from the server
				List<ThreadRequestObject> requestObjectList = new ArrayList<ThreadRequestObject>();
				// One batched lookup loads the cached rows for all listed ids. A null map means
				// nothing could be matched.
				HashMap<Long, DBBarThreadInfo> localThreadMap = DatabaseManager.getInstance().getBarThreadDao()
						.getThreadsHash(threadIdList);
				if (localThreadMap != null) {
					for (ThreadIdWithTime tidInfo : saveList) {
						DBBarThreadInfo info = localThreadMap.get(tidInfo.threadId);
						if (info == null) {
							// A thread unknown locally is requested with 0 for both time values.
							requestObjectList.add(new ThreadRequestObject(0, 0, tidInfo.threadId));
						} else {
							// A cached thread that is not flagged for refresh is skipped, so it
							// stays as stored.
							if (info.isNeedRequestFromServer()) {
								// When the server's update time equals the cached one, -1 replaces
								// the update time. Example: server 1200 and local 1200 sends (-1,
								// stat, id), while local 1100 sends (1100, stat, id).
								if (tidInfo.updateTime == info.getUpdateTime()) {
									requestObjectList.add(new ThreadRequestObject(-1, info.getStatTime(), tidInfo
											.threadId));
								} else {
									requestObjectList.add(new ThreadRequestObject(info.getUpdateTime(), info
											.getStatTime(), tidInfo.threadId));
								}
							}
						}
					}
				} else {
					// With no cache map, every listed thread is requested with zero times.
					for (ThreadIdWithTime tidInfo : saveList) {
						requestObjectList.add(new ThreadRequestObject(0, 0, tidInfo.threadId));
					}
				}

				if (requestObjectList.size() == 0 || threadIdList.size() == 0) {
					EventBus.getDefault().post(
							"get_bar_threads_received",
							new CursorEvent(requestId, threadIdList, cursorInfo == null ? -1
									: cursorInfo.start.intValue()));
				} else {
					// The request gets the full id list and the cursor start, while only
					// requestObjectList names the threads to fetch.
					GetThreadInfoRequest request = new GetThreadInfoRequest(requestId, requestObjectList,
							threadIdList, cursorInfo == null ? null : cursorInfo.start, new MainThreadSubscriber() {
								@Override
								public void onEvent(BusEvent event) {
									// Any event that is not a CursorEvent is replaced by a null
									// post, so listeners should expect a null event.
									if (!(event instanceof CursorEvent)) {
										EventBus.post("get_bar_threads_received", (BusEvent) null,
												BusType.MAIN_THREAD);
									} else {
										EventBus.post("get_bar_threads_received", event, BusType.MAIN_THREAD);
									}
								}
							});
					request.start();
				}

			}
		}
	}

	public int getCommand() {
		return 36;
	}

	/**
	 * Pairs a thread id with the server's update time so it can be compared with the cached row.
	 */
	public static class ThreadIdWithTime {
		public long threadId;
		public int updateTime;

		/**
		 * Returns null for a null ThreadInfo and otherwise copies the id and update time.
		 */
		public static ThreadIdWithTime generateWithThreadInfo(ThreadInfo threadInfo) {
			if (threadInfo != null) {
				ThreadIdWithTime tidWTime = new ThreadIdWithTime();
				tidWTime.threadId = threadInfo.threadid;
				tidWTime.updateTime = threadInfo.updatetime;
				return tidWTime;
			}
			return null;
		}
	}
}
