/*
 * Callback for a discussion info request: it recomputes the owning cell's cached muted flag,
 * member count and title from its discussion, then rebinds the view it was given.
 */
package com.zalsabex.ui.view.recent.cell;

final class DiscussionRefreshTask implements Runnable {
    final BTRecentDiscussionUIView view;
    final RecentDiscussionCell owner;

    DiscussionRefreshTask(RecentDiscussionCell owner, BTRecentDiscussionUIView view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void run() {
        RecentDiscussionCell cell = owner;
        cell.muted = cell.discussion.hasOptionBit2() || cell.discussion.isMuted();
        cell.memberCount = cell.discussion.getMembers().size();
        cell.name = cell.discussion.getDisplayTitle();
        // bindView redraws only while the view's tag still equals the cell's session id, so a view
        // recycled for another row is left alone.
        owner.bindView(view);
    }
}
