/*
 * Runnable that refreshes the group chat view's topic panel and then its message list.
 */
package com.zalsabex.ui.view.chat.discussion;

final class GroupChatRefresher implements Runnable {
    final BTGroupChatView view;

    GroupChatRefresher(BTGroupChatView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        BTGroupChatView.refreshTopicPanel(view);
        view.refreshList();
    }
}
