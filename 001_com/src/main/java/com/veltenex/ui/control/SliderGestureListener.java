package com.veltenex.ui.control;

import android.view.GestureDetector;
import android.view.MotionEvent;

/** Drags the whisper slider's current panel with the finger; a quick fling decides the mode at once. */
final class SliderGestureListener extends GestureDetector.SimpleOnGestureListener {
	final WhisperSliderTouchListener touchListener;

	SliderGestureListener(WhisperSliderTouchListener touchListener, byte unused) {
		this.touchListener = touchListener;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		BBWhisperSlider slider = touchListener.slider;
		SliderStateMapper mapper = (SliderStateMapper) slider.currentPanel.getTag();
		SlideAnimation.place(slider.currentPanel, mapper.toPosition(e2.getRawX()));
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		BBWhisperSlider slider = touchListener.slider;
		SliderStateMapper mapper = (SliderStateMapper) slider.currentPanel.getTag();
		int state = mapper.getFlingState(velocityX);
		if (state == 2) {
			// too slow to decide: the release settles the panel
			return false;
		}
		int from = mapper.toPosition(e2.getRawX());
		// the same rule as a release: reaching state 0 of the mapper is a switch
		boolean toSwitch = state == 0;
		int to = toSwitch ? 0 : slider.screenWidth - BBWhisperSlider.slideOffset;
		slider.switching = toSwitch;
		slider.currentPanel.startAnimation(new SlideAnimation(slider, slider.currentPanel, from, to, mapper.getInitialState()));
		return true;
	}
}
