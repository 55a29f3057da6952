package com.zalsabex.bars.ui.posts;

class BTBarPostsView$40 implements Runnable {
    final /* synthetic */ BTBarPostsView this$0;

    BTBarPostsView$40(BTBarPostsView view) {
        this.this$0 = view;
    }

    @Override
    public void run() {
        // Shows floor 1 in the post count text.
        this.this$0.updatePostCountText(1);
    }
}
