/*
 * ListView whose drawing and touch dispatch catch certain runtime exceptions and print their stack
 * traces instead of letting them propagate.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class BBExceptionHandlingBaseListView extends ListView {
    public BBExceptionHandlingBaseListView(Context context) {
        super(context);
    }
    
    public BBExceptionHandlingBaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public BBExceptionHandlingBaseListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Only IndexOutOfBoundsException and IllegalArgumentException are caught; any other
        // exception still propagates.
        try {
            super.dispatchDraw(canvas);
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When an exception is caught the event is reported as not handled, since result stays
        // false.
        boolean result = false;
        try {
            result = super.dispatchTouchEvent(event);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        return result;
    }
}
