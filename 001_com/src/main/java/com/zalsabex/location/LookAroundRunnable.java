/*
 * Handles a "look" response on a background thread. It adds the nearby users to NearbyCache
 * together with the response cursor and records when the look-around happened.
 */
package com.zalsabex.location;

import Auth.Buddy.S2C.MobileUserLocationResponse;

import com.veltenex.loop.MainThread;
import com.veltenex.media.NearbyCache;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

final class LookAroundRunnable implements Runnable {
    final MobileLocationProcessor processor;
    final MobileUserLocationResponse response;

    LookAroundRunnable(MobileLocationProcessor processor, MobileUserLocationResponse response) {
        this.processor = processor;
        this.response = response;
    }

    @Override
    public final void run() {
        AppLog.debug("look around data processor");
        NearbyCache.getInstance().addNearbyUsers(this.response.User, this.response.Cursor);
        // Stored in milliseconds under "last_lookaround", so readers must compare it with a
        // millisecond clock.
        PrivacyPrefs.getInstance()._setLong("last_lookaround", TimeUtils.getCurrentMillis());

        // Posted only after the cache and preference are written, so main-thread listeners of the
        // cursor event see the new nearby users.
        MainThread.getInstance().post(new LookAroundCursorRunnable(this));
    }
}
