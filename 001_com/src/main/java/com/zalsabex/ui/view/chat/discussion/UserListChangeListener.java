/*
 * Fired when the incoming-message popup is clicked; it ignores the payload and posts a
 * ScrollToBottomTask on the main thread.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;

final class UserListChangeListener implements Listener {
    final DiscussionPresenter presenter;

    UserListChangeListener(DiscussionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void fire(Object data) {
        MainThread.getInstance().post(new ScrollToBottomTask(this));
    }
}
