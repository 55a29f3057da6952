/*
 * Makes the loading indicator's icon visible as its animation starts, so the icon is on screen for
 * the whole animation; the end and repeat callbacks do nothing.
 */
package com.veltenex.ui.control;

import android.view.View;
import android.view.animation.Animation;

final class ShowAnimationListener implements Animation.AnimationListener {
    final BBLoadingIndicator indicator;

    ShowAnimationListener(BBLoadingIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        this.indicator.iconView.setVisibility(View.VISIBLE);
    }
}
