package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.ui.persistentreminder.BTBarPRPullRefreshTwoWayLoadListView$LoadType;

import java.util.List;

class BTBarPostsView$39 implements Runnable {
    final /* synthetic */ BTBarPostsView this$0;
    final /* synthetic */ BTBarPRPullRefreshTwoWayLoadListView$LoadType val$loadType;
    final /* synthetic */ List val$postList;

    BTBarPostsView$39(BTBarPostsView view, BTBarPRPullRefreshTwoWayLoadListView$LoadType loadType, List postList) {
        this.this$0 = view;
        this.val$loadType = loadType;
        this.val$postList = postList;
    }

    @Override
    public void run() {
        // A jump or a reload replaces the list; any other load type appends to it.
        if (this.this$0.isJumpOrReload(this.val$loadType)) {
            this.this$0.mPostList.clear();
        }

        this.this$0.mPostList.addAll(this.val$postList);
    }
}
