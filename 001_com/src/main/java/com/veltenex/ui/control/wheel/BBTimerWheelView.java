package com.veltenex.ui.control.wheel;

import android.content.Context;
import android.util.AttributeSet;

/** The wheel used by the date, time and duration pickers; its margin is the space left and right of the items. */
public class BBTimerWheelView extends WheelView {

	public BBTimerWheelView(Context context) {
		super(context);
	}

	public BBTimerWheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMargin(int margin) {
		setPadding(margin, getPaddingTop(), margin, getPaddingBottom());
	}
}
