/*
 * Completes a queued post update once the server acks it. The request id ties the ack to a sending
 * record in the database and to an entry in BTBarThreadSendingQueue. On success, the record's
 * CreatePost data refreshes the cached thread and post proto info, and update_post_info_received
 * fires with the ObjectId kept as the record's extra info. Codes 16, 17 and 18 instead mark the
 * cached bar, thread or post deleted and fire a removal event, with getCreatePost supplying the
 * ids from the same record. Success and these three codes ack the queue entry and drop the record.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.IDEvent;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarThreadSendingQueue;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

public class BTBarUpdatePostInfoProcessor extends AbstractTCPProcessor
{
    @Override
    public int getCommand()
    {
        return 50;
    }

    /**
     * Dispose the Update Post info packet.
     *
     * 从server获取到数据后，bars网络模块首先到DatabaseManager中查找这个RequestID，并且从中获取ExtraInfo，接着在数据库中删除这个RequestID。
     *
     * 网络模块直接将这个ObjectId extraInfo放入NetWorkEvent发送出去。
     * 
     * @param data
     * @param index
     * @param len
     *
     * If the extraInfo is set correctly. We creatwe an ObjectId and send it along with the response.
     */
    @Override
    public void processLogic(byte[] data, int index, int len) throws IOException
    {
        CommonAck ack = ProtoCodec.CursorCodec.parseFrom(data, index, len,CommonAck.class);
        // The id is wrapped once, so the queue, the DAO and the event all key on the same value.
        RequestId requestId = new RequestId(ack.requestid);
    
        if (ack.error != null && ack.error != 0)
        {
            ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error) + ", code=" + ack.error);

            // Only the codes below get extra handling; each one is already logged above.
            switch (ack.error)
            {
                // Code 2 breaks out of the switch without returning. After being logged, it
                // continues into the success path below, which acks the queue and applies the
                // stored update.
                case 2:
                    break;
                    
                case 16:
                {
                    // bar not found: mark the bar deleted
                    CreatePost createPost = getCreatePost(requestId.getValue());
                    
                    // getCreatePost has to run before the delete below, because it reads the very
                    // sending record that is then removed. This ack overload also passes the error
                    // code, while the success path passes the id alone.
                    BTBarThreadSendingQueue.getInstance().ack(requestId.getValue(), ack.error);
                    DatabaseManager.getInstance().getBarSendingInfoDao().delete(requestId.getValue());
                    
                    // With no stored record there are no ids, so the queue is still acked but no
                    // row is marked and no event fires.
                    if (createPost != null)
                    {
                        DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(createPost.barid);
                        if(barInfo != null)
                        {
                            barInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
                        }
                        
                        // The bar event carries -1 for the thread and post ids, which do not
                        // apply.
                        EventBus.fireEvent("bar_removed_detected", new IDEvent(
                                createPost.barid, -1, -1), BusType.DEFAULT);
                    }
                    return;
                }
                    
                case 17:
                {
                    // thread not found: mark the thread deleted
                    CreatePost createPost = getCreatePost(requestId.getValue());
                    
                    // Same order as for code 16: read the record, ack, delete, then mark the
                    // thread and announce it with post id -1.
                    BTBarThreadSendingQueue.getInstance().ack(requestId.getValue(), ack.error);
                    DatabaseManager.getInstance().getBarSendingInfoDao().delete(requestId.getValue());
                    
                    if (createPost != null)
                    {
                        DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao()
                                .get(createPost.threadid);
                        if(threadInfo != null)
                        {
                            threadInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
                        }
                        // for this thread
                        EventBus.fireEvent("thread_removed_detected", new IDEvent(
                                createPost.barid, createPost.threadid, -1), BusType.DEFAULT);
                    }
                    return;
                }
                    
                case 18:
                {
                    // post not found: mark the post deleted
                    // Erase the sending information from the queue. then send out the event.
                    CreatePost createPost = getCreatePost(requestId.getValue());

                    BTBarThreadSendingQueue.getInstance().ack(requestId.getValue(), ack.error);
                    DatabaseManager.getInstance().getBarSendingInfoDao().delete(requestId.getValue());

                    if (createPost != null)
                    {
                        DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao()
                                .get(createPost.postid);
                        if(postInfo != null)
                        {
                            postInfo.setStatusDeleted();
                            DatabaseManager.getInstance().getBarPostDao().save(postInfo);
                        }

                        // All three ids come from the stored CreatePost, so listeners can place
                        // the removed post within its bar and thread.
                        EventBus.fireEvent("post_is_removed_detected", new IDEvent(
                                createPost.barid, createPost.threadid, createPost.postid),BusType.DEFAULT);
                    }
                    return;
                }
                    
                // Any other nonzero code ends here after logging, leaving the queue entry and the
                // sending record in place.
                default:
                    return;
            }
        }
        
        
        // 2. get back the update post info sending from the information.
        BTBarThreadSendingQueue.getInstance().ack(requestId.getValue());
        
        // A sending record removed earlier, as by a repeated ack, ends handling here.
        DBBarSendingInfo sendingInfo = DatabaseManager.getInstance()
                .getBarSendingInfoDao().get(requestId.getValue());
        if (sendingInfo == null)
        {
            return;
        }
        // The extra info string was stored with the record and is turned back into the ObjectId
        // that the event carries.
        String extraInfo = sendingInfo.getExtraInfo();
        // The stored payload is the request that was sent, so the ids and the new proto info come
        // from it rather than from the ack.
        CreatePost updatePostInfo = ProtoCodec.CursorCodec.parseFrom(sendingInfo.getData(),CreatePost.class);
        // The record is deleted only after its data and extra info are read. A second ack for this
        // id then stops at the null check above.
        DatabaseManager.getInstance().getBarSendingInfoDao().delete(requestId.getValue());
        
        // 3. Retrieve important information.
        ObjectId objectId = new ObjectId(extraInfo);
        long threadId = updatePostInfo.threadid;
        long postId = updatePostInfo.postid;
        
        
        DBBarThreadInfo threadInfo = DatabaseManager
                .getInstance().getBarThreadDao().get(threadId);
        // Each cached row is updated only when the row exists and the request carried new proto
        // info for it.
        if (updatePostInfo.threadprotoinfo != null && threadInfo != null)
        {
            threadInfo.setProtoInfo(updatePostInfo.threadprotoinfo.toByteArray());
            DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
        }
        
        DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
        if(postInfo != null && updatePostInfo.protoinfo != null)
        {
            postInfo.setProtoInfo(updatePostInfo.protoinfo.toByteArray());
            DatabaseManager.getInstance().getBarPostDao().save(postInfo);
        }


        // The event fires even when neither row was cached.
        EventBus.getInstance().fire("update_post_info_received",new NetworkEvent(requestId, objectId));
    }
    
    /**
     * Parses the CreatePost kept in the sending record for this request id, or returns null when
     * no record exists. It reads without deleting, so callers remove the record themselves.
     */
    private static CreatePost getCreatePost(long requestId)
    {
        CreatePost result = null;
        
        DBBarSendingInfo sendingInfo = DatabaseManager.getInstance()
                .getBarSendingInfoDao().get(requestId);
        if(sendingInfo != null)
        {
            byte[] data = sendingInfo.getData();
            result = ProtoCodec.CursorCodec.parseFrom(data,CreatePost.class);
        }
        
        return result;
    }
    
}
