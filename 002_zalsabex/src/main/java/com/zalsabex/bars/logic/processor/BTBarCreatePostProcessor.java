package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.IDEvent;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.logic.event.PostEvent;
import com.zalsabex.bars.manager.BTBarThreadSendingQueue;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarThreadDao;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.veltenex.manager.UserSession;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;
import com.veltenex.util.TimeUtils;

/**
 * Processor for creating a post request.
 * @brief subclass of AbstractTCPProcessor
 *
 */
public class BTBarCreatePostProcessor extends AbstractTCPProcessor {

    /**
     * This function processes the CommonAck by the server.
     * @param pbuff buffer.
     * @param offset offset.
     * @param length length of the data.
     * @see AbstractTCPProcessor#processLogic(byte[], int, int)
     */
    @Override
    public void processLogic(byte[] pbuff, int offset, int length) throws IOException {
        // The request id is built before the error check because the failure branches below also
        // need it to ack and delete the pending send.
        CommonAck ack = ProtoCodec.CursorCodec.parseFrom(pbuff, offset, length, CommonAck.class);
        RequestId requestId = new RequestId(ack.requestid);

        if (ack.error != null && ack.error != 0) {
            /* failed */
            ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error)
                    + ", code=" + ack.error);

            // Code 2 falls through to the success handling; 16 and 17 drop the pending send and
            // mark the bar or the thread deleted; any other code returns with the queue entry
            // still pending.
            switch (ack.error) {
            case 2:
                break;

            case 16: {
                // Read before the sending info is deleted below, because the CreatePost can only
                // be rebuilt from that stored row.
                CreatePost create = getCreatePost(requestId.getValue());

                // The error code is passed to the queue so that it can tell a rejected send from a
                // successful one.
                ackQueue(requestId, ack.error);

                DatabaseManager.getInstance().getBarSendingInfoDao()
                        .delete(requestId.getValue());

                if (create != null) {
                    DBBarInfo barInfo = DatabaseManager.getInstance()
                            .getBarInfoDao().get(create.barid);
                    if (barInfo != null) {
                        barInfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarInfoDao()
                                .save(barInfo);
                    }

                    // -1 fills the thread and post ids that do not apply to a bar removal.
                    IDEvent idEvent = new IDEvent(create.barid, -1, -1);
                    EventBus.postOn("bar_removed_detected",
                            idEvent, BusType.DEFAULT);
                }
                return;
            }

            case 17: {
                CreatePost create = getCreatePost(requestId.getValue());

                ackQueue(requestId, ack.error);

                DatabaseManager.getInstance().getBarSendingInfoDao()
                        .delete(requestId.getValue());

                if (create != null) {
                    DBBarThreadInfo threadInfo = DatabaseManager.getInstance()
                            .getBarThreadDao().get(create.threadid);
                    if (threadInfo != null) {
                        threadInfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarThreadDao()
                                .save(threadInfo);
                    }

                    IDEvent idEvent = new IDEvent(create.barid, create.threadid,
                            -1);
                    EventBus.postOn("thread_removed_detected",
                            idEvent, BusType.DEFAULT);
                }
                return;
            }

            default: {
                return;
            }

            }
        }

        // On success objid carries the new post's floor and data carries its index.
        long floor = ack.objid;
        int index = ack.data.intValue();

        DBBarSendingInfo sendingInfo = DatabaseManager.getInstance()
                .getBarSendingInfoDao().get(requestId.getValue());

        // When the stored send is missing or cannot be parsed, the code falls through to the
        // generic ack below and posts a NetworkEvent with null data.
        if (sendingInfo != null) {
            byte[] data = sendingInfo.getData();
            try {
                CreatePost updateInfo = ProtoCodec.CursorCodec.parseFrom(data,
                        CreatePost.class);

                // The post is rebuilt from the locally stored request rather than from the ack,
                // which holds only the floor and the index.
                DBBarPostInfo postInfo = new DBBarPostInfo(floor, UserSession.myUserId);
                postInfo.setIndex(index);
                postInfo.update(updateInfo);
                DatabaseManager.getInstance().getBarPostDao().save(postInfo);

                DatabaseManager.getInstance().getBarSendingInfoDao()
                        .delete(requestId.getValue());

                ackQueue(requestId);

                /* update the floor and post counters of the thread. */
                Long threadId = updateInfo.threadid;
                BarThreadDao threadDao = DatabaseManager.getInstance().getBarThreadDao();
                DBBarThreadInfo threadInfo = threadDao.get(threadId);
                if (threadInfo != null) {
                    // Read before the floor count grows; a thread that was fully read before the
                    // user's own post is marked as read again after it.
                    boolean hasRead = threadInfo.hasReadAllPostFloor();
                    threadInfo.setTotalFloorNum(threadInfo.getTotalFloorNum() + 1);
                    threadInfo.setPostCount(threadInfo.getPostCount() + 1);
                    threadInfo.setActiveTime(TimeUtils.getCurrentSeconds());
                    if (hasRead) {
                        threadInfo.setLastReadJustNow();
                    }
                    threadDao.save(threadInfo);
                }

                EventBus.getInstance().post("create_post_received",
                        new PostEvent(requestId, updateInfo.barid, threadId, floor));

                // This return keeps the fallback ack and its null event from also running after a
                // success.
                return;
            } catch (Exception e) {
                ErrorLogger.exception(e);
            }
        }

        // Also reached after an exception while parsing or saving, so the queue entry is still
        // acked and listeners still get a reply.
        ackQueue(requestId);
        EventBus.getInstance().post("create_post_received",
                new NetworkEvent(requestId, null));
    }

    /**
     * Remove generic sending queue related to the given id.
     * @param id the RequestId of the Sending queue to be removed.
     */
    private void ackQueue(RequestId id) {
        ackQueue(id, 0);
    }

    /**
     * Remove generic sending queue related to the given id and error code.
     * @param id the RequestId of the Sending queue to be removed.
     * @param error the error code.
     */
    private void ackQueue(RequestId id, int error) {
        // A null id is ignored instead of acking the queue.
        if (id != null) {
            BTBarThreadSendingQueue.getInstance().ack(id.getValue(), error);
        }
    }

    /**
     * Get the command for this processor. Command is for setting the group of actions for this processor.
     * @return the command in int.
     */
    public int getCommand() {
        return 48;
    }

    /**
     * Return the stored CreatePost of a sending info. Use CursorCodec.parseFrom to parse its data.
     * @param id the request id of the sending info.
     * @return instance of CreatePost class object, or null if there is no sending info.
     */
    private static CreatePost getCreatePost(long id) {
        // Stays null when no sending info is stored for the id.
        CreatePost createPost = null;

        DBBarSendingInfo sendingInfo = DatabaseManager.getInstance()
                .getBarSendingInfoDao().get(id);

        if (sendingInfo != null) {
            byte[] data = sendingInfo.getData();
            createPost = ProtoCodec.CursorCodec.parseFrom(data, CreatePost.class);
        }

        return createPost;
    }
}
