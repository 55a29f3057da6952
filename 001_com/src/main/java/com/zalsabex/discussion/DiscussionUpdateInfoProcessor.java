/*
 * Handles a discussion update notice for subcommand 12. The notice is turned into a chat message,
 * added to its discussion session, acknowledged by MsgId and passed to the chat manager, then
 * grp_info_updated is posted. A NewType of 4 also sets a discussion flag in UiPrefs for that
 * discussion.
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
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.LongEvent;
import com.veltenex.media.UiPrefs;
import com.veltenex.util.AppLog;
import com.sellevel.discussion.S2C.Info;

import java.util.ArrayList;
import java.util.List;

public final class DiscussionUpdateInfoProcessor extends DiscussionProcessor {

	@Override
	public final void handle(final byte[] data, final int start, final int length) {
		final Info msg = ProtoCodec.CursorCodec.parseFrom(data, start, length, Info.class);
		AppLog.debug("discussion update info processor %s", msg);
		final BBDiscussionChatMsgInfo chatmsg = DiscussionMessageManager.getInstance().buildFromInfo(msg);
		// The session is looked up by the built message's discussion ID, while the event below
		// uses msg.DiscussionId from the payload.
		final ChatSession session = SessionManager.getInstance().getDiscussionSession(chatmsg.getDiscussionid());
		final DiscussionChatItem chatItem = new DiscussionChatItem(chatmsg);
		session.addChat(chatItem);
		// The ack goes out only when MsgId is present, as a one-element list.
		if (msg.MsgId != null) {
			ArrayList<Long> msgIdList = new ArrayList<Long>();
			msgIdList.add(msg.MsgId);
			DiscussionSender.getInstance().sendChatAck(msgIdList);
		}
		if (msg.NewType != null) {
			// Only NewType 4 has an effect; other values and a null NewType leave UiPrefs
			// untouched.
			switch (msg.NewType) {
			case 4:
				UiPrefs.getInstance().setDiscussionFlag(true, msg.DiscussionId);
				break;
			default:
				break;
			}
		}
		DiscussionChatManager.getInstance().onChatMessage(chatItem);
		EventBus2.getInstance().post("grp_info_updated", new LongEvent(msg.DiscussionId));
	}

	@Override
	public final int getCommand() {
		return 12;
	}

}
