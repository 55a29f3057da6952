/*
 * Tells the vote view's adapter to redraw the options, and does nothing while the adapter is still
 * null.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

final class NotifyDataChangedTask implements Runnable
{
    final BTDiscussionVoteView view;

    NotifyDataChangedTask(BTDiscussionVoteView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        if (view.adapter != null)
        {
            view.adapter.notifyDataSetChanged();
        }
    }
}
