/*
 * Rounds progress down to the nearest 1/1024. For example, input 0.001 gives floor(1.024) = 1,
 * that is 1/1024, while input 1.0 stays 1.0.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.animation.Interpolator;

final class StepInterpolatorCopy implements Interpolator {
    final BBRadarAnimationView radarView;

    StepInterpolatorCopy(BBRadarAnimationView radarView) {
        this.radarView = radarView;
    }

    @Override
    public final float getInterpolation(float input) {
        return (float) Math.floor((1024.0f * input)) / 1024.0f;
    }
}
