package com.zalsabex.bars.ui.posts;

class BTBarPostsView$JumpToFloorRunnable implements Runnable {
    final /* synthetic */ BTBarPostsView postsView;

    BTBarPostsView$JumpToFloorRunnable(BTBarPostsView view) {
        this.postsView = view;
    }

    @Override
    public void run() {
        // Floor 1 or less has nothing before it, so the forward loader shows its end.
        if (this.postsView.mJumpFloorNumTemp <= 1) {
            this.postsView.mLoadForwardView.showEnd();
        }

        // Scrolls to the jumped floor and shows it in the post count.
        this.postsView.m_view.setSelection(this.postsView.getPositionForFloorNum(this.postsView.mJumpFloorNumTemp));
        this.postsView.updatePostCountText(this.postsView.mJumpFloorNumTemp);
    }
}
