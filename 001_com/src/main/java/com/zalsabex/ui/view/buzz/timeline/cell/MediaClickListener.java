/*
 * When a type 1 photo grid is tapped, fires the timeline image-click event with the id of the
 * host's current item, read at tap time.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.view.View;

import com.veltenex.core.event.BuzzEvents;

final class MediaClickListener implements View.OnClickListener {
    MediaClickListener(BBDLTimeLineBuddyItemHost host){
        this.host = host;
    }
    
    final BBDLTimeLineBuddyItemHost host;
    @Override
    public final void onClick(View v) {
        BuzzEvents.getInstance().getTimelineImageClick().fire(host.m_data.getItemId());
    }
}
