/*
 * Applies the result of a thread flag update. The request id retrieves the
 * UpdateThreadFlagExtraInfo context stored with the request, which holds the bar id, the thread id
 * and the requested flag; without that context, nothing beyond logging happens. On success, the
 * flag is written to the cached thread, the bar's sticky thread list is adjusted to match, and
 * update_thread_flag_received fires. On failure, code 4 fires the same event with the code, while
 * 16 and 17 mark the bar or thread deleted and announce the removal.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.IDEvent;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.network.bar.UpdateThreadFlagRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo2;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.util.BarUtils;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class BTBarUpdateThreadFlagProcessor extends AbstractTCPProcessor {

    @SuppressWarnings("unchecked")
    @Override
    public void processLogic(byte[] data, int index, int len) throws IOException {
        CommonAck ack = ProtoCodec.CursorCodec
                .parseFrom(data, index, len, CommonAck.class);
        if (ack.error != null && ack.error != 0) {
            // fail
            ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error) + ", code=" + ack.error);
            RequestId requestId = new RequestId(ack.requestid);
            Object extra = TCPBarNetworkRequest.removeContext(requestId);
            if (extra != null
                    && extra instanceof UpdateThreadFlagRequest.UpdateThreadFlagExtraInfo) {
                UpdateThreadFlagRequest.UpdateThreadFlagExtraInfo context = (UpdateThreadFlagRequest.UpdateThreadFlagExtraInfo) extra;
                long threadId = context.mThreadId;
                int barId = context.mBarId;
                switch (ack.error) {
                    // Only this code reports back under the request's event, with -1 as the post
                    // id.
                    case 4:
                        EventBus.getInstance().fire("update_thread_flag_received",
                                new NetworkEvent(requestId, ack.error, new ObjectId(barId, threadId, -1)));
                        break;
                    // Marks the cached thread deleted, if present, and announces it with post id
                    // -1. Code 16 below does the same for the bar.
                    case 17: {
                        // we detect thread Not found
                        DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
                        if(threadInfo != null) {
                            threadInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
                        }
                        
                        // for this thread
                        EventBus.fireEvent("thread_removed_detected", new IDEvent(
                                barId, threadId, -1), BusType.DEFAULT);
                        
                        break;
                    }
                    case 16: {                
                        DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
                        if(barInfo != null)
                        {
                            barInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
                        }
                        
                        EventBus.fireEvent("bar_removed_detected", new IDEvent(
                                barId, -1, -1), BusType.DEFAULT);

                        break;
                    }
                    // Other codes end after logging with no event, so a waiting listener hears
                    // nothing.
                    default:
                        // can not handle, fail
                }
            }
        } else {
            // success update
            RequestId requestId = new RequestId(ack.requestid);
            Object extra = TCPBarNetworkRequest.removeContext(requestId);
            if (extra != null
                    && extra instanceof UpdateThreadFlagRequest.UpdateThreadFlagExtraInfo) {
                UpdateThreadFlagRequest.UpdateThreadFlagExtraInfo context = (UpdateThreadFlagRequest.UpdateThreadFlagExtraInfo) extra;
                long threadId = context.mThreadId;
                int flag = context.mFlag;
                int barId = context.mBarId;

                DBBarThreadInfo info = DatabaseManager.getInstance()
                        .getBarThreadDao().get(threadId);
                if (info != null) {
                    // The flag comes from the stored context; the ack is not read for it.
                    info.setFlag(flag);
                    DatabaseManager.getInstance().getBarThreadDao()
                            .save(info);
                }

                DBBarInfo barInfo = DatabaseManager.getInstance()
                        .getBarInfoDao().get(barId);
                // update sticky info
                if (barInfo != null) {
                    BarExtraInfo2 extraInfo = barInfo.getStickyInfo();
                    // A fresh list is filled from the stored sticky ids, so a bar with no sticky
                    // info starts from an empty list.
                    List<Long> stickyThreadIds = new ArrayList<Long>();
                    if (extraInfo != null && extraInfo.stickythreads != null) {
                        stickyThreadIds.addAll(extraInfo.stickythreads);
                    }
                    // Example: with sticky ids [5, 9], a sticky flag for thread 12 gives [5, 9,
                    // 12], and a repeat leaves it unchanged because of the contains check. A
                    // non-sticky flag for thread 9 gives [5].
                    if (BarUtils.isThreadSticky(flag)) {
                        if(!stickyThreadIds.contains(threadId))
                            stickyThreadIds.add(threadId);
                    } else {
                        // threadId is a long, which cannot narrow to the int index of remove(int).
                        // This therefore calls remove(Object) on the boxed Long and removes the
                        // id, not a position; an absent id leaves the list unchanged.
                        stickyThreadIds.remove(threadId);
                    }

                    // The rebuilt BarExtraInfo2 sets only stickythreads and replaces the stored
                    // object whole.
                    BarExtraInfo2.Builder builder = new BarExtraInfo2.Builder();
                    builder.stickythreads(stickyThreadIds);
                    extraInfo = builder.build();

                    barInfo.setStickyInfo(extraInfo);
                    DatabaseManager.getInstance().getBarInfoDao()
                            .save(barInfo);

                }

                // Fires whether or not the thread or bar row was cached. Here the raw ack id is
                // passed, not the RequestId wrapper used on the failure path.
                EventBus.getInstance()
                        .fire("update_thread_flag_received",
                                new NetworkEvent(ack.requestid, new ObjectId(barId,threadId,-1)));

            }
        }
    }

    @Override
    public int getCommand() {
        return 34;
    }

}
