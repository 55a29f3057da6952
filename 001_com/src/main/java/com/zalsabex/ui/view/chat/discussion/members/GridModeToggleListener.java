/*
 * Switches the member grid between delete mode and normal mode from string actions, then shows or
 * hides the delete buttons to match the new state.
 */
package com.zalsabex.ui.view.chat.discussion.members;

import com.veltenex.event.Listener;

final class GridModeToggleListener implements Listener
{
    final BTDiscussionMemberGridView view;

    GridModeToggleListener(BTDiscussionMemberGridView view)
    {
        this.view = view;
    }

    @Override
    public final void fire(Object val)
    {
        // A null or unrecognized action keeps the current state, but the buttons are still shown
        // or hidden again below.
        int tentativeValue = this.view.state;
        if (val != null)
        {
            String event = (String)val;

            // ENTER_ACTION toggles the state: STATE_PENDING_SHOW becomes STATE_READY, and any
            // other state becomes STATE_PENDING_SHOW. LEAVE_ACTION always forces STATE_READY.
            if (event.equals(BTDiscussionMemberGridView.ENTER_ACTION))
            {
                tentativeValue = (this.view.state == BTDiscussionMemberGridView.STATE_PENDING_SHOW ?
                	BTDiscussionMemberGridView.STATE_READY : BTDiscussionMemberGridView.STATE_PENDING_SHOW);
            }
            else if (event.equals(BTDiscussionMemberGridView.LEAVE_ACTION))
            {
            	tentativeValue = BTDiscussionMemberGridView.STATE_READY;
            }
        }

        this.view.state = tentativeValue;
        if (this.view.state == BTDiscussionMemberGridView.STATE_PENDING_SHOW)
        {
            this.view.showDeleteButtons();
        }
        else
        {
            BTDiscussionMemberGridView.hideDeleteButtons(this.view);
        }
    }
}
