/*
 * Handles the list of users who liked a thread. The reply's user ids are converted to an Integer
 * array. When the request context is a ContextObj that asks for it, the array is saved on the
 * stored thread row and BTBarCache gets an entry keyed by thread id with the thread's stat time. A
 * ThreadLikeListEvent then carries the ids, the cursor start and the thread id. Replies and
 * timeouts are decoded with ProtoCodec.CursorCodec.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.ThreadLikeListEvent;
import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.network.GetThreadLikeListRequest;
import com.zalsabex.bars.network.GetThreadLikeListRequest.ContextObj;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseObjidList;
import com.veltenex.model.RequestId;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 获取赞了贴子的列表
 */
public class BTBarGetThreadLikeListProcessor extends AbstractTCPProcessor {
	@Override
	public int getCommand() {
		return 81;
	}

	@Override
	public void processLogic(byte[] bytes, int offset, int length) {
       ResponseObjidList resp = ProtoCodec.CursorCodec.parseFrom(bytes, offset, length, ResponseObjidList.class);

       // A reply with no error field counts as success; on any nonzero code nothing is acked or
       // posted.
       if (resp.error != null && resp.error != 0) {
           return;
       }

		RequestId requestId = new RequestId(resp.requestid);

        List<Long> likedUserList = resp.objids;
        CursorInfo cursorInfo = resp.cursor;

        // -1 means the reply had no cursor. Otherwise the cursor start is passed to listeners as
        // the page index.
        int index = cursorInfo != null ? cursorInfo.start : -1;

        Integer[] likedUserIdList;
        // Null objids give an empty array, so the event and the saved row never get null.
        if (likedUserList == null) {
            likedUserIdList = new Integer[0];
        } else {
            likedUserIdList = new Integer[likedUserList.size()];
            int i = 0;
            for (long userId : likedUserList) {
                likedUserIdList[i++] = (int) userId;
            }
        }

        // The context is removed every time. Anything other than a ContextObj leaves threadId at
        // -1 and skips the database.
        Object o = GetThreadLikeListRequest.removeContext(requestId);

        long threadId = -1;
        if (o instanceof ContextObj) {
            ContextObj obj = (ContextObj) o;

            threadId = obj.mThreadId;
            DBBarThreadInfo info = DatabaseManager.getInstance().getBarThreadDao().get(obj.mThreadId);

            // Saving needs both a stored row and mNeedSaveDB. The thread id is reported in the
            // event either way.
            if (info != null && obj.mNeedSaveDB) {
                info.setLikedUserIdList(likedUserIdList);
                DatabaseManager.getInstance().getBarThreadDao().save(info);
                BTBarCache.getInstance().putThreadLikedUserBrief(obj.mThreadId, info.getStatTime());
            }
        }

		ThreadLikeListEvent event = new ThreadLikeListEvent(
                requestId, new ArrayList<Integer>(Arrays.asList(likedUserIdList)), index, threadId);

        ack(resp.requestid);
        
		EventBus2.post("get_thread_liked_user_list_received", event, ChatEvents.DEFAULT);
	}

    @Override
    public void handleTimeout(byte[] body, int size) {
        // The timeout body is parsed as the original RequestObjectList to get the request id back.
        RequestObjectList req = ProtoCodec.CursorCodec.parseFrom(body, 0, size, RequestObjectList.class);
        RequestId requestId = new RequestId(req.requestid);
        fireNetworkErrorEvent("get_thread_liked_user_list_received", requestId);
    }
}
