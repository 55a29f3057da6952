package com.veltenex.ui.control.wheel;

/** Told each time the wheel's current item changes. */
public interface WheelChangedListener {
	void onWheelChanged(WheelView wheel);
}
