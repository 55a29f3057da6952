/*
 * Header cell for one search tab: a bold, centered label at text size 12 whose color switches
 * between bar_search_tab when the tab host selects it and opacity_54_black when it deselects it.
 */
package com.zalsabex.bars.ui.search;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zalsabex.bars.R;
import com.veltenex.util.DimenValues;
import com.veltenex.util.ResourceHelper;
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
		view.setTextSize(12.0f);
		view.setTypeface(null, Typeface.BOLD);
		
		view.setTextColor(ResourceHelper.getColor(R.color.opacity_54_black));
		
		// The label fills the header's width and is four DimenValues.UNIT tall.
		addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenValues.UNIT * 4));
	}
	
	public void setTitle(String title) {
		view.setText(title);
	}

	@Override
	public void onHeaderSelected() {
		view.setTextColor(ResourceHelper.getColor(R.color.bar_search_tab));
	}

	@Override
	public void onHeaderDeselected() {
		// Restores the same color initView sets, so deselected headers look like headers that were
		// never selected.
		view.setTextColor(ResourceHelper.getColor(R.color.opacity_54_black));
	}

}
