/*
 * Swaps the radar widget's layouts around an animation. The stopped layout becomes visible when
 * the animation starts, and the searching layout drops its animation when it ends.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;
import android.view.animation.Animation;

final class RevealAnimationListener implements Animation.AnimationListener {
    final BBRadarAnimationView radarView;

    RevealAnimationListener(BBRadarAnimationView radarView) {
        this.radarView = radarView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.radarView.stoppedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // INVISIBLE rather than GONE, so the searching layout keeps its space in the layout.
        this.radarView.searchingLayout.setVisibility(View.INVISIBLE);
        this.radarView.searchingLayout.clearAnimation();
        this.radarView.searchingLayout.requestLayout();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
