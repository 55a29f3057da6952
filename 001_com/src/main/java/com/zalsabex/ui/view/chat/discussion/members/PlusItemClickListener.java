/*
 * Handles a tap on the grid's plus item. It first fires LEAVE_ACTION, which GridModeToggleListener
 * maps to leaving delete mode, then opens the member-add activity for the item's discussion.
 */
package com.zalsabex.ui.view.chat.discussion.members;

import android.view.View;

import com.veltenex.discussion.DiscussionEventHub;

final class PlusItemClickListener implements View.OnClickListener
{
    final BTDiscussionMemberPlusItemHost.BTDiscussionMemberAddItemView item;

    PlusItemClickListener(BTDiscussionMemberPlusItemHost.BTDiscussionMemberAddItemView view)
    {
        this.item = view;
    }

    @Override
    public final void onClick(View v)
    {
        DiscussionEventHub.getInstance().getUiEvent().fire(BTDiscussionMemberGridView.LEAVE_ACTION);
        BTDiscussionMemberAddActivity.start(this.item.getContext(), this.item.discussionId);
    }
}
