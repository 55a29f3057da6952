/*
 * Handles the reply listing the user's saved threads. Each entry becomes a DBBarBookmarkThread
 * built from its thread id and timestamp. The whole list goes to the bookmark DAO's update only
 * when the reply carries no error. The request is acked and user_get_saved_thread_received is
 * posted on the network bus whether or not there was an error. handleTimeout reparses the original
 * request and fires a network error event under the same name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarBookmarkThread;
import com.zalsabex.bars.protocol.cmd.RequestGetSavedThreads;
import com.zalsabex.bars.protocol.cmd.ResponseGetSavedThreads;
import com.zalsabex.bars.protocol.cmd.UserSavedThread;
import com.veltenex.model.RequestId;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.chat3.ProtoCodec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTBarGetSavedThreadProcessor extends AbstractTCPProcessor {
    
    @Override
    public int getCommand() {
        return 103;
    }
    
    @Override
    public void processLogic(byte[] msgBody, int msgBodyOffset, int msgBodyLen) throws IOException {
        
        ResponseGetSavedThreads resp = ProtoCodec.CursorCodec.parseFrom(msgBody, msgBodyOffset, msgBodyLen,
                ResponseGetSavedThreads.class);
        
        // The list is copied before iterating; a reply with an error leaves the stored bookmarks
        // untouched.
        List<UserSavedThread> threads = new ArrayList<UserSavedThread>(resp.threads);
        // Bookmark objects are built even for an error reply; they are simply not written.
        List<DBBarBookmarkThread> savedThreads = new ArrayList<DBBarBookmarkThread>();
        for (UserSavedThread t : threads) {
            DBBarBookmarkThread bookmarkThread = new DBBarBookmarkThread(t.threadid.longValue(), t.timestamp.intValue());
            savedThreads.add(bookmarkThread);
        }
        
        //Add saved threads to the db
        if (resp.error == null || resp.error == 0) {
            DatabaseManager.getInstance().getBarBookmarkThreadDao().update(savedThreads);
        }

        // The event is built from the raw request id, while the timeout path wraps it in a
        // RequestId.
        ack(resp.requestid);
        EventBus2.post("user_get_saved_thread_received", new NetworkEvent(resp.requestid), EventBusType.NETWORK_BUS);
    }
	
    /**
     * When time out, should send fail callback in here
     */
	@Override
    protected void handleTimeout(byte[] msgBody, int msgBodyLen) throws IOException {
		RequestGetSavedThreads req = ProtoCodec.CursorCodec.parseFrom(msgBody, 0, msgBodyLen, RequestGetSavedThreads.class);
		fireNetworkErrorEvent("user_get_saved_thread_received", new RequestId(req.requestid));
    }
}
