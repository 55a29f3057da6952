/*
 * The gestures that GestureTouchListener can dispatch to its listeners.
 */
package com.zalsabex.ui.view.settings.about;

public enum GestureType {
	TWO_FINGER_TAP,
	THREE_FINGER_LONG_PRESS,
	SINGLE_FINGER_TAPS;
}
