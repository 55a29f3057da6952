package com.zalsabex.buzz.ui.view;

import android.view.View;

import com.veltenex.ui.base.PopupController;

/**
 * The confirm button of the save-image popup: saves the image into the album, then closes the
 * popup.
 */
final class SaveImageConfirmListener implements View.OnClickListener {
    final BBBuzzImageView imageView;
    final PopupController dialog;

    SaveImageConfirmListener(BBBuzzImageView imageView, PopupController dialog) {
        this.imageView = imageView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        BBBuzzImageView.saveImageToAlbum(this.imageView);
        this.dialog.dismiss();
    }
}
