/*
 * Bus subscriber that rebuilds the chat view's action bar whenever a non-null event arrives, and
 * ignores null events.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ChatRefreshListener extends MainThreadSubscriber {

    ChatRefreshListener(BTBuddyChatView chatView1) {
        super();
        chatView = chatView1;
    }

    final BTBuddyChatView chatView;

    @Override
    public final void onEvent(BusEvent busEvent) {
        if (busEvent != null) {
            chatView.setupActionBar();
        }
    }
}
