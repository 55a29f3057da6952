/*
 * Opens the image browser for the timeline owner at the clicked item id. A null event argument is
 * ignored; any other argument must be a Long.
 */
package com.zalsabex.ui.view.buzz.timeline;

import com.zalsabex.ui.view.buzz.image.BBBuzzImageBrowserActivity;
import com.veltenex.event.Listener;

final class ImageBrowseListener implements Listener
{
    final BTBuzzTimeLineView view;
        
    ImageBrowseListener(BTBuzzTimeLineView acty)
    {
        view = acty;
    }

    @Override
    public final void fire(Object arg0)
    {
        if(arg0 != null)
        {
            long itemId = (Long) arg0;
            BBBuzzImageBrowserActivity.start(view.getContext(), view.userId, itemId);
        }
    }
}
