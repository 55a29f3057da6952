package com.zalsabex.bars.ui.posts;

import android.view.View;

class BTBarPostsView$36 implements Runnable {
    final /* synthetic */ BTBarPostsView this$0;

    BTBarPostsView$36(BTBarPostsView view) {
        this.this$0 = view;
    }

    @Override
    public void run() {
        // Turns pull-to-refresh back on and shows the header.
        this.this$0.setPullRefreshEnabled(true);
        this.this$0.setHeaderVisibility(View.VISIBLE);
    }
}
