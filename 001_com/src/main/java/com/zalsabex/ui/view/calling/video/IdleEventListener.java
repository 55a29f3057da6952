/*
 * Listener registered on the idle event; it keeps the video view but takes no action when fired.
 */
package com.zalsabex.ui.view.calling.video;

import com.veltenex.event.Listener;

final class IdleEventListener
    implements Listener
{
    final BTCallingVideoView view;

    IdleEventListener(BTCallingVideoView videoView)
    {
        view = videoView;
    }

    public final void fire(Object obj)
    {
    }
}
