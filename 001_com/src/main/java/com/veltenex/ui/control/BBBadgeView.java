package com.veltenex.ui.control;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A count in white on a rounded patch of colour (red unless set); a count above the maximum shows
 * as the maximum with a plus. Callers show and hide it themselves.
 */
public class BBBadgeView extends TextView {

    private int mMaxNumber = Integer.MAX_VALUE;
    private final GradientDrawable mShape = new GradientDrawable();

    public BBBadgeView(Context context) {
        this(context, null);
    }

    public BBBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mShape.setCornerRadius(9 * density);
        mShape.setColor(0xFFD32F2F);
        setBackground(mShape);
        setTextColor(Color.WHITE);
        setTextSize(12);
        setGravity(Gravity.CENTER);
        int pad = (int) (4 * density);
        setPadding(pad, 0, pad, 0);
    }

    public void setMaxNumber(int max) {
        mMaxNumber = max;
    }

    public void setNumber(int number) {
        setText(number > mMaxNumber ? mMaxNumber + "+" : String.valueOf(number));
    }

    public void setBackgroundShapeColor(int color) {
        mShape.setColor(color);
        invalidate();
    }
}
