/*
 * Draws the sliding underline for a tab strip with a fixed number of tabs. attachView adds a bar
 * one tab wide at the bottom of the parent, and onScroll moves it by setting its left margin.
 * tabCount must be non-zero, because both methods divide by it.
 */
package com.zalsabex.club.ui.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.zalsabex.club.R;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;
import com.ixtefen.android.uikit.tab.TabIndicator;

public class BTClubTabIndicator extends TabIndicator {

    private final int mTabCount;

    public BTClubTabIndicator(int tabCount) {
        mTabCount = tabCount;
    }

    public View attachView(FrameLayout parent) {
        // The bar width is taken from the parent's width at attach time; onScroll changes only the
        // bar's position, not its width.
        int width = parent.getWidth() / mTabCount;
        
	        View indicator = new View(parent.getContext());
	        indicator.setBackgroundColor(ResourceHelper.getColor(R.color.bt_game_tab_indicator_color));
	        
	        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, DimenValues.paddingTiny);
	        params.gravity = Gravity.BOTTOM;
        parent.addView(indicator, params);
        return indicator;
    }

    public void onScroll(int selectedTabIndex, View indicator, FrameLayout parent, int positionOffsetPx) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicator.getLayoutParams();
        // Without layout params the bar has not been added to a parent, so there is nothing to
        // move.
        if (params == null) {
            return;
        }
        int width = parent.getWidth() / mTabCount;
        // For a 900px parent with 3 tabs, width is 300. On tab 1 with a 450px page offset, the
        // margin is 300 + 450 / 3 = 450, so the bar slides in proportion to the page scroll.
        params.leftMargin = width * selectedTabIndex + positionOffsetPx / mTabCount;
        indicator.requestLayout();
    }
}
