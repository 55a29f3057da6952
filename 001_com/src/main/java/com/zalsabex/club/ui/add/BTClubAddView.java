/*
 * Offers a menu of up to three ways to add a club, each opening its own activity, on the club
 * background colour. A flag array passed in chooses which entries appear.
 */
package com.zalsabex.club.ui.add;

import android.content.Context;
import android.view.View;

import com.zalsabex.club.R;
import com.zalsabex.club.ui.create.BTClubCreateActivity;
import com.zalsabex.club.ui.lookaround.BTClubLookAroundActivity;
import com.zalsabex.club.ui.lookaround.BTClubSearchActivity;
import com.veltenex.util.ResourceUtil;
import com.veltenex.ui.base.BBBaseOptionMenuView;
import com.veltenex.ui.base.OptionMenuItem;

public class BTClubAddView extends BBBaseOptionMenuView {
    /**
     * Positions in the flag array passed to the constructor, each holding 1 to show its entry.
     */
    protected static final int COL_SEARCH = 0;
    protected static final int COL_NEARBY = 1;
    protected static final int COL_CREATE = 2;
    
    /**
     * The array must have at least three entries, or initMenu throws an index error.
     */
    private final int[] mMenuItems;
    
    /**
     * For example, {1, 0, 1} shows search and create but hides the nearby entry.
     */
    public BTClubAddView(Context context, int[] menuArray) {
        super(context);
        mMenuItems = menuArray;
    }
    
    @Override
    public void onViewInit() {
        super.onViewInit();
        View contentView = findViewById(R.id.option_view_layout);
        // The background is set after super.onViewInit so the option layout already exists when it
        // is looked up.
        contentView.setBackgroundColor(ResourceUtil.getColor(R.color.club_background_color));
    }

    @Override
    protected void initMenu() {
        // Entries are added in the order search, nearby, create, which sets their on-screen order,
        // and any value other than 1 hides an entry.
        if (mMenuItems[COL_SEARCH] == 1)
            menuItems.add(new OptionMenuItem(this, ResourceUtil.getString(
                R.string.label_search_club), R.drawable.add_id_icon, BTClubSearchActivity.class));
        
        if (mMenuItems[COL_NEARBY] == 1)
            menuItems.add(new OptionMenuItem(this, ResourceUtil.getString(
                R.string.label_source_club_nearby), R.drawable.addfriends_location_icon, BTClubLookAroundActivity.class));
        
        if (mMenuItems[COL_CREATE] == 1)
            menuItems.add(new OptionMenuItem(this, ResourceUtil.getString(
                R.string.label_source_club_create), R.drawable.createclub_icon, BTClubCreateActivity.class));
        
    }
    
    @Override
    protected void setCaptionTitle() {
        setCaption(ResourceUtil.getString(R.string.title_add_clubs));
    }
    
}
