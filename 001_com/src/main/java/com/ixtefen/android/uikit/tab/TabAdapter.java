package com.ixtefen.android.uikit.tab;

import android.content.Context;
import android.view.View;

import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

/**
 * Builds the tabs of a GTabView: how many there are, the header and the content of each, and
 * the divider set between two headers (null for none).
 */
public abstract class TabAdapter {
	public abstract int getTabCount();

	public abstract View getDividerView(Context context);

	public abstract GBaseTabHeaderView getHeaderItem(Context context, int index);

	public abstract GBaseTabContentView getContentItem(Context context, int index);
}
