/*
 * Rounds animation progress down to steps of 1/1024. For example, input 0.5004 gives floor(512.41)
 * = 512, and 512 / 1024 = 0.5.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.animation.Interpolator;

final class StepInterpolator implements Interpolator {
    final BBRadarAnimationView radarView;

    StepInterpolator(BBRadarAnimationView radarView) {
        this.radarView = radarView;
    }

    @Override
    public final float getInterpolation(float input) {
        return (float) Math.floor((1024.0f * input)) / 1024.0f;
    }
}
