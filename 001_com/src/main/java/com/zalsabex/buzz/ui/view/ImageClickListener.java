/*
 * Click handler that dismisses the popup and then calls stopLoading on the image view;
 * DismissClickListener does only the first step.
 */
package com.zalsabex.buzz.ui.view;

import android.view.View;

import com.veltenex.ui.base.PopupController;

final class ImageClickListener implements android.view.View.OnClickListener {
    final PopupController dialog;
    final BBBuzzImageView imageView;

    ImageClickListener(BBBuzzImageView imageView, PopupController dialog) {
        this.imageView = imageView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.imageView.stopLoading();
    }
}
