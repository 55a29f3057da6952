/*
 * Hides the loading indicator's icon once its animation ends; INVISIBLE keeps the icon's layout
 * space, unlike GONE. The start and repeat callbacks do nothing.
 */
package com.veltenex.ui.control;

import android.view.View;
import android.view.animation.Animation;

final class HideAnimationListener implements Animation.AnimationListener {
    final BBLoadingIndicator indicator;

    HideAnimationListener(BBLoadingIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        this.indicator.iconView.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
