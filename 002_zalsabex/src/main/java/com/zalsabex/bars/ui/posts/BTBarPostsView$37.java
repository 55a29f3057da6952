package com.zalsabex.bars.ui.posts;

import java.util.ArrayList;

class BTBarPostsView$37 implements Runnable {
    final /* synthetic */ BTBarPostsView this$0;
    final /* synthetic */ ArrayList val$btBarPostInfoServerList;

    BTBarPostsView$37(BTBarPostsView view, ArrayList serverPostList) {
        this.this$0 = view;
        this.val$btBarPostInfoServerList = serverPostList;
    }

    @Override
    public void run() {
        // The server posts go at the head, before the existing ones, keeping their order.
        this.this$0.mPostList.addAll(0, this.val$btBarPostInfoServerList);
    }
}
