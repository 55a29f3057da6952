package com.zalsabex.ui.view.chat;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Ends the refresh of the pull-to-refresh view when run; the chat view is held but unused.
 */
final class PullRefreshRunnable implements Runnable {
    final BTChatView chatView;
    final PullToRefreshBase pullView;
    
    PullRefreshRunnable(BTChatView chatView, PullToRefreshBase pullView) {
        this.chatView = chatView;
        this.pullView = pullView;
    }

    @Override
    public final void run() {
        this.pullView.onRefreshComplete();
    }
    
}
