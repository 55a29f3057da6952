package com.veltenex.ui.control;

import android.view.View;

/**
 * Retries loading the thumb's current image URL.
 */
final class ThumbRetryClickListener implements View.OnClickListener {
    final BBNetworkImageThumbView thumb;

    ThumbRetryClickListener(BBNetworkImageThumbView thumb) {
        this.thumb = thumb;
    }

    @Override
    public final void onClick(View v) {
        thumb.setImageUrl(thumb.imageUrl);
    }
}
