/*
 * Opens the map detail screen for the location of the host's current item. The item is read from
 * the host at tap time, not captured when the listener was attached.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.view.View;

import com.zalsabex.locationservice.location.BBMapLocationDetailActivity;

final class LocationClickListener implements View.OnClickListener {
    LocationClickListener(BBDLTimeLineBuddyItemHost h){
        this.host = h;
    }
    
    final BBDLTimeLineBuddyItemHost host;
    
    @Override
    public final void onClick(View v) {
        BBMapLocationDetailActivity.start(v.getContext(), host.m_data.getLocationInfo());
    }
}
