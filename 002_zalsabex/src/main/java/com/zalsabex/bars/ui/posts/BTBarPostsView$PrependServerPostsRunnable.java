package com.zalsabex.bars.ui.posts;

import java.util.ArrayList;

class BTBarPostsView$PrependServerPostsRunnable implements Runnable {
    final /* synthetic */ BTBarPostsView postsView;
    final /* synthetic */ ArrayList serverPostList;

    BTBarPostsView$PrependServerPostsRunnable(BTBarPostsView view, ArrayList serverPostList) {
        this.postsView = view;
        this.serverPostList = serverPostList;
    }

    @Override
    public void run() {
        // The server posts go at the head, before the existing ones, keeping their order.
        this.postsView.mPostList.addAll(0, this.serverPostList);
    }
}
