/*
 * Handles the server's reply to liking a thread. Replies with error null, 0 or 2 count as
 * accepted. If the context stored with the request is a thread id, the local thread row is marked
 * liked, its like count is raised for null or 0, and the current user is appended to its
 * liked-user list. After that the toggle flag is cleared, the general sending queue and the server
 * are acked, and create_like is posted. Other codes are only logged; a timeout decodes the sent
 * CreateLike and posts a network error.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.ThreadEvent;
import com.zalsabex.bars.manager.BTBarGeneralSendingQueue;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.bar.CreateLikeRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreateLike;
import com.veltenex.manager.UserSession;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

public class BTBarCreateLikeProcessor extends AbstractTCPProcessor
{

    @Override
    public void processLogic(byte[] buffer, int offset, int length)
    {
        CommonAck ack = ProtoCodec.CursorCodec.parseFrom(buffer, offset, length, CommonAck.class);
        
        if (ack.error == null || ack.error == 0 || ack.error == 2)
        {
            RequestId requestId = new RequestId(ack.requestid);
            Logger.debug("Create Like processor Ack success, code=" + ack.error);
            // The context comes from CreateLikeRequest, not TCPBarRequest, and is removed so a
            // second reply finds nothing.
            Object context = CreateLikeRequest.removeContext(requestId);
            
            // If no thread id was stored, the reply is neither acked nor posted.
            if (context != null && context instanceof Long)
            {
                final long threadId = (Long)context;
                // Stays -1 in the event when the thread is not stored locally.
                int barId = -1;
                DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
                if (threadInfo != null)
                {
                    barId = threadInfo.getBarId();
                    
                    threadInfo.setLiked(DBBarThreadInfo.LIKED);
                    // A null error or 0 adds a like; code 2 marks the thread liked but leaves the
                    // count as it was.
                    if (ack.error == null || ack.error == 0)
                    {
                        threadInfo.setLikeCount(threadInfo.getLikeCount() + 1);
                    }
                    
                    Integer[] currentList = threadInfo.getLikedUserIdList();
                    Integer[] newList;
                    if (currentList != null && currentList.length > 0)
                    {
                        // Example: [5, 9] with current user 7 becomes [5, 9, 7], by copying into
                        // an array one element longer.
                        newList = new Integer[currentList.length + 1];
                        System.arraycopy(currentList, 0, newList, 0, currentList.length);
                        newList[newList.length - 1] = UserSession.userId;
                    }
                    else
                    {
                        newList = new Integer[] {UserSession.userId};
                    }
                    
                    threadInfo.setLikedUserIdList(newList);
                    
                    DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
                }
                
                // Runs even when the thread row was missing, as do the acks and event below.
                BTBarSessionManager.getInstance().clearThreadLikeToggled(threadId);
                
                // Both the local sending queue and the server receive the ack for this request id.
                BTBarGeneralSendingQueue.getInstance().ack(requestId.getId());
                
                ack(ack.requestid);

                ThreadEvent event = new ThreadEvent(requestId, barId, threadId);
                EventBus2.post("create_like", event, ChatEvents.DEFAULT);
            }
        }
        else
        {
            Logger.warn("Ack error=" + ErrorMessages.getMessage(ack.error) + ", code="
                    + ack.error);
        }
    }
    
    @Override
    public int getCommand()
    {
        return 80;
    }
    
    @Override
    protected void handleTimeout(byte[] buffer, int offset)
    {
        CreateLike info = ProtoCodec.CursorCodec.parseFrom(buffer, 0, offset, CreateLike.class);
        fireNetworkErrorEvent("create_like", new RequestId(info.requestid));
    }

}
