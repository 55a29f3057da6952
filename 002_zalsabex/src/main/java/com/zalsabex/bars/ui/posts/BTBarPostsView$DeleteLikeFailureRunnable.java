package com.zalsabex.bars.ui.posts;

import com.veltenex.loop.MainThread;

class BTBarPostsView$DeleteLikeFailureRunnable implements Runnable {

    final BTBarPostsView postsView;

    BTBarPostsView$DeleteLikeFailureRunnable(BTBarPostsView bTBarPostsView) {
        super();
        this.postsView = bTBarPostsView;
    }

    /**
     * Defers the failure handling to the main thread, where UI work is allowed.
     */
    public void run() {
        MainThread.getInstance().post(new BTBarPostsView$DeleteLikeFailureRunnable$ShowFailureRunnable(this));
    }
}
