/*
 * Applies a received member list in the background and posts grp_mem_updated only when
 * DiscussionInfoManager reports that the members changed.
 */
package com.zalsabex.discussion;

import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.LongEvent;
import com.sellevel.discussion.S2C.DiscussionMemberList;

final class DiscussionMemberListTask implements Runnable {
	final DiscussionMemberListProcessor processor;
	final DiscussionMemberList memberList;

	DiscussionMemberListTask(DiscussionMemberListProcessor processor, DiscussionMemberList memberList) {
		this.processor = processor;
		this.memberList = memberList;
	}

	@Override
	public final void run() {
        boolean memberListContentChanged = false;
        // A null or empty member list skips the update, so no event is posted.
        if (memberList.Member != null && memberList.Member.size() > 0) {
            // MemberVersion is read through intValue, so it must be present whenever members are.
            int version = memberList.MemberVersion.intValue();
            memberListContentChanged = DiscussionInfoManager.getInstance().updateMembers(
                    memberList.DiscussionId, memberList.Member, version);
        }
        if (memberListContentChanged) {
            EventBus2.getInstance().post("grp_mem_updated",
                    new LongEvent(memberList.DiscussionId));
        }
	}
}
