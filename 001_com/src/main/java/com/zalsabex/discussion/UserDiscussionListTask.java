/*
 * Background step that passes the received discussions to
 * DiscussionInfoManager.updateDiscussionList, then posts grp_list_refreshed with a null event and
 * sets the discussion-list loading flag to true.
 */
package com.zalsabex.discussion;

import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.media.SessionState;
import com.sellevel.discussion.S2C.UserDiscussionList;

final class UserDiscussionListTask implements  Runnable {
	final UserDiscussionListProcessor processor;
	final UserDiscussionList list;

	UserDiscussionListTask(UserDiscussionListProcessor processor, UserDiscussionList list) {
		this.processor = processor;
		this.list = list;
	}

	@Override
	public final void run() {
		DiscussionInfoManager.getInstance().updateDiscussionList(list.Discussion);

		// The cast selects which post overload receives the null.
		EventBus2.getInstance().post("grp_list_refreshed", (BusEvent)null);
		SessionState.getInstance().setDiscussionListLoading(true);
	}
}
