package com.veltenex.ui.control.wheel.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives a wheel one text row per item. The wheel tells the adapter which item is selected; the
 * selected row takes the highlight color when one is set.
 */
public abstract class BaseWheelTextAdapter {
	protected final Context context;
	private int textColor = 0xFF585858;
	private int highlightTextColor;
	private int textSize;
	private int selected = -1;
	private int rowIndex;
	private final List<DataSetObserver> observers = new ArrayList<DataSetObserver>();

	protected BaseWheelTextAdapter(Context context) {
		this.context = context;
	}

	public abstract int getItemsCount();

	public abstract CharSequence getItemText(int index);

	public View getItem(int index, View cachedView, ViewGroup parent) {
		if (index < 0 || index >= getItemsCount()) {
			return null;
		}
		TextView textView = cachedView instanceof TextView ? (TextView) cachedView : new TextView(context);
		rowIndex = index;
		textView.setText(getItemText(index));
		configureTextView(textView);
		return textView;
	}

	protected void configureTextView(TextView textView) {
		textView.setGravity(Gravity.CENTER);
		textView.setSingleLine(true);
		textView.setTextColor(highlightTextColor != 0 && rowIndex == selected ? highlightTextColor : textColor);
		if (textSize > 0) {
			textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
	}

	public void setTextColor(int color) {
		textColor = color;
	}

	public void setHighlightTextColor(int color) {
		highlightTextColor = color;
	}

	/** @param size in pixels */
	public void setTextSize(int size) {
		textSize = size;
	}

	public void setSelectedIndex(int index) {
		selected = index;
		notifyDataChangedEvent();
	}

	public void registerDataSetObserver(DataSetObserver observer) {
		observers.add(observer);
	}

	public void unregisterDataSetObserver(DataSetObserver observer) {
		observers.remove(observer);
	}

	protected void notifyDataChangedEvent() {
		for (DataSetObserver observer : new ArrayList<DataSetObserver>(observers)) {
			observer.onChanged();
		}
	}
}
