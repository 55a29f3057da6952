/*
 * Records whether one thread is liked, from the acknowledgement of the is-liked query. The reply's
 * error field carries the answer: 0 sets liked, 8 sets not liked, and any other code is logged and
 * dropped. The ObjectId saved as the request's context supplies the thread id; that thread's
 * stored row is updated and saved. Then ack is called and a NetworkEvent holding a (threadId,
 * isLiked) Pair is posted as "bar_is_liked_received".
 */
package com.zalsabex.bars.processor;

import android.util.Pair;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

public class BTBarThreadIsLikedProcessor extends AbstractTCPProcessor {

	@Override
	public int getCommand() {
		return 83;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) {
		CommonAck ack = ProtoCodec.CursorCodec.parseFrom(data, offset, length, CommonAck.class);
		// With a null error nothing is done at all: no row update, no ack and no event.
		if (null != ack.error) {
			boolean isLiked = false;
			switch (ack.error) {
			case 0:
				isLiked = true;
				break;
			case 8: {
				isLiked = false;
				break;

			}
			default: {
			    Logger.error("Ack error=" + ErrorMessages.getMessage(ack.error) + ", code=" + ack.error);
                return;

			}
			}

			RequestId reqId = new RequestId(ack.requestid);
			Object objId = TCPBarRequest.removeContext(reqId);
			// ack and the event depend on this context; if it is missing or not an ObjectId, the
			// method ends without either.
			if (null != objId && objId instanceof ObjectId) {
				long threadId = ((ObjectId) objId).getThreadId();
				DBBarThreadInfo threadInfo = DatabaseManager.getInstance().getBarThreadDao().get(threadId);
				// A thread with no local row is not created here, but the event is still posted
				// with the answer.
				if (null != threadInfo) {
					if (isLiked) {
						threadInfo.setLiked(DBBarThreadInfo.LIKED);
					}
					else {
						threadInfo.setLiked(DBBarThreadInfo.NOT_LIKED);
					}
					DatabaseManager.getInstance().getBarThreadDao().save(threadInfo);
				}

				ack(ack.requestid);
				EventBus2.getInstance().post("bar_is_liked_received",
						new NetworkEvent(reqId, new Pair<Long, Boolean>(threadId, isLiked)));
			}
		}
	}

	@Override
	protected void handleTimeout(byte[] data, int len) {
		RequestObjectInfo reqInfo = ProtoCodec.CursorCodec.parseFrom(data, 0, len, RequestObjectInfo.class);
		fireNetworkErrorEvent("bar_is_liked_received", new RequestId(reqInfo.requestid));
	}
}
