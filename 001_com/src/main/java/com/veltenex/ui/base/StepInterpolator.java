/*
 * Interpolator that turns smooth progress into discrete jumps.
 */
package com.veltenex.ui.base;

import android.view.animation.Interpolator;

final class StepInterpolator implements Interpolator {
    final BBBaseActivity activity;

    StepInterpolator(final BBBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final float getInterpolation(float interval) {
        
        float steps = 5;
        // With 5 steps, progress snaps down to sixths: 0.5 gives floor(3)/6 = 0.5, 0.9 gives
        // floor(5.4)/6 ≈ 0.83, and only 1.0 reaches 1.
        float val = interval * (steps + 1);
        val = (float) Math.floor(val) / (steps + 1);
        return val;
    }
}
