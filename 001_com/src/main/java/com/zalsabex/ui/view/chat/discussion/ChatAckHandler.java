/*
 * Bus subscriber for "grp_msg_ack" messages: when the acknowledged message's id equals the
 * presenter's session id, it schedules the presenter's refreshTask, which rebuilds the list, with
 * a delay of 200 on the shared loopDispatcher.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.chat.ChatMessage;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.util.AppLog;

final class ChatAckHandler extends MainThreadSubscriber {
    final DiscussionPresenter presenter;

    ChatAckHandler(DiscussionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onEvent(BusEvent event) {
        // event.data must be a ChatMessage; any other type throws ClassCastException.
        ChatMessage chat = (ChatMessage) event.data;
        if (chat.getId() == this.presenter.session.getId()) {
            AppLog.debug("discussion-user chat ack");
            this.presenter.loopDispatcher.schedule(this.presenter.refreshTask, 200);
        }
    }
}
