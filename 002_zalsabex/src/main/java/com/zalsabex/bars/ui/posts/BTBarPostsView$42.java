package com.zalsabex.bars.ui.posts;

import android.view.View;

class BTBarPostsView$42 implements Runnable {
    final /* synthetic */ BTBarPostsView this$0;

    BTBarPostsView$42(BTBarPostsView view) {
        this.this$0 = view;
    }

    @Override
    public void run() {
        this.this$0.setPullRefreshEnabled(true);
        this.this$0.setHeaderVisibility(View.VISIBLE);
        // Also marks the backward direction as ended, so no further backward load is offered.
        this.this$0.mLoadBackwardView.showEnd();
    }
}
