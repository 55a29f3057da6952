/*
 * Runnable that ends the list's refresh state and moves the inner ListView back to its first row;
 * it does neither when the list view is null.
 */
package com.zalsabex.ui.view.lookaround;

import android.widget.ListView;

class ScrollToTopRunnable implements Runnable
{
    final BTLookAroundView lookAroundView;
    ScrollToTopRunnable(BTLookAroundView view)
    {
        lookAroundView = view;
    }

    @Override
    public void run()
    {
        if (lookAroundView.listView != null)
        {
            lookAroundView.listView.onRefreshComplete();
            lookAroundView.listView.getRefreshableView().setSelection(0);
        }
    }
}
