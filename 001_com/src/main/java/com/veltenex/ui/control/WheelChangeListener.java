/*
 * Forwards every value change on a wheel it is registered with to updateDayWheel; BirthdayPicker
 * registers it on the year and month wheels.
 */
package com.veltenex.ui.control;

import com.veltenex.ui.control.wheel.WheelValueListener;
import com.veltenex.ui.control.wheel.WheelView;

final class WheelChangeListener implements WheelValueListener { 	
	final BirthdayPicker owner;
	
	WheelChangeListener(BirthdayPicker btdatepickerpopup) {
		owner = btdatepickerpopup;		
	}
	
	@Override
	public final void onValueChanged(WheelView wheelView) {
		owner.updateDayWheel();
	}
}
