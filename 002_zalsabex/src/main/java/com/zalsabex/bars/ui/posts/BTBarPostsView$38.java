package com.zalsabex.bars.ui.posts;

class BTBarPostsView$38 implements Runnable {
    final /* synthetic */ BTBarPostsView this$0;
    final /* synthetic */ int val$currentFloor;

    BTBarPostsView$38(BTBarPostsView view, int currentFloor) {
        this.this$0 = view;
        this.val$currentFloor = currentFloor;
    }

    @Override
    public void run() {
        // Scrolls the list to the floor saved when this task was built.
        this.this$0.m_view.setSelection(this.this$0.getPositionForFloorNum(this.val$currentFloor));
    }
}
