package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshTwoWayLoadListView$LoadType;

import java.util.List;

class BTBarPostsView$UpdatePostListRunnable implements Runnable {
    final /* synthetic */ BTBarPostsView postsView;
    final /* synthetic */ BTBarPRPullRefreshTwoWayLoadListView$LoadType loadType;
    final /* synthetic */ List postList;

    BTBarPostsView$UpdatePostListRunnable(BTBarPostsView view, BTBarPRPullRefreshTwoWayLoadListView$LoadType loadType, List postList) {
        this.postsView = view;
        this.loadType = loadType;
        this.postList = postList;
    }

    @Override
    public void run() {
        // A jump or a reload replaces the list; any other load type appends to it.
        if (this.postsView.isJumpOrReload(this.loadType)) {
            this.postsView.mPostList.clear();
        }

        this.postsView.mPostList.addAll(this.postList);
    }
}
