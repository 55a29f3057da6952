/*
 * Runnable that InvalidUserIdsCallback posts 500 ms after a reload to turn off the list's
 * refreshing indicator.
 */
package com.zalsabex.ui.view.lookaround;

class RefreshDoneRunnable implements Runnable
{
    final InvalidUserIdsCallback callback;
    RefreshDoneRunnable(InvalidUserIdsCallback cbk)
    {
        this.callback = cbk;
    }

    @Override
    public void run()
    {
        callback.lookAroundView.listView.setRefreshing(false);
    }
}
