/*
 * Step interpolator for LoadingDialog: input 0.5 gives 0.5, input 0.99 gives 5/6, and 1 is reached
 * only at input 1.0.
 */
package com.veltenex.ui.control;

import android.view.animation.Interpolator;

final class LoadingDialogInterpolator implements Interpolator {
    final LoadingDialog dialog;

    LoadingDialogInterpolator(LoadingDialog dialog) {
        this.dialog = dialog;
    }

    // Quantizes the animation into six discrete steps.
    @Override
    public final float getInterpolation(float input) {
        return ((float) Math.floor(input * 6.0f)) / 6.0f;
    }
}
