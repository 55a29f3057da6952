package com.zalsabex.ui.view.buddy.add.relate;

import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.PopupBaseCallback;

/**
 * Reject-hint popup result for owner.targetUserId.
 */
final class DeleteConfirmCallback implements PopupBaseCallback {

    final BTBuddyRelateView owner;

    DeleteConfirmCallback(final BTBuddyRelateView owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(final boolean isConfirm) {
        // PopupBase reports Yes as false and Cancel as true, so Yes removes the user and Cancel
        // leaves the list unchanged.
        if (!isConfirm) {
            UserDatabase.getInstance().buddyDao.removeBuddy(owner.targetUserId);
            owner.listManager.reload();
        }
    }
}
