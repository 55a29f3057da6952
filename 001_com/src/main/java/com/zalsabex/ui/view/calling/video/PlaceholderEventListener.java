/*
 * Listener registered on the placeholder event; it keeps the video view and takes no action when
 * fired.
 */
package com.zalsabex.ui.view.calling.video;

import com.veltenex.event.Listener;

final class PlaceholderEventListener
    implements Listener
{
    final BTCallingVideoView view;

    PlaceholderEventListener(BTCallingVideoView videoView)
    {
        view = videoView;
    }

    public final void fire(Object obj)
    {
    }
}
