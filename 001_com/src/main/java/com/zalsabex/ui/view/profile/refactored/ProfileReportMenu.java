/*
 * Dropdown menu with a report entry, placed after an add-to-blacklist entry unless the user is
 * already blacklisted. Tags 2 and 6 go to the listener given at construction.
 */
package com.zalsabex.ui.view.profile.refactored;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.PopupMenu;
import com.veltenex.ui.control.MenuItemListener;

public final class ProfileReportMenu extends PopupMenu {
    public ProfileReportMenu(Context context, MenuItemListener callback) {
        super(context);
        setCallback(callback);
    }

    public final void showMenuFor(View view, boolean isBlacklisted) {
        if (!isBlacklisted) {
            addItem(R.string.label_black_list_add, -999, Integer.valueOf(2));
        }
        addItem(R.string.bt_report, -999, Integer.valueOf(6));
        buildDropdownMenu();
        showAtViewByMode(view);
    }
}
