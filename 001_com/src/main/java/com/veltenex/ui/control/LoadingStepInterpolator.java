/*
 * Same stepping for BBLoadingIndicator: input 0.2 maps to floor(1.2)/6 = 1/6, and outputs stay in
 * sixths from 0 to 1.
 */
package com.veltenex.ui.control;

import android.view.animation.Interpolator;

final class LoadingStepInterpolator implements Interpolator {
    final BBLoadingIndicator indicator;

    LoadingStepInterpolator(BBLoadingIndicator indicator) {
        this.indicator = indicator;
    }

    // Quantizes the animation into six discrete steps.
    @Override
    public final float getInterpolation(float input) {
        return ((float) Math.floor(input * 6.0f)) / 6.0f;
    }
}
