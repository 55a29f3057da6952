/*
 * Handles the server's reply to posting a comment. It first takes back the context stored with the
 * request and acks. When that context is a CreateCommentExtraInfo and the reply succeeded, it
 * saves the new comment locally, appends its id to the parent post's brief comment list, bumps the
 * post's comment count and posts create_comment with the full id chain. Errors post create_comment
 * with the code, a missing context posts it with a null payload, and a timeout decodes the sent
 * CreateComment and posts a network error.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.CreateCommentRequest.CreateCommentExtraInfo;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreateComment;
import com.veltenex.manager.UserSession;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;
import java.util.Arrays;

public class BTBarCreateCommentProcessor extends AbstractTCPProcessor
{

    @Override
    public void processLogic(byte[] buffer, int offset, int length)
    {
        CommonAck ack = ProtoCodec.CursorCodec.parseFrom(buffer, offset, length, CommonAck.class);
        RequestId requestId = new RequestId(ack.requestid);
        // Removed before the outcome is known, so the first reply for this id consumes the
        // context.
        Object object = TCPBarRequest.removeContext(requestId);
        
        // Acked on every path, including errors and a missing context.
        ack(ack.requestid);
        
        if (object != null && object instanceof CreateCommentExtraInfo)
        {
            CreateCommentExtraInfo info = (CreateCommentExtraInfo)object;
            ObjectId requestIds = info.mIds;
            
            final int barId = requestIds.getBarId();
            final long threadId = requestIds.getThreadId();
            final long postId = requestIds.getPostId();
            
            if (ack.error == null || ack.error == 0)
            {
                Logger.warn("Create comment processor Ack success, code=" + ack.error);
                // The new comment's id is the objid the server returned.
                final long commentId = ack.objid;
                
                DBBarCommentInfo commentInfo = new DBBarCommentInfo(commentId, barId,
                        threadId, postId, UserSession.userId, info.mCommentProtoInfo);
                
                // The post is looked up by the post id from the request context; if it is not
                // stored locally, the comment is still saved but no count changes.
                DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
                if (postInfo != null)
                {
                    Long[] commentIds = postInfo.getBriefCommentIds();
                    if (commentIds != null && commentIds.length > 0)
                    {
                        ArrayList<Long> line = new ArrayList<Long>(Arrays.asList(commentIds));
                        line.add(commentId);
                        // keep at most three brief comment ids, dropping the one at index 1
                        if (line.size() > 3)
                        {
                            // Example: stored ids [a, b, c] plus new d give [a, b, c, d], which
                            // becomes [a, c, d], so the first id stays and the newest is last.
                            line.remove(1);
                        }
                        // toArray reuses the old array only when the new list fits in it;
                        // otherwise it allocates one of the right size.
                        commentIds = line.toArray(commentIds);
                    }
                    else
                    {
                        commentIds = new Long[] {commentId};
                    }
                    
                    postInfo.setBriefCommentIds(commentIds);
                    
                    postInfo.setCommentCount(postInfo.getCommentCount() + 1);
                    DatabaseManager.getInstance().getBarPostDao().save(postInfo);
                }
                
                DatabaseManager.getInstance().getBarCommentDao().save(commentInfo);
                
                EventBus2.getInstance().post("create_comment", new NetworkEvent(requestId,
                        new ObjectId(UserSession.userId, barId, threadId, postId, commentId)));
            }
            else
            {
                Logger.warn("Ack error=" + ErrorMessages.getMessage(ack.error) + ", code="
                        + ack.error);
                EventBus2.getInstance().post("create_comment", new NetworkEvent(requestId, ack.error, null));
            }
        }
        else
        {
            EventBus2.getInstance().post("create_comment", new NetworkEvent(requestId, null));
        }
    }
    
    @Override
    public int getCommand()
    {
        return 64;
    }
    
    @Override
    protected void handleTimeout(byte[] buffer, int offset)
    {
        CreateComment info = ProtoCodec.CursorCodec.parseFrom(buffer, 0, offset, CreateComment.class);
        fireNetworkErrorEvent("create_comment", new RequestId(info.requestid));
    }

}
