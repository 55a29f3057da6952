/*
 * Tab adapter for the club home with two tabs: index 0 for the user's clubs and index 1 for club
 * activities. Each tab gets a BTClubTabHeader titled from a string resource and a matching content
 * view. Any other index gets null from both factory methods.
 */
package com.zalsabex.club.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.home.clubactivity.BTClubActivitiesTabView;
import com.zalsabex.club.ui.home.myclub.BTMyClubsTabView;
import com.zalsabex.club.ui.widget.BTClubTabHeader;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IResourceAPI;
import com.veltenex.util.DimenValues;
import com.ixtefen.android.uikit.tab.TabAdapter;
import com.ixtefen.android.uikit.tab.cell.GBaseTabContentView;
import com.ixtefen.android.uikit.tab.cell.GBaseTabHeaderView;

public class BTClubHomeTabHost extends TabAdapter{

	/**
	 * The resource API is taken once, when the adapter is created, and is used for every title and
	 * for the divider drawable.
	 */
	private IResourceAPI mResource = ApiManager.getInstance().getResourceAPI();
	
	@Override
	public int getTabCount() {
		return 2;
	}

	/**
	 * Builds a new divider on each call, DimenValues.DIVIDER_WIDTH wide and as tall as its parent,
	 * drawn with the club tab border drawable.
	 */
	public View getDividerView(Context context){
		LinearLayout divider = new LinearLayout(context);
		divider.setBackgroundDrawable(mResource.getDrawable(R.drawable.bt_club_tab_border));
		divider.setLayoutParams(new LinearLayout.LayoutParams(DimenValues.DIVIDER_WIDTH, LinearLayout.LayoutParams.MATCH_PARENT));
		return divider;
	}
	
	@Override
	public GBaseTabHeaderView getHeaderItem(Context context, int index) {
		BTClubTabHeader header = null;
		switch (index) {
		case 0: {
			header = new BTClubTabHeader(context);
			header.setTitle(mResource.getString(R.string.label_my_clubs));
		}	
		break;
		case 1: {
			header = new BTClubTabHeader(context);
			header.setTitle(mResource.getString(R.string.label_club_activities));
		}	
		break;
		}
		return header;
	}

	@Override
	public GBaseTabContentView getContentItem(Context context, int index) {
		GBaseTabContentView cell = null;
		switch (index) {
		case 0: {
			cell = new BTMyClubsTabView(context);
		}	
		break;
		case 1: {
			cell = new BTClubActivitiesTabView(context);
		}	
		break;
		}
		return cell;
	}

}
