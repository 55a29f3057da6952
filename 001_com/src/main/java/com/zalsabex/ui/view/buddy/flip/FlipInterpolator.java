/*
 * Rounds animation progress down to sixths for a stepped effect: 0.4 gives floor(2.4)/6, about
 * 0.333, and 1.0 gives 1.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.view.animation.Interpolator;

final class FlipInterpolator implements Interpolator {

    final BTBuddyFlipView flipView;
    
    FlipInterpolator(BTBuddyFlipView flipView) {
	this.flipView = flipView;
    }
    
    @Override
    public final float getInterpolation(float input) {
	return (float) Math.floor(input * 6) / 6F;
    }

}
