/*
 * Close-action screen whose content is a BTClubSearchView; it sets the search caption and club
 * background on init and forwards onDestroy to the search view.
 */
package com.zalsabex.club.ui.add;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.R;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.base.BBBaseCloseActionView;

public class BTClubFindByIdView extends BBBaseCloseActionView {

	private BTClubSearchView mSearchView;

	public BTClubFindByIdView(Context context) {
		super(context);

	}

	@Override
	protected View _createContentView(Context context) {
		// Kept in a field so onDestroy can reach the same instance.
		mSearchView = new BTClubSearchView(context);
		return mSearchView;
	}

	protected int _getContentViewId() {
		return 0;
	}
	
	@Override
	public void onViewInit() {
		super.onViewInit();
		setCaption(ResourceHelper.getString(R.string.label_search_club));
		setBackgroundColor(ResourceHelper.getColor(R.color.club_background_color));
		
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs after the base teardown and assumes _createContentView has already run, or
		// mSearchView is null.
		mSearchView.onDestroy();
	}

	

}
