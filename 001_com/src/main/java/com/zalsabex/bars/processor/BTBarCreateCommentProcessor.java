/*
 * Handles the reply to a create-comment request (command 64). The context stored in TCPBarRequest
 * supplies the bar, thread and post ids plus the comment content. On success the new comment id
 * from objid is saved as a comment row, and the parent post's comment count and brief comment ids
 * are updated. create_comment then fires with an ObjectId of all the ids. Errors fire
 * create_comment with the code and null, and a missing context fires it with null alone.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.CreateCommentRequest.CreateCommentExtraInfo;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreateComment;
import com.veltenex.account.AccountInfo;
import com.veltenex.error.ErrorStrings;
import com.veltenex.event.bus.EventDispatcher;
import com.veltenex.proto.WireHolder;
import com.veltenex.request.RequestId;
import com.veltenex.util.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BTBarCreateCommentProcessor extends AbstractTCPProcessor {

	@Override
	public int getCommand() {
		return 64;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) throws IOException {
		CommonAck commonAck = WireHolder.wire.parseFrom(data, offset, length, CommonAck.class);
		RequestId reqId = new RequestId(commonAck.requestid);

		// The context is removed and the reply acked before any check, so every parsed reply is
		// confirmed, whether failed or without context.
		Object context = TCPBarRequest.removeContext(reqId);
		ack(commonAck.requestid);

		if (null != context && context instanceof CreateCommentExtraInfo) {
			CreateCommentExtraInfo extraInfo = (CreateCommentExtraInfo) context;
			ObjectId ids = extraInfo.mIds;
			int barId = ids.getBarId();
			long threadId = ids.getThreadId();
			long postId = ids.getPostId();
			if (null != commonAck.error && 0 != commonAck.error) {
				String errStr = ErrorStrings.getErrorString(commonAck.error);
				LogUtils.logDebug("Ack error=" + errStr + ", code=" + commonAck.error);
				EventDispatcher.getInstance().fire(
						"create_comment",
						new NetworkEvent(reqId, commonAck.error, null));
			} else {
				LogUtils.logDebug("Create comment processor Ack success, code=" + commonAck.error);
				long commentId = commonAck.objid;

				DBBarCommentInfo commentInfo = new DBBarCommentInfo(
						commentId, barId, threadId, postId, AccountInfo.userId.intValue(),
						extraInfo.mCommentProtoInfo);

				// update post "commentCount" and "briefCommentIds"
				DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
				if (null != postInfo) {
					Long[] commentIds;
					Long[] briefCommentIds = postInfo.getBriefCommentIds();
					if (null == briefCommentIds || briefCommentIds.length <= 0) {
						commentIds = new Long[] { commentId };
					} else {
						List<Long> briefCommentIdList = new ArrayList<Long>(
								Arrays.asList(briefCommentIds));
						briefCommentIdList.add(commentId);
						// make sure only three brief comments.
						if (briefCommentIdList.size() > 3) {
							briefCommentIdList.remove(1);
						}
						// toArray writes into briefCommentIds itself when the list fits, as in the
						// capped case; otherwise it makes a new Long array.
						commentIds = briefCommentIdList.toArray(briefCommentIds);
					}
					postInfo.setBriefCommentIds(commentIds);
					postInfo.setCommentCount(postInfo.getCommentCount() + 1);
					DatabaseManager.getInstance().getBarPostDao().save(postInfo);
				}

				// The post is saved before the comment row, and the comment row is saved even when
				// no post row exists locally.
				DatabaseManager.getInstance().getBarCommentDao().save(commentInfo);

				EventDispatcher.getInstance().fire(
						"create_comment",
						new NetworkEvent(reqId, new ObjectId(AccountInfo.userId.intValue(),
								barId, threadId, postId, commentId)));
			}
		} else {
			EventDispatcher.getInstance().fire(
					"create_comment",
					new NetworkEvent(reqId, null));
		}
	}

	@Override
	protected void handleTimeout(byte[] data, int length) throws IOException {
		CreateComment request = WireHolder.wire.parseFrom(data, 0, length, CreateComment.class);
		fireNetworkErrorEvent("create_comment", new RequestId(request.requestid));
	}
}
