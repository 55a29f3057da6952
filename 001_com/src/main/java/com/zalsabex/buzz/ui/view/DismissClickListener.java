/*
 * Click handler that only dismisses the given popup, leaving the image view's loading as it is,
 * unlike ImageClickListener which also stops it.
 */
package com.zalsabex.buzz.ui.view;

import android.view.View;

import com.veltenex.ui.base.PopupController;

final class DismissClickListener implements android.view.View.OnClickListener {
    final BBBuzzImageView imageView;
    final PopupController dialog;

    DismissClickListener(BBBuzzImageView imageView, PopupController dialog) {
        this.imageView = imageView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
