/*
 * Handles the button shown when the privacy preference is off: it turns the location preference
 * on, hides the empty view and the button, and starts a new search.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.view.View;

import com.veltenex.media.PrivacyPrefs;
import com.veltenex.util.AppLog;

final class EnableLocationClickListener implements View.OnClickListener {
    final BTBuddyRadarView owner;

    EnableLocationClickListener(BTBuddyRadarView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The preference must be written first, because startRadar returns early while it is
        // false.
        PrivacyPrefs.getInstance()._setBoolean("location", true);
        this.owner.emptyView.setVisibility(View.GONE);
        this.owner.actionButton.setVisibility(View.GONE);
        AppLog.info("start radar due to location access enable");
        this.owner.startRadar();
    }
}
