/*
 * Handles the reply carrying one page of a thread's posts and passes it straight on. After the
 * request is acked, the posts and the cursor start are posted with the request id in a
 * ThreadPostListEvent on the network bus. Nothing is stored in the database. An error reply is
 * only logged and gets no ack or event. handleTimeout reparses the original request and fires a
 * network error under the same event name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.ThreadPostListEvent;
import com.zalsabex.bars.protocol.cmd.CursorInfo;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.veltenex.model.RequestId;
import com.veltenex.error.ErrorMessages;
import com.veltenex.util.Logger;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.chat3.ProtoCodec;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTBarGetThreadPostListProcessor extends AbstractTCPProcessor {
    
    @Override
    public int getCommand() {
        return 52;
    }
    
    @Override
    public void processLogic(byte[] msgBody, int msgBodyOffset, int msgBodyLen) throws IOException {
        
        // parse the stream
        ResponsePostInfo resp = ProtoCodec.CursorCodec.parseFrom(msgBody, msgBodyOffset, msgBodyLen, ResponsePostInfo.class);
        if(resp.error != null && resp.error != 0) {
            Logger.error("Get Thread Post List error");
            Logger.warn("Ack error=" +ErrorMessages.getMessage(resp.error) + ", code=" + resp.error);
            return;
        }
        
        RequestId rid = new RequestId(resp.requestid);

        CursorInfo cursor = resp.cursor;
        List<PostInfo> postList = null;
        // A null post list is replaced by an empty one, so neither the event nor the debug log
        // sees null.
        if (resp.posts == null) {
            postList = new ArrayList<PostInfo>();
        } else {
            postList = resp.posts;
        }
        Logger.debug("posts=" + postList.toString());

        // Without a cursor the start is reported as -1, which listeners receive in place of a page
        // position.
        int start = cursor == null ? -1 : cursor.start;
        
        ack(resp.requestid);
        // post data for ui
        EventBus2.post("get_thread_post_list_received", new ThreadPostListEvent(rid, postList, start), EventBusType.NETWORK_BUS);
    }
 
    /**
     * When time out, should send fail callback in here
     */
	@Override
    protected void handleTimeout(byte[] msgBody, int msgBodyLen) throws IOException {
		RequestObjectList req = ProtoCodec.CursorCodec.parseFrom(msgBody, 0, msgBodyLen, RequestObjectList.class);
		fireNetworkErrorEvent("get_thread_post_list_received", new RequestId(req.requestid));
    }
}
