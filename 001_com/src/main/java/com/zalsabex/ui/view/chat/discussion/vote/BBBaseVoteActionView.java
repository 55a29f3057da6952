/*
 * Base class for the vote screens. It sets a close listener as the action bar's home action and
 * declares the hooks that BTDiscussionVoteActivity calls, which do nothing until a subclass
 * overrides them.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import android.content.Context;

import com.veltenex.ui.base.BBBaseActionView;

public class BBBaseVoteActionView extends BBBaseActionView
{
    public BBBaseVoteActionView(Context parent)
    {
        super(parent);
        m_actionBar.setHomeAction(new BaseVoteCloseListener(this));
    }

    @Override
    protected int _getContentViewId()
    {
        return 0;
    }

    // Returns true when the back press was consumed by the view.
    protected boolean handleBackPressed()
    {
        // Returning false lets the activity run its default back handling.
        return false;
    }

    protected void setDiscussionId(long discussionIdValue)
    {
    }

    protected void setVoteId(int voteId)
    {
    }

    protected void setEditVoteId(int id)
    {
    }
}
