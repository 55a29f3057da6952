/*
 * Main-thread step that fires the location-arrive event with the ids of the users whose decoded
 * positions LocationRunnable has just stored.
 */
package com.zalsabex.location;

import com.veltenex.core.event.AuthEvents;

import java.util.List;

final class LocationListRunnable implements Runnable {
    final LocationRunnable owner;
    final List userIds;

    LocationListRunnable(LocationRunnable owner, List userIds) {
        this.owner = owner;
        this.userIds = userIds;
    }

    @Override
    public final void run() {
        AuthEvents.getInstance().locationEvents.getLocationArrive().fire(this.userIds);
    }
}
