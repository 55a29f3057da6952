/*
 * Switch-view listener that expects the event data to be an Integer tab position and selects that
 * tab; other data types fail in the cast.
 */
package com.zalsabex.ui.view.home;

import com.veltenex.event.Listener;

final class TabSwitchListener implements Listener {
    final BTHomeMenuActivity activity;

    TabSwitchListener(BTHomeMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void fire(Object eventData) {
        int position = ((Integer) eventData).intValue();
        this.activity.tabMenu.selectTab(position);
    }
}
