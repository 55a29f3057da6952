/*
 * Short-lived popup showing the extra points earned on check-in. The constructor inflates the
 * layout, fills in the formatted points text and sets up a focusable popup window with a
 * transparent background. show places it at the top center, offset by x and y, and schedules
 * dismiss on the event loop after three seconds.
 */
package com.zalsabex.bars.ui.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.veltenex.util.ResourceHelper;
import com.veltenex.loop.EventLoop;
import com.veltenex.ui.base.BBBasePopupWindow;

public class BTBarCheckInSuccessPopup
{

    BBBasePopupWindow mPopup;

    public BTBarCheckInSuccessPopup(Context context, int points)
    {
        // Inflated without a parent, because the popup window becomes its container.
        View popupView = LayoutInflater.from(context).inflate(R.layout.bt_check_in_pop_up, null, true);
        TextView guide = (TextView) popupView.findViewById(R.id.check_in_popup_text);
        guide.setText(ResourceHelper.getFormattedString(R.string.bt_bar_check_in_extra_point, points));
        mPopup = new BBBasePopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopup.setTouchable(true);
        mPopup.setOutsideTouchable(false);
        mPopup.setFocusable(true);

        mPopup.setTouchInterceptor(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Returning true for an outside-touch event consumes it; any other event is passed
                // on to the popup's normal handling.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE)
                {
                    return true;
                }
                return false;
            }
        });
    }

    public void show(View source, int x, int y)
    {
        mPopup.setAnimationStyle(R.style.bt_bar_check_in_pop_up_style);
        mPopup.showAtLocation(source, Gravity.TOP | Gravity.CENTER_HORIZONTAL, x, y);
        // Auto-dismiss after 3000 ms. Calling dismiss earlier does not cancel this callback, so
        // dismiss runs a second time.
        EventLoop.getInstance().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                dismiss();
            }
        }, 3000);
    }

    public void dismiss()
    {
        // Guards against a null window, though the constructor always assigns one.
        if (mPopup != null)
        {
            mPopup.dismiss();
        }
    }
}
