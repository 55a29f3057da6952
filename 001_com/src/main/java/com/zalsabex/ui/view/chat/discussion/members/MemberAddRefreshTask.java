/*
 * Refreshes the selected-buddies list, fires a buddy selection update with the owner's buddy user
 * id, then refreshes the buddy selection, all through the owner's adapter view.
 */
package com.zalsabex.ui.view.chat.discussion.members;

import com.veltenex.core.event.BuddyUiEvents;

final class MemberAddRefreshTask implements Runnable
{
    final SelectedBuddyRemoveListener owner;
    
    MemberAddRefreshTask(SelectedBuddyRemoveListener removeListener)
    {
        owner = removeListener;
    }

	@Override
	public final void run()
	{
		owner.adapter.view.selectedBuddiesList.refreshList();
		BuddyUiEvents.getInstance().getBuddySelectionUpdate().fire(Integer.valueOf(owner.buddy.getBuddyInfo().getUserId()));
		owner.adapter.view.buddySelection.refresh();
	}
}
