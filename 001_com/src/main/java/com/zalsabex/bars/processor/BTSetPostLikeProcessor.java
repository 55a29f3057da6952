/*
 * Applies the reply to a like or unlike on a post (command 55). On success the SetPostLikeEvent
 * kept as request context is removed, the local post's like count moves by one and its liking
 * state is set, the session manager's toggle mark for the post is cleared, and the event is posted
 * as "set_post_like_received". An error reply is only logged and the context is not removed; no
 * timeout handler is defined here.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.SetPostLikeEvent;
import com.zalsabex.bars.manager.BTBarGeneralSendingQueue;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.request.RequestId;
import com.veltenex.logging.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.wire.MessageParser;

import java.io.IOException;

public class BTSetPostLikeProcessor extends AbstractTCPProcessor {
	@Override
	public int getCommand() {
		return 55;
	}

	@Override
	public void processLogic(byte data[], int offset, int body_size) throws IOException {
		CommonAck response = MessageParser.WIRE.parseFrom(data, offset, body_size, CommonAck.class);
		
		if (response.error != null && response.error != 0) {
			Logger.error("Ack error=" + ErrorMessages.getMessage(response.error) + ", code=" + response.error);
		} else {
    		RequestId reqId = new RequestId(response.requestid);
    		// Null when nothing was stored under this request id; then no local change is made,
    		// but the ack and post below still run with a null event.
    		SetPostLikeEvent event = (SetPostLikeEvent) TCPBarRequest.removeContext(reqId);
    		if (event != null) {
    			DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(event.mPostId);
    			if (postInfo != null) {
    				// Example: a stored count of 10 becomes 11 for a like and 9 for an unlike.
    				int likeCount = postInfo.getLikeCount();
	    			if (event.mSetLike) {
		    			likeCount++;
		    			postInfo.setLikingPost(true);
	    			} else {
	    				likeCount--;
	    				postInfo.setLikingPost(false);
	    			}
	    			postInfo.setLikeCount(likeCount);
	    			DatabaseManager.getInstance().getBarPostDao().save(postInfo);
    			}
    			// Runs whenever the context exists, even if the post is not in the local database.
    			BTBarSessionManager.getInstance().clearPostToggled(event.mPostId);
    		}
    		
    		// the request is acknowledged through the general sending queue
    		BTBarGeneralSendingQueue.getInstance().ack(reqId.value());
    		EventBus2.post("set_post_like_received", event, EventBusType.NETWORK_BUS);
    	}
	}
}
