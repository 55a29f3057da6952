package com.zalsabex.bars.ui.posts;

import android.view.View;

import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;

/**
 * Open the thread list of the bar
 *
 */
class BTBarPostsView$BarThreadsClickListener implements View.OnClickListener {
    final /* synthetic */ BTBarPostsView postsView;

    BTBarPostsView$BarThreadsClickListener(BTBarPostsView view) {
        this.postsView = view;
    }

    @Override
    public void onClick(View clickedView) {
        // Opens the thread list of this thread's bar, forcing a check of the bar.
        BTBarThreadsActivity.navigateToThreadActivityForceCheckBar(this.postsView.getContext(), this.postsView.mThreadInfo.getBarId());
    }
}
