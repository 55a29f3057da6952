/*
 * Long-press handler that opens the save confirmation dialog for the image, passing the pressed
 * view.
 */
package com.zalsabex.buzz.ui.view;

import android.view.View;

final class ImageLongClickListener implements View.OnLongClickListener {
    final BBBuzzImageView imageView;

    ImageLongClickListener(BBBuzzImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final boolean onLongClick(View view) {
        BBBuzzImageView.showSaveConfirmDialog(this.imageView, view);
        // Returning false leaves the long press unconsumed for the framework.
        return false;
    }
}
