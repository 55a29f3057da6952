/*
 * Tab header showing a centered bold title that turns the search-tab color when selected and
 * returns to its normal color when deselected.
 */
package com.zalsabex.bars.ui.search;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.zalsabex.bars.R;
import com.veltenex.h.DimenUtil;
import com.veltenex.h.ResourceUtil;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;
import com.ixtefen.android.widget.BTextView;

public class BTBarTabHeader extends GBaseTabHeaderView {
    private BTextView view;

    public BTBarTabHeader(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        view = new BTextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(12);
        view.setTypeface(null, Typeface.BOLD);
        view.setTextColor(ResourceUtil.getColor(R.color.opacity_54_black));
        // The title fills the width and is four times DimenUtil.tabHeight tall.
        this.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DimenUtil.tabHeight * 4));
    }

    public void setTitle(String title) {
        this.view.setText(title);
    }

    @Override
    public void onHeaderSelected() {
        view.setTextColor(ResourceUtil.getColor(R.color.bar_search_tab));
    }

    @Override
    public void onHeaderDeselected() {
        // Restores the color set in initView.
        view.setTextColor(ResourceUtil.getColor(R.color.opacity_54_black));
    }

}
