/*
 * Converts a post search reply into ObjectIds that address each post by bar, thread and post id.
 * processLogic decodes a ResponsePostInfo, logs and returns on a nonzero error, builds one
 * ObjectId per PostInfo, then calls ack and dispatches a SearchEvent as "search_post_received".
 * handleTimeout reads the request id from the sent bytes, decoded as SearchBar, and fires a
 * network error event with that same name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.SearchEvent;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.zalsabex.bars.protocol.cmd.SearchBar;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;
import java.util.List;

public class BTBarSearchPostProcessor extends AbstractTCPProcessor  {

	@Override
	public int getCommand() {
		return 53;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) {
		ResponsePostInfo response = ProtoCodec.CursorCodec.parseFrom(data, offset, length, ResponsePostInfo.class);
		// A nonzero error returns before ack and before any dispatch; a null error is handled like
		// 0.
		if (response.error != null && response.error != 0) {
            Logger.error("Resp error=" + ErrorMessages.getMessage(response.error) + ", code=" + response.error);
            return;

        }
		
		List<ObjectId> objids = new ArrayList<ObjectId>();
        // With no posts the list stays empty, and an empty SearchEvent is still dispatched.
        if (null != response.posts) {
            for (PostInfo post : response.posts) {
                // Each result keeps its bar, thread and post id together in one ObjectId, in that
                // order.
                ObjectId objid = new ObjectId(post.barid, post.threadid, post.postid);
                objids.add(objid);
            }
        }
        
        ack(response.requestid);
        EventBus2.dispatch("search_post_received", new SearchEvent(response.requestid, objids), ChatEvents.DEFAULT);

	}
	
	@Override
	protected void handleTimeout(byte[] data, int len) {
		SearchBar search = ProtoCodec.CursorCodec.parseFrom(data, 0, len, SearchBar.class);
		fireNetworkErrorEvent("search_post_received", new RequestId(search.requestid));
	}

}
