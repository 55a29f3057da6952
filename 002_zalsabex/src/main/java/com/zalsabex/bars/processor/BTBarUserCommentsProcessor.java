/*
 * Turns the server's page of a user's comments into a CursorObjectEvent for listeners. Each
 * returned CommentInfo is reduced to a four-part ObjectId (bar, thread, post, comment), and the
 * event carries those ids with the page's cursor start. An error reply is only logged, and a
 * timeout is reported as a network error under the same event name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.CursorObjectEvent;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.model.RequestId;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.util.Logger;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;
import java.util.List;

public class BTBarUserCommentsProcessor extends AbstractTCPProcessor {

	@Override
	public int getCommand() {
		return 0x63;
	}

	@Override
	public void processLogic(byte[] body, int offset, int length) {
		ResponseCommentInfo commentInfo=ProtoCodec.CursorCodec.parseFrom(body, offset, length, ResponseCommentInfo.class);
        // On error the request is neither acknowledged nor answered with an event here.
        if (commentInfo.error!=null && commentInfo.error != 0)
        {
            Logger.error("Ack error=" + ErrorMessages.getMessage(commentInfo.error) + ", code=" + commentInfo.error);
        }
        else
        {
        	// When the comments list is null, an empty list with cursor 0 is still posted, so
        	// listeners waiting on this request id always get a reply on success.
        	if(commentInfo.comments!=null)
        	{
	            List<ObjectId> commentList = new ArrayList<ObjectId>();
	
	            for (CommentInfo info:commentInfo.comments)
	            {
	                ObjectId commentId = new ObjectId(info.barid, info.threadid, info.postid, info.commentid);
	                commentList.add(commentId);
	            }
	            
	            // The event is built before ack and posted after it, so the request is
	            // acknowledged before listeners run.
	            CursorObjectEvent event = new CursorObjectEvent(new RequestId(commentInfo.requestid),commentList, commentInfo.cursor.start);
	            ack(commentInfo.requestid);
	            EventBus2.post("user_comments_received", event, ChatEvents.DEFAULT);
        	}
        	else
        	{
        		CursorObjectEvent event = new CursorObjectEvent(new RequestId(commentInfo.requestid), new ArrayList<ObjectId>(),  0);
	            ack(commentInfo.requestid);
	            EventBus2.post("user_comments_received", event, ChatEvents.DEFAULT);
        	}
        	
        }
	}

	@Override
	public void handleTimeout(byte[] body, int length) {
		// The timeout body is the sent RequestObjectList, and only its request id is used.
		RequestObjectList list=ProtoCodec.CursorCodec.parseFrom(body, 0, length, RequestObjectList.class);
		fireNetworkErrorEvent("user_comments_received", new RequestId(list.requestid));
	}
}
