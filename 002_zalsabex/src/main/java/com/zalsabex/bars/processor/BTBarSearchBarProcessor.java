package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.SearchEvent;
import com.zalsabex.bars.protocol.cmd.ResponseObjidList;
import com.zalsabex.bars.protocol.cmd.SearchBar;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts a bar search reply into a list of ObjectIds for listeners of "search_bar_received".
 * processLogic decodes a ResponseObjidList, returns after logging on a nonzero error, and wraps
 * each returned id in an ObjectId. It then calls ack and dispatches a SearchEvent keyed by the
 * request id. handleTimeout decodes the sent SearchBar only for its request id and fires a network
 * error event under the same name, so listeners of that name also learn of a timeout.
 */
public class BTBarSearchBarProcessor extends AbstractTCPProcessor  {

	@Override
	public int getCommand() {
		return 6;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) {
		ResponseObjidList response = ProtoCodec.CursorCodec.parseFrom(data, offset, length, ResponseObjidList.class);
		// Null is treated like 0; a nonzero code returns before ack, so no SearchEvent is
		// dispatched.
		if (response.error != null && response.error != 0) {
            Logger.error("Resp error=" + ErrorMessages.getMessage(response.error) + ", code=" + response.error);
            return;

        }
		
		List<com.zalsabex.bars.data.ObjectId> objids = new ArrayList<com.zalsabex.bars.data.ObjectId>();
        // A null id list still produces an event, carrying an empty list.
        if (null != response.objids) {
            for (long barId : response.objids) {
                // Bar results use the single-argument ObjectId constructor with an int cast of the
                // id, while the post and thread searches pass several fields.
                com.zalsabex.bars.data.ObjectId objid = new com.zalsabex.bars.data.ObjectId((int)barId);
                objids.add(objid);
            }
        }
        
        ack(response.requestid);
        EventBus2.dispatch("search_bar_received", new SearchEvent(response.requestid, objids), ChatEvents.DEFAULT);

	}
	
	@Override
	public void handleTimeout(byte[] data, int len) {
		SearchBar search = ProtoCodec.CursorCodec.parseFrom(data, 0, len, SearchBar.class);
		fireNetworkErrorEvent("search_bar_received", new RequestId(search.requestid));
	}

}
