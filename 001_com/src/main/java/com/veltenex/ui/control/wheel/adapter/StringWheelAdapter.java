package com.veltenex.ui.control.wheel.adapter;

import android.content.Context;

public class StringWheelAdapter extends TextWheelAdapter<String> {
	public StringWheelAdapter(Context context, String[] items, int selected) {
		super(context, items, selected);
	}
}
