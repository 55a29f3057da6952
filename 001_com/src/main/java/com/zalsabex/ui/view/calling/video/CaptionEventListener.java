/*
 * Listener for the speed-update event that shows the event object's string form as the view's
 * caption.
 */
package com.zalsabex.ui.view.calling.video;

import com.veltenex.event.Listener;

final class CaptionEventListener
    implements Listener
{
    final BTCallingVideoView view;

    CaptionEventListener(BTCallingVideoView videoView)
    {
        view = videoView;
    }

    public final void fire(Object obj)
    {
        view.setCaption(obj.toString());
    }
}
