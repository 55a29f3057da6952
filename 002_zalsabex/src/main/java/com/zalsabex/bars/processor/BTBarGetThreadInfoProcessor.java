/*
 * Handles thread-info replies. Each returned thread is merged into the local thread table, and its
 * first-floor post is stored when the reply carries one. Thread ids are sorted into active and
 * deleted lists for a LongIdsEvent on "get_threads_info_received". On error the thread is looked
 * up from the request context. For code 16 its bar is marked deleted and bar_removed_detected is
 * posted before the error event is fired. Thread and post rows are written in batches before the
 * request is acked.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.LongIdsEvent;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarPostDao;
import com.zalsabex.bars.orm.dao.BarThreadDao;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.request.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.protocol.MessageParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取帖子信息
 * 
 * command id: 35
 *
 */
public class BTBarGetThreadInfoProcessor extends AbstractTCPProcessor {
	@Override
	public int getCommand() {
		return 35;
	}

	@Override
	public void processLogic(byte[] bytes, int offset, int length) {
        ResponseThreadInfo resp = MessageParser.INSTANCE.parseFrom(bytes, offset, length, ResponseThreadInfo.class);

        RequestId requestId = new RequestId(resp.requestid);

		// A null or zero error code skips this block and continues below. Every other code ends
		// inside the switch.
		if (resp.error == null || resp.error == 0) {
		} else {
			Logger.warn("Ack error="+ ErrorMessages.getMessage(resp.error) +", code=" + resp.error, new Object[0]);
			// A Long context is read as the thread id. Any other context leaves dbThreadInfo null,
			// so case 16 skips the bar update.
			Object context = GetThreadInfoRequest.removeContext(requestId);
			DBBarThreadInfo dbThreadInfo = null;
			if (context != null && context instanceof Long) {
				long threadId = (Long)context;
				dbThreadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
			}
			switch (resp.error) {
				case 16:{
					// If the bar row is missing, no new bar request is sent. The removal event is
					// still posted when the thread row is known.
					if (dbThreadInfo != null) {
						int barId = dbThreadInfo.getBarId();
						DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
						if (barInfo != null) {
							barInfo.setStatusDeleted();
							DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
						}
						EventBus2.post("bar_removed_detected", new IDEvent(barId, -1, -1), ChatEvents.DEFAULT);
					}
					LongIdsEvent event = new LongIdsEvent(requestId, resp.error);
					ack(resp.requestid);
					EventBus2.getInstance().fire("get_threads_info_received", event);
					return;
				}
				default: {
					// Any other code acks and fires an event that carries only the error, with no
					// id lists.
					LongIdsEvent event = new LongIdsEvent(requestId, resp.error);
					ack(resp.requestid);
					EventBus2.getInstance().fire("get_threads_info_received", event);
					return;
				}
			}
		}

		List<Long> activeThreadIdList = new ArrayList<Long>();
		List<Long> deletedThreadIdList = new ArrayList<Long>();
        List<ThreadInfo> threads = resp.threads;
		if (threads != null && threads.size() > 0) {
			BarThreadDao barThreadDao = DatabaseManager.getInstance().getBarThreadDao();
			BarPostDao barPostDao = DatabaseManager.getInstance().getBarPostDao();

			List<Long> threadIdList = new ArrayList<Long>();
            List<Long> postIdList = new ArrayList<Long>();
			for (ThreadInfo thread : threads) {
				threadIdList.add(thread.threadid);
                // A thread without a first post id adds nothing to the post lookup.
                if (thread.firstpostid != null) {
                    postIdList.add(thread.firstpostid);
                }
			}
			
			// Both lookups are made once for the whole batch. A null result is replaced by an
			// empty map so the per-thread get calls work.
			Map<Long, DBBarThreadInfo> dbThreadInfoMap = barThreadDao.get(threadIdList); 
			Map<Long, DBBarPostInfo> dbPostInfoMap = barPostDao.get(postIdList);
			if (dbThreadInfoMap == null) {
        		dbThreadInfoMap = new HashMap<Long,DBBarThreadInfo>();
        	}
			if (dbPostInfoMap == null) {
				dbPostInfoMap = new HashMap<Long,DBBarPostInfo>();
			}

			List<DBBarThreadInfo> dbThreadList = new ArrayList<DBBarThreadInfo>(threads.size());
			List<DBBarPostInfo> dbPostInfoList = new ArrayList<DBBarPostInfo>();
			for (ThreadInfo thread : threads) {
				long threadId = thread.threadid;
                DBBarThreadInfo dbThreadInfo = dbThreadInfoMap.get(threadId);
				// A thread with neither stattime nor updatetime is treated as deleted. A stored
				// row is marked and saved at once, and its id goes to the deleted list without
				// entering dbThreadList.
				if (thread.stattime != null || thread.updatetime != null) {
					if (dbThreadInfo == null) {
						dbThreadInfo = new DBBarThreadInfo(threadId);
					}
					dbThreadInfo.update(thread);
					// The status is read after update(thread), so it reflects the reply's values.
					if (dbThreadInfo.getStatus() == 1) {
						// Deleted status (1)
						deletedThreadIdList.add(threadId);
					} else {
						// Other status
						activeThreadIdList.add(threadId);
					}
					// The first-floor post is stored only when both its id and its proto are
					// present.
					if (thread.firstpostid != null && thread.firstpostproto != null) {
						// 一楼贴子存在
						DBBarPostInfo dbPostInfo = dbPostInfoMap.get(thread.firstpostid);
						if (dbPostInfo != null) {
							// A stored post only gets its first-floor proto refreshed. A new post
							// takes its bar id from the thread row that was just updated.
							dbPostInfo.updateProtoFirstFloor(thread.firstpostproto.toByteArray());
						}else {
							dbPostInfo = DBBarPostInfo.createFirstFloorPost(dbThreadInfo.getBarId(), threadId, thread.firstpostid, thread.firstpostproto.toByteArray());
						}
						dbPostInfoList.add(dbPostInfo);
					}
					dbThreadList.add(dbThreadInfo);
				} else {
					if (dbThreadInfo != null) {
						dbThreadInfo.setStatusDeleted();
						barThreadDao.save(dbThreadInfo);
					}
					deletedThreadIdList.add(threadId);
				}
			}
            // Only active ids get the current time as their last update.
            BTBarSessionManager.getInstance().putThreadLastUpdateTime(activeThreadIdList, TimeUtil.currentTime());

			// Thread rows are written before post rows. Both calls run even when their lists are
			// empty.
			barThreadDao.createOrUpdateThreads(dbThreadList);
			barPostDao.createOrUpdate(dbPostInfoList);
		}
        ack(resp.requestid);

		// When the reply has no threads, both lists are empty but the event is still posted.
		LongIdsEvent evt = new LongIdsEvent(requestId, activeThreadIdList, deletedThreadIdList);
        EventBus2.post("get_threads_info_received", evt, ChatEvents.DEFAULT);
	}

    @Override
    public void handleTimeout(byte[] body, int size) {
        // The timeout body is parsed as the original RequestObjectInfo to get the request id back.
        RequestObjectInfo req = MessageParser.INSTANCE.parseFrom(body, 0, size, RequestObjectInfo.class);
        RequestId requestId = new RequestId(req.requestid);
        fireNetworkErrorEvent("get_threads_info_received", requestId);
    }
}
