package com.zalsabex.bars.ui.posts;

import com.veltenex.loop.MainThread;

class BTBarPostsView$9 implements Runnable {

    final BTBarPostsView this$0;

    BTBarPostsView$9(BTBarPostsView bTBarPostsView) {
        super();
        this.this$0 = bTBarPostsView;
    }

    /**
     * Defers the failure handling to the main thread, where UI work is allowed.
     */
    public void run() {
        MainThread.getInstance().post(new BTBarPostsView$9$1(this));
    }
}
