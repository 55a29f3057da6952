/*
 * Handles the user's discussion list for subcommand 2. When the parsed list has a Discussion
 * field, its count is logged and a UserDiscussionListTask is queued on the background tasks loop.
 */
package com.zalsabex.discussion;

import com.veltenex.chat3.ProtoCodec;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.util.AppLog;
import com.sellevel.discussion.S2C.UserDiscussionList;

/**
 * To process the user's discussion information list.
 *
 */
public final class UserDiscussionListProcessor extends DiscussionProcessor {

    @Override
    public final void handle(final byte[] data, final int start, final int length) {
        final UserDiscussionList msg = ProtoCodec.CursorCodec.parseFrom(data, start, length,
                UserDiscussionList.class);
        // A null Discussion field drops the message with no task, event or log; an empty list
        // still queues a task.
        if (msg.Discussion != null) {
            AppLog.debug("get the Discussion List:<%s> count:%d", msg, msg.Discussion.size());
            BackgroundTasks.getInstance().post(new UserDiscussionListTask(this, msg));
        }
    }

	@Override
	public final int getCommand() {
		return 2;
	}

}
