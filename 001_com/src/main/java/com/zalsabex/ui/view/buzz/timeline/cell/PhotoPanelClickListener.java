/*
 * Fires the same timeline image-click event as MediaClickListener, with the host item's id.
 * onBindData attaches it to the photo grid of type 4 items.
 */
package com.zalsabex.ui.view.buzz.timeline.cell;

import android.view.View;

import com.veltenex.core.event.BuzzEvents;

final class PhotoPanelClickListener implements View.OnClickListener {
    PhotoPanelClickListener(BBDLTimeLineBuddyItemHost host){
        this.host = host;
    }
    
    final BBDLTimeLineBuddyItemHost host;
    
    @Override
    public final void onClick(View v) {
        BuzzEvents.getInstance().getTimelineImageClick().fire(host.m_data.getItemId());
    }
}
