/*
 * Bus subscriber that, when a LongEvent's value equals the group chat view's chatId, cancels the
 * pending network timeout, calls _hideOp, and reloads the caption and topic from the chat session.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.LongEvent;
import com.veltenex.loop.MainThread;

final class GroupNameEventHandler extends MainThreadSubscriber {
    final BTGroupChatView view;

    GroupNameEventHandler(BTGroupChatView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        LongEvent payload = (LongEvent) event;
        if (payload.getValue() == this.view.chatId) {
            // The answer has arrived, so the timeout task must not fire afterwards.
            MainThread.getInstance().cancel(this.view.networkTimeoutTask);
            this.view._hideOp();
            String groupName = this.view.chatSession.getName();
            this.view.setCaption(groupName);
            String topicText = this.view.chatSession.getTopic();
            int topicType = this.view.chatSession.getTopicIcon();
            // The topic panel is updated only if it exists and the static canEditTopic flag is
            // set; vote mode is turned off first.
            if (this.view.topicPanel != null && BTGroupChatView.canEditTopic) {
                this.view.topicPanel.setVoteMode(false);
                this.view.topicPanel.setInitialText(topicText, topicType);
            }
        }
    }
}
