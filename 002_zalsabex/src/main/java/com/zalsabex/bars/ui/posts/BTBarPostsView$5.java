package com.zalsabex.bars.ui.posts;

import android.view.View;

import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;

/**
 * Open the thread list of the bar
 *
 */
class BTBarPostsView$5 implements View.OnClickListener {
    final /* synthetic */ BTBarPostsView this$0;

    BTBarPostsView$5(BTBarPostsView view) {
        this.this$0 = view;
    }

    @Override
    public void onClick(View clickedView) {
        // Opens the thread list of this thread's bar, forcing a check of the bar.
        BTBarThreadsActivity.navigateToThreadActivityForceCheckBar(this.this$0.getContext(), this.this$0.mThreadInfo.getBarId());
    }
}
