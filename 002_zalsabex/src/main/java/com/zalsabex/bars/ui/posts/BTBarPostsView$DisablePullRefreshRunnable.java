package com.zalsabex.bars.ui.posts;

import android.view.View;

class BTBarPostsView$DisablePullRefreshRunnable implements Runnable {
    final /* synthetic */ BTBarPostsView postsView;

    BTBarPostsView$DisablePullRefreshRunnable(BTBarPostsView view) {
        this.postsView = view;
    }

    @Override
    public void run() {
        // Turns pull-to-refresh off and hides the header.
        this.postsView.setPullRefreshEnabled(false);
        this.postsView.setHeaderVisibility(View.GONE);
    }
}
