package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;

class BTBarPostsView$ThreadPostInfoSubscriber$DeletedWarningRunnable implements Runnable {
    final /* synthetic */ BTBarPostsView$ThreadPostInfoSubscriber subscriber;

    BTBarPostsView$ThreadPostInfoSubscriber$DeletedWarningRunnable(BTBarPostsView$ThreadPostInfoSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void run() {
        (new BTBarDeletedWarningBox(this.subscriber.postsView.getActivity(), 18, false)).show();
    }
}
