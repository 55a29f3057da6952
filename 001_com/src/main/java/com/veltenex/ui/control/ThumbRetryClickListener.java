/*
 * Calls the static openImage with the same thumb and the thumb's imageUrl field, whichever view
 * was clicked.
 */
package com.veltenex.ui.control;

import android.view.View;

/**
 * Opens the thumb's full image.
 */
final class ThumbRetryClickListener implements View.OnClickListener {
    final BBNetworkImageThumbView thumb;

    ThumbRetryClickListener(BBNetworkImageThumbView thumb) {
        this.thumb = thumb;
    }

    @Override
    public final void onClick(View v) {
        BBNetworkImageThumbView.openImage(thumb, thumb.imageUrl);
    }
}
