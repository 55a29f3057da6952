/*
 * Handles a "loc" response on a background thread. For each user it decodes the encrypted latitude
 * and longitude, turns the relative time interval into an absolute timestamp and collects one geo
 * record. It saves all records in a single batch and then posts LocationListRunnable to the main
 * thread, so listeners are notified only after the rows exist.
 */
package com.zalsabex.location;

import Auth.Buddy.S2C.MobileUserLocationResponse;
import Auth.Buddy.S2C.MobileUserLocationResponse.MobileUserLocationCryptoInfo;

import com.veltenex.app.MagicKeys;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.loop.MainThread;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.TimeUtils;
import com.veltenex.util.XteaUtil;

import java.util.ArrayList;
import java.util.List;

final class LocationRunnable implements Runnable {
    final MobileLocationProcessor processor;
    final MobileUserLocationResponse response;

    LocationRunnable(MobileLocationProcessor processor, MobileUserLocationResponse response) {
        this.processor = processor;
        this.response = response;
    }

    @Override
    public final void run() {
        // The time is read once, so every entry in the batch is measured against the same
        // reference second.
        int now = TimeUtils.getCurrentSeconds();

        List<BBUserGeoInfo> infos = new ArrayList<BBUserGeoInfo>();
        List<Integer> users = new ArrayList<Integer>();

        for(MobileUserLocationCryptoInfo loc: this.response.CryptoUser) {
            double lat = XteaUtil.decodeDouble(MagicKeys.keys, loc.Latitude.longValue());
            double lon = XteaUtil.decodeDouble(MagicKeys.keys, loc.Longitude.longValue());

            BBUserGeoInfo info = new BBUserGeoInfo();
            info.setUserId(loc.UserId);
            // TimeInterval is subtracted from a value in seconds, so it counts seconds before now;
            // for example, now 1000 and interval 30 give a timestamp of 970.
            info.setTimeStamp(now - loc.TimeInterval.intValue());
            // The decoded doubles are narrowed to float for storage, which drops precision beyond
            // float's range of significant digits.
            info.setLatitude((float) lat);
            info.setLongitude((float) lon);

            infos.add(info);
            users.add(loc.UserId);
        }

        // An empty CryptoUser list still reaches this point, so it saves an empty batch and fires
        // the event with an empty id list.
        UserDatabase.getInstance().userGeoDao.createOrUpdateAll(infos);
        MainThread.getInstance().post(new LocationListRunnable(this, users));
    }
}
