/*
 * Wheel adapter for the picker's short month names, drawn at 12 dp in the normal color, with the
 * selected month in a highlight color. getItem records which position is being built,
 * configureTextView compares that position with selectedPosition, and setSelectedIndex moves the
 * selection and raises the data-changed event. BirthdayPicker reads selectedPosition as the
 * zero-based month.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsabex.ColorResources;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.ui.control.wheel.adapter.ArrayWheelAdapter;
import com.veltenex.util.ResourceHelper;

final class MonthWheelAdapter extends ArrayWheelAdapter<String> { 
	final BirthdayPicker owner;
	int selectedPosition;
	int currentPosition;
	
	public MonthWheelAdapter(BirthdayPicker btdatepickerpopup, Context context, String as[], int selectedIndex) {
		super(context, as);		
		this.owner = btdatepickerpopup;
		this.selectedPosition = selectedIndex;
		setTextColor(ResourceHelper.getColor(ColorResources.zalsabex_date_picker_normal));
		DisplayUtil.getInstance();
		setTextSize(DisplayUtil.dpToPx(12));
	}	
	
	@Override
	protected final void configureTextView(TextView textView) {
		super.configureTextView(textView);
		textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
		if(this.currentPosition == this.selectedPosition)
        {
            textView.setTextColor(ResourceHelper.getColor(ColorResources.zalsabex_date_picker_highlight));
        }
	}
	
	@Override
	public final View getItem(int i, View view, ViewGroup parent) {
		// Set before delegating, so the styling step sees this item's position.
		this.currentPosition = i;
		return super.getItem(i, view, parent);
	}
	
	@Override
	public final void setSelectedIndex(int i) { 
        selectedPosition = i;
        notifyDataChangedEvent();
    }
}
