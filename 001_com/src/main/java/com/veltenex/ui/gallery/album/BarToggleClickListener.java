/*
 * Tap listener set on the pager's images: each tap slides the multi-select view's action bar in or
 * out.
 */
package com.veltenex.ui.gallery.album;

import android.view.View;

final class BarToggleClickListener implements View.OnClickListener {
    final BBGalleryAlbumMultipleSelectView owner;

    BarToggleClickListener(BBGalleryAlbumMultipleSelectView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        owner.toggleActionBar();
    }
}
