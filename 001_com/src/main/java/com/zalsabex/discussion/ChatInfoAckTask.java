/*
 * Completes an acknowledged discussion message on the main thread. The ack's MsgId goes to
 * ChatMessageQueue.ack, which returns a message. If a recent-ops record exists for it, the message
 * is marked state 1, saved, pushed to the recent chat list and posted as grp_msg_ack.
 */
package com.zalsabex.discussion;

import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.chat.DiscussionChatItem;
import com.veltenex.discussion.ChatMessageQueue;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.RecentChatManager;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.sellevel.discussion.S2C.ChatInfoAck;

final class ChatInfoAckTask implements Runnable {
	final ChatInfoAckProcessor processor;
	final ChatInfoAck ack;

	ChatInfoAckTask(ChatInfoAckProcessor processor, ChatInfoAck ack) {
		this.processor = processor;
		this.ack = ack;
	}

	@Override
	public final void run() {
		try {
			BBDiscussionChatMsgInfo msg = (BBDiscussionChatMsgInfo) ChatMessageQueue.getInstance().ack(ack.MsgId);
			// With no message returned, nothing is saved or posted.
			if (msg == null) { return; }

			if (UserDatabase.getInstance().recentOps.existsById(msg.getMsgid())) {
				msg.setState(1);
				UserDatabase.getInstance().saveDiscussionChat(msg);
				RecentChatManager.getInstance().updateFromMessage(new DiscussionChatItem(msg));
				EventBus2.getInstance().post("grp_msg_ack", new BusEvent(new DiscussionChatItem(msg)));
			}
		} catch (Exception e) {
			AppLog.logException(e);
		}
	}
}
