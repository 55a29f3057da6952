/*
 * Follow-up to an avatar tap: it redraws and scrolls the strip, clears the search text, posts the
 * removed id on the buddy-selection event and refreshes the model so the main list matches.
 */
package com.zalsabex.ui.view.buddy.mselection;

import com.veltenex.core.event.BuddyUiEvents;

final class BuddyRemoveTask implements Runnable
{
    final BuddyClickListener removeTask;

    BuddyRemoveTask(BuddyClickListener l)
    {
        removeTask = l;
    }

    @Override
    public final void run()
    {
        removeTask.adapter.view.selectedBuddiesView.refreshList();
        removeTask.adapter.view.selectedBuddiesView.scrollToEnd();
        removeTask.adapter.view.m_actionBar.setSearchText("");
        BuddyUiEvents.getInstance().getBuddySelectionUpdate().post(removeTask.buddy);
        removeTask.adapter.view.buddyModel.refresh();
    }
}
