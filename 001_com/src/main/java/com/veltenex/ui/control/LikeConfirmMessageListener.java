/*
 * Click handler for the message button: it closes the popup first, then fires the start-buddy-chat
 * event with the box's type field as the user id.
 */
package com.veltenex.ui.control;

import android.view.View;

import com.veltenex.core.event.ChatEvents;

final class LikeConfirmMessageListener implements View.OnClickListener {
    final LikeConfirmBox box;

    LikeConfirmMessageListener(LikeConfirmBox box) {
        this.box = box;
    }

    @Override
    public final void onClick(View v) {
        box.dismissIfShowing();
        ChatEvents.getInstance().batchEvents.getStartBuddyChat().fire(Integer.valueOf(box.type));
    }
}
