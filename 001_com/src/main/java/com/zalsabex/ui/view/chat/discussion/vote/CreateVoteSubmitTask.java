/*
 * Shows the wait display on the create view, then submits the vote through the static
 * BTDiscussionCreateVoteView.submitVote.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import com.zalsabex.app.mm.R;
import com.veltenex.util.ResourceHelper;

final class CreateVoteSubmitTask implements Runnable
{
    final BTDiscussionCreateVoteView view;

    CreateVoteSubmitTask(BTDiscussionCreateVoteView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        view._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
        BTDiscussionCreateVoteView.submitVote(view);
    }
}
