/*
 * Handles the server's reply to a thread-flag update. The reply is decoded as a CommonAck and
 * matched by request id to the UpdateThreadFlagExtraInfo context, which holds the bar id, thread
 * id and flag. On success the flag is written to the stored thread and the bar's sticky-thread
 * info is rebuilt to match. Some error codes instead mark the bar or thread deleted locally.
 * Outcomes reach listeners as EventBus2 events, and a timeout becomes a network error event under
 * the same name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.network.bar.UpdateThreadFlagRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo2;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.UpdateThreadFlag;
import com.zalsabex.bars.util.BarUtils;
import com.veltenex.model.RequestId;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.util.Logger;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;
import java.util.List;

public class BTBarUpdateThreadFlagProcessor extends AbstractTCPProcessor {

	@Override
	public int getCommand() {
		return 0x22;
	}

	@Override
	public void processLogic(byte[] obj_data, int offset, int length) {
		CommonAck ack = ProtoCodec.CursorCodec.parseFrom(obj_data, offset, length, CommonAck.class);

		// A null error counts as success, like zero; only a non-zero code takes this branch.
		if (ack.error != null && ack.error != 0) {
			Logger.error("Ack error=" + ErrorMessages.getMessage(ack.error) + ", code=" + ack .error);
			RequestId requestId =new RequestId(ack.requestid);
			// Both paths look up the context by request id; without an UpdateThreadFlagExtraInfo
			// context, neither path writes storage or posts an event.
			Object context = TCPBarRequest.removeContext(requestId);
			if (context != null && context instanceof UpdateThreadFlagRequest.UpdateThreadFlagExtraInfo) {
				UpdateThreadFlagRequest.UpdateThreadFlagExtraInfo extraInfo = (UpdateThreadFlagRequest.UpdateThreadFlagExtraInfo) context;
				long threadId = extraInfo.mThreadId;
				int barId = extraInfo.mBarId;
				switch (ack.error) {

				// Error 4 is acknowledged and reported to listeners with its code, leaving storage
				// untouched.
				case 4:
					ack(ack.requestid);
					ObjectId itemId = new ObjectId(barId, threadId, -1L);
					EventBus2.post("update_thread_flag_received", new NetworkEvent(requestId, ack.error.intValue(), itemId), ChatEvents.DEFAULT);
					break;

				// Error 16 marks the stored bar deleted, if it exists, and announces the bar's
				// removal with -1 for the thread and item ids.
				case 16: {
					DBBarInfo dbBarInfo = DatabaseManager.getInstance().getBarInfoDao(). get(barId);
					if (dbBarInfo != null) {
						dbBarInfo.setStatusDeleted();
						DatabaseManager.getInstance().getBarInfoDao().save(dbBarInfo);
					}
					IDEvent event = new IDEvent(barId, -1L, -1L);
					EventBus2.post("bar_removed_detected", event, ChatEvents.DEFAULT);

				}
					break;

				// Error 17 does the same for the thread, and the removal event keeps the bar id.
				case 17:
					DBBarThreadInfo dbBarThreadInfo =DatabaseManager.getInstance().getBarThreadDao().get(threadId);
					if (dbBarThreadInfo != null) {
						dbBarThreadInfo.setStatusDeleted();
						DatabaseManager.getInstance().getBarThreadDao().save(dbBarThreadInfo);
					}
					IDEvent event = new IDEvent(barId, threadId, -1L);
					EventBus2.post("thread_removed_detected", event, ChatEvents. DEFAULT);
					break;

				default:
					break;
				}
			}

		} else {
			RequestId requestId=new RequestId(ack.requestid);
			Object context = TCPBarRequest.removeContext(requestId);

			if (context != null && context instanceof UpdateThreadFlagRequest.UpdateThreadFlagExtraInfo) {
				UpdateThreadFlagRequest.UpdateThreadFlagExtraInfo extraInfo = (UpdateThreadFlagRequest.UpdateThreadFlagExtraInfo) context;
				long threadId = extraInfo.mThreadId;
				int flag = extraInfo.mFlag;
				int barId = extraInfo.mBarId;
				DBBarThreadInfo dbBarThreadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
				if (dbBarThreadInfo != null) {
					dbBarThreadInfo.setFlag(flag);
					DatabaseManager.getInstance().getBarThreadDao().save(dbBarThreadInfo);
				}

				DBBarInfo dbBarInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
				if (dbBarInfo != null) {
					// The stored sticky list is copied into a new list, which is edited and saved
					// in a fresh BarExtraInfo2; a missing info object starts with an empty list
					// and no fully sticky thread.
					BarExtraInfo2 extraInfo2 = dbBarInfo.getStickyInfo();
					List<Long> stickyList = new ArrayList<Long>();
					Long fullSticky;

					if (extraInfo2 != null) {
						fullSticky = extraInfo2.fullystickythread;
					} else {
						fullSticky = null;
					}

					if (extraInfo2 != null && extraInfo2.stickythreads != null) {
						stickyList.addAll(extraInfo2.stickythreads);
					}

					// The list gains no duplicates, and removal is by value because threadId is
					// boxed to Long; for example, stored [5, 9] with thread 9 and a non-sticky
					// flag gives [5].
					if (BarUtils.isThreadSticky(flag)) {
						if (!stickyList.contains(threadId)) {
							stickyList.add(threadId);
						}
					} else {
						stickyList.remove(threadId);
					}

					// A single field holds the fully sticky thread, so it is cleared only when it
					// held this thread; for example, stored 9 with thread 7 cleared stays 9, while
					// thread 7 set fully sticky gives 7.
					if (BarUtils.isThreadFullSticky(flag)) {
						fullSticky = threadId;
					} else if (fullSticky != null && fullSticky ==threadId) {
						fullSticky = null;
					}

					BarExtraInfo2.Builder builder = new BarExtraInfo2. Builder();
					builder.stickythreads(stickyList);
					builder.fullystickythread(fullSticky);

					dbBarInfo.setStickyInfo(builder.build());
					DatabaseManager.getInstance().getBarInfoDao().save (dbBarInfo);
				}
				ack(ack.requestid);
				ObjectId itemId = new ObjectId(barId, threadId, -1L);
				EventBus2.post("update_thread_flag_received", new NetworkEvent(ack.requestid, itemId), ChatEvents.DEFAULT);
			}
		}
	}

	@Override
	protected void handleTimeout(byte[] body, int length) {
		// The timeout body is decoded as the sent UpdateThreadFlag message rather than as an ack,
		// to recover its request id.
		UpdateThreadFlag flag = ProtoCodec.CursorCodec.parseFrom(body, 0, length, UpdateThreadFlag.class);
		fireNetworkErrorEvent("update_thread_flag_received", new RequestId(flag.requestid));
	}

}
