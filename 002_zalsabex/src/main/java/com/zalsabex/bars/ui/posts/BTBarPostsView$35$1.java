package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.ui.widgets.BTBarDeletedWarningBox;

class BTBarPostsView$35$1 implements Runnable {
    final /* synthetic */ BTBarPostsView$35 this$1;

    BTBarPostsView$35$1(BTBarPostsView$35 subscriber) {
        this.this$1 = subscriber;
    }

    @Override
    public void run() {
        (new BTBarDeletedWarningBox(this.this$1.this$0.getActivity(), 18, false)).show();
    }
}
