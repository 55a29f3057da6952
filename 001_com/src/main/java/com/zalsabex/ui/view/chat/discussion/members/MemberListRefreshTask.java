/*
 * Redraws the member-add screen after a selection is accepted: it reloads the selected-buddies
 * list, requests a new layout for it, then refreshes the action bar.
 */
package com.zalsabex.ui.view.chat.discussion.members;

final class MemberListRefreshTask implements Runnable
{
    final BuddyStatusChangeListener parent;
    
    MemberListRefreshTask(BuddyStatusChangeListener parent)
    {
        this.parent = parent;
    }
    
    @Override
    public final void run()
    {
        this.parent.view.selectedBuddiesList.refreshList();
        this.parent.view.selectedBuddiesList.requestLayout();
        this.parent.view.m_actionBar.refresh();
    }
}
