/*
 * Bus subscriber that rebuilds the chat view's action bar for every event, including null ones.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ChatWindowEventListener extends MainThreadSubscriber {

    ChatWindowEventListener(BTBuddyChatView chatView1) {
        super();
        chatView = chatView1;
    }

    final BTBuddyChatView chatView;

    @Override
    public final void onEvent(BusEvent busEvent) {
        chatView.setupActionBar();
    }
}
