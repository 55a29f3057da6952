/*
 * Time picker built on BirthdayPicker's layout. It reuses the date wheels as an hour wheel, a
 * ten-minute wheel and a hidden one-item unit wheel. initWheels fills them from a time in seconds,
 * or from the current time when the time is 0. formatSelectedDate joins the three adapters'
 * highlight indexes with semicolons.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.view.View;

import com.zalsabex.ResourceIds;
import com.zalsabex.StringResources;
import com.veltenex.ui.control.wheel.BBTimerWheelView;
import com.veltenex.util.ResourceHelper;

import java.util.Calendar;

/**
 * Wheel Picker，
 * 
 */

public final class TimeWheelPopup extends BirthdayPicker {

	private TextWheelAdapter hourAdapter;
	private TextWheelAdapter minuteAdapter;
	private TextWheelAdapter unitLabelAdapter;

	/**
	 * Constructor
	 */
	public TimeWheelPopup(Context context, int time) {
		super(context, time);
	}

	@Override
	protected final void initWheels(Context context, int time) {
		Calendar calendar = Calendar.getInstance();
		if (time != 0) {
			// Widened to long before multiplying, so large second counts do not overflow int; for
			// example, 3600 becomes 3600000 ms.
			calendar.setTimeInMillis((long) time * 1000);
		}
		
		int currHour = calendar.get(Calendar.HOUR_OF_DAY);
		int currMinute = calendar.get(Calendar.MINUTE);
		String[] hour = new String[24];
		
		for (int i = 0; i < 24; i++) {
			// Zero-padded: 7 becomes "07" and 15 stays "15".
			hour[i] = (i < 10 ? "0" : "") + i;
		}
		
		BBTimerWheelView wheelView = (BBTimerWheelView) popupView.findViewById(ResourceIds.pick_date);
		hourAdapter = new TextWheelAdapter(context, hour);

		wheelView.setViewAdapter(hourAdapter);
		wheelView.setCurrentItem(currHour);
		wheelView.setCyclic(true);
		
		String[] minute = new String[6];
		// Steps of ten fill six slots: 0 goes to index 0 as "00", and 50 goes to index 5.
		for (int i = 0; i < 60; i += 10) {
			minute[i/10] = (i < 10 ? "0" : "") + i;
		}
		
		wheelView = (BBTimerWheelView) popupView.findViewById(ResourceIds.pick_month);

		minuteAdapter = new TextWheelAdapter(context, minute);
		wheelView.setViewAdapter(minuteAdapter);
		// Rounded down to a slot: minute 37 selects index 3, shown as "30".
		wheelView.setCurrentItem(currMinute / 10);
		wheelView.setCyclic(true);

		String timeUnit[] = { ResourceHelper.getString(StringResources.label_hour_unit_plural_short) };
		unitLabelAdapter = new TextWheelAdapter(context, timeUnit);
		wheelView = (BBTimerWheelView) popupView.findViewById(ResourceIds.pick_year);
		// The unit wheel is hidden but still gets an adapter, because formatSelectedDate reads its
		// index.
		wheelView.setVisibility(View.GONE);
		wheelView.setViewAdapter(unitLabelAdapter);
		wheelView.setCurrentItem(0);
		wheelView.setCyclic(false);
	}

	@Override
	protected final String formatSelectedDate() {
		// Joins indexes, not values: hour index 9, minute index 3 and unit index 0 give "9;3;0",
		// so the minute is the index times ten.
		return "" + hourAdapter.highlightIndex + ";" + minuteAdapter.highlightIndex + ";" + unitLabelAdapter.highlightIndex;
	}
}
