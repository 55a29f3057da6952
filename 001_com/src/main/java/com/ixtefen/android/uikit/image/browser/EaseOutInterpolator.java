/*
 * Quintic ease-out: with f = t - 1 the result is f^5 + 1. It maps 0 to 0, 0.5 to 0.96875 and 1 to
 * 1.
 */
package com.ixtefen.android.uikit.image.browser;

import android.view.animation.Interpolator;

final class EaseOutInterpolator implements Interpolator {
	@Override
	public final float getInterpolation(float current) {
		float f = current - 1.0F;

		return f * (f * f * f * f) + 1.0F;
	}
}
