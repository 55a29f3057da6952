package com.zalsabex.club.ui.widget;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.zalsabex.club.R;
import com.veltenex.helper.DimenUtil;
import com.veltenex.util.ResourceUtil;
import com.ixtefen.android.uikit.tab.BaseTabIndicator;

/**
 * Bottom stripe one tab wide that slides with paging.
 */
public class BTClubTabIndicator extends BaseTabIndicator {

    private final int mTabCount;

    /**
     * tabCount must be above zero; every width is divided by it.
     */
    public BTClubTabIndicator(int tabCount) {
        mTabCount = tabCount;
    }

    @Override
    public View attachView(FrameLayout container) {
        // one stripe per tab, aligned to the bottom
        final int w = container.getWidth();
        // Container width is read when the stripe is attached, so it is zero if layout has not run
        // yet.
        final int stripeWidth = w / mTabCount;
        View view = new View(container.getContext());
        view.setBackgroundColor(ResourceUtil.getColor(R.color.bt_game_tab_indicator_color));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                stripeWidth, DimenUtil.SPACING_SMALL);
        layoutParams.gravity = Gravity.BOTTOM;
        container.addView(view, layoutParams);
        return view;
    }

    @Override
    public void onScroll(int position, View indicator, FrameLayout container, int offset) {
        // Keep indicator in sync with the content area.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicator.getLayoutParams();

        if (params != null) {
            // set left margin
            final int w = container.getWidth();
            // Page offset is divided by the tab count so the stripe moves one tab per page. Width
            // 900, 3 tabs, position 1, offset 450 gives 300 + 150 = 450.
            params.leftMargin =  w / mTabCount * position + offset / mTabCount;
            indicator.requestLayout();
        }

    }
}
