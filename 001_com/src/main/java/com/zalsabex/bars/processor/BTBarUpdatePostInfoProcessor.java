/*
 * Handles the acknowledgement of a post update tracked by BTBarThreadSendingQueue and by a
 * DBBarSendingInfo row keyed by request id. On success or error 2, the queue is acked and the
 * stored CreatePost is decoded. Its thread and post proto info are copied into the local rows, the
 * sending row is deleted, and "update_post_info_received" is posted with an ObjectId rebuilt from
 * the row's extra info. Errors 16, 17 and 18 mark the bar, thread or post as deleted and post a
 * matching removal event on the network bus. Other errors end after logging.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarThreadSendingQueue;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.veltenex.request.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.events.bus.EventBus2;
import com.veltenex.events.bus.EventBusType;
import com.veltenex.protocol.MessageParser;

import java.io.IOException;

import org.json.JSONException;

public class BTBarUpdatePostInfoProcessor extends AbstractTCPProcessor{
    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException, JSONException{
        CommonAck ack = MessageParser.instance.parseFrom(data, offset, length, CommonAck.class);
        RequestId requestId = new RequestId(ack.requestid);

        // A null error skips the switch and takes the success path.
        if (ack.error != null && ack.error != 0) {
            Logger.error("Ack error=" + ErrorMessages.getErrorMessage(ack.error) + ", code=" + ack.error);
            switch (ack.error) {
                case 2:
                    // handled like a successful update below
                    break;
                // getCreatePost reads the sending row, so it has to run before that row is deleted
                // two lines below.
                case 16:{
                    CreatePost createPost = getCreatePost(requestId.getId());
                    // The queue is acked together with the error code; the success path acks with
                    // the id only.
                    BTBarThreadSendingQueue.getInstance().ack(requestId.getId(), ack.error);
                    DatabaseManager.getInstance().getBarSendingInfoDao().delete(requestId.getId());

                    if(createPost != null){
                        DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(createPost.barid);
                        if(barInfo != null){
                            barInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
                        }

                        // IDEvent fills the unused thread and post ids with -1, for example
                        // (barid, -1, -1) for a removed bar.
                        EventBus2.post("bar_removed_detected", new IDEvent(createPost.barid, -1, -1), EventBusType.NETWORK_BUS);
                    }

                    return;
                }
                case 17:{
                    CreatePost createPost = getCreatePost(requestId.getId());
                    BTBarThreadSendingQueue.getInstance().ack(requestId.getId(), ack.error);
                    DatabaseManager.getInstance().getBarSendingInfoDao().delete(requestId.getId());

                    if(createPost != null){
                        DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(createPost.threadid);
                        if(threadInfo != null){
                            threadInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
                        }

                        // Thread removal carries the bar and thread ids, with -1 for the post.
                        EventBus2.post("thread_removed_detected", new IDEvent(createPost.barid, createPost.threadid, -1), EventBusType.NETWORK_BUS);
                    }

                    return;
                }
                case 18:{
                    CreatePost createPost = getCreatePost(requestId.getId());
                    BTBarThreadSendingQueue.getInstance().ack(requestId.getId(), ack.error);
                    DatabaseManager.getInstance().getBarSendingInfoDao().delete(requestId.getId());

                    if(createPost != null){
                        DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(createPost.postid);
                        if(postInfo != null){
                            postInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarPostDao().save(postInfo);
                        }

                        // Post removal carries all three ids from the stored request.
                        EventBus2.post("post_is_removed_detected", new IDEvent(createPost.barid, createPost.threadid, createPost.postid), EventBusType.NETWORK_BUS);
                    }

                    return;
                }
                // For other error codes, the queue entry and sending row stay untouched, and no
                // ack or event is sent.
                default:
                    return;
            }
        }

        BTBarThreadSendingQueue.getInstance().ack(requestId.getId());
        DBBarSendingInfo info = DatabaseManager.getInstance().getBarSendingInfoDao().get(requestId.getId());

        String extraInfo = info.getExtraInfo();

        // The stored request bytes are decoded to learn which thread and post the update targeted.
        // This happens before the row is deleted on the next line.
        CreatePost createPost = MessageParser.instance.parseFrom(info.getData(), CreatePost.class);
        DatabaseManager.getInstance().getBarSendingInfoDao().delete(requestId.getId());

        // The ObjectId handed to listeners is rebuilt from the extra info string kept with the
        // sending row.
        ObjectId objectId = new ObjectId(extraInfo);
        long threadId = createPost.threadid;
        long postId = createPost.postid;

        DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
        // Proto info is copied only when the request carried it and the thread exists locally; the
        // post below follows the same rule.
        if(createPost.threadprotoinfo != null && threadInfo != null){
            threadInfo.setProtoInfo(createPost.threadprotoinfo.f());
            DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
        }

        DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
        if(postInfo != null && createPost.protoinfo != null){
            postInfo.setProtoInfo(createPost.protoinfo.f());
            DatabaseManager.getInstance().getBarPostDao().save(postInfo);
        }

        // The ack and event come after the local rows are saved, so listeners reading the database
        // see the new proto info.
        ack(ack.requestid);

        EventBus2.getInstance().post("update_post_info_received", new NetworkEvent(requestId, objectId));
    }

    @Override
    public int getCommand() {
        return 50;
    }

    /**
     * Returns null when no sending row exists for the request id; otherwise it parses the stored
     * bytes as a CreatePost.
     */
    private static CreatePost getCreatePost(long requestId) throws IOException {
        CreatePost createPost = null;

        DBBarSendingInfo info = DatabaseManager.getInstance().getBarSendingInfoDao().get(requestId);
        if(info != null){
            byte[] data = info.getData();
            createPost = MessageParser.instance.parseFrom(data, CreatePost.class);
        }

        return createPost;
    }
}
