/*
 * Turns the server's page of a user's likes into a CursorObjectEvent. Each LikeInfo becomes a
 * bar-and-thread ObjectId, and the event carries those ids with the page's cursor start. Error
 * replies are only logged, and timeouts become network error events under the same name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.CursorObjectEvent;
import com.zalsabex.bars.protocol.cmd.LikeInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseLikeInfo;
import com.veltenex.model.RequestId;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.util.Logger;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;
import java.util.List;

public class BTBarUserLikesProcessor extends AbstractTCPProcessor {

	@Override
	public int getCommand() {
		return 0x64;
	}

	@Override
	public void processLogic(byte[] body, int offset, int length) {
		ResponseLikeInfo likesInfo=ProtoCodec.CursorCodec.parseFrom(body, offset, length, ResponseLikeInfo.class);
        if (likesInfo.error!=null && likesInfo.error != 0)
        {
            Logger.error("Ack error=" + ErrorMessages.getMessage(likesInfo.error) + ", code=" + likesInfo.error);
        }
        else
        {
        	// The request is acknowledged before the list is checked, so both the null and
        	// non-null branches run after ack.
        	ack(likesInfo.requestid);
        	// A null likes list still yields an event, with an empty list and cursor 0.
        	if(likesInfo.likes!=null)
        	{
	            List<ObjectId> likesList = new ArrayList<ObjectId>();
	
	            for (LikeInfo info:likesInfo.likes)
	            {
	            	// Only the bar and thread ids are kept; the other fields of LikeInfo are
	            	// dropped.
	            	ObjectId threadItemId = new ObjectId(info.barid, info.threadid);
	                likesList.add(threadItemId);
	            }
	            
	            // The cursor start is read here only when a list came back.
	            CursorObjectEvent event = new CursorObjectEvent(new RequestId(likesInfo.requestid), likesList, likesInfo.cursor.start);
	            
	            EventBus2.post("user_likes_received", event, ChatEvents.DEFAULT);
        	}
        	else
        	{
        		CursorObjectEvent event = new CursorObjectEvent(new RequestId(likesInfo.requestid), new ArrayList<ObjectId>(),  0);
        		EventBus2.post("user_likes_received", event, ChatEvents.DEFAULT);
        	}
        }
	}

	@Override
	public void handleTimeout(byte[] body, int length) {
		// On timeout the body is the sent RequestObjectList, decoded only for its request id.
		RequestObjectList list=ProtoCodec.CursorCodec.parseFrom(body, 0, length, RequestObjectList.class);
		fireNetworkErrorEvent("user_likes_received", new RequestId(list.requestid));
	}

}
