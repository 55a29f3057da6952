/*
 * A countdown badge: a timer icon with a centred number, coloured by the time left. As a
 * TickListener it gets onTick, which updates the number. At 3 or less the badge turns red; above 3
 * it goes back to the yellow or black scheme, chosen by whether setImageType was called. The
 * urgent flag remembers the red state, so onTick swaps drawables only when the count crosses the
 * threshold, while setTimeCount always reapplies the colours.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.DrawableIds;
import com.zalsabex.StyleIds;
import com.veltenex.TickListener;
import com.veltenex.chat3.DisplayUtil;
import com.veltenex.util.ResourceHelper;

public class BBWhisperTimerView extends RelativeLayout implements TickListener {
    private ImageView iconView;
    private TextView timeText;
    private boolean yellowMode;
    /**
     * True while the red style is showing.
     */
    private boolean urgent = false;

    /**
     * Size of the text box in pixels, computed once when the class loads from 16 dp by 18 dp.
     */
    private static int timerWidth;
    private static int timerHeight;

    /**
     * create images size
     */
    static {
        DisplayUtil.getInstance();
        timerWidth = DisplayUtil.dpToPx(16);
        DisplayUtil.getInstance();
        timerHeight = DisplayUtil.dpToPx(18);
    }

    public BBWhisperTimerView(Context context) {
        super(context);

        iconView = new ImageView(context);
        iconView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        iconView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.timer_w_black));
        addView(iconView);

        timeText = new TextView(context);
        timeText.setLayoutParams(new LayoutParams(timerWidth, timerHeight));
        timeText.setTextAppearance(context, StyleIds.whisper_timer);
        timeText.setGravity(Gravity.CENTER);
        // Both children are added with no layout rules, so the number sits over the icon at the
        // top-left.
        addView(timeText);

    }

    public void setImageType() {
        // yellowMode is only ever set to true in this class, so once this is called the non-urgent
        // style stays yellow.
        yellowMode = true;
        iconView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.timer_w_yellow));
        timeText.setTextColor(0xFF333333);
    }

    public final void clearTimer() {
        // urgent is left as it was, so a later onTick brings back a timer icon only if the count
        // crosses the threshold of 3.
        this.timeText.setText("");
        this.iconView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.icon_w_lock));
    }

    private void refreshColor() {
        if (yellowMode) {
            iconView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.timer_w_yellow));
            timeText.setTextColor(0xFF333333);
        } else {
            iconView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.timer_w_black));
            timeText.setTextColor(Color.WHITE);
        }
    }

    private void setRedColor() {
        iconView.setImageDrawable(ResourceHelper.getDrawable(DrawableIds.timer_w_red));
        timeText.setTextColor(Color.WHITE);
    }

    public void setTimeCount(int count) {
        // A negative count is shown as 0; for example, -2 shows "0" and still turns red because -2
        // <= 3.
        this.timeText.setText(String.valueOf(count >= 0 ? count : 0));

        if (count <= 3) {
            urgent = true;
            setRedColor();
        } else {
            urgent = false;
            refreshColor();
        }
    }

    @Override
    public final void onTick(int timeLeft) {
        this.timeText.setText(String.valueOf(timeLeft >= 0 ? timeLeft : 0));

        if (timeLeft <= 3) {
            // The drawables change only when the count crosses the threshold. For 5, 4, 3 the red
            // style is set once, at 3.
            if (!urgent) {
                urgent = true;
                setRedColor();
            }
        } else {
            if (urgent) {
                urgent = false;
                refreshColor();
            }
        }

    }

}
