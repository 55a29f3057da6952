/*
 * Turns the server's page of a user's posts into a CursorObjectEvent. Each PostInfo becomes a
 * three-part ObjectId (bar, thread, post), and the event carries those ids with the page's cursor
 * start. Error replies are only logged, and timeouts become network error events under the same
 * name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.CursorObjectEvent;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.veltenex.model.RequestId;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.util.Logger;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;
import java.util.List;

public class BTBarUserPostsProcessor extends AbstractTCPProcessor {

	@Override
	public int getCommand() {
		return 0x62;
	}

	@Override
	public void processLogic(byte[] body, int offset, int length) {
		ResponsePostInfo postsInfo=ProtoCodec.CursorCodec.parseFrom(body, offset, length, ResponsePostInfo.class);
        if (postsInfo.error!=null && postsInfo.error != 0)
        {
            Logger.error("Ack error=" + ErrorMessages.getMessage(postsInfo.error) + ", code=" + postsInfo.error);
        }
        else
        {
        	// The request is acknowledged first, before either the null or non-null branch posts
        	// its event.
        	ack(postsInfo.requestid);
        	// A null posts list is answered with an empty list and cursor 0, so success always
        	// produces an event.
        	if(postsInfo.posts!=null)
        	{
	            List<ObjectId> postsList = new ArrayList<ObjectId>();
	
	            for (PostInfo info:postsInfo.posts)
	            {
	            	// The post id is included because a post is the item being listed, unlike the
	            	// two-part thread ids used for likes.
	            	ObjectId threadItemId = new ObjectId(info.barid, info.threadid, info.postid);
	                postsList.add(threadItemId);
	            }
	            
	            // The cursor start is taken from the reply only on this branch.
	            CursorObjectEvent event = new CursorObjectEvent(new RequestId(postsInfo.requestid), postsList, postsInfo.cursor.start);
	            
	            EventBus2.post("user_posts_received", event, ChatEvents.DEFAULT);
        	}
        	else
        	{
        		CursorObjectEvent event = new CursorObjectEvent(new RequestId(postsInfo.requestid), new ArrayList<ObjectId>(),  0);
        		EventBus2.post("user_posts_received", event, ChatEvents.DEFAULT);
        	}
        }
	}

	@Override
	public void handleTimeout(byte[] body, int length) {
		// On timeout the body is the sent RequestObjectList, decoded only to recover its request
		// id.
		RequestObjectList list=ProtoCodec.CursorCodec.parseFrom(body, 0, length, RequestObjectList.class);
		fireNetworkErrorEvent("user_posts_received", new RequestId(list.requestid));
	}

}
