package com.veltenex.ui.control.image;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The image browser's pager: a ViewPager that reports page changes to a PageChangeListener.
 */
public class BBTouchViewPager extends ViewPager {

    public BBTouchViewPager(Context context) {
        super(context);
    }

    public BBTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPageChangeListener(final PageChangeListener listener) {
        super.setOnPageChangeListener(listener == null ? null : new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }
}
