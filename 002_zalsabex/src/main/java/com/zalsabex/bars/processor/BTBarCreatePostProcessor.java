/*
 * Handles the server's acknowledgement for a post-creation request by matching it to the copy of
 * that request stored in the sending-info table. On success the stored CreatePost is parsed and
 * the new post is saved with the server-assigned id and floor. The parent thread's counters are
 * then raised, the thread sending queue and the server are acknowledged, "create_post_received" is
 * posted, and an optional Buzz share runs. Errors 16 and 17 end the request: the queue gets the
 * error code, the stored row is dropped, and the bar or thread is marked deleted with a removal
 * event. If no stored row exists or the success path throws, a generic path acknowledges and posts
 * an event with -1 ids.
 */
package com.zalsabex.bars.processor;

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
import com.veltenex.account.AccountInfo;
import com.veltenex.data.share.ForumShareInfo;
import com.veltenex.data.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.proto.MessageParser;

import org.json.JSONException;

public class BTBarCreatePostProcessor extends AbstractTCPProcessor {
    
    @Override
    public void processLogic(byte[] data, int offset, int length) {
        CommonAck commonAck = (CommonAck) MessageParser.parser.parseFrom(data,
                offset, length, CommonAck.class);

        RequestId requestId = new RequestId(commonAck.requestid);
        // A null error and an error of 0 both count as success and skip this whole block.
        if ((commonAck.error != null) && (commonAck.error != 0)) {
            Logger.warn("Ack error=" + ErrorMessages.getMessage(commonAck.error)
                    + ", code=" + commonAck.error);
            
            switch (commonAck.error) {
            // Error 2 only leaves the switch, so processing continues into the success path below
            // using this ack's objid and data.
            case 2:
                break;
            case 16: {
                // The stored request is read before its row is deleted two lines down; in the
                // other order getCreatePost would find nothing to parse and no removal event would
                // be posted.
                CreatePost createPost = getCreatePost(requestId.getId());
                
                // The queue receives the non-zero error code, whereas the success path reports 0
                // through the one-argument overload.
                ackQueue(requestId, commonAck.error);
                DatabaseManager.getInstance().getBarSendingInfoDao().delete(requestId.getId());
                
                if(createPost != null) {
                    int barId = createPost.barid;
                    
                    // update database if exists
                    DBBarInfo barinfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
                    if (barinfo != null) {
                        barinfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarInfoDao().save(barinfo);
                    }
                    
                    // fire event
                    IDEvent iEvent = new IDEvent(barId, -1, -1);
                    // Only the bar id is known at this level, so the thread and post slots are -1.
                    EventBus2.post("bar_removed_detected", iEvent, ChatEvents.DEFAULT_SCOPE);
                }

                return;
            }
            case 17: {
                // As in case 16, the stored CreatePost supplies the bar and thread ids, so it must
                // be read before the row is deleted.
                CreatePost createPost = getCreatePost(requestId.getId());

                ackQueue(requestId, commonAck.error);
                DatabaseManager.getInstance().getBarSendingInfoDao().delete(requestId.getId());
                
                if(createPost != null) {
                    int barId = createPost.barid;
                    long threadId = createPost.threadid;
                    
                    // update database if exists
                    DBBarThreadInfo threadinfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
                    if (threadinfo != null) {
                        threadinfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarThreadDao().save(threadinfo);
                    }
                    
                    // fire event
                    IDEvent iEvent = new IDEvent(barId, threadId, -1);
                    // The event carries the bar and thread ids, with -1 for the post.
                    EventBus2.post("thread_removed_detected", iEvent, ChatEvents.DEFAULT_SCOPE);
                }

                return;
            }
            // Any other error code returns without acknowledging the server or the queue and
            // without deleting the stored row.
            default:
                return;
            }
        }
        
        // On success objid holds the new post's id and data holds its floor; data must be non-null
        // because intValue is called on it.
        long postId = commonAck.objid;
        int floor = commonAck.data.intValue();
        
        // save post data into database
        DBBarSendingInfo sendingInfo = DatabaseManager.getInstance().getBarSendingInfoDao().get(requestId.getId());
        // Without a stored row the post cannot be rebuilt locally, so control drops to the generic
        // acknowledgement at the end.
        if (sendingInfo != null) {
            byte[] dataPayload = sendingInfo.getData();
            try {
                // parse data stored in database to corresponding CreatePost object
                CreatePost createPost = (CreatePost) MessageParser.parser.parseFrom(dataPayload, CreatePost.class);
                
                // construct the new post and save it into database
                DBBarPostInfo newPostInfo = new DBBarPostInfo(postId, AccountInfo.userId);
                // The server's floor becomes the post's index, so data 7 stores the post at floor
                // 7.
                newPostInfo.setIndex(floor);
                newPostInfo.update(createPost);
                DatabaseManager.getInstance().getBarPostDao().save(newPostInfo);
                
                // remove data stored in database
                DatabaseManager.getInstance().getBarSendingInfoDao().delete(requestId.getId());
                
                long threadId = createPost.threadid;
                BarThreadDao threaddao = DatabaseManager.getInstance().getBarThreadDao();
                DBBarThreadInfo threadinfo = threaddao.get(threadId);
                if (threadinfo != null) {
                    // Captured before the counts change, so the answer refers to the thread as it
                    // was before this post was added.
                    boolean haveReadAll = threadinfo.hasReadAllPostFloor();
                    // Both counters grow by one whatever the floor value is; 4 floors and 3 posts
                    // become 5 and 4.
                    threadinfo.setTotalFloorNum(threadinfo.getTotalFloorNum() + 1);
                    threadinfo.setPostCount(threadinfo.getPostCount() + 1);
                    threadinfo.setActiveTime(TimeUtil.now());
                    if (haveReadAll) {//if user has read all, the lastReadIndex should be same as new FloorIndex
                        threadinfo.setLastReadJustNow();
                    }             
                    threaddao.save(threadinfo);
                }

                // The queue and then the server are acknowledged only after the database writes;
                // if anything earlier throws, these are skipped and the generic path below
                // acknowledges instead.
                ackQueue(requestId);
                ack(commonAck.requestid);

                // fire event
                PostEvent postEvent = new PostEvent(requestId, createPost.barid, threadId, postId);
                EventBus2.getInstance().post("create_post_received", postEvent);

                // share to buzz if the user asked for it
                try {
                    // The extra info stored with the request is parsed as JSON; a parse failure is
                    // only logged, since the post is already saved and announced.
                    CreatePostRequest.CreatePostRequestExtraInfo extraInfo = new CreatePostRequest.CreatePostRequestExtraInfo(sendingInfo.getExtraInfo());
                    ForumShareInfo buzzShareInfo = extraInfo.getBuzzShareForumInfo();
                    if (buzzShareInfo != null) {
                        BTBarShareProxy.shareThreadToBuzz(buzzShareInfo);
                    }
                } catch (JSONException e) {
                    Logger.error(e);
                }
                // Returning here keeps the generic acknowledgement below from posting a second
                // event.
                return;
            } catch (Exception e) {
                Logger.error(e);
            }
        }

        // Reached when no stored row exists or the success path threw; the event's bar, thread and
        // post ids are then all -1.
        ackQueue(requestId);
        ack(commonAck.requestid);

        // fire event
        PostEvent postEvent = new PostEvent(requestId, -1, -1L, -1L);
        EventBus2.getInstance().post("create_post_received", postEvent);
    }
    
    /**
     * Success overload that reports code 0 to the thread sending queue.
     */
    private void ackQueue(RequestId requestId) {
        ackQueue(requestId, 0);
    }
    
    /**
     * Skips the queue when requestId is null; otherwise it passes the request's id and the code to
     * the shared queue.
     */
    private void ackQueue(RequestId requestId, int errorCode) {
        if (requestId != null) {
            BTBarThreadSendingQueue.getInstance().ack(requestId.getId(), errorCode);
        }
    }

    @Override
    public int getCommand() {
        return 48;
    }
    
    /**
     * Rebuilds the stored CreatePost for a request id, or returns null when the sending-info table
     * has no row for it.
     */
    private static CreatePost getCreatePost(long requestId) {
        CreatePost createPost = null;
        DBBarSendingInfo sendingInfo = DatabaseManager.getInstance().getBarSendingInfoDao().get(requestId);
        if (sendingInfo != null) {
            byte[] dataPayload = sendingInfo.getData();
            createPost = (CreatePost) MessageParser.parser.parseFrom(dataPayload, CreatePost.class);
        }
        
        return createPost;
    }
}
