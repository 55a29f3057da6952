/*
 * String wheel adapter that draws one index in the highlight colour. getItem records the index
 * being built, configureTextView compares it with highlightIndex, and setSelectedIndex updates
 * highlightIndex and fires a data-changed event.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.ColorResources;
import com.veltenex.ui.control.wheel.adapter.BaseArrayWheelAdapter;
import com.veltenex.util.ResourceHelper;

/**
 * The text wheel adapter.
 * 
 */
final class TextWheelAdapter extends BaseArrayWheelAdapter<String> {
	
	/** Values */
	int currentPosition;
	/**
	 * Starts at 0, so the first item is highlighted until setSelectedIndex is called.
	 */
	int highlightIndex;
	
	/**
	 * Constructor
	 */
	public TextWheelAdapter(Context context, String[] items) {
		super(context, items);
		setTextColor(ResourceHelper.getColor(ColorResources.zalsabex_date_picker_normal));
	}

	@Override
	protected final void configureTextView(TextView textView) {
		super.configureTextView(textView);
		textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		// Only the matching index gets the highlight colour; every other item keeps the normal
		// colour set in the constructor.
		if (currentPosition == highlightIndex) {
			textView.setTextColor(ResourceHelper.getColor(ColorResources.zalsabex_date_picker_highlight));
		}
	}
	
	@Override
	public final View getItem(int index, View cachedView, ViewGroup parent) {
		// Set before delegating, so that configureTextView sees the index of the view being built.
		currentPosition = index;
		return super.getItem(index, cachedView, parent);
	}
	@Override
	public final void setSelectedIndex(int index) {
		highlightIndex = index;
		notifyDataChangedEvent();
	}
}
