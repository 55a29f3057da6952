/*
 * Stores the user's last known location as two floats in the BaseCacheManager store under the
 * privacy prefix, in a singleton that is dropped on logout. getCachedLocation reads those floats.
 * When the longitude is unset, it looks up the current session's user in the geo-info table: it
 * saves what it finds through saveLocation, or sends a location query for that id.
 */
package com.veltenex.media;

import android.location.Location;

import com.veltenex.app.AppConfig;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.model.RequestId;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.util.StringUtils;

import java.util.ArrayList;

public class PrivacyPrefs extends BaseCacheManager implements LogoutListener {
    private static volatile PrivacyPrefs instance = null;
    public static PrivacyPrefs getInstance(){
        if(instance == null){
            synchronized (PrivacyPrefs.class) {
                if (instance == null){
                    instance = new PrivacyPrefs();
                }
            }
        }

        return instance;
    }

    private PrivacyPrefs(){
        super();
        check();

        // Registers for logout so that logout() can clear the instance; the next getInstance then
        // builds a fresh object, which registers again.
        LogoutController.getInstance().addListener(this);
    }


    @Override
    protected String _getPrefix() {
        return "privacy";
    }

    public final Location getCachedLocation(){
        float longitude = _getFloat("location_longitude",-1);
        float latitude = _getFloat("cache_latitue",-1);
        Location loc = new Location("cached");
        loc.setLatitude(latitude);
        loc.setLongitude(longitude);

        // A stored longitude of exactly -1, the default, counts as unset; the lookup also needs a
        // nonzero session id.
        if(longitude == -1 && AppConfig.sessionId  != 0){
            if(UserDatabase.getInstance().geoInfoDao == null){
                return loc;
            }

            // Resolve from cache
            BBUserGeoInfo g = UserDatabase.getInstance().geoInfoDao.queryById(AppConfig.sessionId);

            if(g == null || StringUtils.isNearZero(g.getLatitude(), 0) || StringUtils.isNearZero(g.getLongitude(), 0) ){
                ArrayList<Integer> ids = new ArrayList<Integer>();
                ids.add(AppConfig.sessionId);

                // The query's answer is not awaited, so this call still returns the -1, -1
                // location.
                RequestSender.getInstance().sendLocationQuery(ids, new RequestId());
            }else{
                loc.setLatitude(g.getLatitude());
                loc.setLongitude(g.getLongitude());
                saveLocation(loc);
            }


        }

        return loc;
    }

    public final void saveLocation(Location loc){
        // The doubles are narrowed to float, so about seven significant digits survive.
        float longitude = (float)loc.getLongitude();
        float latitude = (float)loc.getLatitude();
        _setFloat("location_longitude", longitude);
        _setFloat("cache_latitue",latitude);
    }

    @Override
    public void logout() {
        instance = null;
    }
}
