package com.veltenex.ui.control.wheel.adapter;

import android.content.Context;

public class ArrayWheelAdapter<T> extends BaseArrayWheelAdapter<T> {
	public ArrayWheelAdapter(Context context, T[] items) {
		super(context, items);
	}
}
