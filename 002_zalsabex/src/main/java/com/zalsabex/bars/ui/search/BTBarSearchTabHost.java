/*
 * Tab adapter for the search screen with three fixed tabs for threads, posts and forums. Header
 * labels come from the names array, while content views are created on first request and cached by
 * index, so setKeyword only reaches tabs that have already been built.
 */
package com.zalsabex.bars.ui.search;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.R;
import com.veltenex.util.ResourceHelper;
import com.ixtefen.android.uikit.tab.TabAdapter;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

public class BTBarSearchTabHost extends TabAdapter {
	
	/**
	 * Order must match the switch in getContentItem: index 0 is threads, 1 is posts and any other
	 * index is forums.
	 */
	private static final int[] names = {
		R.string.bt_bar_threads,
		R.string.bt_bar_posts,
		R.string.bt_bar_forums
	};
	
	private BTBarTabContent[] tabs;
	
	public BTBarSearchTabHost() {
		tabs = new BTBarTabContent[3];
	}
	
	@Override
	public int getTabCount() {
		return 3;
	}

	@Override
	public View getDividerView(Context context) {
		return null;
	}

	@Override
	public GBaseTabHeaderView getHeaderItem(Context context, int index) {
		BTBarTabHeader item = new BTBarTabHeader(context);
		item.setTitle(ResourceHelper.getString(names[index]));
		return item;
	}
	
	@Override
	public GBaseTabContentView getContentItem(Context context, int index) {
		if (tabs[index] == null) {
			BTBarTabContent.Type type;
			switch (index) {
			case 0:
				type = BTBarTabContent.Type.THREAD;
				break;
			case 1:
				type = BTBarTabContent.Type.POST;
				break;
			default:
				type = BTBarTabContent.Type.BAR;
				break;
			}
			tabs[index] = new BTBarTabContent(context, type);
		}
		return tabs[index];
	}
	
	public void setKeyword(String key) {
		// Null entries are tabs not yet requested and are skipped; a tab created later does not
		// get an earlier keyword from here.
		for (BTBarTabContent content : tabs) {
			if (content != null) {
				content.setGlobalKeyword(key);
			}
		}
	}
}
