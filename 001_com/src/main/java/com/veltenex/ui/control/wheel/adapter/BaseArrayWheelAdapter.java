package com.veltenex.ui.control.wheel.adapter;

import android.content.Context;

/** A wheel adapter over an array; each item shows as its text. */
public class BaseArrayWheelAdapter<T> extends BaseWheelTextAdapter {
	private final T[] items;

	public BaseArrayWheelAdapter(Context context, T[] items) {
		super(context);
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public CharSequence getItemText(int index) {
		if (index < 0 || index >= items.length) {
			return null;
		}
		T item = items[index];
		return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
	}
}
