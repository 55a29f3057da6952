/*
 * Finishes a queued post update once the server acknowledges it, using the pending
 * DBBarSendingInfo row stored under the request id. On success the BTBarThreadSendingQueue entry
 * is acked, and the stored CreatePost is decoded and its sending row deleted. Its thread and post
 * proto info is then copied to the local rows before ack and an "update_post_info_received" event.
 * Errors 16, 17 and 18 ack the queue with the code, delete the sending row, mark the bar, thread
 * or post deleted and dispatch a matching event. Error 2 takes the success path; other codes stop
 * after logging.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.IDEvent;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarThreadSendingQueue;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreatePost;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

public class BTBarUpdatePostInfoProcessor extends AbstractTCPProcessor  {

	@Override
	public int getCommand() {
		return 50;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) {
		CommonAck response = ProtoCodec.CursorCodec.parseFrom(data, offset, length, CommonAck.class);
		// The request id is the key both of the pending DBBarSendingInfo row and of the
		// BTBarThreadSendingQueue entry.
		RequestId reqId = new RequestId(response.requestid);
		if (null != response.error && 0 != response.error) {
            Logger.error("Ack error=" + ErrorMessages.getMessage(response.error) + ", code=" + response.error);
            
            switch (response.error) {
            // Code 2 breaks out of the switch and falls to the success path after logging.
            case 2:
            	// handled like a successful ack below
            	break;

            case 16: {
            	// The stored CreatePost must be read before the sending row is deleted below,
            	// because getCreatePost reads that row.
            	CreatePost createPost = getCreatePost(reqId.getId());
            	
            	BTBarThreadSendingQueue.getInstance().ack(reqId.getId(), response.error);
        		DatabaseManager.getInstance().getBarSendingInfoDao().delete(reqId.getId());
            	
        		if (null != createPost) {
        			DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(createPost.barid);
        			if (null != barInfo) {
        				barInfo.setStatusDeleted();
        				DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
        			}
        			
        			// Thread and post ids are passed as -1 here; the event is dispatched even when
        			// no local bar row exists.
        			EventBus2.dispatch("bar_removed_detected", new IDEvent(createPost.barid, -1, -1), ChatEvents.DEFAULT);
        		}
            	
            	return;
            }
            
            case 17: {
            	CreatePost createPost = getCreatePost(reqId.getId());
            	
            	BTBarThreadSendingQueue.getInstance().ack(reqId.getId(), response.error);
            	DatabaseManager.getInstance().getBarSendingInfoDao().delete(reqId.getId());
            	
            	if (null != createPost) {
        			DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(createPost.threadid);
        			if (null != threadInfo) {
        				threadInfo.setStatusDeleted();
        				DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
        			}
        			
        			// Bar and thread ids come from the stored CreatePost, and the post id is -1.
        			EventBus2.dispatch("thread_removed_detected", new IDEvent(createPost.barid, createPost.threadid, -1), ChatEvents.DEFAULT);
        		}
            	
            	return;
            }
            
            case 18: {
            	CreatePost createPost = getCreatePost(reqId.getId());
            	
            	BTBarThreadSendingQueue.getInstance().ack(reqId.getId(), response.error);
            	DatabaseManager.getInstance().getBarSendingInfoDao().delete(reqId.getId());
            	
            	if (null != createPost) {
        			DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(createPost.postid);
        			if (null != postInfo) {
        				postInfo.setStatusDeleted();
        				DatabaseManager.getInstance().getBarPostDao().save(postInfo);
        			}
        			
        			// All three ids are known here, so the event names bar, thread and post.
        			EventBus2.dispatch("post_is_removed_detected", new IDEvent(createPost.barid, createPost.threadid, createPost.postid), ChatEvents.DEFAULT);
        		}
            	
            	return;
            }

            // Other codes end after the log line: no queue ack, no row deletion and no ack call.
            default:
            	return;
			}
        }

		// Reached with a null, 0 or 2 error; this overload passes no error code to the queue.
		BTBarThreadSendingQueue.getInstance().ack(reqId.getId());
		
		// remove from BarSendingInfo
		DBBarSendingInfo sendinfo = DatabaseManager.getInstance().getBarSendingInfoDao().get(reqId.getId());
		// If the sending row is already gone, the request is acknowledged, but no local row is
		// touched and no event is posted.
		if (null == sendinfo) {
			ack(response.requestid);
			return;
		}
		String extraInfo = sendinfo.getExtraInfo();
		
		// The CreatePost is decoded from the stored bytes before the row holding them is deleted
		// on the next line.
		CreatePost createPost = ProtoCodec.CursorCodec.parseFrom(sendinfo.getData(), CreatePost.class);
		DatabaseManager.getInstance().getBarSendingInfoDao().delete(reqId.getId());
		
		// The event's ObjectId is rebuilt from the extra-info string saved with the sending row,
		// not from the CreatePost ids.
		ObjectId objId = new ObjectId(extraInfo);
		long threadId = createPost.threadid;
		long postId = createPost.postid;
		// update thread
		DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
		// Each local row is updated only if it exists and the CreatePost carries the matching
		// proto info; otherwise it is left unchanged.
		if (null != createPost.threadprotoinfo && null != threadInfo) {
			threadInfo.setProtoInfo(createPost.threadprotoinfo.toByteArray());
			DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
		}

		DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
		if (null != postInfo && null != createPost.protoinfo) {
			postInfo.setProtoInfo(createPost.protoinfo.toByteArray());
			DatabaseManager.getInstance().getBarPostDao().save(postInfo);
		}

        ack(response.requestid);
        EventBus2.getInstance().post("update_post_info_received", new NetworkEvent(reqId, objId));
	}

	private static CreatePost getCreatePost(long reqId) {
		CreatePost createPost = null;
		DBBarSendingInfo sendinfo = DatabaseManager.getInstance().getBarSendingInfoDao().get(reqId);
        // Returns null when no sending row exists for the id, which each error branch checks
        // before touching local rows.
        if (sendinfo != null) {
        	byte[] data = sendinfo.getData();
            
            createPost = ProtoCodec.CursorCodec.parseFrom(data, CreatePost.class);
        }
        return createPost;
	}
}
