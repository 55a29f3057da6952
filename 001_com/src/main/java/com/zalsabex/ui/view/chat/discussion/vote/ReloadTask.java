/*
 * Rebuilds the create view's option list views by calling its populateViews.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

final class ReloadTask implements Runnable {
	final BTDiscussionCreateVoteView createView;
    
    ReloadTask(BTDiscussionCreateVoteView createView)
    {
        this.createView = createView;
    }

    @Override
    public void run()
    {
        createView.optionsList.populateViews();
    }
}
