/*
 * Progress moves in jumps of 1/6: an input of 0.3 gives floor(1.8)/6 = 1/6, and only an input of
 * 1.0 reaches 1.
 */
package com.zalsabex.buzz.ui;

import android.view.animation.Interpolator;

// Quantizes the animation progress into six discrete steps.
final class StepInterpolator implements Interpolator {
    final BBBuzzRefreshListView listView;

    StepInterpolator(BBBuzzRefreshListView listView) {
        this.listView = listView;
    }

    @Override
    public final float getInterpolation(float input) {
        return (float) Math.floor(input * 6) / (float) 6;
    }
}
