/*
 * Handles on_radar_mobile events. It reads the new-user counts from the list controller, updates
 * foundCount, refreshes the list when a search is still running, and shows a found-count bubble on
 * the radar widget.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.zalsabex.app.mm.R;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.util.ResourceHelper;

final class RadarFoundEventListener extends MainThreadSubscriber{
final BTBuddyRadarView owner;

RadarFoundEventListener(BTBuddyRadarView view) {
        super();
        this.owner = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
    if (this.owner.listController != null) {
        // getUserCounts loads new users into the pool and returns the normal count at index 0 and
        // the bottom count at index 1.
        int[] counts = this.owner.listController.getUserCounts();
        int normalCount = counts[0];
        int bottomCount = counts[1];
        // A zero count keeps the previous foundCount, so the bubble repeats the last non-zero
        // number.
        if (normalCount > 0) {
            this.owner.foundCount = normalCount;
        }

        if ((this.owner.foundCount > 0) && (this.owner.visible)) {
            // The list is refreshed with showTop false only when bottom users exist, a search is
            // still waiting, and the first load has been cleared.
            if ((bottomCount > 0) && ((this.owner.waitingForResults) && !this.owner.firstLoad)) {
                BTBuddyRadarView.showUserList(this.owner, false);
            }
            
            if (this.owner.foundCount == 1) {
                this.owner.radarView.showBubble(ResourceHelper.getString(R.string.bt_radar_person_found), false);
            }
            else {
                this.owner.radarView.showBubble(
                        ResourceHelper.getFormattedString(R.string.bt_radar_people_found, new Object[]{Integer.valueOf(this.owner.foundCount)}),
                        false);
            }
        }
    }
}}
