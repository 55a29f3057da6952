/*
 * Runs after an avatar tap in the club picker: it redraws the strip and scrolls it to its end,
 * clears the search text, posts the removed id on the buddy-selection event and refreshes the
 * model.
 */
package com.zalsabex.ui.view.buddy.mselection;

import com.veltenex.core.event.BuddyUiEvents;

final class ClubBuddyRemoveTask implements Runnable
{
    final ClubBuddyClickListener listener;

    ClubBuddyRemoveTask(ClubBuddyClickListener l)
    {
        listener = l;
    }

    @Override
    public final void run()
    {
        listener.adapter.view.selectedBuddiesView.refreshList();
        listener.adapter.view.selectedBuddiesView.scrollToEnd();
        listener.adapter.view.m_actionBar.setSearchText("");
        BuddyUiEvents.getInstance().getBuddySelectionUpdate().post(listener.buddy);
        listener.adapter.view.buddyModel.refresh();
    }
}
