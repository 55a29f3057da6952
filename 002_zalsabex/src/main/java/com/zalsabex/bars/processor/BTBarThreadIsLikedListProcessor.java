/*
 * Applies a server reply listing liked threads to the locally stored thread rows. The HashSet of
 * thread ids stored as the request's context is taken back through TCPBarRequest.removeContext.
 * Ids named in the reply are marked LIKED, the rest of that set NOT_LIKED, and all touched rows
 * are written in one createOrUpdateThreads call. The request is then acknowledged and a
 * NetworkEvent dispatched. A timeout fires a network error event under the same name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseObjidList;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class BTBarThreadIsLikedListProcessor extends AbstractTCPProcessor {

	@Override
	public int getCommand() {
		return 84;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) {
		ResponseObjidList response = ProtoCodec.CursorCodec.parseFrom(data, offset, length, ResponseObjidList.class);
		// Only a null or 0 error continues; any other code is logged and the method returns before
		// ack.
		if (null != response.error) {
			switch (response.error) {
			case 0: {
				break;
			}
			default: {
			    Logger.error("Ack error=" + ErrorMessages.getMessage(response.error) + ", code=" + response.error);
				return;
			}
			}
		}
		
		@SuppressWarnings("unchecked")
		RequestId reqId = new RequestId(response.requestid);
		// The cast expects the request to have stored a HashSet<Long> as context; a null result is
		// passed to getThreadsHash and is only checked on the next line.
		HashSet<Long> threadIds = (HashSet<Long>) TCPBarRequest.removeContext(reqId);
		HashMap<Long, DBBarThreadInfo> threadHash = DatabaseManager.getInstance().getBarThreadDao().getThreadsHash(threadIds);
		// If either the id set or the loaded rows are null, no rows change, but ack and the event
		// still follow.
		if (null != threadIds && null != threadHash) {
			List<DBBarThreadInfo> threads = new ArrayList<DBBarThreadInfo>(threadHash.size());
			if (null != response.objids) {
	            for (long objid : response.objids) {
	            	DBBarThreadInfo threadInfo = threadHash.get(objid);
	                if (null != threadInfo) {
	                	threadInfo.setLiked(DBBarThreadInfo.LIKED);
	                	threads.add(threadInfo);
	                }
	                // Removing each returned id leaves threadIds with only the ids absent from the
	                // reply; e.g. asked {1,2,3}, reply [2] marks 2 LIKED and leaves {1,3} for the
	                // loop below.
	                threadIds.remove(objid);
	            }
	        }
			
			// the rest of threads are not liked
			for (long threadId : threadIds) {
				// Ids with no stored row are skipped in both loops, so they are never written.
				DBBarThreadInfo threadInfo = threadHash.get(threadId);
				if (null != threadInfo) {
					threadInfo.setLiked(DBBarThreadInfo.NOT_LIKED);
					threads.add(threadInfo);
				}
			}
			
			DatabaseManager.getInstance().getBarThreadDao().createOrUpdateThreads(threads);
		}

        ack(response.requestid);
        EventBus2.dispatch("thread_is_liked_list_recevied", new NetworkEvent(reqId), ChatEvents.DEFAULT);
	}

	@Override
	protected void handleTimeout(byte[] data, int len) {
		RequestObjectInfo reqInfo = ProtoCodec.CursorCodec.parseFrom(data, 0, len, RequestObjectInfo.class);
		fireNetworkErrorEvent("thread_is_liked_list_recevied", new RequestId(reqInfo.requestid));
	}
}
