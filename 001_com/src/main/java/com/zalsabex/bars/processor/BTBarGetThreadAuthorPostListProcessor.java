/*
 * Handles the reply listing a thread author's posts and reduces it to post ids. The ids are
 * gathered in reply order and posted with the request id in a LongIdsEvent on the network bus;
 * nothing is written to the database. An error reply is only logged, and no ack or event follows
 * it. handleTimeout reparses the original request and fires a network error event under the same
 * event name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.LongIdsEvent;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.RequestGetThreadOwnerPosts;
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

public class BTBarGetThreadAuthorPostListProcessor extends AbstractTCPProcessor {
    
    @Override
    public int getCommand() {
        return 56;
    }

    @Override
    public void processLogic(byte[] msgBody, int msgBodyOffset, int msgBodyLen) throws IOException {
        // parse the stream
        ResponsePostInfo resp = ProtoCodec.CursorCodec.parseFrom(msgBody, msgBodyOffset, msgBodyLen, ResponsePostInfo.class);
        if(resp.error != null && resp.error != 0) {
            Logger.error("Get Thread Author Post List error");
            Logger.warn("Ack error=" +ErrorMessages.getMessage(resp.error) + ", code=" + resp.error);
            return;
        }
        
        Logger.debug("resp=" + resp.toString());
        RequestId rid = new RequestId(resp.requestid);

        List<Long> postList = new ArrayList<Long>();
        // A null post list yields an empty id list rather than null, so the event always carries a
        // list.
        if(resp.posts != null) { 
            for (PostInfo p : resp.posts) {
                postList.add(p.postid);
            }
        }

        // The ack is sent before the event is posted, and both happen only on the success path.
        ack(resp.requestid);
        EventBus2.post("get_thread_author_post_list_received", new LongIdsEvent(rid, postList, null), EventBusType.NETWORK_BUS);
    }

    
    /**
     * When time out, should send fail callback in here
     */
	@Override
	protected void handleTimeout(byte[] msgBody, int msgBodyLen) throws IOException {
		RequestGetThreadOwnerPosts req = ProtoCodec.CursorCodec.parseFrom(msgBody, 0, msgBodyLen, RequestGetThreadOwnerPosts.class);
		fireNetworkErrorEvent("get_thread_author_post_list_received", new RequestId(req.requestid));
	}
}
