/*
 * Makes the radar widget's stopped layout visible as the animation starts. When the animation
 * ends, it clears the animation and only then attaches the restart click to the refresh text.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;
import android.view.animation.Animation;

final class ShowAnimationListener implements Animation.AnimationListener {
    final BBRadarAnimationView radarView;

    ShowAnimationListener(BBRadarAnimationView radarView) {
        this.radarView = radarView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.radarView.stoppedLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.radarView.stoppedLayout.clearAnimation();
        this.radarView.stoppedLayout.requestLayout();
        // A new RestartRadarClickListener replaces any earlier click listener on each run.
        this.radarView.refreshText.setOnClickListener(new RestartRadarClickListener(this));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
