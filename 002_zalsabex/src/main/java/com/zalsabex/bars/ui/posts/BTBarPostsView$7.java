package com.zalsabex.bars.ui.posts;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.ui.threads.BTBarThreadsActivity;

class BTBarPostsView$7
    implements android.view.View.OnClickListener
{

    final BTBarPostsView this$0;
    final Context val$context;

    /**
     * Back action: when this activity is the root of its task, leaving would exit the app.
     */
    public void onClick(View view)
    {
        // with nothing below this screen, open the bar's thread list before leaving
        if (this$0.getActivity().isTaskRoot())
        {
            BTBarThreadsActivity.navigateToThreadActivity(val$context, this$0.mThreadInfo.getBarId());
        }
        // Runs on both paths, so the posts screen always closes.
        this$0.finishActivity();
    }

    BTBarPostsView$7(BTBarPostsView postsView, Context context)
    {
        this$0 = postsView;
        val$context = context;
    }
}
