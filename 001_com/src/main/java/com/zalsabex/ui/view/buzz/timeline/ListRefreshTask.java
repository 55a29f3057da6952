/*
 * Ends a load-more on the controller's list view, shows the end line once the items report that no
 * more pages remain, and then clears the controller's refreshTask field. Each step checks for
 * null, so a controller whose view or items are already gone is tolerated.
 */
package com.zalsabex.ui.view.buzz.timeline;

final class ListRefreshTask implements Runnable
{
    final BuzzTimelineController controller;
    
    private ListRefreshTask(BuzzTimelineController parent)
    {
        controller = parent;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    ListRefreshTask(BuzzTimelineController parent, byte unused)
    {
        this(parent);
    }

    @Override
    public final void run()
    {
        if(controller.listView != null)
        {
            controller.listView.finishLoadMore();
        }
        if(controller.items != null)
        {
            // show the end line once no more items can be loaded
            if(controller.items.isReachedEnd() && controller.listView != null)
            {
                controller.listView.showEndLine();
            }
        }
        controller.refreshTask = null;
    }

}
