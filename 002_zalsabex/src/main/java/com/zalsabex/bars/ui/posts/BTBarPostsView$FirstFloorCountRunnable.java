package com.zalsabex.bars.ui.posts;

class BTBarPostsView$FirstFloorCountRunnable implements Runnable {
    final /* synthetic */ BTBarPostsView postsView;

    BTBarPostsView$FirstFloorCountRunnable(BTBarPostsView view) {
        this.postsView = view;
    }

    @Override
    public void run() {
        // Shows floor 1 in the post count text.
        this.postsView.updatePostCountText(1);
    }
}
