package com.zalsabex.bars.ui.posts;

import android.view.View;

class BTBarPostsView$41 implements Runnable {
    final /* synthetic */ BTBarPostsView this$0;

    BTBarPostsView$41(BTBarPostsView view) {
        this.this$0 = view;
    }

    @Override
    public void run() {
        // Turns pull-to-refresh off and hides the header.
        this.this$0.setPullRefreshEnabled(false);
        this.this$0.setHeaderVisibility(View.GONE);
    }
}
