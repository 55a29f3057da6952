package com.veltenex.ui.control.wheel.adapter;

import android.content.Context;

/** The whole numbers from minValue to maxValue, both included. */
public class BaseNumericWheelAdapter extends BaseWheelTextAdapter {
	private final int minValue;
	private final int maxValue;

	public BaseNumericWheelAdapter(Context context, int minValue, int maxValue) {
		super(context);
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	@Override
	public int getItemsCount() {
		return maxValue - minValue + 1;
	}

	@Override
	public CharSequence getItemText(int index) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		return Integer.toString(minValue + index);
	}
}
