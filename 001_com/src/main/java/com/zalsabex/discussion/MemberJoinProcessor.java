/*
 * Handles a member-join notice for subcommand 7 and branches on whether the joiner is the current
 * user. If so, the local discussion is reset and its info is requested again. Otherwise the member
 * version is updated and grp_mem_join is posted with the user and discussion IDs.
 */
package com.zalsabex.discussion;

import com.veltenex.bean.BBDiscussionInfo;
import com.veltenex.callsignal.DiscussionSender;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.PositionTimeEvent;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.util.AppLog;
import com.sellevel.discussion.S2C.MemberJoin;

import java.util.ArrayList;
import java.util.List;

public final class MemberJoinProcessor extends DiscussionProcessor {

    @Override
    public final void handle(final byte[] data, final int start, final int length) {
        final MemberJoin msg = ProtoCodec.CursorCodec.parseFrom(data, start, length, MemberJoin.class);
        AppLog.debug("MemberJoin:%s", msg);

        long groupId = msg.DiscussionId;
        int userId = msg.UserId;
        
        if (MyUserInfoManager.getInstance().isMe(userId)) {
        	AppLog.debug("i join new discussion:" + groupId);
        	// The reset comes before getItem, whose discussion info is sent as a one-entry list to
        	// requestDiscussionInfos.
        	DiscussionInfoManager.getInstance().resetDiscussion(groupId);
        	List<BBDiscussionInfo> infos = new ArrayList<BBDiscussionInfo>(1);
        	infos.add(DiscussionInfoManager.getInstance().getItem(groupId).getDiscussionInfo());
        	DiscussionSender.getInstance().requestDiscussionInfos(infos);
        } else {
            DiscussionInfoManager.getInstance().updateVersion(groupId, userId);
            // PositionTimeEvent takes userId first and groupId second.
            EventBus2.getInstance().post("grp_mem_join", new PositionTimeEvent(userId, groupId));
        }


    }

	@Override
	public final int getCommand() {
		return 7;
	}

}
