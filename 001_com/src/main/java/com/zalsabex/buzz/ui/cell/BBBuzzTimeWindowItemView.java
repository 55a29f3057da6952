/*
 * Lets the user pick one of three neighbour time windows. updateButton writes localized labels on
 * the three buttons, highlights the one matching DailyLifeConfig's current window, and installs
 * click handlers. Each handler stores a new window and calls onTimeWindowChanged, which restyles
 * the buttons and fires BUZZ_TIME_INTERVAL_CHANGED. While attached, the view also listens for
 * BUZZ_TIME_INTERVAL_EXPIRED and reruns updateButton.
 */
package com.zalsabex.buzz.ui.cell;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalsabex.buzz.R;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.event.Subscriber;
import com.veltenex.util.ResourceUtil;
import com.veltenex.media.DailyLifeConfig;
import com.veltenex.media.LanguageUtils;

import java.text.NumberFormat;
import java.util.Locale;

public class BBBuzzTimeWindowItemView extends LinearLayout {

    public BBBuzzTimeWindowItemView(Context context) {
        super(context);
        updateUI(context);
    }

    private void updateUI(Context context) {

        // Inflates the layout into this LinearLayout itself, which must happen before updateButton
        // looks up the three button ids.
        inflate(context, R.layout.bb_dl_timewindow_item_view, this);
        updateButton();
    }

    /**
     * Created once per view, so the same object is passed to both register and unregister.
     */
    private Subscriber mTimeIntervalExpired = new Subscriber() {
        @Override
        public void onEvent(com.zalsabex.buzz.event.Event e) {
            updateButton();
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribes only while attached; onDetachedFromWindow removes the same subscriber under
        // the same event name.
        EventBus.getInstance().register("BUZZ_TIME_INTERVAL_EXPIRED", mTimeIntervalExpired);
    }

    @Override
    protected void onDetachedFromWindow(){
        super.onDetachedFromWindow();
        EventBus.getInstance().unregister("BUZZ_TIME_INTERVAL_EXPIRED", mTimeIntervalExpired);
    }

    public void updateButton()
    {
        final Button b_3days = (Button)findViewById(R.id.time_window_1);
        final Button b_12hours = (Button)findViewById(R.id.time_window_2);
        final Button b_4hours = (Button)findViewById(R.id.time_window_3);

        // For Persian, the numbers go through a fa-IR NumberFormat so the digits follow that
        // locale. Other languages use plain digits and a formatted day string.
        if ("fa".equals(LanguageUtils.getLocale().getLanguage()))
        {
            NumberFormat format = NumberFormat.getNumberInstance(new Locale("fa", "IR"));
            b_3days.setText(format.format(3) + ResourceUtil.getString(R.string.label_day_unit));
            b_12hours.setText(format.format(12) + " " + ResourceUtil.getString(R.string.label_hour_unit_plural));
            b_4hours.setText(format.format(4) + " " + ResourceUtil.getString(R.string.label_hour_unit_plural));
        }
        else
        {
            b_3days.setText( ResourceUtil.getFormattedString(R.string.label_many_days_android, 3));
            b_12hours.setText(Integer.toString(12) + " " + ResourceUtil.getString(R.string.label_hour_unit_plural));
            b_4hours.setText(Integer.toString(4) + " " + ResourceUtil.getString(R.string.label_hour_unit_plural));
        }

        // Each stored value maps to one button, which is styled as selected. A value matching none
        // of the three cases restyles nothing and leaves the buttons as they were.
        switch (DailyLifeConfig.getInstance().getBuzzNeighbourTimeWindow()) {
            case 259200:
                enableFirstButton(b_3days, b_12hours, b_4hours);
                break;
            case 43200:
                // Only the first argument is special; the other two get identical normal styling,
                // so their order does not matter.
                enableFirstButton(b_12hours, b_3days, b_4hours);
                break;
            case 14400:
                enableFirstButton(b_4hours, b_12hours, b_3days);
                break;
            default:
                break;
        }

        // Runs on every update, so these listeners replace the previous ones rather than stacking.
        b_3days.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside the anonymous listener, isPressed() resolves to this layout's pressed
                // state, not the clicked button's, because OnClickListener declares no such
                // method.
                if (!isPressed()) {
                    // Stores the same value the switch above maps to the 3-day button, so once
                    // getBuzzNeighbourTimeWindow returns it, that button is highlighted.
                    DailyLifeConfig.getInstance()._setInt(
                            "BUZZ_NEIGHBOUR_TIME_WINDOW",
                            259200
                    );

                    onTimeWindowChanged();
                }
            }
        });
        b_12hours.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPressed()) {
                    DailyLifeConfig.getInstance()._setInt(
                            "BUZZ_NEIGHBOUR_TIME_WINDOW",
                            43200
                    );

                    onTimeWindowChanged();
                }
            }
        });
        b_4hours.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isPressed()) {
                    DailyLifeConfig.getInstance()._setInt(
                            "BUZZ_NEIGHBOUR_TIME_WINDOW",
                            14400
                    );

                    onTimeWindowChanged();
                }
            }
        });
    }

    private void enableFirstButton(Button pressed, Button left, Button right) {
        pressed.setBackgroundResource(R.drawable.bt_time_window_btn_pressed);
        pressed.setTextColor(ResourceUtil.getColor(R.color.text_color_pressed));
        // The selected button fires its click on touch-down and consumes that event. The other
        // buttons drop this listener and click through normal touch handling.
        pressed.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        v.performClick();
                        return true;
                    default:
                        return false;
                }
            }
        });


        left.setBackgroundResource(R.drawable.bt_time_window_btn_normal);
        left.setTextColor(ResourceUtil.getColor(R.color.zalsabex_common_yellow_bg));
        left.setOnTouchListener(null);

        right.setBackgroundResource(R.drawable.bt_time_window_btn_normal);
        right.setTextColor(ResourceUtil.getColor(R.color.zalsabex_common_yellow_bg));
        right.setOnTouchListener(null);
    }

    /**
     * Restyles first, then fires BUZZ_TIME_INTERVAL_CHANGED with null as the event object.
     */
    final void onTimeWindowChanged() {
        updateButton();
        EventBus.getInstance().fire("BUZZ_TIME_INTERVAL_CHANGED", null);
    }
}
