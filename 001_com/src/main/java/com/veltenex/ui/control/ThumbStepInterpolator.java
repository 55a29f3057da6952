/*
 * Six-step interpolator for BBImageThumbView. 6 * input is float math, so input 0.5 yields
 * floor(3.0)/6 = 0.5.
 */
package com.veltenex.ui.control;

import android.view.animation.Interpolator;

final class ThumbStepInterpolator implements Interpolator {
    final BBImageThumbView view;

    ThumbStepInterpolator(BBImageThumbView view) {
        this.view = view;
    }

    // Quantizes the animation into six discrete steps.
    @Override
    public final float getInterpolation(float input) {
        return ((float) Math.floor(6 * input)) / 6f;
    }
}
