/*
 * Rebuilds the member grid whenever a bus event names the discussion that the grid is showing.
 */
package com.zalsabex.ui.view.chat.discussion.members;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.PositionTimeEvent;

final class DiscussionUpdateHandler extends MainThreadSubscriber
{
    final BTDiscussionMemberGridView view;

    DiscussionUpdateHandler(BTDiscussionMemberGridView view)
    {
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event)
    {
        // The membership events carry the user as position and the discussion id as timestamp.
        PositionTimeEvent discussionEvent = (PositionTimeEvent) event;
        // discussionInfo is null-checked first, so an event that arrives before a discussion is
        // bound does nothing, and a different discussion id also leaves the grid unchanged.
        if ((this.view.discussionInfo != null) && (discussionEvent.timestamp == (this.view.discussionInfo.getDiscussionInfo().getDiscussionId())))
        {
            this.view.rebuildGrid();
        }
    }
}
