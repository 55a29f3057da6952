package com.veltenex.ui.control.wheel.adapters;

import android.content.Context;

import com.veltenex.ui.control.wheel.adapter.BaseNumericWheelAdapter;

/** The numbers from minValue to maxValue as wheel rows. */
public class WheelTextAdapter extends BaseNumericWheelAdapter {
	public WheelTextAdapter(Context context, int minValue, int maxValue) {
		super(context, minValue, maxValue);
	}
}
