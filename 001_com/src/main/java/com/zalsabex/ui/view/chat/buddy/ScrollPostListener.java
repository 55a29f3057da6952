/*
 * Posts a scroll of the host's list to the main thread whenever the incoming-popup-click event
 * fires, whatever data the event carries.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;

final class ScrollPostListener implements Listener {

    ScrollPostListener(BuddyChatViewHost host1) {
        host = host1;
    }

    final BuddyChatViewHost host;

    @Override
    public final void fire(Object data) {
        MainThread.getInstance().post(new ScrollToPositionRunnable(this));
    }
}
