/*
 * Callback given to a discussion-info request. When it runs, it repeats the item's updateView on
 * the row captured at bind time.
 */
package com.zalsabex.ui.view.buzz.circle.group;

final class GroupItemRefreshTask implements Runnable
{
    final GroupListItem item;
    final GroupItemView view;
    
    GroupItemRefreshTask(final GroupListItem item, final GroupItemView view) {
        super();
        this.item = item;
        this.view = view;
    }
    
    @Override
    public final void run() {
        this.item.updateView(this.view);
    }
}
