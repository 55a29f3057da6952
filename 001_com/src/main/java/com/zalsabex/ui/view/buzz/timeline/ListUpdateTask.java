/*
 * Ends a pull refresh on the controller's list view when that view exists, and then clears the
 * controller's loadMoreTask field.
 */
package com.zalsabex.ui.view.buzz.timeline;

final class ListUpdateTask implements Runnable
{
    final BuzzTimelineController controller;
    
    private ListUpdateTask(BuzzTimelineController parent)
    {
        controller = parent;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    ListUpdateTask(BuzzTimelineController parent, byte unused)
    {
        this(parent);
    }

    @Override
    public final void run()
    {
        if(controller.listView != null)
        {
            controller.listView.finishRefresh();
        }
        controller.loadMoreTask = null;
    }

}
