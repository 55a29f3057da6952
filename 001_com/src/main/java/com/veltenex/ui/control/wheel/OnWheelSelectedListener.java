package com.veltenex.ui.control.wheel;

/** Told while the wheel is turned, each time another item comes to the center. */
public interface OnWheelSelectedListener {
	void onDurationSelected(WheelView wheel);
}
