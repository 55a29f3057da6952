/*
 * Handles discussion info for subcommand 1. The info is stored through DiscussionInfoManager, the
 * user's own option for that discussion is requested, and grp_info_updated is posted with the
 * discussion ID.
 */
package com.zalsabex.discussion;

import com.veltenex.callsignal.DiscussionSender;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.LongEvent;
import com.veltenex.util.AppLog;
import com.sellevel.discussion.S2C.DiscussionInfo;

/**
 * To process the Discussion Information
 *
 */
public final class DiscussionInfoProcessor extends DiscussionProcessor {

    @Override
    public final void handle(final byte[] data, final int start, final int length) {
        final DiscussionInfo msg = ProtoCodec.CursorCodec.parseFrom(data, start, length, DiscussionInfo.class);
        AppLog.debug("discussion info processor:%s", msg.Title);

        // This runs on the receiving thread, unlike the member-list and discussion-list
        // processors, which defer their work to background tasks.
        DiscussionInfoManager.getInstance().updateDiscussionInfo(msg);

        DiscussionSender.getInstance().requestMyOption(msg.DiscussionId);
        EventBus2.getInstance().post("grp_info_updated", new LongEvent(msg.DiscussionId));
    }

	@Override
	public final int getCommand() {
		return 1;
	}

}
