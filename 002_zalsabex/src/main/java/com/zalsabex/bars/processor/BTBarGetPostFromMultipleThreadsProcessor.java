/*
 * Handles the reply to command 54, posts fetched across several threads, and keeps the local post
 * table in step with it. Error 16 marks the post's bar deleted, and error 17 marks its thread
 * deleted or requests the thread when it is not stored. After either error, the local post named
 * by the request's Long context is removed, while other error codes return without an ack or an
 * event. On success each returned post is deleted locally when it has neither stattime nor
 * updatetime, or else created or updated from the reply. The ids saved as the request context are
 * then posted in a CursorObjectEvent under "get_post_from_multiple_thread".
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.CursorObjectEvent;
import com.zalsabex.bars.network.GetPostFromMultipleThreadsRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.orm.dao.BarPostDao;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfoEx;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.veltenex.request.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.events.bus.EventBus2;
import com.veltenex.parser.MessageParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BTBarGetPostFromMultipleThreadsProcessor extends AbstractTCPProcessor {

	@Override
	public void processLogic(byte[] payload, int offset, int length) {
		ResponsePostInfo responsePostInfo = (ResponsePostInfo)MessageParser.parser.parseFrom(payload, offset, length, ResponsePostInfo.class);
		RequestId requestId = new RequestId(responsePostInfo.requestid);
		if (responsePostInfo.error != null && responsePostInfo.error != 0) {
			Logger.debug("Get Post Info error, error code: %d", responsePostInfo.error);
			
			// Remove the context
			Object context = GetPostFromMultipleThreadsRequest.removeContext(requestId);
			long postId = -1;
			DBBarPostInfo postInfo = null;
			if (context != null && context instanceof Long) {
				postId = (Long)context;
				postInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
			} 
			
			switch (responsePostInfo.error) {
			// For code 16, a bar with no stored row gets a new row holding only its id and the
			// deleted status.
			case 16:
				if (postInfo != null) {
					// Mark local bar as deleted
					DBBarInfo barInfo = DatabaseManager.getInstance().getBarInfoDao().get(postInfo.getBarId());
					if (barInfo != null) {
						barInfo.setStatusDeleted();
					} else {
						barInfo = new DBBarInfo();
						barInfo.setBarId(postInfo.getBarId());
						barInfo.setStatusDeleted();
					}
					DatabaseManager.getInstance().getBarInfoDao().save(barInfo);
				}
				ack(responsePostInfo.requestid);
				EventBus2.getInstance().post(
						"get_post_from_multiple_thread",
						new CursorObjectEvent(requestId, responsePostInfo.error.intValue()));
				break;
			case 17:
				// Mark local thread as deleted
				if (postInfo != null) {
					DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(postInfo.getThreadId());
					if (threadInfo != null) {
						threadInfo.setStatusDeleted();
						DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
					} else {
						// When the thread is not stored locally it is requested from the server
						// instead, and the post is still deleted below.
						GetThreadInfoRequest getThreadInfoRequest = new GetThreadInfoRequest(false, postInfo.getThreadId());
						getThreadInfoRequest.start();
					}
				}
				ack(responsePostInfo.requestid);
				EventBus2.getInstance().post(
						"get_post_from_multiple_thread",
						new CursorObjectEvent(requestId, responsePostInfo.error.intValue()));
				break;
			// Other codes return here, before the ack, the event and the local delete, and the
			// context removed above is not restored.
			default:
				return;
			}
			
			// After error 16 or 17 the local post is deleted and processing stops here.
			if (postId != -1)  {
				//Delete local post 
				DatabaseManager.getInstance().getBarPostDao().physicalDelete(postId);
			}
			return;
		} 
		
		List<PostInfo> data = responsePostInfo.posts;
		List<Long> params = null;
		// The context is cast to a list of ids without a check and passed on unread, so a missing
		// context yields a null list in the event.
		params = (List<Long>)TCPBarRequest.removeContext(requestId);
		// A reply with no posts sends no ack, but the event is still posted.
		if (data != null && data.size() > 0) {
			BarPostDao barPostDao = DatabaseManager.getInstance().getBarPostDao();
			List<Long> postIds = new ArrayList<Long>(data.size());
			for (PostInfo info : data) {
				// A post with neither stattime nor updatetime counts as removed on the server; it
				// is still looked up so that a local copy can be deleted.
				postIds.add(info.postid);
			}
			
			// Stored rows for the whole page come from one lookup keyed by post id; a null map is
			// replaced by an empty one, so every post then counts as new.
			HashMap<Long, DBBarPostInfo> postDBInfos = barPostDao.get(postIds);
			if (postDBInfos == null) {
				postDBInfos = new HashMap<Long, DBBarPostInfo>();
			}
			List<DBBarPostInfo> dbPostListToSave = new ArrayList<DBBarPostInfo>(data.size());
			for (PostInfo info : data) {
				DBBarPostInfo postDBInfo = postDBInfos.get(info.postid);
				if (info.stattime == null && info.updatetime == null) {
					if (postDBInfo != null) {
						barPostDao.physicalDelete(postDBInfo.getPostId());
					}
					continue;
				}
				
				if (postDBInfo == null) {
					postDBInfo = new DBBarPostInfo(info.postid.longValue());
				}
				// Each kept row, new or stored, is updated from the reply and queued for a single
				// batch save.
				postDBInfo.update(info);
				dbPostListToSave.add(postDBInfo);
			}
			barPostDao.createOrUpdate(dbPostListToSave);
			ack(responsePostInfo.requestid);
		} 
		
		// The event carries the requested ids from the context with start 0, not the ids found in
		// the reply.
		EventBus2.getInstance().post("get_post_from_multiple_thread", new CursorObjectEvent(requestId, params, 0));
	}
	
	@Override
	public int getCommand() {
		return 54;
	}

	@Override
	public void handleTimeout(byte[] payload, int length) {
		RequestObjectInfoEx requestObjectInfoEx = (RequestObjectInfoEx)MessageParser.parser.parseFrom(payload, 0, length, RequestObjectInfoEx.class);
		RequestId requestId = new RequestId(requestObjectInfoEx.requestid);
		fireNetworkErrorEvent("get_post_from_multiple_thread", requestId);
	}
}
