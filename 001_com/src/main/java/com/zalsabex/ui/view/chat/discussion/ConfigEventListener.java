/*
 * Main-thread bus subscriber that reacts only when a long-valued event carries the config view's
 * discussion id. It then cancels the view's pending name timeout and calls _hideOp; events for
 * other ids are ignored.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.LongEvent;
import com.veltenex.loop.MainThread;

final class ConfigEventListener extends MainThreadSubscriber {
    final BTDiscussionConfigView configView;

    ConfigEventListener(BTDiscussionConfigView view) {
        configView = view;
    }

    @Override
    public final void onEvent(BusEvent evt) {
        // The cast assumes every event delivered here is a LongEvent; any other type would throw
        // ClassCastException.
        LongEvent ev = ((LongEvent) evt);
        if (configView.discussionId == ev.getValue()) {
            // Cancelling first stops the delayed timeout from still firing after the matching
            // event has already arrived.
            MainThread.getInstance().cancel(configView.nameTimeout);
            configView._hideOp();
        }

    }
}
