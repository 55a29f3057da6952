/*
 * Handles the server's acknowledgement for deleting a comment. The request context saved when the
 * delete was sent is removed here. If that context is an ObjectId, the comment row is deleted, the
 * parent post's brief comment list is rebuilt and its comment count reduced, and the ObjectId, now
 * carrying the comment author's id, is posted with "delete_comment_received". A timeout parses the
 * original DelObj and posts a network error under the same event name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.dao.BarPostDao;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.DelObj;
import com.veltenex.model.RequestId;
import com.veltenex.error.ErrorMessages;
import com.veltenex.util.Logger;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BTBarDeleteCommentProcessor extends AbstractTCPProcessor {
    
    @Override
    public void processLogic(byte[] data, int offset, int length) {
        CommonAck commonAck = ProtoCodec.CursorCodec.parseFrom(data,
                offset, length, CommonAck.class);
        
        // Any non-zero error is only logged; the context stays stored, and neither an ack nor an
        // event is sent.
        if ((commonAck.error != null) && (commonAck.error != 0)) {
            Logger.warn("Ack error=" + ErrorMessages.getMessage(commonAck.error)
                    + ", code=" + commonAck.error);
            return;
        }
        
        RequestId requestId = new RequestId(commonAck.requestid);
        // Removing the context makes it single-use, so a second ack for the same request falls
        // into the null branch.
        Object context = TCPBarRequest.removeContext(requestId);
        if (context != null && context instanceof ObjectId) {
            ObjectId objectId = (ObjectId) context;
            long postId = objectId.getPostId();
            long commentId = objectId.getCommentId();
            //update local database
            
            DBBarCommentInfo cInfo = DatabaseManager.getInstance().getBarCommentDao().get(commentId);
            // The author id is read before the delete and is -1 when the comment was not cached.
            int userId = cInfo == null ? -1 : cInfo.getUserId();
            objectId.setUserId(userId);
            DatabaseManager.getInstance().getBarCommentDao().delete(commentId);
            
            
            BarPostDao pDao = DatabaseManager.getInstance().getBarPostDao();
            DBBarPostInfo pInfo = pDao.get(postId);
            if (pInfo != null) {
                Long[] briefCommentIds = pInfo.getBriefCommentIds();
                if (briefCommentIds != null && briefCommentIds.length > 0) {
                    // Merges the stored brief ids with the first and last two comments held in the
                    // database, so the brief list can be refilled after this comment leaves it.
                    Set<Long> commentSet = new HashSet<Long>(new ArrayList<Long>(
                            Arrays.asList(briefCommentIds)));
                    Set<Long> firstAndLastTwo = DatabaseManager.getInstance().getBarCommentDao().getFirstAndLastTwoInDB(postId);
                    if (firstAndLastTwo != null) {
                        commentSet.addAll(firstAndLastTwo);
                    }
                    // The removal runs after the merge, so the deleted id cannot come back in from
                    // the database set.
                    commentSet.remove(commentId);
                    List<Long> newOrder = new ArrayList<Long>();
                    // With more than three ids the list keeps the smallest id and then the two
                    // largest, largest first: {10,12,15,20} becomes [10,20,15]. Three or fewer ids
                    // are kept in the HashSet's order.
                    if (commentSet.size() > 3) {
                        ArrayList<Long> list = new ArrayList<Long>(commentSet);
                        Collections.sort(list);
                        newOrder.add(list.get(0));
                        newOrder.add((list.get(list.size()-1)));
                        newOrder.add((list.get(list.size()-2)));
                    } else {
                        newOrder.addAll(commentSet);
                    }
                    pInfo.setBriefCommentIds(newOrder.toArray(new Long[newOrder.size()]));
                }
                
                // The count is decremented whenever the post is cached, even when its brief list
                // was empty.
                pInfo.setCommentCount(pInfo.getCommentCount() - 1);
                pDao.save(pInfo);
            }
            ack(commonAck.requestid);
            NetworkEvent dEvent = new NetworkEvent(requestId, objectId);
            EventBus2.getInstance().post("delete_comment_received", dEvent);
        } else {
            // Without a usable context the server is still acknowledged, and the event carries
            // null.
            ack(commonAck.requestid);
            NetworkEvent ae = new NetworkEvent(requestId, null);
            EventBus2.getInstance().post("delete_comment_received", ae);
        }
    }

    @Override
    public int getCommand() {
        return 68;
    }

    @Override
    protected void handleTimeout(byte[] data, int length) {

            // The timeout data is the outgoing DelObj, parsed from offset 0 to recover its request
            // id.
            DelObj delObj = ProtoCodec.CursorCodec.parseFrom(data, 0, length, DelObj.class);
            RequestId requestId = new RequestId(delObj.requestid);
            fireNetworkErrorEvent("delete_comment_received", requestId);
    }
}
