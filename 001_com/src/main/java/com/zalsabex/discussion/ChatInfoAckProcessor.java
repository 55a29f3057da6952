/*
 * Handles a chat-info acknowledgement for subcommand 10. The payload is parsed and logged on the
 * receiving thread, then handed to a ChatInfoAckTask posted to the main thread, where the
 * acknowledged message is updated.
 */
package com.zalsabex.discussion;

import com.veltenex.chat3.ProtoCodec;
import com.veltenex.loop.MainThread;
import com.veltenex.util.AppLog;
import com.sellevel.discussion.S2C.ChatInfoAck;

public final class ChatInfoAckProcessor extends DiscussionProcessor {

    @Override
    public final void handle(final byte[] data, final int start, final int length) {
        final ChatInfoAck msg = ProtoCodec.CursorCodec.parseFrom(data, start, length, ChatInfoAck.class);
        AppLog.debug("BBChatInfoAckProcessor:%s", msg);

        MainThread.getInstance().post(new ChatInfoAckTask(this, msg));
    }

	@Override
	public final int getCommand() {
		return 10;
	}

}
