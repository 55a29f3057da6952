/*
 * Turns a tap on a member's grid cell into a DiscussionSender request that removes that user from
 * the cell's discussion. The cell's ids are read at tap time.
 */
package com.zalsabex.ui.view.chat.discussion.members;

import android.view.View;

import com.veltenex.callsignal.DiscussionSender;

final class GridItemClickListener implements View.OnClickListener
{
    final BTDiscussionMemberBuddyItemHost.BTDiscussionMemberGridItemView item;

    GridItemClickListener(BTDiscussionMemberBuddyItemHost.BTDiscussionMemberGridItemView view)
    {
        this.item = view;
    }

    @Override
    public final void onClick(View v)
    {
        DiscussionSender.getInstance().removeMember(this.item.discussionId, this.item.userId);
    }
}
