/*
 * Handles a discussion member list for subcommand 3. The list is parsed and logged here, then the
 * member update runs in a DiscussionMemberListTask on the background tasks loop, so the receiving
 * thread returns without touching member storage.
 */
package com.zalsabex.discussion;

import com.veltenex.chat3.ProtoCodec;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.util.AppLog;
import com.sellevel.discussion.S2C.DiscussionMemberList;

/**
 * To process the MemeberList information
 *
 */
public final class DiscussionMemberListProcessor extends DiscussionProcessor {

    @Override
    public final void handle(final byte[] data, final int start, final int length) {
        final DiscussionMemberList msg = ProtoCodec.CursorCodec.parseFrom(data, start, length, DiscussionMemberList.class);
        AppLog.debug("BBDiscussionMemberListProcessor msg:%s", msg);

        BackgroundTasks.getInstance().post(new DiscussionMemberListTask(this, msg));
    }

	@Override
	public final int getCommand() {
		return 3;
	}

}
