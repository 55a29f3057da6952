/*
 * Background step for a new discussion's member list. It applies the members under the discussion
 * ID taken from the arrival message, and posts grp_mem_updated only when DiscussionInfoManager
 * reports a change.
 */
package com.zalsabex.discussion;

import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.message.LongEvent;
import com.sellevel.discussion.S2C.DiscussionMemberList;

final class NewDiscussionMemberListTask implements Runnable {
	final NewDiscussionArrivalProcessor processor;
	final DiscussionMemberList memberList;
	final long discussionId;

	NewDiscussionMemberListTask(NewDiscussionArrivalProcessor processor, DiscussionMemberList memberList, long discussionId) {
		this.processor = processor;
		this.memberList = memberList;
		this.discussionId = discussionId;
	}

	@Override
	public final void run() {
        boolean memberListContentChanged = false;
        // A null or empty Member list skips both the update and the event; MemberVersion is read
        // with intValue, so it must be present whenever members are.
        if (memberList.Member != null && memberList.Member.size() > 0) {
            int version = memberList.MemberVersion.intValue();
            memberListContentChanged = DiscussionInfoManager.getInstance().updateMembers(discussionId, memberList.Member, version);
        }
        if (memberListContentChanged) {
            EventBus2.getInstance().post("grp_mem_updated", new LongEvent(discussionId));
        }
	}
}
