/*
 * Runnable that ends the list's pull-to-refresh state when run, and does nothing if the view's
 * listView is null.
 */
package com.zalsabex.ui.view.lookaround;

class LookAroundRefreshTask implements Runnable
{
    final BTLookAroundView lookAroundView;
    LookAroundRefreshTask(BTLookAroundView view)
    {
        lookAroundView = view;
    }

    @Override
    public void run()
    {
        if (lookAroundView.listView != null)
        {
            lookAroundView.listView.onRefreshComplete();
        }
    }
}
