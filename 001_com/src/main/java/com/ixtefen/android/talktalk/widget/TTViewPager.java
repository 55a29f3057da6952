/*
 * A ViewPager whose touch paging can be switched off with setCanSwipe. Swiping is on by default.
 */
package com.ixtefen.android.talktalk.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class TTViewPager extends ViewPager {

    private boolean canSwipe = true;

    public TTViewPager(Context context) {
        super(context);
    }

    public TTViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When disabled, the pager neither intercepts nor handles touches, so dragging never
        // changes the page and the event is left to other views.
        if (!canSwipe) {
            return false;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canSwipe) {
            return false;
        }

        return super.onTouchEvent(event);
    }
}
