/*
 * Closes the invite popup built by ContactItemClickListener without sending anything; the parent
 * listener is stored, but onClick only dismisses the dialog.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import android.view.View;

import com.veltenex.ui.base.PopupController;

/**
 * Callback class for "cancel" button click event in contact item view
 */
final class CancelInviteListener implements android.view.View.OnClickListener {
    final PopupController dialog;


    CancelInviteListener(ContactItemClickListener listener, PopupController popup) {
        this.parentListener = listener;
        this.dialog = popup;

    }


    public final void onClick(View view) {
        dialog.dismiss();
    }

    final ContactItemClickListener parentListener;
}
