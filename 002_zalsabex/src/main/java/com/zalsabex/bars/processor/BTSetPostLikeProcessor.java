/*
 * Handles the reply to liking or unliking a post. On success it takes the SetPostLikeEvent stored
 * under the request id and updates the stored post's liking state and like count. It then clears
 * the post's toggled mark in BTBarSessionManager, acknowledges through BTBarGeneralSendingQueue
 * and posts the context to listeners. An error reply is only logged.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.SetPostLikeEvent;
import com.zalsabex.bars.manager.BTBarGeneralSendingQueue;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.model.RequestId;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.util.Logger;
import com.veltenex.chat3.ProtoCodec;

public class BTSetPostLikeProcessor extends AbstractTCPProcessor {

	@Override
	public int getCommand() {
		return 0x37;
	}

	@Override
	public void processLogic(byte[] obj_data, int offset, int length) {
		CommonAck ack = ProtoCodec.CursorCodec.parseFrom(obj_data, offset,length, CommonAck.class);

		if (ack.error != null && ack.error != 0) {
			Logger.error("Ack error=" + ErrorMessages.getMessage(ack.error)+ ", code=" + ack.error);
		} else {
			RequestId requestId = new RequestId(ack.requestid);
			// The stored context is cast to SetPostLikeEvent and may be null.
			SetPostLikeEvent context = (SetPostLikeEvent) TCPBarRequest.removeContext(requestId);
			if (context != null) {

				DBBarPostInfo dbPostInfo = DatabaseManager.getInstance().getBarPostDao().get(context.mPostId);
				if (dbPostInfo != null) {
					// The count is adjusted by one from the stored value; for example, 4 with
					// mSetLike true becomes 5, and 4 with mSetLike false becomes 3.
					int likeCount = dbPostInfo.getLikeCount();
					if (context.mSetLike) {
						dbPostInfo.setLikingPost(true);
						likeCount++;
					} else {
						dbPostInfo.setLikingPost(false);
						likeCount--;
					}
					dbPostInfo.setLikeCount(likeCount); // just set like count
					DatabaseManager.getInstance().getBarPostDao().save (dbPostInfo);
				}
				// The toggled mark is cleared even when no post row was found, as long as a
				// context exists.
				BTBarSessionManager.getInstance().clearPostToggled (context.mPostId);
			}

			// The ack goes through the general sending queue using the request id's numeric value.
			BTBarGeneralSendingQueue.getInstance().ack(requestId.getId());
			// The event posted is the context itself, which may be null if none was stored.
			EventBus2.post("set_post_like_received", context, ChatEvents.DEFAULT);
		}

	}

}
