/*
 * Quantizes animation progress into six equal steps. For example, 0.6 maps to floor(3.6)/6 = 0.5,
 * and 1.0 maps to 1.0.
 */
package com.zalsabex.ui.view.proxyauth;

import android.view.animation.Interpolator;

final class StepInterpolator implements Interpolator {
    final BTProxyAuthActivity activity;

    StepInterpolator(BTProxyAuthActivity proxyAuthActivity) {
        activity = proxyAuthActivity;
    }

    public final float getInterpolation(float input)
    {
        return (float) Math.floor(
                6F * input) / (float) 6;
    }
}
