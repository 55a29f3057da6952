/*
 * Handles replies to command 81 by decoding a ResponseObjidList of ids, turning them into an
 * Integer array and firing get_thread_liked_user_list_received with them and the cursor start. A
 * ContextObj stored under the request id names the thread and decides whether the array is also
 * written to that thread's local row as its liked-user list. A nonzero error returns early.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.NetworkIntIdListEvent;
import com.zalsabex.bars.manager.BTBarCache;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.network.bar.GetThreadLikeListRequest.ContextObj;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.ResponseObjidList;
import com.veltenex.model.RequestId;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.BusType;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BTBarGetThreadLikeListProcessor extends AbstractTCPProcessor
{
    public int getCommand()
    {
        return 81;
    }

    @Override
    public void processLogic(byte[] data, int offset, int dataLen) throws IOException
    {
        ResponseObjidList info = ProtoCodec.CursorCodec.parseFrom(data, offset, dataLen, ResponseObjidList.class);
        // A reply without an error field is treated as success, as in the other processors.
        // On error nothing is fired and the context is left in place.
        if (info.error != null && info.error.intValue() != 0)
        {
            return;
        }
        RequestId requestId = new RequestId(info.requestid);
        // Despite the name, these are the ids that end up in setLikedUserIdList and in the event.
        List<Long> timeList = info.objids;
        CursorInfo cursorInfo = info.cursor;
        // A start of -1 is passed on when the reply has no cursor.
        int start = -1;
        if (cursorInfo != null)
        {
            start = cursorInfo.start.intValue();
        }
        Integer[] arrayOfInt = null;
        if (timeList == null)
        {
            arrayOfInt = new Integer[0];
        }
        else
        {
            // The array keeps the reply order, and a null id list yields an empty array and an
            // empty event list.
            arrayOfInt = new Integer[timeList.size()];
            int counter = 0;
            for (Long l : timeList)
            {
                arrayOfInt[counter] = l.intValue();
                counter++;
            }
        }
        // The database is written only when the context is a ContextObj, its thread row exists and
        // mNeedSaveDB is set. The cache refresh runs after the save, so it sees the new list.
        Object tmp = TCPBarNetworkRequest.removeContext(requestId);
        if (tmp instanceof ContextObj)
        {
            ContextObj context = (ContextObj) tmp;
            DBBarThreadInfo threadPost = DatabaseManager.getInstance().getBarThreadDao().get(context.mThreadId);
            if (threadPost != null && context.mNeedSaveDB)
            {
                threadPost.setLikedUserIdList(arrayOfInt);
                DatabaseManager.getInstance().getBarThreadDao().save(threadPost);
                BTBarCache.getInstance().putThreadLikedUserBrief(context.mThreadId);
            }
        }
        // The event fires whether or not a context was found, with a fresh ArrayList copy of the
        // array.
        EventBus.fire("get_thread_liked_user_list_received",
            new NetworkIntIdListEvent(requestId, new ArrayList<Integer>(Arrays.asList(arrayOfInt)), start),
            BusType.DEFAULT);
    }
}
