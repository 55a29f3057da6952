/*
 * Bus subscriber that finishes the discussion config screen once an event carries this view's
 * discussion id. If an option was pending, it first clears the group's unread session, removes its
 * settings config and deletes the discussion's recent-chat entry, then sets RESULT_OK.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.app.Activity;

import com.veltenex.config.BBSettingsConfigManager;
import com.veltenex.media.RecentChatManager;
import com.veltenex.media.UnreadManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ConfigLeaveHandler extends MainThreadSubscriber {
    final BTDiscussionConfigView view;

    ConfigLeaveHandler(BTDiscussionConfigView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        // event.data must be a Long; unboxing a null throws NullPointerException.
        long id = (Long) event.data;
        if (id == this.view.discussionId) {
            this.view._hideOp();
            this.view.cancelOptionTimeout();
            // Cleanup and the result code happen only while optionPending is set; otherwise the
            // screen just closes.
            if (this.view.optionPending) {
                UnreadManager.getInstance().clearSession(UnreadManager.groupPrefix + this.view.discussion.getGroupId());
                BBSettingsConfigManager.getInstance().removeGroupConfig(this.view.discussion.getGroupId());
                RecentChatManager.getInstance().deleteDiscussionRecent(Long.valueOf(id));
                // RESULT_OK reports the leave to the caller.
                this.view.getActivity().setResult(Activity.RESULT_OK);
            }

            // Runs for every matching id, whether or not cleanup took place.
            this.view.finishActivity();
        }
    }
}
