/*
 * Bus subscriber that, when a LongEvent's value equals the config view's discussion id, calls
 * _hideOp and then rebinds the view's controls.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.LongEvent;

final class ConfigHideHandler extends MainThreadSubscriber {
    final BTDiscussionConfigView view;

    ConfigHideHandler(BTDiscussionConfigView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        // Casts the event itself rather than event.data, so the topic must deliver LongEvent
        // instances.
        LongEvent payload = (LongEvent) event;
        if (payload.getValue() == this.view.discussionId) {
            this.view._hideOp();
            this.view.bindControls();
        }
    }
}
