package com.zalsabex.bars.ui.posts;

class BTBarPostsView$ScrollToFloorRunnable implements Runnable {
    final /* synthetic */ BTBarPostsView postsView;
    final /* synthetic */ int currentFloor;

    BTBarPostsView$ScrollToFloorRunnable(BTBarPostsView view, int currentFloor) {
        this.postsView = view;
        this.currentFloor = currentFloor;
    }

    @Override
    public void run() {
        // Scrolls the list to the floor saved when this task was built.
        this.postsView.m_view.setSelection(this.postsView.getPositionForFloorNum(this.currentFloor));
    }
}
