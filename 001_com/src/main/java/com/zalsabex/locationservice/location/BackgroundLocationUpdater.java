package com.zalsabex.locationservice.location;

import com.veltenex.media.PrivacyPrefs;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

/**
 * Starts a silent background location request for upload, at most once every 60 s.
 */
final class BackgroundLocationUpdater implements Runnable {

    BackgroundLocationUpdater() {
    }

    @Override
    public void run() {
        // If nothing is stored the default is 1, so the first run always goes ahead.
        long lastLookaround = PrivacyPrefs.getInstance()._getLong("last_lookaround", 1L);
        long now = TimeUtils.getCurrentMillis();
        // skip if the last upload happened less than a minute ago
        if (now - lastLookaround >= 60000L) {
            DeviceLocator.getInstance().setBackgroundMode(true);
            DeviceLocator.getInstance().setSilentMode(true);
            DeviceLocator.getInstance().requestLocation(new BackgroundLocationUploader(this));

        } else {
            AppLog.debug("background update cancelled");
        }
    }
}
