/*
 * Applies the downloaded app configuration JSON to AppUpdateManager's stored settings: feature
 * bits, region lists, update and radar intervals, the age-filter country list and the new-release
 * version. It may also start a GameAPI query whose StarCountCallback turns star on. On a download
 * error other than result 1001, it starts GoogleTrackService to report update_from_cdn. The
 * last_update and update_app_version values written here are what checkForUpdate reads to decide
 * when to fetch again.
 */
package com.zalsabex.autoupdate;

import android.content.Intent;

import com.veltenex.app.AppInitializer;
import com.veltenex.download.JsonCallback;
import com.veltenex.media.AppStateManager;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.PhoneNumberHelper;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;

import com.zalsabex.gameapi.GameAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class AppConfigCallback extends JsonCallback {

    final AppUpdateManager manager;
    
    AppConfigCallback(AppUpdateManager manager) {
        super();
        this.manager = manager;
    }
    
    @Override
    public final void onError(int result) {
        // Every error code except 1001 is reported, and the report runs in a separate service
        // rather than in this callback.
        if (result != 1001) {
            Intent appTrackingServiceIntent = new Intent(AppInitializer.getApplication(), GoogleTrackService.class);
            appTrackingServiceIntent.putExtra("issue", "update_from_cdn");
            AppInitializer.getApplication().startService(appTrackingServiceIntent);
        }
    }
    
    /**
     * last_update is stamped first, so if a required key (url, android_version, feature_options,
     * update_interval, version) is missing and a getter throws, the next fetch still waits the
     * full interval. The url and android_version reads only check that the keys exist, because
     * their values are discarded.
     */
    @Override
    protected final void onJSonObject(JSONObject jsonObj) throws JSONException {
        // last-update the time
        AppUpdateManager.getInstance()._setInt("last_update", TimeUtils.getCurrentSeconds());
        
        //url
        jsonObj.getString("url");
        
        //android version
        jsonObj.getString("android_version");
        
        //feature filter
        int feature_options = jsonObj.getInt("feature_options");
        
        // interval
        int interval = jsonObj.getInt("update_interval");
        
        {
            // beta tag
            if (jsonObj.has("star") && AppStateManager.getInstance().isLocked()) { //user star
                // The account's region code, with SG as the fallback, is lowercased so it matches
                // the keys of the star object.
                String myCode = PhoneNumberHelper.regionForCode(MyUserInfoManager.getInstance().getAccount(), "SG").toLowerCase();
                JSONObject JsObjStar = jsonObj.getJSONObject("star");
                AppLog.debug("JSON Object %s", JsObjStar.toString());
                if (JsObjStar.has(myCode)) {
                    JSONObject countryObj = JsObjStar.getJSONObject(myCode);
                    
                    boolean updateStar = countryObj.getBoolean("star_enabled");
                    int newVer = countryObj.getInt("star_version");
                    int oldVer = manager._getInt("star_version", 0);
                    
                    // A star update needs three things: the flag on, a star_version newer than the
                    // stored one, and the locked state. Example: stored 3 and server 4 triggers
                    // the query; server 4 again does not.
                    if (updateStar && (oldVer < newVer) && AppStateManager.getInstance().isLocked()) {
                        new GameAPI().getGameListSize(new StarCountCallback(manager));
                    }
                    // The version is stored even when no query ran, so a version seen once never
                    // triggers the query again.
                    manager._setInt("star_version", newVer);
                }
            }
            
            if (jsonObj.has("gpns_enabled")) {
                String gpnsEnabled = jsonObj.getString("gpns_enabled");
                manager._setString("gpns_enabled", gpnsEnabled);
            }
            
            // The server's v4 key is saved under gpns_enabled_v3, which isGpnsEnabled parses as a
            // JSON object keyed by region code.
            if (jsonObj.has("gpns_enabled_v4")) {
                String gpnsEnabled = jsonObj.getString("gpns_enabled_v4");
                manager._setString("gpns_enabled_v3", gpnsEnabled);
            }
            
            if (jsonObj.has("club_enabled")) {
                String clubEnabled = jsonObj.getString("club_enabled");
                manager._setString("club_enabled", clubEnabled);
            }
            
            if (jsonObj.has("bar_enabled")) {
                String barEnabled = jsonObj.getString("bar_enabled");
                manager._setString("bar_enabled", barEnabled);
            }
            
            if (jsonObj.has("phone_login")) {
                String phoneLogin = jsonObj.getString("phone_login");
                manager._setString("phone_verify_regions", phoneLogin);
            }
            
            if (jsonObj.has("bee_analytics_enabled_v2")) {
                boolean flag = jsonObj.getBoolean("bee_analytics_enabled_v2");
                manager._setBoolean("bee_analytics_enabled", flag);
            }
            
            if (jsonObj.has("enable_club_keyword")) {
                String club_keyword_enabled = jsonObj.getString("enable_club_keyword");
                manager._setString("club_keyword_enabled", club_keyword_enabled);
            }
            
            // new release notification..
            int ver = jsonObj.getInt("version");
            // Only versions above 359 are recorded; showNewReleaseReminder reads this key.
            if (359 < ver) {
                manager._setInt("new_release_app_version", ver);
            }
        }
        
        // The interval is in minutes, since checkForUpdate multiplies it by 60. update_app_version
        // is then written as 359, so checkForUpdate's version test no longer forces a fetch on
        // every call.
        manager._setInt("update_interval", interval);
        
        // app version 
        manager._setInt("update_app_version", 359);
        
        if (jsonObj.has("radar_config")) {
            String radarConfig = jsonObj.getString("radar_config");
            
            // The expected form is "interval,keepTime", e.g. "10,60" stores 10 and 60.
            // Integer.valueOf and the array index throw unchecked exceptions on a non-numeric or
            // single-item value, and this method does not catch them.
            String[] radarConfigVars = radarConfig.split(",");
            
            manager._setInt("radar_update_interval", Integer.valueOf(radarConfigVars[0]));
            manager._setInt("radar_max_keep_time", Integer.valueOf(radarConfigVars[1]));
        } else {
            // set to default
            manager._setInt("radar_update_interval", 5);
            // These defaults equal AppUpdateManager's radarUpdateInterval and radarMaxKeepTime
            // fields.
            manager._setInt("radar_max_keep_time", 30);
        }
        
        // The bits are saved as well as applied, so checkForUpdate can reapply them on later calls
        // without a fetch.
        manager.applyFeatureOptions(feature_options, true);
        
        if (jsonObj.has("complex_filter")) {
            JSONObject jsonCompFilter = jsonObj.getJSONObject("complex_filter");
            boolean enableForAll = jsonCompFilter.getBoolean("enabled_for_all");
            List<String> list = new ArrayList<String>();
            
            
            manager._setBoolean("AGE_FILTER_ENABLED_FLAG", enableForAll);
            
            // When enabled_for_all is true, the list names countries where the filter is off;
            // otherwise it names countries where the filter is on. isAgeFilterAllowed reads the
            // one stored string both ways, depending on the flag.
            if (enableForAll) {
                if (jsonCompFilter.has("disabled_country_list")) {
                    // A bad array or entry is logged and ends the loop, keeping the entries
                    // already added.
                    try {
                        JSONArray countryListJSON = jsonCompFilter.getJSONArray("disabled_country_list");
                                
                        for (int i = 0; i < countryListJSON.length(); ++i) {
                            list.add(countryListJSON.getString(i).toLowerCase());
                        }
                    } catch (JSONException e) {
                        AppLog.logException(e);
                    }
                }
            } else {
                if (jsonCompFilter.has("enabled_country_list")) {
                    try {
                        JSONArray countryListJSON = jsonCompFilter.getJSONArray("enabled_country_list");
                                
                        for (int i = 0; i < countryListJSON.length(); ++i) {
                            list.add(countryListJSON.getString(i).toLowerCase());
                        }
                    } catch (JSONException e) {
                        AppLog.logException(e);
                    }
                }
            }

            // countryCodeList to string.
            String countryCodeList = "";
            
            // Each code gets a trailing comma, e.g. [us, jp] becomes "us,jp,". An empty list
            // stores "", which isAgeFilterAllowed treats as allowed when the flag is on and denied
            // when it is off.
            for (String code : list) {
                countryCodeList += code + ",";
            }
            
            manager._setString("AGE_FILTER_EXCLUDE_COUNTIES", countryCodeList);
        }
    }
}
