/*
 * Handles the server's ack for a create-thread command. On success or code 2, it acks the thread
 * sending queue and loads the pending sending record for the request id. It parses the stored
 * CreatePost and its nested ThreadExtraInfo, saves a new thread row under the bar id taken from
 * the record's extra string, and bumps the bar's active time. It then starts a thread-info fetch
 * for that bar and posts "create_thread_received". On code 16, getIDEvent reads the ids before the
 * record is deleted, the bar is marked deleted and "bar_removed_detected" is posted. Any other
 * nonzero code is only logged.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.IDEvent;
import com.zalsabex.bars.logic.event.ThreadEvent;
import com.zalsabex.bars.manager.BTBarThreadSendingQueue;
import com.zalsabex.bars.network.bar.CreateThreadRequest;
import com.zalsabex.bars.network.bar.CreateThreadRequest.CreateThreadRequestExtraInfo;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest.ThreadRequestObject;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarInfoDao;
import com.zalsabex.bars.orm.dao.BarSendingInfoDao;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.zalsabex.bars.protocol.cmd.ThreadExtraInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;
import com.veltenex.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Processor for creating a Thread request.
 * @brief subclass of AbstractTCPProcessor
 *
 */
public class BTBarCreateThreadProcessor extends AbstractTCPProcessor {

    /**
     * This function processes the CommonAck by the server.
     * @param pbuff buffer.
     * @param offset offset.
     * @param length length of the data.
     * @see AbstractTCPProcessor#processLogic(byte[], int, int)
     */
    @Override
    public void processLogic(byte[] pbuff, int offset, int length) throws IOException {
        CommonAck ack = ProtoCodec.CursorCodec.parseFrom(pbuff, offset, length, CommonAck.class);
        final RequestId requestId = new RequestId(ack.requestid);

        // A null error counts as success, the same as 0.
        if (ack.error != null && ack.error != 0) {
            /* failed */
            ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error)
                    + ", code=" + ack.error);

            switch (ack.error) {
            // Code 2 only breaks out of the switch, so control falls through to the success path
            // below, exactly as for code 0.
            case 2:
                break;

            case 16: {
                // This must run before the delete below, because getIDEvent reads the same sending
                // record; once it is deleted the lookup returns null and no bar would be marked or
                // announced.
                IDEvent idEvent = getIDEvent(requestId.getValue());

                BTBarThreadSendingQueue.getInstance().ack(requestId.getValue(),
                        ack.error);

                DatabaseManager.getInstance().getBarSendingInfoDao()
                        .delete(requestId.getValue());

                if (idEvent != null) {
                    DBBarInfo barInfo = DatabaseManager.getInstance()
                            .getBarInfoDao().get(idEvent.mBarId);
                    if (barInfo != null) {
                        barInfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarInfoDao()
                                .save(barInfo);
                    }

                    EventBus.postOn("bar_removed_detected",
                            idEvent, BusType.DEFAULT);
                }
                return;
            }

            // Other codes are logged and nothing else happens: the queue entry and the sending
            // record are both left in place.
            default: {
                return;
            }

            }
        }

        /* success */
        final long threadId = ack.objid;
        // The queue is acked before the record lookup, so the queue entry is cleared even when no
        // record is found.
        BTBarThreadSendingQueue.getInstance().ack(requestId.getValue());

        BarSendingInfoDao sendingDao = DatabaseManager.getInstance()
                .getBarSendingInfoDao();
        DBBarSendingInfo sendingInfo = sendingDao.get(requestId.getValue());
        // With no stored record there is nothing to build a thread from, so listeners still get
        // the event, but with null bar and thread ids.
        if (sendingInfo == null) {
            EventBus.getInstance().post("create_thread_received",
                    new ThreadEvent(requestId, null, null));
            return;
        }

        byte[] data = sendingInfo.getData();
        String extra = sendingInfo.getExtraInfo();

        // The record is deleted once its data and extra string are held in locals; everything
        // after works from those copies.
        sendingDao.delete(requestId.getValue());

        CreatePost create = ProtoCodec.CursorCodec.parseFrom(data, CreatePost.class);

        // The thread's own fields travel as nested bytes inside CreatePost, so they need a second
        // parse into ThreadExtraInfo.
        ThreadExtraInfo extraData = ProtoCodec.CursorCodec
                .parseFrom(create.threadprotoinfo.toByteArray(), ThreadExtraInfo.class);

        CreateThreadRequest.CreateThreadRequestExtraInfo extraInfo = new CreateThreadRequestExtraInfo(
                extra);
        // The bar id comes from the record's extra string, not from the parsed CreatePost.
        final int barId = extraInfo.getBarId();

        // The thread id is the server-assigned ack.objid, since only the server knows it.
        DBBarThreadInfo threadInfo = new DBBarThreadInfo(barId, threadId,
                extraData);
        DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);

        BarInfoDao barDao = DatabaseManager.getInstance().getBarInfoDao();
        DBBarInfo barInfo = barDao.get(barId);
        if (barInfo != null) {
            barInfo.setActiveTime(TimeUtils.getCurrentSeconds());
            barDao.save(barInfo);
        }

        // This follow-up fetch uses a fresh RequestId, so its reply cannot be confused with the
        // create ack being handled here.
        RequestId getRequestId = new RequestId();
        List<ThreadRequestObject> list = new ArrayList<ThreadRequestObject>(1);
        list.add(new ThreadRequestObject(0, 0, barId));
        new GetThreadInfoRequest(getRequestId, list).start();

        // The original request id is kept in the event so the sender can match it to its create
        // call.
        EventBus.getInstance().post("create_thread_received",
                new ThreadEvent(requestId, barId, threadId));
    }

    /**
     * Get the command for this processor. Command is for setting the group of actions for this processor.
     * @return the command in int.
     */
    public int getCommand() {
        return 32;
    }

    /**
     * Return the IDEvent for a stored sending info. Use CursorCodec.parseFrom to parse its data.
     * @param id the request id of the sending info.
     * @return instance of IDEvent class object, or null if there is no sending info.
     */
    private static IDEvent getIDEvent(long id) {
        // Stays null when no sending record exists for the id.
        IDEvent event = null;

        DBBarSendingInfo sendingInfo = DatabaseManager.getInstance()
                .getBarSendingInfoDao().get(id);

        if (sendingInfo != null) {
            byte[] data = sendingInfo.getData();
            CreatePost createPost = ProtoCodec.CursorCodec.parseFrom(data, CreatePost.class);

            int barId = createPost.barid;
            long threadId = createPost.threadid;
            event = new IDEvent(barId, threadId, -1);
        }

        return event;
    }

}
