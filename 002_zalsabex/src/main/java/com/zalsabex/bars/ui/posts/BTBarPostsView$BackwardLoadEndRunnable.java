package com.zalsabex.bars.ui.posts;

import android.view.View;

class BTBarPostsView$BackwardLoadEndRunnable implements Runnable {
    final /* synthetic */ BTBarPostsView postsView;

    BTBarPostsView$BackwardLoadEndRunnable(BTBarPostsView view) {
        this.postsView = view;
    }

    @Override
    public void run() {
        this.postsView.setPullRefreshEnabled(true);
        this.postsView.setHeaderVisibility(View.VISIBLE);
        // Also marks the backward direction as ended, so no further backward load is offered.
        this.postsView.mLoadBackwardView.showEnd();
    }
}
