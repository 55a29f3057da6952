/*
 * Shows three buttons for the neighbour time window (three days, twelve hours, four hours) and
 * styles the one matching the configured window as pressed. The constructor inflates the layout
 * and runs refreshTimeButtons once. While attached, the view listens for the expired-interval
 * event. notifyTimeWindowChanged redraws the buttons and then fires the changed-interval event.
 * Each refresh re-reads the configured window from DailyLifeConfig, so the buttons follow the
 * config rather than any state kept in the view.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.event.Event;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.EventListener;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.util.ResourceHelper;

public class BBDLTimeWindowItemView extends LinearLayout
{
	/**
	 * Created once in the constructor and kept, so register and unregister receive the same
	 * instance and the bus can match them.
	 */
	private EventListener timeWindowListener = null;
	
	/**
	 * refreshes the buttons and announces the changed time window
	 */
	static void notifyTimeWindowChanged(BBDLTimeWindowItemView view)
	{
		// The buttons are redrawn from the config before the event is fired, so they already show
		// the new window when listeners react; the event carries a null payload.
		view.refreshTimeButtons();
		EventBus.getInstance().fire("BUZZ_TIME_INTERVAL_CHANGED", (Event) null);
	}
	
	public BBDLTimeWindowItemView(Context context)
	{
		super(context);
		this.timeWindowListener = new TimeWindowRefreshListener(this);
		inflate(context, R.layout.bb_dl_timewindow_item_view, this);
		this.refreshTimeButtons();
	}
	
	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		
		// Registration follows the attach and detach lifecycle; each register here is paired with
		// the unregister in onDetachedFromWindow.
		EventBus.getInstance().register("BUZZ_TIME_INTERVAL_EXPIRED", this.timeWindowListener);
	}
	
	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		
		EventBus.getInstance().unregister("BUZZ_TIME_INTERVAL_EXPIRED", this.timeWindowListener);
	}
	
	/**
	 * updates the labels and marks the button of the current time window as pressed
	 */
	public final void refreshTimeButtons()
	{
		Button time1 = (Button) this.findViewById(R.id.time_window_1);
		Button time2 = (Button) this.findViewById(R.id.time_window_2);
		Button time3 = (Button) this.findViewById(R.id.time_window_3);
  
		// Each constant serves twice: as the number in a label and as the factor used to build the
		// seconds value in the switch cases.
		final int THREE_DAYS = 3;
		final int TWELVE_HOUR = 12;
		final int FOUR_HOUR = 4;
		
		// update the label of each button
		time1.setText(ResourceHelper.getFormattedString(R.string.label_many_days_android, THREE_DAYS));
		time2.setText(Integer.toString(TWELVE_HOUR) + " " + ResourceHelper.getString(R.string.label_hour_unit_plural));
		time3.setText(Integer.toString(FOUR_HOUR) + " " + ResourceHelper.getString(R.string.label_hour_unit_plural));
		
		// The config holds the window in seconds; for example, twelve hours is 12 * 60 * 60 =
		// 43200.
		int sec = DailyLifeConfig.getInstance().getBuzzNeighbourTimeWindow(); 
		switch (sec)
		{
			// Three days is 3 * 24 * 60 * 60 = 259200 seconds. Any value matching none of the
			// cases leaves every button's style unchanged.
			case THREE_DAYS * 24 * 60 * 60:
				this.selectWindow(time1, time2, time3);
				break;
			case TWELVE_HOUR * 60 * 60:
				this.selectWindow(time2, time1, time3);
				break;
			case FOUR_HOUR * 60 * 60:
				this.selectWindow(time3, time2, time1);
				break;
			default:
				break;
		}
		
		// New click listeners are attached on every refresh, replacing those from the previous
		// call.
		time1.setOnClickListener(new ThreeDayWindowClickListener(this));
		time2.setOnClickListener(new TwelveHourWindowClickListener(this));
		time3.setOnClickListener(new FourHourWindowClickListener(this));
	}

	/**
	 * select which time window to be rendered as pressed
	 * @param pressed pressed window
	 * @param normal first normal window
	 * @param normal2 second normal window
	 */
	private void selectWindow(Button pressed, Button normal, Button normal2)
	{
		pressed.setBackgroundResource(R.drawable.bt_time_window_btn_pressed);
		pressed.setTextColor(ResourceHelper.getColor(R.color.text_color_pressed));
		// Only the pressed button gets a touch listener; the other two have theirs cleared, so a
		// button that was pressed earlier loses it.
		pressed.setOnTouchListener(new ConsumeTouchListener(this));
		
		normal.setBackgroundResource(R.drawable.bt_time_window_btn_normal);
		normal.setTextColor(ResourceHelper.getColor(R.color.zalsabex_common_yellow_bg));
		// Both normal buttons are styled the same way, so the order in which callers pass them
		// does not matter.
		normal.setOnTouchListener(null);
		
		normal2.setBackgroundResource(R.drawable.bt_time_window_btn_normal);
		normal2.setTextColor(ResourceHelper.getColor(R.color.zalsabex_common_yellow_bg));
		normal2.setOnTouchListener(null);
	}
}
