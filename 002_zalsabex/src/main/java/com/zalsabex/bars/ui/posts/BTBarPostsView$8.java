package com.zalsabex.bars.ui.posts;

import com.veltenex.loop.MainThread;

class BTBarPostsView$8 implements Runnable {

    final BTBarPostsView this$0;

    BTBarPostsView$8(BTBarPostsView bTBarPostsView) {
        super();
        this.this$0 = bTBarPostsView;
    }

    /**
     * Hops onto the main thread so the nested runnable can touch views safely.
     */
    public void run() {
        MainThread.getInstance().post(new BTBarPostsView$8$1(this));
    }
}
