/*
 * Runs after the long-press delay. If three fingers are still down, it dispatches
 * THREE_FINGER_LONG_PRESS and marks the tap consumed, so the following lifts raise no two-finger
 * tap.
 */
package com.zalsabex.ui.view.settings.about;

final class LongPressRunnable implements Runnable {
	
	final GestureTouchListener listener;
	
	LongPressRunnable(GestureTouchListener listener) {this.listener = listener;}

	@Override
	public final void run() {
		if (listener.threeFingerDown
			&& listener.touchView != null) {
			if (listener.dispatchGesture(GestureType.THREE_FINGER_LONG_PRESS))
				listener.tapConsumed = true;
		}
	}
}
