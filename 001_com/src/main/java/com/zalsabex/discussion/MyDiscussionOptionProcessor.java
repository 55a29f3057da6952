/*
 * Handles the user's own option for a discussion under subcommand 11. The holder is fetched or
 * created, the option is applied to it, its discussion info is saved to the user database, and
 * grp_option_update is posted.
 */
package com.zalsabex.discussion;

import com.veltenex.chat3.ProtoCodec;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.LongEvent;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.AppLog;
import com.sellevel.discussion.S2C.MyDiscussionOption;

public final class MyDiscussionOptionProcessor extends DiscussionProcessor {

	@Override
	public final void handle(final byte[] data, final int start, final int length) {
		final MyDiscussionOption msg = ProtoCodec.CursorCodec.parseFrom(data, start, length, MyDiscussionOption.class);
		AppLog.debug("BBMyDiscussionOptionProcessor:%s", msg);

		DiscussionHolder holder = DiscussionInfoManager.getInstance().getOrCreate(msg.DiscussionId);
		// The option is applied before saving, so the saved info carries it.
		holder.applyMyOption(msg.Option);
		UserDatabase.getInstance().saveDiscussion(holder.getDiscussionInfo());

		EventBus2.getInstance().post("grp_option_update", new LongEvent(msg.DiscussionId));
	}

	@Override
	public final int getCommand() {
		return 11;
	}

}
