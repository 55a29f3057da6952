/*
 * Reacts on the main thread to a bus event carrying an IndexedSelection, and any non-null event
 * hides the progress message. When the selection's indices include this profile's user, the view
 * refreshes its state if selectedCount is MODE_MULTIPLE or MODE_SINGLE. In that case the timeout
 * task posted on sectionHolder is also cancelled.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.veltenex.core.event.IndexedSelection;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;

final class BuddyStatusHandler extends MainThreadSubscriber
{
	final BBUserProfileView profileView;

	BuddyStatusHandler(final BBUserProfileView profileView)
	{
		this.profileView = profileView;
	}

	@Override
	public final void onEvent(BusEvent event)
	{
		if (event != null) {
			profileView._hideOp();
			IndexedSelection selection = (IndexedSelection) event.data;
			if (selection.indices.contains(profileView.userId)) {
				if (selection.selectedCount == IndexedSelection.MODE_MULTIPLE) {
					profileView.refreshUserState();
				}
				if (selection.selectedCount == IndexedSelection.MODE_SINGLE) {
					profileView.refreshUserState();
				}
				MainThread.getInstance().cancel(profileView.sectionHolder);
			}
		}
	}
}
