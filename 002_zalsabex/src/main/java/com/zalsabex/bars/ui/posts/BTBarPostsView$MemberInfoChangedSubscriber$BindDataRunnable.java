package com.zalsabex.bars.ui.posts;

class BTBarPostsView$MemberInfoChangedSubscriber$BindDataRunnable implements Runnable {
    final /* synthetic */ BTBarPostsView$MemberInfoChangedSubscriber subscriber;

    BTBarPostsView$MemberInfoChangedSubscriber$BindDataRunnable(BTBarPostsView$MemberInfoChangedSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        // Rebinds the list once all members have been reloaded.
        this.subscriber.postsView.getListHost().bindData();
    }
}
