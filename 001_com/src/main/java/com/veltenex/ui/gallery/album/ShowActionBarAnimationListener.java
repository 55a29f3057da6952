/*
 * Listener for the slide-in-from-top animation that makes the action bar VISIBLE as the slide
 * starts, so the bar is drawn while it slides in instead of staying GONE.
 */
package com.veltenex.ui.gallery.album;

import android.view.View;
import android.view.animation.Animation;

final class ShowActionBarAnimationListener implements Animation.AnimationListener {
    final BBGalleryAlbumMultipleSelectView owner;

    ShowActionBarAnimationListener(BBGalleryAlbumMultipleSelectView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        owner.m_actionBar.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
