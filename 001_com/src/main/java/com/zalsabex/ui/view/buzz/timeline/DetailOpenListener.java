/*
 * Opens the detail screen for the item id carried by a navigation event. The argument must be a
 * non-null Long, because it is unboxed directly.
 */
package com.zalsabex.ui.view.buzz.timeline;

import com.zalsabex.ui.view.buzz.detail.BTBuzzDetailActivity;
import com.veltenex.event.Listener;

final class DetailOpenListener implements Listener
{
    final BTBuzzTimeLineView view;
    
    DetailOpenListener(BTBuzzTimeLineView acty)
    {
        view = acty;
    }

    @Override
    public final void fire(Object arg0)
    {
        long itemId = (Long) arg0;
        
        BTBuzzDetailActivity.openDetail(view.getActivity(), itemId);
    }
}
