/*
 * Handles the server's ack for a delete-post command. The request context is removed first, and
 * only an ObjectId context leads to any work. On error it logs the code and posts
 * "delete_post_received" carrying that code. On success it reads the post's author, logically
 * deletes the post, lowers the thread's post count and posts the event with bar, thread and post
 * ids and the author.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.PostEvent;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarThreadDao;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

/**
 * Processor for deleting a post request.
 * @brief subclass of AbstractTCPProcessor
 *
 */
public class BTBarDeletePostProcessor extends AbstractTCPProcessor {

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
        RequestId requestId = new RequestId(ack.requestid);

        // The context is removed before the error check, so it is consumed on both outcomes. If it
        // is missing or not an ObjectId, no event is posted at all.
        Object data = TCPBarNetworkRequest.removeContext(requestId);

        if (data != null && data instanceof ObjectId) {
            ObjectId thread = (ObjectId) data;

            final long threadId = thread.getThreadId();
            final long postId = thread.getPostId();

            if (ack.error != null && ack.error != 0) {
                /* failed */
                ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error)
                        + ", code=" + ack.error);
                final PostEvent postEvent = new PostEvent(requestId, ack.error,
                        threadId, postId);

                EventBus.getInstance().post("delete_post_received", postEvent);
            } else {

                // The author is read before logicDelete so the event can still name them; it falls
                // back to -1 when the post is not stored locally.
                DBBarPostInfo targetPostInfo = DatabaseManager.getInstance().getBarPostDao()
                        .get(postId);
                int targetUserId = targetPostInfo == null ? -1 : targetPostInfo.getUserId();

                DatabaseManager.getInstance().getBarPostDao()
                        .logicDelete(postId);

                BarThreadDao threadDao = DatabaseManager.getInstance().getBarThreadDao();
                DBBarThreadInfo threadInfo = threadDao.get(threadId);

                if (threadInfo != null) {
                    // Only the post count drops; the total floor count, which the create-post ack
                    // raises, is left unchanged.
                    threadInfo.setPostCount(threadInfo.getPostCount() - 1);
                    threadDao.save(threadInfo);
                }

                // An error code of 0 tells listeners the delete succeeded; unlike the failure
                // event, this one also carries the bar id and the author.
                PostEvent postEvent = new PostEvent(requestId, 0, thread.getBarId(), threadId,
                        postId, targetUserId);

                EventBus.getInstance().post("delete_post_received", postEvent);
            }
        }
    }

    /**
     * Get the command for this processor. Command is for setting the group of actions for this processor.
     * @return the command in int.
     */
    public int getCommand() {
        return 49;
    }

}
