package com.veltenex.ui.control;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

/**
 * Slides a whisper slider panel from one position to another; a position is how far the panel is
 * pushed off screen (0 covers the bar, screenWidth - slideOffset is the resting edge). At the end the
 * slider switches mode when the slide was a switch.
 */
final class SlideAnimation extends Animation implements Animation.AnimationListener {
	final BBWhisperSlider slider;
	final View panel;
	final int fromPosition;
	final int toPosition;
	final int initialState;

	SlideAnimation(BBWhisperSlider slider, View panel, int fromPosition, int toPosition, int initialState) {
		this.slider = slider;
		this.panel = panel;
		this.fromPosition = fromPosition;
		this.toPosition = toPosition;
		this.initialState = initialState;
		setDuration(200);
		setAnimationListener(this);
	}

	/** Puts the panel at the given position; the light panel (initial state 1) hangs off the left edge, the dark one off the right. */
	static void place(View panel, int position) {
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) panel.getLayoutParams();
		boolean fromLeft = ((SliderStateMapper) panel.getTag()).getInitialState() == 1;
		lp.leftMargin = fromLeft ? -position : position;
		lp.rightMargin = fromLeft ? position : -position;
		panel.setLayoutParams(lp);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		place(panel, (int) (fromPosition + (toPosition - fromPosition) * interpolatedTime));
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		place(panel, toPosition);
		slider.toggleMode();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
