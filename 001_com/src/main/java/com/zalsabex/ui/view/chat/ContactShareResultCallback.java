/*
 * Handles the buddy picker's result. For an OK result carrying a nonzero uid, it builds a
 * confirmation dialog naming that user and posts it to the chat view; the dialog's confirm
 * listener then sends the contact card.
 */
package com.zalsabex.ui.view.chat;

import android.app.Activity;
import android.content.Intent;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.buddy.selection.BTBuddySelectActivity;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.ActivityResultCallback;
import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmPopup;
import com.veltenex.util.ResourceHelper;

final class ContactShareResultCallback implements ActivityResultCallback {
    final BTChatView view;

    ContactShareResultCallback(BTChatView view) {
        this.view = view;
    }

    @Override
    public final void run(int result, Object data) {
        // data is cast before the result check. A null is fine for a non-OK result, but an OK
        // result needs a non-null Intent.
        Intent pickerResult = (Intent) data;
        if ((result == Activity.RESULT_OK) && pickerResult.hasExtra(BTBuddySelectActivity.uidKey)) {
            int uid = pickerResult.getIntExtra(BTBuddySelectActivity.uidKey, 0);
            // getIntExtra defaults to 0 here, and a uid of 0 is treated as no selection.
            if (uid != 0) {
                BBUserInfo user = UserInfoManager.getInstance().getUserInfo(uid);
                String message = String.format(ResourceHelper.getString(R.string.s_confirm_share_contact_card), user.getDisplayName());
                ConfirmPopup pendingDialog = new ConfirmPopup(view.getContext(), message);
                ConfirmBoxCallback callback = new ContactShareConfirmListener(this, uid);
                // Posting defers showing the dialog to the view's message queue instead of showing
                // it inside this callback.
                this.view.post(new ContactShareDialogRunnable(this, pendingDialog, callback));
            }
        }
    }
}
