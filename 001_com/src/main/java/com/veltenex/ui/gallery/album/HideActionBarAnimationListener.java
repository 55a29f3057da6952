/*
 * Listener for the action bar's slide-out animation that makes the bar GONE once the slide ends.
 */
package com.veltenex.ui.gallery.album;

import android.view.View;
import android.view.animation.Animation;

final class HideActionBarAnimationListener implements Animation.AnimationListener {
    final BBGalleryAlbumMultipleSelectView owner;

    HideActionBarAnimationListener(BBGalleryAlbumMultipleSelectView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // This happens only while the pager is still open. If the pager was closed during the
        // slide, the bar stays visible as handleBack left it.
        if (owner.pager != null) {
            owner.m_actionBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
