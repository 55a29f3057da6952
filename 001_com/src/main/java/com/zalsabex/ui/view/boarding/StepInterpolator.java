/*
 * Turns smooth animation progress into six equal steps: 0.49 gives floor(2.94)/6 = 0.333, 0.5
 * gives 0.5, and 1 gives 1.
 */
package com.zalsabex.ui.view.boarding;

import android.view.animation.Interpolator;

final class StepInterpolator implements Interpolator {

    final BTSplashActivity activity;

    StepInterpolator(BTSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final float getInterpolation(float f)
    {
        return (float)Math.floor(f * 6F) / 6F;
    }
}
