package com.zalsabex.bars.ui.posts;

import com.veltenex.loop.MainThread;

class BTBarPostsView$CreateLikeFailureRunnable implements Runnable {

    final BTBarPostsView postsView;

    BTBarPostsView$CreateLikeFailureRunnable(BTBarPostsView bTBarPostsView) {
        super();
        this.postsView = bTBarPostsView;
    }

    /**
     * Hops onto the main thread so the nested runnable can touch views safely.
     */
    public void run() {
        MainThread.getInstance().post(new BTBarPostsView$CreateLikeFailureRunnable$ShowFailureRunnable(this));
    }
}
