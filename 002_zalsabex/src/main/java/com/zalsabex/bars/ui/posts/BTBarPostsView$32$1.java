package com.zalsabex.bars.ui.posts;

class BTBarPostsView$32$1 implements Runnable {
    final /* synthetic */ BTBarPostsView$32 this$1;

    BTBarPostsView$32$1(BTBarPostsView$32 subscriber) {
        this.this$1 = subscriber;
    }

    @Override
    public void run() {
        // Rebinds the list once all members have been reloaded.
        this.this$1.this$0.getListHost().bindData();
    }
}
