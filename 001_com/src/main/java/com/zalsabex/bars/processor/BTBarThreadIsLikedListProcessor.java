/*
 * Applies a server list of liked thread ids to locally stored threads. The request context is
 * expected to be a HashSet<Long> of queried thread ids. Ids present in the reply are marked LIKED
 * and the remaining queried ids NOT_LIKED, and the changed rows are written back in one batch. The
 * request is then acknowledged and "thread_is_liked_list_recevied" is posted on the network bus; a
 * timeout fires an error event under that name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseObjidList;
import com.veltenex.request.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.events.bus.EventBus2;
import com.veltenex.events.bus.EventBusType;
import com.veltenex.protocol.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class BTBarThreadIsLikedListProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException{
        ResponseObjidList response = MessageParser.instance.parseFrom(data, offset, length, ResponseObjidList.class);

        // A null error counts as success. Only a non-zero code logs and returns, before any
        // context is taken or ack sent.
        if (response.error != null) {
            switch (response.error) {
                case 0:
                    break;

                default:
                    Logger.error("Ack error=" + ErrorMessages.getErrorMessage(response.error) + ", code=" + response.error);
                    return;
            }
        }

        RequestId requestId = new RequestId(response.requestid);

        Object contextObject = TCPBarRequest.removeContext(requestId);
        // The cast needs the stored context to be a HashSet; any other type throws
        // ClassCastException here.
        HashSet<Long> threadIds = (HashSet<Long>) contextObject;

        HashMap<Long, DBBarThreadInfo> threads = DatabaseManager.getInstance().getBarThreadDao().getThreadsHash(threadIds);

        if (threadIds != null && threads != null) {
            List<DBBarThreadInfo> list = new ArrayList<DBBarThreadInfo>(threads.size());

            if (response.objids != null) {
                for (Long threadId : response.objids) {
                    DBBarThreadInfo thread = threads.get(threadId);
                    if (thread != null) {
                        thread.setLiked(DBBarThreadInfo.LIKED);
                        list.add(thread);
                    }
                    // Removing each reported id leaves threadIds with only the queried ids the
                    // server did not list. For example, queried {1,2,3} with reply {2} leaves
                    // {1,3} to be marked NOT_LIKED below.
                    threadIds.remove(threadId);
                }
            }

            // threads not reported as liked by the server
            for (Long remainThreadId : threadIds) {
                DBBarThreadInfo thread = threads.get(remainThreadId);
                if (thread != null) {
                    thread.setLiked(DBBarThreadInfo.NOT_LIKED);
                    list.add(thread);
                }
            }

            // One batched write covers both liked and not-liked rows; ids with no local row are
            // skipped.
            DatabaseManager.getInstance().getBarThreadDao().createOrUpdateThreads(list);
        }

        // The ack and event are sent even when the context or the loaded map was null.
        ack(response.requestid);
        EventBus2.post("thread_is_liked_list_recevied", new NetworkEvent(requestId), EventBusType.NETWORK_BUS);
    }


    @Override
    public int getCommand() {
        return 84;
    }

    @Override
    protected void handleTimeout(byte[] data, int length) throws IOException {
        RequestObjectInfo obj = MessageParser.instance.parseFrom(data, 0, length, RequestObjectInfo.class);
        this.fireNetworkErrorEvent("thread_is_liked_list_recevied", new RequestId(obj.requestid));
    }
}
