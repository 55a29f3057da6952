/*
 * Handles a "radar" response on a background thread. It always announces on the network bus that
 * the server answered, then passes the users and request id to RadarManager, and posts
 * "on_radar_mobile" only when that update reports true.
 */
package com.zalsabex.location;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import com.zalsabex.contact.RadarManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;

final class RadarRunnable implements Runnable {
    final MobileLocationProcessor processor;
    final MobileUserLocationResponse response;

    RadarRunnable(MobileLocationProcessor processor, MobileUserLocationResponse response) {
        this.processor = processor;
        this.response = response;
    }

    @Override
    public final void run() {
        // Posted before the update and whatever the response contains, with a null event as
        // payload.
        EventBus2.post("on_radar_server_response", (BusEvent)null, BusType.NETWORK_BUS);

        boolean result = RadarManager.getInstance().updateLocations(this.response.User, this.response.RequestId);
        if(result) {
            EventBus2.getInstance().post("on_radar_mobile", new BusEvent());
        }
    }
}
