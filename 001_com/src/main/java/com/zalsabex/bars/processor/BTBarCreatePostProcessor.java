/*
 * Handles the server's acknowledgement for a new post by matching its request id against the
 * pending record in the bar sending table. On success it rebuilds the post from the stored
 * CreatePost bytes and saves it with the floor number the server returned. It then raises the
 * thread's counters, releases the sending-queue entry and the base-class ack, and fires
 * "create_post_received". On error codes 16 and 17 it drops the pending record and marks the bar
 * or the thread deleted, and codes other than 2, 16 and 17 return at once. The stored record must
 * be read before it is deleted, because both paths take the bar and thread ids from it.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.network.CreatePostRequest$CreatePostRequestExtraInfo;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.PostEvent;
import com.zalsabex.bars.manager.BTBarThreadSendingQueue;
import com.zalsabex.bars.network.CreatePostRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarThreadDao;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.zalsabex.bars.share.BTBarShareProxy;
import com.veltenex.manager.UserSession;
import com.veltenex.model.RequestId;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtils;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.chat3.ProtoCodec;

import java.io.IOException;

import org.json.JSONException;

public class BTBarCreatePostProcessor extends AbstractTCPProcessor {

    @Override
    public int getCommand() {
        return 48;
    }

    @Override
    public void processLogic(byte[] buffer, int offset, int length)
            throws IOException {
        CommonAck obj = ProtoCodec.CursorCodec.parseFrom(buffer, offset, length,
                CommonAck.class);
        RequestId requestId = new RequestId(obj.requestid);
        // A null or zero error means success. Code 2 only breaks out of the switch, so after
        // logging it continues into the success handling below as if no error had come back.
        if (obj.error != null && obj.error != 0) {
            Logger.error("Ack error=" + ErrorMessages.getMessageForError(obj.error)
                    + ", code=" + obj.error);
            switch (obj.error) {
            case 2:
                break;
            case 16:
                // The pending request is parsed before the sending record is deleted two lines
                // down. Reversing that order would leave getCreatePost nothing to read, and the
                // bar update and event would be skipped.
                CreatePost requestMessage = getCreatePost(requestId.getValue());
                ackQueue(requestId, obj.error);
                DatabaseManager.getInstance().getBarSendingInfoDao()
                        .delete(requestId.getValue());
                if (requestMessage != null) {
                    DBBarInfo barInfo = DatabaseManager.getInstance()
                            .getBarInfoDao().get(requestMessage.barid);
                    if (barInfo != null) {
                        barInfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarInfoDao()
                                .save(barInfo);
                    }
                    // The event fires only when the stored request was found, since its barid is
                    // the only source of the bar id here; the thread and post slots are -1.
                    EventBus2.fireOnBus("bar_removed_detected", new IDEvent(
                            requestMessage.barid, -1, -1),
                            EventBusType.NETWORK_BUS);
                }
                return;
            case 17:
                // Same order as code 16: read the stored request first, then ack the queue with
                // the error and delete the record, then mark the thread rather than the bar
                // deleted.
                requestMessage = getCreatePost(requestId.getValue());
                ackQueue(requestId, obj.error);
                DatabaseManager.getInstance().getBarSendingInfoDao()
                        .delete(requestId.getValue());
                if (requestMessage != null) {
                    DBBarThreadInfo threadInfo = DatabaseManager.getInstance()
                            .getBarThreadDao().get(requestMessage.threadid);
                    if (threadInfo != null) {
                        threadInfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarThreadDao()
                                .save(threadInfo);
                    }

                    EventBus2.fireOnBus(
                            "thread_removed_detected",
                            new IDEvent(requestMessage.barid,
                                    requestMessage.threadid, -1),
                            EventBusType.NETWORK_BUS);
                }
                return;
            default:
                return;
            }
        }
        long postId = obj.objid;
        // The ack's data field carries the floor, which becomes the new post's index; a value of 7
        // saves the post as floor 7 of its thread.
        int floor = obj.data.intValue();

        // When no pending record exists for this request id there is nothing to rebuild, and
        // control drops to the generic ack at the end.
        DBBarSendingInfo postSendingInfo = DatabaseManager.getInstance()
                .getBarSendingInfoDao().get(requestId.getValue());

        if (postSendingInfo != null) {
            byte[] data = postSendingInfo.getData();
            try {
                CreatePost requestMessage = ProtoCodec.CursorCodec.parseFrom(data,
                        CreatePost.class);

                // The post is owned by the signed-in user, uses postId from the ack as its id, and
                // is filled from the request that was sent.
                DBBarPostInfo barPost = new DBBarPostInfo(postId,
                        UserSession.userId.intValue());
                barPost.setIndex(floor);
                barPost.update(requestMessage);
                DatabaseManager.getInstance().getBarPostDao().save(barPost);
                DatabaseManager.getInstance().getBarSendingInfoDao()
                        .delete(requestId.getValue());

                long threadId = requestMessage.threadid;

                // update thread item
                BarThreadDao threadDao = DatabaseManager.getInstance()
                        .getBarThreadDao();
                DBBarThreadInfo thread = threadDao.get(threadId);
                if (thread != null) {
                    // increase total floor number
                    boolean readAllPostBeforeUpdate = thread
                            .hasReadAllPostFloor();
                    // Both the floor total and the post count grow by one: a thread at 10 floors
                    // and 8 posts becomes 11 and 9.
                    thread.setTotalFloorNum(thread.getTotalFloorNum() + 1);
                    thread.setPostCount(thread.getPostCount() + 1);
                    thread.setActiveTime(TimeUtils.getCurrentSeconds());

                    if (readAllPostBeforeUpdate) {
                        thread.setLastReadJustNow();
                    }
                    threadDao.save(thread);
                }

                // send event to system
                ackQueue(requestId);

                ack(obj.requestid);
                EventBus2.getInstance().fire("create_post_received",
                        new PostEvent(requestId, requestMessage.barid.intValue(), threadId, postId));

                // share new post to Buzz
                try {
                    // The extra info string is parsed in its own try, so a JSON failure here is
                    // only logged and does not undo the post already saved and announced.
                    CreatePostRequest$CreatePostRequestExtraInfo extra = new CreatePostRequest$CreatePostRequestExtraInfo(
                            postSendingInfo.getExtraInfo());
                    ForumShareInfo shareInfo = extra.getBuzzShareForumInfo();

                    if (shareInfo != null) {
                        BTBarShareProxy.shareThreadToBuzz(shareInfo);
                    }
                } catch (JSONException e) {
                    Logger.exception(e);
                }

                // Returning here keeps the generic ack below from running a second time.
                return;
            } catch (Exception e) {
                // Any failure while parsing or saving is logged, and control falls through to the
                // generic ack. The sender is still released, and listeners get an event with -1
                // ids.
                Logger.exception(e);
            }
        }

        ackQueue(requestId);

        ack(obj.requestid);
        // Without a stored request the bar, thread and post ids are unknown, so -1 is sent for
        // each.
        EventBus2.getInstance().fire("create_post_received",
                new PostEvent(requestId, -1, -1, -1));
    }

    /**
     * Success form of ackQueue, passing error 0.
     */
    private void ackQueue(RequestId requestId) {
        ackQueue(requestId, 0);
    }

    /**
     * Releases the request in the thread sending queue with the given error; a null id is ignored.
     */
    private void ackQueue(RequestId requestId, int error) {
        if (requestId != null)
            BTBarThreadSendingQueue.getInstance().ack(requestId.getValue(), error);
    }

    /**
     * Returns the CreatePost stored with the pending request, or null when no record exists. It
     * does not delete the record.
     */
    private static CreatePost getCreatePost(long requestId) throws IOException {
        CreatePost requestMessage = null;

        DBBarSendingInfo postSendingInfo = DatabaseManager.getInstance()
                .getBarSendingInfoDao().get(requestId);
        if (postSendingInfo != null) {
            byte[] data = postSendingInfo.getData();
            requestMessage = ProtoCodec.CursorCodec.parseFrom(data, CreatePost.class);
        }

        return requestMessage;
    }
}
