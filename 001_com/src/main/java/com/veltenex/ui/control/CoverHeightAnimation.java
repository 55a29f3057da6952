package com.veltenex.ui.control;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** Brings a cover pulled taller by a drag back from one height to another. */
final class CoverHeightAnimation extends Animation {
	final BBCoverControl control;
	final View view;
	final int fromHeight;
	final int toHeight;

	CoverHeightAnimation(BBCoverControl control, View view, int fromHeight, int toHeight) {
		this.control = control;
		this.view = view;
		this.fromHeight = fromHeight;
		this.toHeight = toHeight;
		setDuration(300);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		lp.height = (int) (fromHeight + (toHeight - fromHeight) * interpolatedTime);
		view.setLayoutParams(lp);
	}

	@Override
	public boolean willChangeBounds() {
		return true;
	}
}
