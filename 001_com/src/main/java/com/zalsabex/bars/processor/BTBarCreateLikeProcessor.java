/*
 * Handles the reply to a like request (command 80). The thread id stored by CreateLikeRequest
 * locates the local thread row. That row is marked liked, gets its like count raised on a clean
 * success and has the current user's id appended to its liked-user list. The session's pending
 * like toggle for the thread is then cleared, and the request is acked in the general sending
 * queue and on the server. Finally create_like is dispatched with the bar and thread ids.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.ThreadEvent;
import com.zalsabex.bars.manager.BTBarGeneralSendingQueue;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.CreateLikeRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreateLike;
import com.veltenex.account.AccountInfo;
import com.veltenex.error.ErrorStrings;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventDispatcher;
import com.veltenex.proto.WireHolder;
import com.veltenex.request.RequestId;
import com.veltenex.util.LogUtils;

import java.io.IOException;

public class BTBarCreateLikeProcessor extends AbstractTCPProcessor {

	@Override
	public int getCommand() {
		return 80;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) throws IOException {
		CommonAck commonAck = WireHolder.wire.parseFrom(data, offset, length, CommonAck.class);
		// Error 2 goes down the success path and still marks the thread liked; only a null error or
		// 0 raises the like count.
		if (null != commonAck.error && 0 != commonAck.error && 2 != commonAck.error) {
			String errStr = ErrorStrings.getErrorString(commonAck.error);
			LogUtils.logDebug("Ack error=" + errStr + ", code=" + commonAck.error);

		} else {
			RequestId reqId = new RequestId(commonAck.requestid);
			LogUtils.logInfo("Create Like processor Ack success, code=" + commonAck.error);

			// Without a Long context nothing further happens: no ack, no queue ack and no event.
			Object context = CreateLikeRequest.removeContext(reqId);

			if (null != context && context instanceof Long) {
				long threadId = (Long) context;

				DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao()
						.get(threadId);
				// Stays -1 in the create_like event when the thread is not stored locally; the
				// toggle clear and both acks still run.
				int barId = -1;
				if (null != threadInfo) {
					barId = threadInfo.getBarId();
					threadInfo.setLiked(DBBarThreadInfo.LIKED);
					if (null == commonAck.error || 0 == commonAck.error) {
						threadInfo.setLikeCount(threadInfo.getLikeCount() + 1);
					}

					Integer[] likedUserIdList = threadInfo.getLikedUserIdList();
					// The user id is appended on the error-2 path as well. The array is copied
					// into one a slot longer, so [5, 9] becomes [5, 9, user].
					if (null == likedUserIdList || likedUserIdList.length <= 0) {
						likedUserIdList = new Integer[] { AccountInfo.userId };
					} else {
						Integer[] newLikedUserIdList = new Integer[likedUserIdList.length + 1];
						System.arraycopy(likedUserIdList, 0, newLikedUserIdList, 0,
								likedUserIdList.length);
						newLikedUserIdList[newLikedUserIdList.length - 1] = AccountInfo.userId;
						likedUserIdList = newLikedUserIdList;
					}
					threadInfo.setLikedUserIdList(likedUserIdList);
					DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
				}
				BTBarSessionManager.getInstance().clearThreadLikeToggled(threadId);
				BTBarGeneralSendingQueue.getInstance().ack(reqId.getId());

				ack(commonAck.requestid);
				EventDispatcher.dispatch("create_like", new ThreadEvent(reqId,
						barId, threadId), BusType.NETWORK_BUS);
			}
		}
	}

	@Override
	protected void handleTimeout(byte[] data, int length) throws IOException {
		// The sent bytes are parsed as CreateLike only to recover the request id for the network
		// error event.
		CreateLike request = WireHolder.wire.parseFrom(data, 0, length, CreateLike.class);
		fireNetworkErrorEvent("create_like", new RequestId(request.requestid));
	}
}
