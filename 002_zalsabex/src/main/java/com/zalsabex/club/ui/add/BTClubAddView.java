/*
 * Builds the "add clubs" option menu, whose entries open the find-by-id, nearby-clubs or
 * create-club activity. The constructor's flag array decides which entries initMenu adds to the
 * inherited menuItems list, and the layout background is set to the club colour on init.
 */
package com.zalsabex.club.ui.add;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.create.BTClubCreateActivity;
import com.zalsabex.club.ui.lookaround.BTClubLookAroundActivity;
import com.veltenex.util.ResourceHelper;
import com.veltenex.ui.base.BBBaseOptionMenuView;
import com.veltenex.ui.base.OptionMenuItem;

public class BTClubAddView extends BBBaseOptionMenuView {
	
	/**
	 * Indexes into the flag array passed to the constructor; a flag of 1 shows that entry.
	 */
	protected final static int COL_SEARCH = 0;
	protected final static int COL_NEARBY = 1;
	protected final static int COL_CREATE = 2;
	
	/**
	 * Needs at least three entries or initMenu throws ArrayIndexOutOfBoundsException; any value
	 * other than 1 hides the entry.
	 */
	private final int[] mMenuItems;

	public BTClubAddView(Context context, final int[] menuItems) {
		super(context);
		mMenuItems = menuItems;
	}
	
	@Override
	public void onViewInit() {
		super.onViewInit();
		View v = findViewById(R.id.option_view_layout);
		v.setBackgroundColor(ResourceHelper.getColor(R.color.club_background_color));
	}
		
	protected void initMenu() {
		// For example {1, 0, 1} adds the search and create entries in that order and skips nearby.
		if (mMenuItems[COL_SEARCH] == 1) {
			menuItems.add(new OptionMenuItem(this, 
								ResourceHelper.getString(R.string.label_search_club),
					R.drawable.add_id_icon,
					BTClubFindByIdActivity.class
					));
		}
		if (mMenuItems[COL_NEARBY] == 1) {
			menuItems.add(new OptionMenuItem(this, 
								ResourceHelper.getString(R.string.label_source_club_nearby),
					R.drawable.addfriends_location_icon,
					BTClubLookAroundActivity.class
					));
		}
		if (mMenuItems[COL_CREATE] == 1) {
			menuItems.add(new OptionMenuItem(this, 
								ResourceHelper.getString(R.string.label_source_club_create),
					R.drawable.createclub_icon,
					BTClubCreateActivity.class
					));
		}
		
	}

	protected void setCaptionTitle() {
		setCaption(ResourceHelper.getString(R.string.title_add_clubs));
		
	}

	
}
