/*
 * Handles the server reporting that the accepted user does not exist, by ending the wait and
 * removing that user from the list.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;
import com.veltenex.orm.main.UserDatabase;

final class UserNotFoundListener implements Listener {

    final BTBuddyRelateView owner;

    UserNotFoundListener(final BTBuddyRelateView owner) {
        this.owner = owner;
    }

    @Override
    public final void fire(Object data) {
        // Cancelling first stops the timeout from also showing its no-response toast.
        MainThread.getInstance().cancel(owner.timeoutTask);
        owner._hideOp();
        ToastManager.getInstance().showToastWithLogRes(R.string.text_ack_user_not_found);

        // pendingUserId comes from the most recent RequestSentListener call.
        UserDatabase.getInstance().buddyDao.removeBuddy(owner.pendingUserId);

        owner.listManager.reload();
    }
}
