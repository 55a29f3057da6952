/*
 * Turns a tap on the grid's minus item into ENTER_ACTION on the discussion UI event, the action
 * that GridModeToggleListener reads as a delete-mode toggle.
 */
package com.zalsabex.ui.view.chat.discussion.members;

import android.view.View;

import com.veltenex.discussion.DiscussionEventHub;

final class MinusItemClickListener implements View.OnClickListener
{
    final BTDiscussionMemberMinusItemHost.BTDiscussionMemberMinusItemView item;

    MinusItemClickListener(BTDiscussionMemberMinusItemHost.BTDiscussionMemberMinusItemView view)
    {
        this.item = view;
    }

    @Override
    public final void onClick(View v)
    {
        DiscussionEventHub.getInstance().getUiEvent().fire(BTDiscussionMemberGridView.ENTER_ACTION);
    }
}
