package com.veltenex.ui.control;

import android.view.animation.Interpolator;

// Turns the animation progress into a fixed number of discrete steps
final class StepInterpolator implements Interpolator {
    final BBProgressView view;
    final int steps;

    StepInterpolator(BBProgressView view, int steps) {
        this.view = view;
        this.steps = steps;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final float getInterpolation (float input) {
        // Floors to a multiple of 1/steps. With steps 4, input 0.6 gives 2/4 = 0.5, and only input
        // 1.0 reaches 1.
        return (float) Math.floor(input * (float) steps) / (float) steps;
    }
}
