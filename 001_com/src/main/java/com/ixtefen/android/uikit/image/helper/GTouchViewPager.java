package com.ixtefen.android.uikit.image.helper;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.ixtefen.android.uikit.image.browser.ItemView;
import com.ixtefen.android.uikit.image.browser.PageChangeListener;
import com.ixtefen.android.uikit.image.touch.GTouchImageLoadingView;

/**
 * The browser's pager: pages sideways unless the shown image is zoomed, which then takes the
 * moves itself.
 */
public class GTouchViewPager extends ViewPager {

    public GTouchViewPager(Context context) {
        super(context);
    }

    public final void setOnPageChangeListener(final PageChangeListener listener) {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View page = findViewWithTag(getCurrentItem());
        if (page instanceof ItemView && ((ItemView) page).getImageView() instanceof GTouchImageLoadingView
                && ((GTouchImageLoadingView) ((ItemView) page).getImageView()).isZoomed()) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }
}
