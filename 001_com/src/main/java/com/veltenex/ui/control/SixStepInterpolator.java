package com.veltenex.ui.control;

import android.view.animation.Interpolator;

// Turns the animation progress into six discrete steps
final class SixStepInterpolator implements Interpolator {
    final BBRefreshableChatListView list;

    SixStepInterpolator(BBRefreshableChatListView list) {
        this.list = list;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final float getInterpolation (float input) {
        // Same stepping with six levels. Input 0.5 gives 3/6 = 0.5, and input 0.99 gives 5/6.
        return (float) Math.floor(input * 6) / (float) 6;
    }
}
