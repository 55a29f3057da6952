/*
 * Opens a club-add screen whose menu rows are switched on or off by an int array carried in the
 * launching Intent under MENU_ITEMS. The static launchers fill that array by the view's column
 * constants and start the activity, and _onUIBuild reads it back and hands it to BTClubAddView.
 */
package com.zalsabex.club.ui.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTClubAddActivity extends BBBaseActionActivity {
    /**
     * pass the menu items info through this int array.
     */
    public static final String MENU_ITEMS = "MENU_ITEMS";

    private static final int OFF = 0;

    public static final int ON  = 1;

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        int[] menuItemFlags = getIntent().getIntArrayExtra(MENU_ITEMS);
        // A launch without the flags array gives the view nothing to build from, so the screen
        // closes at once.
        if (menuItemFlags == null) {
            finish();
            return;
        }
        setContentView(new BTClubAddView(this, menuItemFlags));
    }

    public static void show (final Context context) {
        Intent intent = new Intent(context, BTClubAddActivity.class);
        // New int slots start at zero, which equals OFF.
        int[] menuItems = new int[3];
        menuItems[BTClubAddView.COL_SEARCH] = ON;
        menuItems[BTClubAddView.COL_NEARBY] = ON;
        menuItems[BTClubAddView.COL_CREATE] = ON;
        intent.putExtra(MENU_ITEMS, menuItems);
        context.startActivity(intent);
    }

    public static void showWithNoNearby (final Context context) {
        Intent intent = new Intent(context, BTClubAddActivity.class);
        int[] menuItems = new int[3];
        menuItems[BTClubAddView.COL_SEARCH] = ON;
        menuItems[BTClubAddView.COL_NEARBY] = OFF;
        menuItems[BTClubAddView.COL_CREATE] = ON;
        intent.putExtra(BTClubAddActivity.MENU_ITEMS, menuItems);
        context.startActivity(intent);
    }
}
