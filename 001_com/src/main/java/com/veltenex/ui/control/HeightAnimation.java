/*
 * Animates a view's layout height between two values over 300 ms, writing the height into the
 * layout params and requesting layout on each frame. It registers itself as its own animation
 * listener, with empty callbacks.
 */
package com.veltenex.ui.control;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class HeightAnimation extends Animation implements Animation.AnimationListener {
	final BBCoverControl owner;
    private int toHeight;
    private int fromHeight;
    private View view;

    public HeightAnimation(BBCoverControl coverControl, View v, int fromHeight, int toHeight) {
    	super();
    	this.owner = coverControl;
    	this.view = v;
        this.fromHeight = fromHeight;
        this.toHeight = toHeight;
        setDuration(300);
    	this.setAnimationListener(this);
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear in the interpolated time: from 100 to 400, a time of 0.5 gives 250.
        int height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
        view.getLayoutParams().height = height;
        view.requestLayout();
    }

	@Override
	public final void onAnimationEnd(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		// Do nothing
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
