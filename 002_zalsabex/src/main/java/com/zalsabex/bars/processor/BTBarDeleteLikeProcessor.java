/*
 * Handles the server's acknowledgement for removing the user's like from a thread. The thread id
 * saved as the request context is used to mark the cached thread not liked and to adjust its like
 * count and liked-user list. Then the general sending queue is acknowledged, the session's toggle
 * flag is cleared, the thread's info is requested again and "delete_like_received" is posted.
 * Timeouts post a network error under the same event name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.ThreadEvent;
import com.zalsabex.bars.manager.BTBarGeneralSendingQueue;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.bar.DeleteLikeRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarThreadDao;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.DelObj;
import com.veltenex.manager.UserSession;
import com.veltenex.model.RequestId;
import com.veltenex.error.ErrorMessages;
import com.veltenex.util.Logger;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;
import java.util.Arrays;

public class BTBarDeleteLikeProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] data, int offset, int length) {
        CommonAck commonAck = ProtoCodec.CursorCodec.parseFrom(data,
                offset, length, CommonAck.class);

        // Error 8 is let through and handled like success, except that the like count below stays
        // unchanged.
        if ((commonAck.error != null) && (commonAck.error != 0)
                && commonAck.error != 8) {
            Logger.warn("Ack error=" + ErrorMessages.getMessage(commonAck.error)
                        + ", code=" + commonAck.error);
            return;
        }

        RequestId requestId = new RequestId(commonAck.requestid);
        Object context = DeleteLikeRequest.removeContext(requestId);
        // A missing or non-Long context returns without acknowledging the server or the queue.
        if (context == null || !(context instanceof Long)) {
            return;
        }

        long threadId = (Long) context;

        BarThreadDao threaddao = DatabaseManager.getInstance().getBarThreadDao();
        DBBarThreadInfo threadinfo = threaddao.get(threadId);
        // Stays -1 in the event when the thread is not cached.
        int barId = -1;
        if (threadinfo != null) {
            barId = threadinfo.getBarId();
            // Set both for success and for error 8.
            threadinfo.setLiked(DBBarThreadInfo.NOT_LIKED);
            if (commonAck.error == null || commonAck.error==0)//only a successful delete changes the like count
                threadinfo.setLikeCount(threadinfo.getLikeCount() - 1);
            Integer[] tlist = threadinfo.getLikedUserIdList();
            if(tlist != null && tlist.length > 0){
                ArrayList<Integer> tempTlist = new ArrayList<Integer>(Arrays.asList(tlist));
                // The list is written back only when the session user's id was present and
                // removed; for example, [3,7,9] with user 7 becomes [3,9].
                if (tempTlist.remove(UserSession.userId)) {
                    Integer[] rst = new Integer[tempTlist.size()];
                    tempTlist.toArray(rst);
                    threadinfo.setLikedUserIdList(rst);
                }
            }
            threaddao.save(threadinfo);
        }
        
        // The queue ack, the flag clearing and the refetch all run even when the thread is not
        // cached.
        BTBarGeneralSendingQueue.getInstance().ack(requestId.getId());
        
        //clear delete like toggle flag
        BTBarSessionManager.getInstance().clearThreadLikeToggled(threadId);
        
        // request the thread info again
        GetThreadInfoRequest request = new GetThreadInfoRequest(GetThreadInfoRequest.buildRequest(Arrays.asList(threadId)));
        request.start();

        ack(commonAck.requestid);

        // fire event
        ThreadEvent ce = new ThreadEvent(requestId, barId, threadId);
        EventBus2.getInstance().post("delete_like_received", ce);
    }

    @Override
    public int getCommand() {
        return 82;
    }

    @Override
    protected void handleTimeout(byte[] data, int length) {

            // Parses the outgoing DelObj from offset 0 to recover its request id.
            DelObj delObj = ProtoCodec.CursorCodec.parseFrom(data, 0, length, DelObj.class);
            RequestId requestId = new RequestId(delObj.requestid);
            fireNetworkErrorEvent("delete_like_received", requestId);
    }
}
