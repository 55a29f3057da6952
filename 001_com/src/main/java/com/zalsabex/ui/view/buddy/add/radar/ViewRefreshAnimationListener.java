/*
 * When an animation on the radar widget's avatar ends, removes that animation and requests a new
 * layout pass. Start and repeat events are ignored.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.animation.Animation;

final class ViewRefreshAnimationListener implements Animation.AnimationListener {
    final BBRadarAnimationView radarView;

    ViewRefreshAnimationListener(BBRadarAnimationView radarView) {
        this.radarView = radarView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.radarView.avatar.clearAnimation();
        // The layout request makes the avatar's layout run again now that the animation is gone.
        this.radarView.avatar.requestLayout();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
