/*
 * Handles a "shake" response on a background thread. It passes the users and request id to
 * RadarManager and posts "on_radar_mobile" only when updateLocations returns true, with no
 * server-response notice before it.
 */
package com.zalsabex.location;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import com.zalsabex.contact.RadarManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

final class ShakeRunnable implements Runnable {
    final MobileLocationProcessor processor;
    final MobileUserLocationResponse response;

    ShakeRunnable(MobileLocationProcessor processor, MobileUserLocationResponse response) {
        this.processor = processor;
        this.response = response;
    }

    @Override
    public final void run() {
        boolean result = RadarManager.getInstance().updateLocations(this.response.User, this.response.RequestId);

        if(result) {
            EventBus2.getInstance().post("on_radar_mobile", new BusEvent());
        }
    }
}
