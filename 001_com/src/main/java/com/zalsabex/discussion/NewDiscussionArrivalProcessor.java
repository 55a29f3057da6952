/*
 * Handles a new discussion arriving under subcommand 5, whose payload may carry the discussion's
 * info and member list. After the local discussion is reset, each embedded part is used only if
 * present and its DiscussionId matches the outer one; otherwise that part is requested instead.
 * grp_list_updated is posted in every case.
 */
package com.zalsabex.discussion;

import com.veltenex.callsignal.DiscussionSender;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.LongEvent;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.util.AppLog;
import com.sellevel.discussion.S2C.DiscussionInfo;
import com.sellevel.discussion.S2C.DiscussionMemberList;
import com.sellevel.discussion.S2C.NewDiscussionArrival;

/**
 * To process the new discussion arrival.
 *
 */
public final class NewDiscussionArrivalProcessor extends DiscussionProcessor {

    @Override
    public final void handle(final byte[] data, final int start, final int length) {
        final NewDiscussionArrival msg = ProtoCodec.CursorCodec.parseFrom(data, start, length,
                NewDiscussionArrival.class);
        AppLog.debug("NewDiscussionArrival:%s", msg);
        long discussionId = msg.DiscussionId;
        DiscussionInfo discussion = msg.DiscussionInfo;
        DiscussionMemberList memberlist =msg.MemberInfo;
        // The reset comes before both branches, whichever of them run.
        DiscussionInfoManager.getInstance().resetDiscussion(discussionId);
        // A mismatch counts as absence: outer ID 42 with embedded info for 41 leads to
        // requestDiscussionInfo(42, null).
        if (discussion == null || discussionId != discussion.DiscussionId) {
            DiscussionInfoManager.getInstance().requestDiscussionInfo(discussionId, null);
        } else {
            DiscussionInfoManager.getInstance().updateDiscussionInfo(discussion);
            DiscussionSender.getInstance().requestMyOption(discussionId);

            EventBus2.getInstance().post("grp_info_updated",
                    new LongEvent(msg.DiscussionId));
        }
        if (memberlist == null || discussionId != memberlist.DiscussionId) {
            // Member data that is missing or mismatched falls back to
            // requestDiscussionInfoByVersion with version 0.
            DiscussionSender.getInstance().requestDiscussionInfoByVersion(discussionId, 0);
        } else {
            // Matching member data is applied in the background, so grp_list_updated below may be
            // posted before the members are stored.
            BackgroundTasks.getInstance().post(new NewDiscussionMemberListTask(this, memberlist, discussionId));
        }

        EventBus2.getInstance().post("grp_list_updated", new LongEvent(discussionId));

    }

	@Override
	public final int getCommand() {
		return 5;
	}

}
