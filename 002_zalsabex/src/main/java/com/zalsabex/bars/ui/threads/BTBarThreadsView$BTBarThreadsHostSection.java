package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.ui.threads.cells.BTBarThreadStickyItemHost;
import com.zalsabex.bars.ui.threads.cells.BTBarThreadsBaseItemHost;
import com.veltenex.ui.base.ListSection;

/**
 * Builds the rows in order: valid sticky threads, then the full sticky thread, then the current
 * filter's threads.
 */
class BTBarThreadsView$BTBarThreadsHostSection extends ListSection<BTBarThreadsBaseItemHost>
{
	final BTBarThreadsView this$0;

	BTBarThreadsView$BTBarThreadsHostSection(BTBarThreadsView threadView) {
		super();
		this$0 = threadView;
	}

	@Override
	public void reset() {
		super.reset();
		if (this$0.mCurrent.mThreads != null) {
			// Sticky rows appear only when the current list is non-empty.
			if (this$0.mCurrent.mThreads.size() > 0) {
				for (BTBarThreadInfo threadInfo : this$0.mStickyThreads) {
					if (threadInfo.isStatusValid()) {
						BTBarThreadStickyItemHost stickyItemHost = new BTBarThreadStickyItemHost(
								threadInfo);
						m_hostList.add(stickyItemHost);
					}
				}
				if ((this$0.mFullStickyThread != null)
						&& (this$0.mFullStickyThread.isStatusValid())) {
					BTBarThreadsBaseItemHost fullStickyItemHost = BTBarThreadsBaseItemHost
							.createItemHost(this$0.mFullStickyThread);
					if (fullStickyItemHost != null) {
						m_hostList.add(fullStickyItemHost);
					}
				}
			}
			for (BTBarThreadInfo threadInfo : this$0.mCurrent.mThreads) {
				if (threadInfo.isStatusValid()) {
					// Threads already shown as sticky or full sticky are skipped so they do not
					// appear twice.
					if ((!(threadInfo.isSticky()))
							&& (!(threadInfo.isFullSticky()))
							&& ((this$0.mFullStickyThread == null) || (this$0.mFullStickyThread
									.getThreadId() != threadInfo.getThreadId()))) {
						BTBarThreadsBaseItemHost postItemHost = BTBarThreadsBaseItemHost
								.createItemHost(threadInfo);
						if (postItemHost != null) {
							m_hostList.add(postItemHost);
						}
					}
				}
			}
		}
	}
}
