/*
 * Converts a thread search reply into ObjectIds that address each thread by bar and thread id.
 * processLogic decodes a ResponseThreadInfo, logs and stops on a nonzero error, maps every
 * ThreadInfo to an ObjectId, then calls ack and dispatches a SearchEvent as
 * "search_thread_received". On timeout the outgoing bytes are decoded as SearchBar to recover the
 * request id, and a network error event is fired under the same name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.SearchEvent;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.SearchBar;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;
import java.util.List;

public class BTBarSearchThreadProcessor extends AbstractTCPProcessor  {

	@Override
	public int getCommand() {
		return 37;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) {
		ResponseThreadInfo response = ProtoCodec.CursorCodec.parseFrom(data, offset, length, ResponseThreadInfo.class);
		// Any nonzero code ends processing after the log line, with no ack and no event; null
		// passes as success.
		if (response.error != null && response.error != 0) {
            Logger.error("Resp error=" + ErrorMessages.getMessage(response.error) + ", code=" + response.error);
            return;

        }
		
		List<ObjectId> objids = new ArrayList<ObjectId>();
        // A missing thread list leaves objids empty, but the event is still sent.
        if (null != response.threads) {
            for (ThreadInfo thread : response.threads) {
                // The two-argument ObjectId holds only bar and thread, unlike the three-part id
                // used for posts.
                ObjectId objid = new ObjectId(thread.barid, thread.threadid);
                objids.add(objid);
            }
        }
        
        ack(response.requestid);
        EventBus2.dispatch("search_thread_received", new SearchEvent(response.requestid, objids), ChatEvents.DEFAULT);
	}
	
	@Override
	protected void handleTimeout(byte[] data, int len) {
		SearchBar search = ProtoCodec.CursorCodec.parseFrom(data, 0, len, SearchBar.class);
		fireNetworkErrorEvent("search_thread_received", new RequestId(search.requestid));
	}

}
