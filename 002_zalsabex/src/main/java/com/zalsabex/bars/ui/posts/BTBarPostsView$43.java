package com.zalsabex.bars.ui.posts;

class BTBarPostsView$43 implements Runnable {
    final /* synthetic */ BTBarPostsView this$0;

    BTBarPostsView$43(BTBarPostsView view) {
        this.this$0 = view;
    }

    @Override
    public void run() {
        // Floor 1 or less has nothing before it, so the forward loader shows its end.
        if (this.this$0.mJumpFloorNumTemp <= 1) {
            this.this$0.mLoadForwardView.showEnd();
        }

        // Scrolls to the jumped floor and shows it in the post count.
        this.this$0.m_view.setSelection(this.this$0.getPositionForFloorNum(this.this$0.mJumpFloorNumTemp));
        this.this$0.updatePostCountText(this.this$0.mJumpFloorNumTemp);
    }
}
