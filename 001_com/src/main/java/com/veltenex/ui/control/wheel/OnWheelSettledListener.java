package com.veltenex.ui.control.wheel;

/** Told when a drag or fling of the wheel ends, with the item it stopped on. */
public interface OnWheelSettledListener {
	void onScrollSettled(WheelView wheel, int index);
}
