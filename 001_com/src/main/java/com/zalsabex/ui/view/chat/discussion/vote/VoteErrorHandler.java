/*
 * Hides the wait display and closes the vote screen when a vote error matches the view's last cast
 * request.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import Discussion.Vote.ErrorInfo;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

import java.nio.ByteBuffer;

final class VoteErrorHandler extends MainThreadSubscriber
{
    final BTDiscussionVoteView view;

    VoteErrorHandler(BTDiscussionVoteView view)
    {
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent msg)
    {
        ErrorInfo errorInfo = (ErrorInfo) msg.data;
        
        // Reads the id bytes as one big-endian long. This needs exactly 8 bytes, since put throws
        // on more and getLong throws on fewer.
        ByteBuffer b = ByteBuffer.allocate(8).put(errorInfo.RequestId.toByteArray());
        b.flip();
        if (view.voteRequest != null && view.voteRequest.getValue() == b.getLong())
        {
            // stop loading
            view._hideOp();
            view.finishActivity();
        }
    }
}
