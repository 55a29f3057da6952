/*
 * Handles the slide-down that showUserList starts. While the animation runs, animating blocks
 * filter changes. At the end, the listener restarts the widget's search animation, adds an
 * ALIGN_PARENT_BOTTOM rule, and sets a negative bottom padding of half the widget's height.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.veltenex.util.TimeUtils;

final class RadarShrinkAnimationListener implements Animation.AnimationListener {
    final BTBuddyRadarView owner;

    RadarShrinkAnimationListener(BTBuddyRadarView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.owner.radarView.clearAvatarAnimation();
        this.owner.animating = true;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Clearing the filled-after translation first lets the new layout rule alone decide where
        // the widget sits.
        this.owner.radarView.clearAnimation();
        this.owner.lastUpdateTime = TimeUtils.getCurrentSeconds();
        this.owner.radarView.startSearching();
        RelativeLayout.LayoutParams layoutParam = (RelativeLayout.LayoutParams) this.owner.radarView.getLayoutParams();
        layoutParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Example: a widget 400 px high gets a bottom padding of -200 px.
        this.owner.radarView.setPadding(0, 0, 0, -this.owner.radarView.getHeight() / 2);
        this.owner.radarView.setLayoutParams(layoutParam);
        this.owner.radarView.requestLayout();
        this.owner.animating = false;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
