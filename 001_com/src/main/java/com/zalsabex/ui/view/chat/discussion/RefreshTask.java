/*
 * Runnable that rebuilds the presenter's list; run with a delay by ChatAckHandler and
 * UserChatEventListener.
 */
package com.zalsabex.ui.view.chat.discussion;

final class RefreshTask implements Runnable {
    final DiscussionPresenter presenter;

    RefreshTask(DiscussionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        this.presenter.clearList();
    }
}
