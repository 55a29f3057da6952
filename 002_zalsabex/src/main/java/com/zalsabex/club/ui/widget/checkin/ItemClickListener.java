package com.zalsabex.club.ui.widget.checkin;

import android.view.View;

/**
 * A tap on a check-in menu entry closes the menu and runs the entry's own action.
 */
class ItemClickListener implements View.OnClickListener {

    private final BTClubCheckInMenu menu;
    private final BTClubCheckInMenu.BTClubCheckInMenuItem item;

    ItemClickListener(BTClubCheckInMenu menu, BTClubCheckInMenu.BTClubCheckInMenuItem item) {
        this.menu = menu;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        menu.hideMenu();
        View.OnClickListener listener = item.getOnClickListener();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
