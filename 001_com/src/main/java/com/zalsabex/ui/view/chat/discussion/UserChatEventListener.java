/*
 * Listener registered on chat-changed and discussion message events. A Long payload equal to the
 * session id rebuilds the list at once; a ChatMessage for the session schedules a delayed rebuild.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.chat.ChatMessage;
import com.veltenex.event.Listener;

final class UserChatEventListener implements Listener {
    final DiscussionPresenter presenter;

    UserChatEventListener(DiscussionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void fire(Object payload) {
        if (payload instanceof Long) {
            if (((Long) payload).longValue() == this.presenter.session.getId()) {
                this.presenter.clearList();
                // refresh only sets pendingScroll, which the rebuild above has already checked, so
                // the scroll waits for the next rebuild.
                this.presenter.refresh();
            }
        } else if (payload instanceof ChatMessage && ((ChatMessage) payload).getId() == this.presenter.session.getId()) {
            this.presenter.loopDispatcher.schedule(this.presenter.refreshTask, 200);
        }
    }
}
