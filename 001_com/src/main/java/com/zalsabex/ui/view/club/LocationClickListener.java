/*
 * Handles the location check-in item: the map activity starts only when the device locator reports
 * location as enabled and the location privacy setting allows it.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.locationservice.location.BBMapLocationActivity;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.media.PrivacyPrefs;

final class LocationClickListener implements View.OnClickListener
{
    final LocationMenuItem menuItem;
	LocationClickListener(LocationMenuItem item)
	{
	    this.menuItem = item;
	}

	public final void onClick(View v)
	{
		DeviceLocator.init();
		// If either check fails, the chat view shows its location update request instead of the
		// map.
		if((DeviceLocator.isEnabled()) && (PrivacyPrefs.getInstance()._getBoolean("location", true))) {
            // Send mode is set before the activity starts, as the picture, sticker, text and voice
            // items also do.
            this.menuItem.chatView.setSendMode(1);
            BBMapLocationActivity.start(this.menuItem.chatView.getActivity());
		}
		else {
            this.menuItem.chatView.showLocationUpdateRequest();
		}
	}
}
