/*
 * Click handler that only dismisses its popup and leaves the presenter's state untouched.
 */
package com.zalsabex.ui.view.contact;

import android.view.View;

import com.veltenex.ui.base.PopupController;

final class ContactDialogCancelListener implements View.OnClickListener {

    final ContactPresenter controller;
    final PopupController dialog;
    ContactDialogCancelListener(ContactPresenter controller, PopupController dialog) {
        this.controller = controller;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
