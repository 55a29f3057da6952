/*
 * Passes the string from a voice-note play event to the controller's requestFeed. The argument
 * must be a String, and the view's listController must still be set.
 */
package com.zalsabex.ui.view.buzz.timeline;

import com.veltenex.event.Listener;

final class StatusTextListener implements Listener
{
    final BTBuzzTimeLineView view;
    
    StatusTextListener(BTBuzzTimeLineView acty)
    {
        view = acty;
    }

    @Override
    public final void fire(Object arg)
    {
        String text = (String)arg;
        
        view.listController.requestFeed(text);
    }
}
