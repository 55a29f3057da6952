/*
 * Receives the gender chosen from the filter menu and restarts the radar when RadarManager accepts
 * the new value.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.zalsabex.contact.RadarManager;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.util.AppLog;

final class FilterMenuListener implements MenuItemListener {
    final BTBuddyRadarView owner;

    FilterMenuListener(BTBuddyRadarView owner) {
        this.owner = owner;
    }

    @Override
    public final void onMenuItemClick(Object item) {
        int data = ((Integer) item).intValue();
        // The item is the Integer code set by showGenderFilterMenu. A restart happens only when no
        // animation is running and setGender returns true.
        if (!this.owner.animating && RadarManager.getInstance().setGender(data)) {
            AppLog.info("start radar due to filter changed");
            this.owner.startRadar();
        }
    }
}
