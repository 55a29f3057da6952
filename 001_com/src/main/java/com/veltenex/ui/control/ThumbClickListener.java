/*
 * Forwards a click on any view it is attached to into the thumb's showImage.
 */
package com.veltenex.ui.control;

import android.view.View;

final class ThumbClickListener implements View.OnClickListener {
    final BBImageThumbView thumb;

    ThumbClickListener(BBImageThumbView thumb) {
        this.thumb = thumb;
    }

    @Override
    public final void onClick(View v) {
        thumb.showImage();
    }
}
