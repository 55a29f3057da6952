/*
 * Handles an incoming discussion chat message for subcommand 8. The message is parsed, checked
 * against its discussion session for a repeated ID, built into a chat item, added to the session
 * and passed to the chat manager. Every path ends by acknowledging the message ID, so repeats and
 * messages that cannot be built are still acked.
 */
package com.zalsabex.discussion;

import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.callsignal.DiscussionSender;
import com.veltenex.chat.ChatSession;
import com.veltenex.chat.DiscussionChatItem;
import com.veltenex.chat.SessionManager;
import com.veltenex.chat2.DiscussionChatManager;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.discussion.DiscussionMessageManager;
import com.veltenex.util.AppLog;
import com.sellevel.discussion.S2C.ChatInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * To process the discussion chat message.
 *
 */
public final class ChatInfoProcessor extends DiscussionProcessor {

    @Override
    public final void handle(final byte[] data, final int start, final int length) {
        final ChatInfo msg = ProtoCodec.CursorCodec.parseFrom(data, start, length, ChatInfo.class);
        AppLog.debug("discussion chat info processor:%s", msg);

        final ChatSession session = SessionManager.getInstance()
                .getDiscussionSession(msg.DiscussionId);
        // A repeated MsgId is acked again but not added a second time.
        if (session.contains(msg.MsgId)) {
            sendMsgAck(msg);
            return;
        }
        final BBDiscussionChatMsgInfo chatmsg = DiscussionMessageManager.getInstance().buildFromChatInfo(msg);
        if (chatmsg == null) {
            sendMsgAck(msg);
            return;
        }
        final DiscussionChatItem chatitem = new DiscussionChatItem(chatmsg);
        session.addChat(chatitem);
        DiscussionChatManager.getInstance().onChatMessage(chatitem);
        sendMsgAck(msg);
    }

	/**
	 * Builds a one-element ID list for sendChatAck; a message without a MsgId sends no ack.
	 */
	private static void sendMsgAck(final ChatInfo msg) {
		if (msg.MsgId != null) {
			ArrayList<Long> msgIdList = new ArrayList<Long>();
			msgIdList.add(msg.MsgId);
			DiscussionSender.getInstance().sendChatAck(msgIdList);
		}
	}

    @Override
    public final int getCommand() {
        return 8;
    }

}
