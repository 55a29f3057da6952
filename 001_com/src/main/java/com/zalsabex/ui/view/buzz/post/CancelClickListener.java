/*
 * Closes the popup it was built with whenever the attached view is clicked, leaving the post view
 * untouched.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.veltenex.ui.base.PopupController;

final class CancelClickListener implements View.OnClickListener {
    final BBBuzzPostView postView;
    final PopupController popup;

    CancelClickListener(BBBuzzPostView view, PopupController popup) {
        postView = view;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
    }
}
