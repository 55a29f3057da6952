/*
 * Handles a member-leave notice for subcommand 6. DiscussionInfoManager.handleSelfLeave is tried
 * first, and grp_mem_leave is posted with the user and discussion IDs only when it returns false.
 */
package com.zalsabex.discussion;

import com.veltenex.chat3.ProtoCodec;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.PositionTimeEvent;
import com.veltenex.util.AppLog;
import com.sellevel.discussion.S2C.MemberLeave;

public final class MemberLeaveProcessor extends DiscussionProcessor {

    @Override
    public final void handle(final byte[] data, final int start, final int length) {
        final MemberLeave msg = ProtoCodec.CursorCodec.parseFrom(data, start, length, MemberLeave.class);
        AppLog.debug("MemberLeave:%s", msg);

        long discussionId = msg.DiscussionId;
        int userId = msg.UserId;

        // handleSelfLeave is a static call, unlike the getInstance calls elsewhere in these
        // processors; a true result suppresses the leave event.
        boolean handled = DiscussionInfoManager.handleSelfLeave(discussionId, userId);
        if (!handled) {
            EventBus2.getInstance().post("grp_mem_leave", new PositionTimeEvent(userId,
                    discussionId));
        }
    }

	@Override
	public final int getCommand() {
		return 6;
	}

}
