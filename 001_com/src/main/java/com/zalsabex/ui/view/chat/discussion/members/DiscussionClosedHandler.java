/*
 * Closes the member-add screen when a bus event carries the discussion id it is showing. It hides
 * the progress overlay, cancels the pending invitation and finishes the activity, in that order.
 */
package com.zalsabex.ui.view.chat.discussion.members;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.PositionTimeEvent;

final class DiscussionClosedHandler extends MainThreadSubscriber
{
    final BTDiscussionMemberAddView view;
    
    DiscussionClosedHandler(BTDiscussionMemberAddView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onEvent(BusEvent event)
    {
        // The membership events carry the user as position and the discussion id as timestamp.
        PositionTimeEvent discussionEvent = (PositionTimeEvent) event;
        // Events for any other discussion are ignored.
        if (discussionEvent.timestamp == this.view.discussionInfo.getDiscussionIdValue())
        {
            this.view._hideOp();
            this.view.cancelInvitation();
            this.view.finishActivity();
        }
    }
}
