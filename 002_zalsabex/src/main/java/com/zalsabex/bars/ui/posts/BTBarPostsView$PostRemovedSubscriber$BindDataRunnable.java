package com.zalsabex.bars.ui.posts;

class BTBarPostsView$PostRemovedSubscriber$BindDataRunnable implements Runnable {
    final /* synthetic */ BTBarPostsView$PostRemovedSubscriber subscriber;
    BTBarPostsView$PostRemovedSubscriber$BindDataRunnable(BTBarPostsView$PostRemovedSubscriber listener) {
        this.subscriber = listener;
    }

    @Override
    public void run() {
        // Rebinds the list after a post is removed.
        this.subscriber.postsView.getListHost().bindData();
    }
}
