/*
 * Handles error replies to a vote creation on the create view and picks an action by error code.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import Discussion.Vote.ErrorInfo;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class CreateVoteErrorHandler extends MainThreadSubscriber
{
    final BTDiscussionCreateVoteView view;

    CreateVoteErrorHandler(BTDiscussionCreateVoteView view)
    {
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent msg)
    {
        ErrorInfo errorInfo = (ErrorInfo) msg.data;
        // hide op
        view._hideOp();
        // Stops the pending timeout runnable now that a reply has come.
        view.timeoutHandler.cancelRunnable();
        // Code 0 finishes the screen, 1 shows a generic error, and 2 and 3 show the active-vote
        // error; any other code only hides the wait display.
        switch (errorInfo.Error)
        {
            case 0:
                view.finishActivity();
                break;
            case 1:
                ToastManager.getInstance().showToastRes(R.string.unspecified_error);
                break;
            case 2:
            case 3:
                ToastManager.getInstance().showToastRes(R.string.hud_vote_active_error);
                break;
        }
    }
}
