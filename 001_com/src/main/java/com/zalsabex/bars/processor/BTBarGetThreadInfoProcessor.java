/*
 * Handles the reply to a thread info request. On success it merges each returned thread into the
 * local thread table, stores any first-floor post sent with it, and reports which thread ids were
 * updated and which were removed. Errors are resolved through the context saved for the request
 * id, used here as a thread id. Every error code is acked and answered with a
 * get_threads_info_received event carrying the code. Thread and post rows are read in two batch
 * lookups, changed in memory during one pass over the reply, and written back in two batch calls.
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
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtils;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.chat3.ProtoCodec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BTBarGetThreadInfoProcessor extends AbstractTCPProcessor
{
    @Override
    public int getCommand() {
        return 35;
    }

    @Override
    public void processLogic(byte[] msgBody, int msgBodyOffset, int msgBodyLen) throws IOException {
        // parse the stream
        ResponseThreadInfo resp = ProtoCodec.CursorCodec.parseFrom(msgBody, msgBodyOffset, msgBodyLen,
                ResponseThreadInfo.class);
        // rid is built before the error check because both the error and success branches use it.
        RequestId rid = new RequestId(resp.requestid);

        if (resp.error != null && resp.error != 0) {
            Logger.warn("Ack error=" + ErrorMessages.getMessage(resp.error) + ", code=" + resp.error);
            // A Long context is taken as the thread id and its stored row is loaded. Any other
            // context leaves the row null, so code 16 skips the bar handling.
            Object contextObj = GetThreadInfoRequest.removeContext(rid);

            DBBarThreadInfo db_thread_info = null;
            if (contextObj != null && contextObj instanceof Long) {
                long threadId = (Long) contextObj;

                db_thread_info = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
            }

            switch (resp.error) {
                // Code 16 marks the thread's bar deleted if stored, then acks and reports the code.
                case 16:
                    // bar_removed_detected is posted whenever the thread row exists, even if its
                    // bar row is not stored.
                    if (db_thread_info != null) {
                        int barId = db_thread_info.getBarId();
                        DBBarInfo db_bar_info = DatabaseManager.getInstance().getBarInfoDao().get(barId);
                        if (db_bar_info != null) {
                            db_bar_info.setStatusDeleted();
                            DatabaseManager.getInstance().getBarInfoDao().save(db_bar_info);
                        }

                        EventBus2.post("bar_removed_detected", new IDEvent(barId, -1L, -1L),
                                EventBusType.NETWORK_BUS);
                    }

                    // Error events are posted through getInstance().post without a bus type, while
                    // the success event below names the network bus.
                    LongIdsEvent longIdsEvent = new LongIdsEvent(rid, resp.error.intValue());
                    ack(resp.requestid);
                    EventBus2.getInstance().post("get_threads_info_received", longIdsEvent);
                    return;
                // Every other error code also acks and posts the code, so a request answered with
                // an error always gets an event.
                default:
                    longIdsEvent = new LongIdsEvent(rid, resp.error.intValue());
                    ack(resp.requestid);
                    EventBus2.getInstance().post("get_threads_info_received", longIdsEvent);
                    return;
            }

        }
        // Both lists stay empty when the reply has no threads, so the final event then reports
        // nothing updated and nothing removed.
        List<Long> updatedThreadList = new ArrayList<Long>();
        List<Long> removedThreadList = new ArrayList<Long>();
        if (resp.threads != null && resp.threads.size() > 0) {
            BarThreadDao threadDao = DatabaseManager.getInstance().getBarThreadDao();
            BarPostDao postDao = DatabaseManager.getInstance().getBarPostDao();
            // Ids are collected first so each table is read in one batch lookup. Null maps are
            // replaced by empty ones, so later lookups simply miss.
            List<Long> infoList = new ArrayList<Long>();
            List<Long> postList = new ArrayList<Long>();

            for (ThreadInfo threadInfo : resp.threads) {
                infoList.add(threadInfo.threadid);

                if (threadInfo.firstpostid != null) {
                    postList.add(threadInfo.firstpostid);
                }
            }

            HashMap<Long, DBBarThreadInfo> oldThreadInfoMap = threadDao.get(infoList);
            HashMap<Long, DBBarPostInfo> oldPostInfoMap = postDao.get(postList);

            if (oldThreadInfoMap == null) {
                oldThreadInfoMap = new HashMap<Long, DBBarThreadInfo>();
            }
            if (oldPostInfoMap == null) {
                oldPostInfoMap = new HashMap<Long, DBBarPostInfo>();
            }

            List<DBBarThreadInfo> threadList = new ArrayList<DBBarThreadInfo>(resp.threads.size());
            List<DBBarPostInfo> firstFloorList = new ArrayList<DBBarPostInfo>();
            for (ThreadInfo threadInfo : resp.threads) {
                long threadId = threadInfo.threadid;
                DBBarThreadInfo dbThreadInfo = oldThreadInfoMap.get(threadId);

                // a thread without stat time and update time is treated as removed
                if (threadInfo.stattime == null && threadInfo.updatetime == null) {

                    // A removed thread is saved directly, and only if already stored. It is left
                    // out of threadList, so the batch write below never creates a row for it.
                    if (dbThreadInfo != null) {
                        dbThreadInfo.setStatusDeleted();
                        threadDao.save(dbThreadInfo);
                    }
                    
                    removedThreadList.add(threadId);
                    continue;
                }

                if (dbThreadInfo == null) {
                    dbThreadInfo = new DBBarThreadInfo(threadId);
                }
                // The update runs before the status check and before getBarId is read for a new
                // first-floor post, so both use the reply's data rather than the stored or blank
                // row.
                dbThreadInfo.update(threadInfo);
                
                // A thread whose updated status is 1 is reported as removed, but it is still added
                // to threadList and written with the others.
                if (dbThreadInfo.getStatus() == 1) {
                    removedThreadList.add(threadId);
                } else {
                    updatedThreadList.add(threadId);
                }

                // A first post is stored only when both its id and its proto are present. An
                // existing row gets its proto replaced; otherwise a new first-floor row is made
                // with the thread's bar id.
                if (threadInfo.firstpostid != null && threadInfo.firstpostproto != null) {
                    DBBarPostInfo firstPost = oldPostInfoMap.get(threadInfo.firstpostid);
                    if (firstPost != null) {
                        firstPost.updateProtoFirstFloor(threadInfo.firstpostproto.toByteArray());
                    } else {
                        firstPost = DBBarPostInfo.createFirstFloorPost(dbThreadInfo.getBarId(), threadId,
                                threadInfo.firstpostid, threadInfo.firstpostproto.toByteArray());
                    }
                    firstFloorList.add(firstPost);
                }
                
                threadList.add(dbThreadInfo);
            }
            
            // Only updated thread ids get the current time in seconds recorded; removed ones do
            // not. This happens before the database writes.
            BTBarSessionManager.getInstance().putThreadLastUpdateTime(updatedThreadList, TimeUtils.getCurrentSeconds());

            threadDao.createOrUpdateThreads(threadList);
            postDao.createOrUpdate(firstFloorList);
        }
        
        ack(resp.requestid);
        EventBus2.post("get_threads_info_received", new LongIdsEvent(rid, updatedThreadList, removedThreadList), EventBusType.NETWORK_BUS);
    }

	@Override
	public void handleTimeout(byte[] msgBody, int msgBodyLen) throws IOException {
		RequestObjectInfo req = ProtoCodec.CursorCodec.parseFrom(msgBody, 0, msgBodyLen, RequestObjectInfo.class);
		fireNetworkErrorEvent("get_threads_info_received", new RequestId(req.requestid));
	}
}
