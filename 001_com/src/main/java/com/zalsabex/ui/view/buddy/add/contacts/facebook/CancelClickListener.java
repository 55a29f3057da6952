/*
 * Closes the invite popup built in InviteItemClickListener without inviting anyone, as the
 * counterpart of InviteClickListener.
 */
package com.zalsabex.ui.view.buddy.add.contacts.facebook;

import android.view.View;

import com.veltenex.ui.base.PopupController;

final class CancelClickListener implements View.OnClickListener {
    final InviteItemClickListener parent;
    final PopupController dialog;

    CancelClickListener(InviteItemClickListener parent, PopupController dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
