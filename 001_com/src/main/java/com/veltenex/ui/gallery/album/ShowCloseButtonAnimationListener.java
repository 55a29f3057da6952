/*
 * Listener for the slide-in-from-bottom animation that makes the multi-select view's selection bar
 * VISIBLE when the slide starts, so the bar is drawn for the whole slide.
 */
package com.veltenex.ui.gallery.album;

import android.view.View;
import android.view.animation.Animation;

final class ShowCloseButtonAnimationListener implements Animation.AnimationListener {
    final BBGalleryAlbumMultipleSelectView owner;

    ShowCloseButtonAnimationListener(BBGalleryAlbumMultipleSelectView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        owner.selectionBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
