/*
 * Handles the reply to command 67, a short list of comments for one post, and stores their ids on
 * the local post row. The post id comes from the ObjectId context saved for the request, not from
 * the reply. A missing or mistyped context ends processing without an ack or an event. The sorted
 * ids and the current time are saved only when the post row exists, but the ack and the
 * "post_comment_brief_received" event carrying the post id go out either way.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.request.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.errors.ErrorMessages;
import com.veltenex.events.bus.EventBus2;
import com.veltenex.parser.MessageParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BTBarGetPostCommentListBriefProcessor extends AbstractTCPProcessor {

	@Override
	public void processLogic(byte[] payload, int offset, int length) {
		ResponseCommentInfo responseCommentInfo = (ResponseCommentInfo)MessageParser.parser.parseFrom(payload, offset, length, ResponseCommentInfo.class);
		// A null parse result is dropped silently, with no ack and no event.
		if (responseCommentInfo == null) {
			return;
		}
		
		if (responseCommentInfo.error != null && responseCommentInfo.error != 0) {
			Logger.error("Ack error=" + ErrorMessages.getMessage(responseCommentInfo.error) + ", code=" + responseCommentInfo.error);
		} else {
			RequestId requestId = new RequestId(responseCommentInfo.requestid);
			Object context = TCPBarRequest.removeContext(requestId);
			// The context is removed before the type check, so a second reply with the same
			// request id finds nothing and returns here.
			if (context == null || !(context instanceof ObjectId)) {
				return;
			}
			ObjectId ids = (ObjectId)context;

			// A missing list is treated as empty, so a stored post gets an empty id array and a
			// fresh update time.
			List<CommentInfo> comments = responseCommentInfo.comments != null ? responseCommentInfo.comments : new ArrayList<CommentInfo>();

			// Insert to database
			long threadId = ids.getPostId();
			List<Long> idList = new ArrayList<Long>();
			for (int i = 0; i < comments.size(); i++) {
				if (comments.get(i).commentid != null) {
					idList.add(comments.get(i).commentid);
				}
			}
			Long[] commentIds = idList.toArray(new Long[idList.size()]);
			// The ids are sorted ascending, for example 9,3,5 becomes 3,5,9; comments without
			// a commentid are left out.
			Arrays.sort(commentIds);
			DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(threadId);
			if (postInfo != null) {
				postInfo.setBriefCommentIds(commentIds);
				postInfo.setBriefCommentsLastUpdateTime(TimeUtil.now());
				DatabaseManager.getInstance().getBarPostDao().save(postInfo);
			}
			
			// The ack is sent even when no post row was found, so the event then reports a post id
			// whose row was not updated.
			ack(responseCommentInfo.requestid);
			EventBus2.getInstance().post("post_comment_brief_received", new NetworkEvent(requestId, threadId));
		}
	}
	
	@Override
	public int getCommand() {
		return 67;
	}

	@Override
	protected void handleTimeout(byte[] payload, int length) {
		RequestObjectList requestObjectList = (RequestObjectList)MessageParser.parser.parseFrom(payload, 0, length, RequestObjectList.class);
		RequestId requestId = new RequestId(requestObjectList.requestid);
		fireNetworkErrorEvent("post_comment_brief_received", requestId);
	}
}
