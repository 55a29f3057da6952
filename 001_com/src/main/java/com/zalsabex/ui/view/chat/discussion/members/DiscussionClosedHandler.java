package com.zalsabex.ui.view.chat.discussion.members;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.DiscussionEvent;

/**
 * Closes the add-members screen when the bus reports an event for the discussion being edited.
 */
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
        DiscussionEvent discussionEvent = (DiscussionEvent) event;
        // Events for other discussions are ignored.
        if (discussionEvent.discussionId == this.view.discussionInfo.getDiscussionIdValue())
        {
            // Hides the progress overlay and cancels the pending invitation before the activity
            // finishes.
            this.view._hideOp();
            this.view.cancelInvitation();
            this.view.finishActivity();
        }
    }
}
