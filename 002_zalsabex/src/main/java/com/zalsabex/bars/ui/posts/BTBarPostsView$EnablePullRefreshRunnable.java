package com.zalsabex.bars.ui.posts;

import android.view.View;

class BTBarPostsView$EnablePullRefreshRunnable implements Runnable {
    final /* synthetic */ BTBarPostsView postsView;

    BTBarPostsView$EnablePullRefreshRunnable(BTBarPostsView view) {
        this.postsView = view;
    }

    @Override
    public void run() {
        // Turns pull-to-refresh back on and shows the header.
        this.postsView.setPullRefreshEnabled(true);
        this.postsView.setHeaderVisibility(View.VISIBLE);
    }
}
