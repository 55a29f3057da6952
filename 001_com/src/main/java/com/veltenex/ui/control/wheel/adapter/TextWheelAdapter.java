package com.veltenex.ui.control.wheel.adapter;

import android.content.Context;

/** An array wheel adapter that starts with the given item selected. */
public class TextWheelAdapter<T> extends BaseArrayWheelAdapter<T> {
	public TextWheelAdapter(Context context, T[] items, int selected) {
		super(context, items);
		setSelectedIndex(selected);
	}
}
