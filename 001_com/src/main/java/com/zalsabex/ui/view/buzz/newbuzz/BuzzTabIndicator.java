/*
 * Draws a bar one tab wide along the bottom of the tab container and slides it sideways as pages
 * scroll. It does this by changing the bar's leftMargin.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.veltenex.util.DimensionConstants;
import com.ixtefen.android.uikit.tab.TabIndicator;

public final class BuzzTabIndicator extends TabIndicator {
    /**
     * This is the divisor for every width and offset below. A value of zero makes both methods
     * throw ArithmeticException.
     */
    private final int tabCount;
    
    public BuzzTabIndicator(int tabCount) {
        this.tabCount = tabCount;
    }
    
    
    @Override
    public final View attachView(FrameLayout view) {
        // The width comes from the container's current size. For example, 720 px over 2 tabs gives
        // 360. If the container has not been laid out yet, it reads 0 and the bar has no width.
        int width = view.getWidth() / this.tabCount;
        int height = DimensionConstants.sizeTwo;
        View indicator = new View(view.getContext());
        indicator.setBackgroundColor(Color.parseColor("#ffb72c"));
        FrameLayout.LayoutParams layout = new FrameLayout.LayoutParams(width, height);
        layout.gravity = Gravity.BOTTOM;
        view.addView(indicator, (ViewGroup.LayoutParams)layout);
        return indicator;
    }
    
    @Override
    public final void onScroll(int page, View indicator, FrameLayout view, int offset) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)indicator.getLayoutParams();
        // Without FrameLayout params, for example before attachView has run, the bar is left where
        // it is.
        if (params != null) {
            int width = view.getWidth() / this.tabCount;
            int offsetPerTab = offset / this.tabCount;
            // The page offset is scaled down by the tab count. For example, with width 360, 2
            // tabs, page 1 and offset 360, leftMargin = 360*1 + 180 = 540.
            params.leftMargin = width * page + offsetPerTab;
            indicator.requestLayout();
        }
    }
}
