/*
 * Handles the server's acknowledgement for deleting a post. The ObjectId saved as the request
 * context supplies the bar, thread and post ids. The server is acknowledged before the error is
 * examined, so the error and success paths both send an ack. Error 16 marks the bar deleted or
 * fetches its info, error 17 marks the thread deleted, each posting a removal event, and every
 * error then posts "delete_post_received". On success the post is logically deleted, the thread's
 * post count drops by one and the event carries the post author's id.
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
import com.veltenex.data.RequestId;
import com.veltenex.error.ErrorMessages;
import com.veltenex.util.Logger;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.proto.MessageParser;

public class BTBarDeletePostProcessor extends AbstractTCPProcessor {
    
    @Override
    public void processLogic(byte[] data, int offset, int length) {
        CommonAck commonAck = (CommonAck) MessageParser.parser.parseFrom(data,
                offset, length, CommonAck.class);
        
        RequestId requestId = new RequestId(commonAck.requestid);
        Object context = TCPBarRequest.removeContext(requestId);
        // Without a usable context the method returns before acknowledging, and no event is
        // posted.
        if (context == null || !(context instanceof ObjectId)) {
            return;
        }
        
        ObjectId objectId = (ObjectId) context;
        int barId = objectId.getBarId();
        long threadId = objectId.getThreadId();
        long postId = objectId.getPostId();
        
        // Placed before the error check so that every path past the context check acknowledges the
        // server.
        ack(commonAck.requestid);
        
        if ((commonAck.error != null) && (commonAck.error != 0)) {
            Logger.warn("Ack error=" + ErrorMessages.getMessage(commonAck.error)
                    + ", code=" + commonAck.error);
            
            switch (commonAck.error) {
                case 16: {
                    // update database if exists
                    DBBarInfo barinfo = DatabaseManager.getInstance().getBarInfoDao().get(barId);
                    // A cached bar is marked deleted; otherwise a GetBarInfoRequest is started for
                    // that bar id.
                    if (barinfo != null) {
                        barinfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarInfoDao().save(barinfo);
                    } else {
                        // bar not in database: fetch its info
                        (new GetBarInfoRequest(barId)).start();
                    }
                    
                    // fire event
                    IDEvent iEvent = new IDEvent(barId, -1, -1);
                    // Bar-level event, so the thread and post slots are -1.
                    EventBus2.post("bar_removed_detected", iEvent, ChatEvents.DEFAULT_SCOPE);
                    
                    break;
                }
                case 17: {
                    // update database if exists
                    DBBarThreadInfo threadinfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
                    // A missing thread row is left absent; only the event is posted.
                    if (threadinfo != null) {
                        threadinfo.setStatusDeleted();
                        DatabaseManager.getInstance().getBarThreadDao().save(threadinfo);
                    }
                    
                    // fire event
                    IDEvent iEvent = new IDEvent(barId, threadId, -1);
                    EventBus2.post("thread_removed_detected", iEvent, ChatEvents.DEFAULT_SCOPE);
                    break;
                }
                // Other error codes change nothing locally but still reach the event below.
                default:
                    break; // do nothing
            }
            
            // Passes the error code as the second argument together with the thread and post ids;
            // listeners receive this for every error code.
            PostEvent postEvent = new PostEvent(requestId, commonAck.error, threadId, postId);
            EventBus2.getInstance().post("delete_post_received", postEvent);
            
            return;
        }
 
        DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
        // The author id is captured before the logical delete and is -1 when the post was not
        // cached.
        int userId = postInfo == null?-1:postInfo.getUserId();
        
        // update local database
        DatabaseManager.getInstance().getBarPostDao().logicDelete(postId);
        BarThreadDao barThreadDao = DatabaseManager.getInstance().getBarThreadDao();
        DBBarThreadInfo threadinfo = barThreadDao.get(threadId);
        if (threadinfo != null) {
            // Only the post count drops, for example from 5 to 4.
            threadinfo.setPostCount(threadinfo.getPostCount() - 1);
            barThreadDao.save(threadinfo);
        }

        // fire event
        PostEvent postEvent = new PostEvent(requestId, 0, objectId.getBarId(), threadId, postId, userId);
        // The success event carries status 0, the bar id, the thread, the post and the author id.
        EventBus2.getInstance().post("delete_post_received", postEvent);
    }

    @Override
    public int getCommand() {
        return 49;
    }
    
    @Override
    protected void handleTimeout(byte[] data, int length) {
        // Parses the outgoing DelObj from offset 0 to recover its request id.
        DelObj delObj = (DelObj) MessageParser.parser.parseFrom(data, 0, length, DelObj.class);
        RequestId requestId = new RequestId(delObj.requestid);
        fireNetworkErrorEvent("delete_post_received", requestId);
    }
}
