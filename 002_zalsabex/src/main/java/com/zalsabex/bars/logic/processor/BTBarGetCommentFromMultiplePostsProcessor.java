/*
 * Handles a response holding comments from several posts. Every outcome is posted under
 * "get_comment_from_multiple_post", so listeners tell the outcomes apart by event type. An error
 * gives a NetworkEvent with the error code. A nonempty comment list is stored and gives a
 * CursorObjectEvent listing the ObjectIds of the stored comments. An empty or null list gives a
 * plain NetworkEvent.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.CursorObjectEvent;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class BTBarGetCommentFromMultiplePostsProcessor extends AbstractTCPProcessor {

	@Override
	public void processLogic(byte[] data, int offset, int size) throws IOException {
		final ResponseCommentInfo response = ProtoCodec.CursorCodec.parseFrom(data, offset, size,
				ResponseCommentInfo.class);
		if (response.error != null && response.error != 0) {			
			ErrorLogger.debug("Get Comment Info error, error code: %d", response.error);
			// The response's request id is kept on error, so listeners can match this failure to
			// their request along with the error code.
			NetworkEvent networkEvent = new NetworkEvent(new RequestId(response.requestid), response.error, null);
			EventBus.getDefault().post("get_comment_from_multiple_post", networkEvent);
			return;
		}
		final List<CommentInfo> comments = response.comments;
		if (comments != null && comments.size() > 0) {	
			// objectIds and dbBarCommentInfoList grow together, so both hold exactly the comments
			// that have a bar id.
			List<ObjectId> objectIds = new ArrayList<ObjectId>();
			List<DBBarCommentInfo> dbBarCommentInfoList = new ArrayList<DBBarCommentInfo>(comments.size());
			for (CommentInfo commentInfo : comments) { 				 
				// A comment without a bar id is neither stored nor reported.
				if (commentInfo.barid != null) {
					// Each ObjectId records the full path of bar, thread, post and comment, so a
					// listener can locate the comment.
					objectIds.add(new ObjectId(commentInfo.barid, commentInfo.threadid, commentInfo.postid, commentInfo.commentid));
					DBBarCommentInfo info = new DBBarCommentInfo(commentInfo.commentid);
					// A fresh row is keyed by the comment id and filled from the response, and
					// createOrUpdate below merges it with any stored row.
					info.update(commentInfo);
					dbBarCommentInfoList.add(info);
				}
			}
			DatabaseManager.getInstance().getBarCommentDao().createOrUpdate(dbBarCommentInfoList);
			// The cursor value is fixed at 0 for this response.
			CursorObjectEvent objectEvent = new CursorObjectEvent(new RequestId(response.requestid), objectIds, 0);
			EventBus.getDefault().post("get_comment_from_multiple_post", objectEvent);		
		} else {
			// Listeners get no id list here, only the request id, which marks a successful but
			// empty reply.
			EventBus.getDefault().post("get_comment_from_multiple_post", new NetworkEvent(response.requestid));
		}
	}

	public int getCommand() {
		return 69;
	}

}
