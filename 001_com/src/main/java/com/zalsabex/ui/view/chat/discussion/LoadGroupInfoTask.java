/*
 * Runs off the main thread: it loads the discussion by id, exports its history under its display
 * title, then posts ShowGroupInfoTask to the main thread with the returned key and the title.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.loop.MainThread;
import com.veltenex.util.ChatExporter;

final class LoadGroupInfoTask implements Runnable {
	final ConfigClickListener parent;
	
	LoadGroupInfoTask(ConfigClickListener param) {
		parent = param;
	}

	@Override
	public final void run() {
		DiscussionHolder discussion = DiscussionHolder.loadById(parent.configView.discussionId);
		String groupName = discussion.getDisplayTitle();
		String groupKey = ChatExporter.exportDiscussionHistory(parent.configView.discussionId, groupName);
		MainThread.getInstance().post(new ShowGroupInfoTask(this, groupKey, groupName));
	}
}
