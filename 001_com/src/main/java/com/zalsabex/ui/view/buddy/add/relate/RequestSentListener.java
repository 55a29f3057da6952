/*
 * Reacts to a friend request being accepted: it records the user, starts the ten-second timeout
 * and shows a progress message.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.zalsabex.app.mm.R;
import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;
import com.veltenex.util.ResourceHelper;

final class RequestSentListener implements Listener {

    final BTBuddyRelateView owner;

    RequestSentListener(final BTBuddyRelateView owner) {
        this.owner = owner;
    }


    @Override
    public final void fire(Object data) {
        owner.timeoutTask = new RequestTimeoutTask(owner);
        // The data must be the user's Integer id; UserNotFoundListener later removes this user if
        // the server reports it missing.
        owner.pendingUserId = (Integer) data;
        // Report a missing server answer after 10 seconds
        MainThread.getInstance().postDelayed(owner.timeoutTask, 10000);
        owner._displayOp(ResourceHelper.getString(R.string.bt_accept_friend_request_dialog), false);
    }
}
