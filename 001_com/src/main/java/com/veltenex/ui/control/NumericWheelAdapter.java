/*
 * Number wheel adapter for BirthdayPicker that draws one index in the highlight colour. getItem
 * records the index being built before it delegates to the base adapter, and configureTextView
 * compares that index with selectedIndex to pick the colour. setSelectedIndex moves the highlight
 * and fires a data-changed event so the wheel redraws.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.ColorResources;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.ui.control.wheel.adapter.BaseNumericWheelAdapter;
import com.veltenex.util.ResourceHelper;

/**
 * 数值的wheel适配器
 * 
 */
final class NumericWheelAdapter extends BaseNumericWheelAdapter {

	int selectedIndex;
	/**
	 * Index of the item currently being built; it is meaningful only during getItem.
	 */
	int position;
	final BirthdayPicker popup;
	
	/**
	 * Constructor
	 * @param minValue the wheel min value
	 * @param maxValue the wheel max value
	 */
	public NumericWheelAdapter(BirthdayPicker popup, Context context, int minValue, int maxValue, int selected) {
		super(context, minValue, maxValue);
		this.popup = popup;
		selectedIndex = selected;
		setTextColor(ResourceHelper.getColor(ColorResources.zalsabex_date_picker_normal));
		DisplayUtil.getInstance();
		// Text size is 12 dp converted to pixels for this display.
		setTextSize(DisplayUtil.dpToPx(12));
	}

	@Override
	protected final void configureTextView(TextView textView) {
		super.configureTextView(textView);
		textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		// Only the selected index gets the highlight; every other item keeps the normal colour set
		// in the constructor.
		if (position == selectedIndex) {
			textView.setTextColor(ResourceHelper.getColor(ColorResources.zalsabex_date_picker_highlight));
		}
	}
	@Override
	public final View getItem(int index, View cachedView, ViewGroup parent) {
		// Set before delegating, so that configureTextView sees this item's index.
		position = index;
		return super.getItem(index, cachedView, parent);
	}
	@Override
	public final void setSelectedIndex(int index) {
		selectedIndex = index;
		notifyDataChangedEvent();
	}
}
