package com.zalsabex.locationservice.location;

import android.location.Location;

import com.veltenex.model.RequestId;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.geo.GeoPoint;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

/**
 * Sends each background fix to the server unless the user is invisible.
 */
final class BackgroundLocationUploader implements LocationResultListener {

    BackgroundLocationUploader(BackgroundLocationUpdater backgroundLocationUpdater) {
        owner = backgroundLocationUpdater;
    }

    @Override
    public void onError(int error) {
        AppLog.error("background update location Error %d ", Integer.valueOf(error));
    }

    @Override
    public void onGetNiceLocation(Location location) {
        RequestId id = new RequestId();
        GeoPoint point = new GeoPoint();
        // The coordinates are narrowed from double to float, which gives roughly metre-level
        // precision.
        point.latitude = (float) location.getLatitude();
        point.longitude = (float) location.getLongitude();
        boolean flag = PrivacyPrefs.getInstance()._getBoolean("invisible", false);
        // Invisible users never upload, and the throttle timestamp is left unchanged.
        if (flag) {
          return;
        } else {
          flag = RequestSender.getInstance().sendMobileFeatureAction(id, "submit", point, null, null);
          // The timestamp moves forward only when the send call returns true, so a failed send
          // allows a retry on the next run.
          if (flag) {
              long now = TimeUtils.getCurrentMillis();
              PrivacyPrefs.getInstance()._setLong("last_lookaround", now);
              AppLog.debug("background update location Success");
          }
        }
    }

    final BackgroundLocationUpdater owner;
}
