/*
 * When the animation it listens to ends, hides the radar widget's avatar and detaches the
 * animation from it. Start and repeat events are ignored.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;
import android.view.animation.Animation;

final class HideAnimationListener implements Animation.AnimationListener {
    final BBRadarAnimationView radarView;

    HideAnimationListener(BBRadarAnimationView radarView) {
        this.radarView = radarView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.radarView.avatar.setVisibility(View.GONE);
        this.radarView.avatar.clearAnimation();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
