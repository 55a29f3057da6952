/*
 * Handles the back button on the posts screen, which always ends by finishing the activity.
 */
package com.zalsabex.bars.ui.posts;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;

class BTBarPostsView$BackClickListener
    implements android.view.View.OnClickListener
{

    final BTBarPostsView postsView;
    final Context context;

    public void onClick(View view)
    {
        // with nothing below this screen, open the bar's thread list before leaving
        if (postsView.getActivity().isTaskRoot())
        {
            BTBarThreadsActivity.navigateToThreadActivity(context, postsView.mThreadInfo.getBarId());
        }
        // Runs in both cases, after any navigation to the thread list has been started.
        postsView.finishActivity();
    }

    BTBarPostsView$BackClickListener(BTBarPostsView postsView, Context context)
    {
        this.postsView = postsView;
        this.context = context;
    }
}
