package com.zalsabex.bars.ui.posts;

class BTBarPostsView$47$1 implements Runnable {
    final /* synthetic */ BTBarPostsView$47 this$1;
    BTBarPostsView$47$1(BTBarPostsView$47 listener) {
        this.this$1 = listener;
    }

    @Override
    public void run() {
        // Rebinds the list after a post is removed.
        this.this$1.this$0.getListHost().bindData();
    }
}
