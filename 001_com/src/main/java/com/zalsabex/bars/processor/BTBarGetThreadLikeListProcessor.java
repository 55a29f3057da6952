/*
 * Handles the reply listing the users who liked a thread. The returned object ids are narrowed to
 * Integer and may be stored on the thread row named in the request context. They are then posted
 * with the cursor start and thread id in a ThreadLikeListEvent on the network bus. The request
 * context decides both the thread id reported and whether the database is touched. handleTimeout
 * reparses the original request and fires a network error under the same event name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.ThreadLikeListEvent;
import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.network.GetThreadLikeListRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseObjidList;
import com.veltenex.core.RequestId;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.proto.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BTBarGetThreadLikeListProcessor extends AbstractTCPProcessor {
    
    @Override
    public int getCommand() {
        return 81;
    }

    @Override
    public void processLogic(byte[] msgBody, int msgBodyOffset, int msgBodyLen) throws IOException {
        // parse the stream
        ResponseObjidList resp = MessageParser.parser.parseFrom(msgBody, msgBodyOffset, msgBodyLen, ResponseObjidList.class);
        // A reply without an error field is treated as success; nonzero
        // errors return with no ack or event.
        if(resp.error != null && resp.error != 0) { return; }
        RequestId rid = new RequestId(resp.requestid);

        List<Long> objids = resp.objids;
        CursorInfo cursor = resp.cursor;

        // A missing cursor reports start -1.
        int start = cursor == null ? -1 : cursor.start;
        Integer[] intIds;

        // A null id list becomes an empty array. Otherwise each Long is narrowed with intValue,
        // which keeps only its low 32 bits; for example, 4294967297 becomes 1.
        if (objids == null) {
            intIds = new Integer[0];
        } else {
            intIds = new Integer[objids.size()];
            int ix = 0;
            for (Long id : objids) {
                intIds[ix] = id.intValue();
                ix++;
            }
        }

        // A context of any other type, or none at all, leaves threadId at -1 and skips the
        // database; the event is still sent.
        Object contextObj = GetThreadLikeListRequest.removeContext(rid);

        long threadId = -1;
        if (contextObj instanceof GetThreadLikeListRequest.ContextObj) {
            GetThreadLikeListRequest.ContextObj context = (GetThreadLikeListRequest.ContextObj) contextObj;
            threadId = context.mThreadId;

            DBBarThreadInfo db_thread_info = DatabaseManager.getInstance().getBarThreadDao().get(context.mThreadId);
            // The liked list is saved only when the thread row is already stored and the context
            // asks for saving. The cache then records the thread's stat time for the liked user
            // brief.
            if (db_thread_info != null && context.mNeedSaveDB) {
                db_thread_info.setLikedUserIdList(intIds);
                DatabaseManager.getInstance().getBarThreadDao().save(db_thread_info);
                
                BTBarCache.getInstance().putThreadLikedUserBrief(context.mThreadId, db_thread_info.getStatTime());
            }
        }

        // The array is copied into a new ArrayList, so the event holds a resizable list instead of
        // the fixed-size view from Arrays.asList.
        ThreadLikeListEvent event = new ThreadLikeListEvent(rid, new ArrayList<>(Arrays.asList(intIds)), start,
                threadId);
        ack(resp.requestid);
        EventBus2.post("get_thread_liked_user_list_received", event, EventBusType.NETWORK_BUS);
    }
    
	@Override
	public void handleTimeout(byte[] msgBody, int msgBodyLen) throws IOException {
		RequestObjectList req = MessageParser.parser.parseFrom(msgBody, 0, msgBodyLen, RequestObjectList.class);
		fireNetworkErrorEvent("get_thread_liked_user_list_received", new RequestId(req.requestid));
	}
}
