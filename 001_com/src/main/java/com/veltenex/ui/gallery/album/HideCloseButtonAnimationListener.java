/*
 * Listener for the slide-out-to-bottom animation that makes the multi-select view's selection bar
 * GONE when the slide finishes, so the bar stays drawn until then.
 */
package com.veltenex.ui.gallery.album;

import android.view.View;
import android.view.animation.Animation;

final class HideCloseButtonAnimationListener implements Animation.AnimationListener {
    final BBGalleryAlbumMultipleSelectView owner;

    HideCloseButtonAnimationListener(BBGalleryAlbumMultipleSelectView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.selectionBar.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
