/*
 * Handles the server's acknowledgement for deleting a post. The ObjectId stored with the request
 * gives the bar, thread and post ids, and it is removed and the base ack sent before the error is
 * examined. On error 16 or 17 the bar or thread is marked deleted and a removal event goes out on
 * the network bus. On success the post is logically deleted and the thread's post count lowered.
 * Both outcomes fire "delete_post_received", and a timeout reports a network error for the
 * original DelObj request.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.PostEvent;
import com.zalsabex.bars.network.GetBarInfoRequest;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarThreadDao;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.DelObj;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.chat3.ProtoCodec;

import java.io.IOException;

public class BTBarDeletePostProcessor extends AbstractTCPProcessor {

    @Override
    public int getCommand() {
        return 49;
    }

    @Override
    public void processLogic(byte[] buffer, int offset, int length)
            throws IOException {
        CommonAck obj = ProtoCodec.CursorCodec.parseFrom(buffer, offset, length,
                CommonAck.class);
        RequestId requestId = new RequestId(obj.requestid);
        Object bodyData = TCPBarRequest.removeContext(requestId);
        // With no stored ObjectId nothing is acked and no event fires.
        if (bodyData != null && bodyData instanceof ObjectId) {
            ObjectId id = (ObjectId) bodyData;
            int barId = id.getBarId();
            long threadId = id.getThreadId();
            long postId = id.getPostId();
            // Acked before the error check, so both the error and the success path release the
            // request.
            ack(obj.requestid);
            if (obj.error != null && obj.error != 0) {
                Logger.error("Ack error="
                        + ErrorMessages.getMessageForError(obj.error)
                        + ", code=" + obj.error);
                // Codes other than 16 and 17 skip the local updates but still fire the delete
                // event with the error code.
                switch (obj.error) {
                case 16:
                    DBBarInfo barInfo = DatabaseManager.getInstance()
                            .getBarInfoDao().get(barId);
                    if (barInfo != null) {
                        barInfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarInfoDao()
                                .save(barInfo);
                    } else {
                        // When the bar is not cached it is fetched from the server instead of
                        // being marked.
                        GetBarInfoRequest getBarInfoRequest = new GetBarInfoRequest(
                                barId);
                        getBarInfoRequest.start();
                    }
                    EventBus2.fireOnBus("bar_removed_detected", new IDEvent(
                            barId, -1, -1), EventBusType.NETWORK_BUS);
                    break;
                case 17:
                    DBBarThreadInfo threadInfo = DatabaseManager.getInstance()
                            .getBarThreadDao().get(threadId);
                    if (threadInfo != null) {
                        threadInfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarThreadDao()
                                .save(threadInfo);
                    }
                    EventBus2.fireOnBus("thread_removed_detected",
                            new IDEvent(barId, threadId, -1),
                            EventBusType.NETWORK_BUS);
                    break;
                }
                // The event carries the error code in the slot that the success path fills with 0.
                EventBus2.getInstance().fire("delete_post_received",
                        new PostEvent(requestId, obj.error, threadId, postId));
                return;
            }

            // The author is read before the delete so the event can carry it; -1 when the post is
            // not cached.
            DBBarPostInfo postInfo = DatabaseManager.getInstance()
                    .getBarPostDao().get(postId);
            int userId = postInfo == null ? -1 : postInfo.getUserId();
            // update database
            DatabaseManager.getInstance().getBarPostDao()
                    .logicDelete(postId);

            BarThreadDao threadDao = DatabaseManager.getInstance()
                    .getBarThreadDao();
            DBBarThreadInfo threadInfo = threadDao.get(threadId);
            if (threadInfo != null) {
                // Only the post count drops. The floor total raised when the post was created
                // stays as it is.
                threadInfo.setPostCount(threadInfo.getPostCount() - 1);
                threadDao.save(threadInfo);
            }

            PostEvent event = new PostEvent(requestId, 0,
                    id.getBarId(), threadId, postId, userId);
            EventBus2.getInstance().fire("delete_post_received", event);
        }
    }

    @Override
    protected void handleTimeout(byte[] buffer, int length) throws IOException {
        // Parses the outgoing DelObj from offset 0 to recover its request id.
        DelObj obj = ProtoCodec.CursorCodec.parseFrom(buffer, 0, length, DelObj.class);
        fireNetworkErrorEvent("delete_post_received",
                new RequestId(obj.requestid));
    }
}
