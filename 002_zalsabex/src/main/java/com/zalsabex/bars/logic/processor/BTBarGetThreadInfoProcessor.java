/*
 * Handles replies to command 35 by decoding a ResponseThreadInfo, merging each returned thread
 * into the local thread table and firing get_threads_info_received with a cursor event. The
 * request context stored under the request id steers both paths. On error it is read as a thread
 * id (Long), and on success as a GetThreadInfoRequestExtraInfo carrying the original id list and
 * cursor start. Error 16 marks the thread's bar deleted and then still processes any threads in
 * the reply, while every other nonzero error returns without firing anything. Threads missing
 * stattime or updatetime are skipped by the same test in both loops, so the ids looked up and the
 * rows saved match.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.CursorEvent;
import com.zalsabex.bars.logic.event.IDEvent;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest.GetThreadInfoRequestExtraInfo;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarThreadDao;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.ErrorLogger;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.BusType;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BTBarGetThreadInfoProcessor extends AbstractTCPProcessor
{
    public int getCommand()
    {
        return 35;
    }

    @Override
    public void processLogic(byte[] data, int offset, int dataLen) throws IOException
    {
        ResponseThreadInfo info = ProtoCodec.CursorCodec.parseFrom(data, offset, dataLen, ResponseThreadInfo.class);
        RequestId requestId = new RequestId(info.requestid);
        if (info.error != null && info.error.intValue() != 0)
        {
            int error = info.error.intValue();
            ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(info.error) + ", code=" + info.error, new Object[0]);
            Object obj = TCPBarNetworkRequest.removeContext(requestId);
            DBBarThreadInfo threadInfo = null;
            // Only a Long context yields a thread row here; any other context leaves threadInfo
            // null, so case 16 skips the bar update and the bar_removed_detected event but still
            // posts the cursor event.
            if (obj != null && obj instanceof Long)
            {
                long threadId = ((Long) obj).longValue();
                threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
            }
            // Only error 16 goes on past this switch; every other code returns, so no event is
            // sent from here for that request.
            switch (error)
            {
                case 16:
                    if (threadInfo != null)
                    {
                        int barId = threadInfo.getBarId();
                        DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
                        if (barInfo != null)
                        {
                            barInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
                        }
                        EventBus.fire("bar_removed_detected", new IDEvent(threadInfo.getBarId(),
                            -1L, -1L),
                            BusType.DEFAULT);
                    }
                    // If the reply also carries threads, the same event name fires again at the
                    // end, so a listener can receive two get_threads_info_received events for one
                    // request id: this one with the error code, then the success one.
                    CursorEvent cursorEvent = new CursorEvent(requestId, error);
                    EventBus.getInstance().post("get_threads_info_received", cursorEvent);
                    // a removed bar still goes on to process any threads in the response
                    break;
                default:
                    return;
            }
        }

        // A missing or empty thread list ends processing here, so no success event is fired and
        // the stored context is not removed.
        if (info.threads == null || info.threads.size() <= 0)
        {
            return;
        }

        BarThreadDao threadDao = DatabaseManager.getInstance().getBarThreadDao();
        List<Long> threadIdList = new ArrayList<Long>(info.threads.size());
        for (ThreadInfo threadInfo : info.threads)
        {
            if (threadInfo.stattime == null || threadInfo.updatetime == null)
            {
                continue;
            }
            threadIdList.add(threadInfo.threadid);
        }
        BTBarSessionManager.getInstance().putThreadLastUpdateTime(threadIdList);
        // A null batch result becomes an empty map, so every returned thread is then built as a
        // new row instead of failing.
        HashMap<Long, DBBarThreadInfo> dbThreadInfo = threadDao.get(threadIdList);
        if (dbThreadInfo == null)
        {
            dbThreadInfo = new HashMap<Long, DBBarThreadInfo>();
        }
        List<DBBarThreadInfo> threadInfoWaitForSave = new ArrayList<DBBarThreadInfo>(info.threads.size());
        for (ThreadInfo threadInfo : info.threads)
        {
            if (threadInfo.stattime == null || threadInfo.updatetime == null)
            {
                continue;
            }
            // Existing rows are updated in place and missing ones are created from the id. For
            // example, if threads 5 and 7 arrive and only 5 is stored, 5 is updated, 7 is created,
            // and both go to one createOrUpdateThreads call.
            DBBarThreadInfo tmpThreadInfo = dbThreadInfo.get(threadInfo.threadid);
            if (tmpThreadInfo == null)
            {
                tmpThreadInfo = new DBBarThreadInfo(threadInfo.threadid.longValue());
            }
            tmpThreadInfo.update(threadInfo);
            threadInfoWaitForSave.add(tmpThreadInfo);
        }
        DatabaseManager.getInstance().getBarThreadDao().createOrUpdateThreads(threadInfoWaitForSave);
        // Without an extra-info context, the event carries an empty origin list and a start of -1.
        Object tmp = TCPBarNetworkRequest.removeContext(requestId);
        List<Long> originThreadIdList = new ArrayList<Long>();
        int start = -1;
        if (tmp != null && tmp instanceof GetThreadInfoRequestExtraInfo)
        {
            GetThreadInfoRequestExtraInfo extraInfo = (GetThreadInfoRequestExtraInfo) tmp;
            originThreadIdList = extraInfo.getOriginThreadIdList();
            if (extraInfo.getCursorStart() != null)
            {
                start = extraInfo.getCursorStart().intValue();
            }
        }
        EventBus.fire("get_threads_info_received", new CursorEvent(requestId, originThreadIdList, start),
            BusType.DEFAULT);
    }
}
