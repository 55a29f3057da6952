/*
 * Runs after an avatar tap in the admin picker. It redraws the strip, scrolls it to its end,
 * clears the search text, posts the removed id on the buddy-selection event and refreshes the
 * model so the main list matches.
 */
package com.zalsabex.ui.view.buddy.mselection;

import com.veltenex.core.event.BuddyUiEvents;

final class AdminBuddyRemoveTask implements Runnable
{
    final AdminBuddyClickListener clickHandler;

    AdminBuddyRemoveTask(AdminBuddyClickListener l)
    {
        clickHandler = l;
    }

    @Override
    public final void run()
    {
        clickHandler.adapter.view.selectedBuddiesView.refreshList();
        clickHandler.adapter.view.selectedBuddiesView.scrollToEnd();
        clickHandler.adapter.view.m_actionBar.setSearchText("");
        BuddyUiEvents.getInstance().getBuddySelectionUpdate().post(clickHandler.buddy);
        clickHandler.adapter.view.buddyModel.refresh();
    }
}
