/*
 * Builds the row hosts of the thread list from the owning view's currently selected filter. After
 * the base reset, rows are appended in a fixed order: valid sticky threads, then the valid
 * full-sticky thread, then the filter's ordinary threads. A null thread list adds no rows at all.
 */
package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.ui.threads.cells.BTBarThreadStickyItemHost;
import com.zalsabex.bars.ui.threads.cells.BTBarThreadsBaseItemHost;
import com.veltenex.ui.base.ListSection;

class BTBarThreadsView$BTBarThreadsHostSection extends ListSection<BTBarThreadsBaseItemHost>
{
	final BTBarThreadsView threadsView;

	BTBarThreadsView$BTBarThreadsHostSection(BTBarThreadsView threadView) {
		super();
		threadsView = threadView;
	}

	@Override
	public void reset() {
		super.reset();
		if (threadsView.mCurrent.mThreads != null) {
			// Pinned rows appear only when the selected filter holds at least one thread, so an
			// empty result shows no pinned rows either.
			if (threadsView.mCurrent.mThreads.size() > 0) {
				for (BTBarThreadInfo threadInfo : threadsView.mStickyThreads) {
					if (threadInfo.isStatusValid()) {
						BTBarThreadStickyItemHost stickyItemHost = new BTBarThreadStickyItemHost(
								threadInfo);
						m_hostList.add(stickyItemHost);
					}
				}
				if ((threadsView.mFullStickyThread != null)
						&& (threadsView.mFullStickyThread.isStatusValid())) {
					BTBarThreadsBaseItemHost fullStickyItemHost = BTBarThreadsBaseItemHost
							.createItemHost(threadsView.mFullStickyThread);
					if (fullStickyItemHost != null) {
						m_hostList.add(fullStickyItemHost);
					}
				}
			}
			for (BTBarThreadInfo threadInfo : threadsView.mCurrent.mThreads) {
				if (threadInfo.isStatusValid()) {
					// Skips threads already shown as pinned rows, including one whose id matches
					// the full-sticky thread, so that thread is not listed twice.
					if ((!(threadInfo.isSticky()))
							&& (!(threadInfo.isFullSticky()))
							&& ((threadsView.mFullStickyThread == null) || (threadsView.mFullStickyThread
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
