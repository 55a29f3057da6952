/*
 * A popup dialog with cyclic year, month and day wheels for choosing a date, which it reports as a
 * yyyyMMdd string. The constructor inflates the layout, builds the dialog and fills the wheels;
 * show wires the confirm and cancel buttons and opens the dialog at the top of the window. Year or
 * month changes reach updateDayWheel through WheelChangeListener, which rebuilds the day wheel for
 * that month's length. Both buttons end in release, which nulls the dialog and view, so show must
 * come before it.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zalsabex.LayoutIds;
import com.zalsabex.ResourceIds;
import com.veltenex.app.AppConfig;
import com.veltenex.app.AppInitializer;
import com.veltenex.ui.base.PopupDialog;
import com.veltenex.ui.control.wheel.BBTimerWheelView;
import com.veltenex.ui.control.wheel.WheelValueListener;
import com.veltenex.util.ViewHelper;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Locale;

public class BirthdayPicker {
	PopupDialog dialog;
	/**
	 * Held weakly, so the picker does not keep the listener alive; a collected listener simply
	 * gets no callback.
	 */
	WeakReference<BirthdayPickerListener> dateSelectListener;
	NumericWheelAdapter dayAdapter;
	NumericWheelAdapter yearAdapter;
	MonthWheelAdapter monthAdapter;
	protected ViewGroup popupView;
	private Context context;
	/**
	 * Date encoded as yyyyMMdd; zero or a negative value means today.
	 */
	private int initialDate = 0;
	
	private WheelValueListener wheelListener = new WheelChangeListener(this);	
	
	
	public BirthdayPicker(Context context, int initialDate) {		
		this.initialDate = initialDate;		
		
		popupView = (ViewGroup) LayoutInflater.from(context).inflate(
				LayoutIds.bt_date_picker_popup, null, true);

		dialog = new PopupDialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(popupView);
		dialog.setOnShowListener(new SlideInOnShowListener(this, context));
		
		// initWheels takes the context as an argument because the context field is only assigned
		// on the next line; updateDayWheel reads the field.
		initWheels(context, this.initialDate);
		this.context = context;
	}
    
    protected void initWheels(Context context, int initialDate) {
    	Calendar calendar = Calendar.getInstance();
    	
    	int year, month, day;    	
    	
    	if(initialDate > 0) {
    		// Splits yyyyMMdd by integer division, e.g. 19900315 gives year 1990, month 199003 -
    		// 199000 = 3 and day 19900315 - 19900000 - 300 = 15.
    		year = initialDate / 10000;
    		month = initialDate / 100 - year * 100;
    		day = initialDate - year * 10000 - month * 100;
    	} else {    		
    		month = calendar.get(Calendar.MONTH) + 1;
            year = calendar.get(Calendar.YEAR);
            day = calendar.get(Calendar.DATE);
    	}    	
    	
    	// The year wheel spans 121 years, from 120 years ago to the current year; updateDayWheel
    	// relies on the same 120-year offset.
    	int minYear = calendar.get(Calendar.YEAR) - 120;
    	int maxYear = calendar.get(Calendar.YEAR);    	
    	
    	// Years at or before the earliest wheel year fall back to index 0.
    	int yearIndex = (year - minYear > 0) ? (year - minYear) : 0;
    	
    	
		
		BBTimerWheelView wheelYear = (BBTimerWheelView)popupView.findViewById(ResourceIds.pick_year);
        yearAdapter = new NumericWheelAdapter(this, context, minYear, maxYear, yearIndex);
        wheelYear.setViewAdapter(yearAdapter);
        wheelYear.setCurrentItem(yearIndex);
        wheelYear.setCyclic(true);
        wheelYear.addValueListener(wheelListener);
        
        
        //Set localized month names adapter
        String[] months = new String[12];
        Locale currentLocale;
        // In debug mode month names are always English; otherwise they follow the application's
        // configured locale.
        if (AppConfig.debugMode) {
        	currentLocale = Locale.ENGLISH;
        } else {
        	currentLocale = AppInitializer.getApplication().getResources().getConfiguration().locale;
        }
        
        Calendar monthCalendar = Calendar.getInstance();
        for(int i = 0; i < months.length; i++) {
        	monthCalendar.set(Calendar.MONTH, i);
        	// The day is pinned to 1 before the name is read, so on the 31st a shorter month is
        	// not resolved into the following month.
        	monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        	months[i] = monthCalendar.getDisplayName(Calendar.MONTH, Calendar.SHORT, currentLocale);
        }
        
        
        BBTimerWheelView wheelMonth = (BBTimerWheelView)popupView.findViewById(ResourceIds.pick_month);
        monthAdapter = new MonthWheelAdapter(this, context, months, month - 1);
        wheelMonth.setViewAdapter(monthAdapter);
        wheelMonth.setCurrentItem(month - 1);
        wheelMonth.setCyclic(true);
        wheelMonth.addValueListener(wheelListener);

        
        // Set day adapter
        BBTimerWheelView wheelDay = (BBTimerWheelView)popupView.findViewById(ResourceIds.pick_date);
        // This range uses the initial month's length. updateDayWheel recomputes it when year or
        // month changes.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        // The day index is zero-based, so day 15 is index 14. The day wheel gets no value
        // listener; only year and month changes alter its range.
        dayAdapter = new NumericWheelAdapter(this, context, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), day - 1);
        wheelDay.setViewAdapter(dayAdapter);
        wheelDay.setCurrentItem(day - 1);
        wheelDay.setCyclic(true);
        
    }
        
    public final void setDateSelectListener(BirthdayPickerListener listener) {
    	this.dateSelectListener = new WeakReference<BirthdayPickerListener>(listener);
    }
    
    public final void setTitle(String title) {    	
		ViewHelper.setText2(popupView, ResourceIds.dialog_title, title);
    }
    
    protected String formatSelectedDate() {
    	// Year text, then a two-digit month, then a two-digit day: year 1990, month index 2 and
    	// day index 4 give '19900305'.
    	StringBuilder builder = new StringBuilder(yearAdapter.getItemText(yearAdapter.selectedIndex));
    	int month = monthAdapter.selectedPosition + 1;
    	int date = dayAdapter.selectedIndex + 1;
    	return builder.append(month < 10 ? "0" + month : month)        			
    			.append(date < 10 ? "0" + date : date)
    			.toString();    	
    }
    
    public final void show() {    	
    	// The button listeners are attached at show time, and both end by calling release.
    	ViewHelper.setOnClick(popupView, ResourceIds.confirm_btn, new ConfirmClickListener(this));
    	ViewHelper.setOnClick(popupView, ResourceIds.cancel_btn, new CancelClickListener(this));
    	
    	// Top aligned, full width
		dialog.getWindow().setGravity(Gravity.TOP);
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.getWindow().setAttributes(lp);    
		dialog.show();
    }
    
    /**
     * Drops the dialog, view and listener references; updateDayWheel checks popupView for null so
     * it does nothing after this.
     */
    public final void release() {
    	dialog = null;
    	dateSelectListener = null;
    	popupView = null;
    	wheelListener = null;
    }    
    
    final synchronized void updateDayWheel() {
    	// reset the max day available of this month based on year and month    			
		if(popupView != null) // if it is null, this means it is being released
		{
			Calendar cal = Calendar.getInstance();
			// the year wheel starts 120 years before the current year
	    	int year = cal.get(Calendar.YEAR) - 120 + yearAdapter.selectedIndex;
	    	int month = monthAdapter.selectedPosition;
	    	cal.set(Calendar.DAY_OF_MONTH, 1);
	    	cal.set(Calendar.YEAR, year);
	    	cal.set(Calendar.MONTH, month);
			BBTimerWheelView dayWheel = (BBTimerWheelView)popupView.findViewById(ResourceIds.pick_date);
			int oldIndex = dayAdapter.selectedIndex;
			int maximumDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
			// Keeps the chosen day unless the new month is shorter: day 31 moved to a 28-day
			// February becomes index 27, which is day 28.
			int newIndex = (oldIndex + 1 > maximumDay) ? (maximumDay - 1) : oldIndex;
			// A fresh adapter is built on each change, replacing the field that formatSelectedDate
			// reads.
			dayAdapter = new NumericWheelAdapter(this, context, 1, maximumDay, newIndex);
			dayWheel.setViewAdapter(dayAdapter);
			dayWheel.setCurrentItem(newIndex);
		}
    }    
}
