/*
 * A singleton that stores auto-update and feature settings, persisted under the app_update profile
 * through the inherited _get and _set methods. checkForUpdate fetches the CDN config into
 * AppConfigCallback. On non-Google-Play channels with auto_update on, it also fetches the APK
 * descriptor into ApkUpdateCallback. Both callbacks write back into this instance, and the query
 * methods then answer per-region questions (GPNS, club, bar, age filter) from the stored strings.
 * showNewReleaseReminder builds a NewReleaseDialog that ReminderShowTask later shows on the main
 * thread.
 */
package com.zalsabex.autoupdate;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.bars.beetalkapi.BarAPI;
import com.veltenex.app.AppConfig;
import com.veltenex.app.BuildSwitches;
import com.veltenex.app.AppInitializer;
import com.veltenex.app.CdnConfig;
import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.download.AvatarDownloader;
import com.veltenex.download.JsonCallback;
import com.veltenex.loop.MainThread;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.media.PhoneNumberHelper;
import com.veltenex.media.PopupPrefs;
import com.veltenex.media.UiPrefs;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.platform.GoogleServices;
import com.veltenex.security.SecurityCheck;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;
import com.google.android.gms.common.GooglePlayServicesUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUpdateManager extends BaseCacheManager {

    private final int radarUpdateInterval = 5;
    private final int radarMaxKeepTime = 30;
    
    /**
     * Holds the parsed gpns_enabled_v3 JSON once gpnsParsed is true; nothing in this class resets
     * the flag, so later changes to the stored string are not re-read.
     */
    private JSONObject gpnsConfig;
    private boolean gpnsParsed;
    
    /**
     * Set by showNewReleaseReminder and read by ReminderShowTask and isReminderVisible; it stays
     * null until a reminder first becomes due.
     */
    NewReleaseDialog reminderDialog;
    
    private static volatile AppUpdateManager instance = null;

    /**
     * Each callback receives this instance, so the values it parses end up in this manager's
     * stored settings.
     */
    private AppUpdateManager() {
        apkUpdateCallback = new ApkUpdateCallback(this);
        configCallback = new AppConfigCallback(this);
        gpnsParsed = false;
        
        // update immediately
        check();
    }

    /**
     * Double-checked locking on the volatile field creates exactly one instance; the first caller
     * also runs the constructor's check() while holding the class lock.
     */
    public static AppUpdateManager getInstance() {
        
        if (instance == null) {
            synchronized (AppUpdateManager.class) {
                if (instance == null) {
                    instance = new AppUpdateManager();
                }
            }
        }
        return instance;
    }
    
    private JsonCallback apkUpdateCallback;

    private JsonCallback configCallback;
    
    
    public final void checkForUpdate() {
        int app_feature = _getInt("feature_options", 0);
        // Reapplies the last saved feature bits without saving them again, so AppConfig reflects
        // them before any download completes.
        applyFeatureOptions(app_feature, false);
        
        // A fetch happens when the stored update_app_version is below 359 (true before the first
        // config, because the default is 0) or when the interval has elapsed.
        int last_check_time = _getInt("last_update", 0);
        // update_interval is stored in minutes; e.g. the default of 720 gives 43200 seconds, so a
        // fetch is due when last_update plus 43200 is at or below the current time.
        int current_duration = _getInt("update_interval", 60 * 12) * 60;
        
        // check back-end for configurations..
        if (_getInt("update_app_version", 0) < 359 || last_check_time + current_duration <= TimeUtils.getCurrentSeconds()) {
            String url = CdnConfig.url;
            
            AppLog.debug("Download config from url=" + url);
            AvatarDownloader.getInstance().download(url, "update_app", configCallback);
            
            // right away update!!!
            if (GoogleServices.isNonGooglePlayChannel() && UiPrefs.getInstance()._getBoolean("auto_update", true)) {
                AvatarDownloader.getInstance().download(AppConfig.cdnHost + "client/android/app/apk_update_mm.json", "apk_update", apkUpdateCallback);
            }
        } else {
            AppLog.debug("no need to check update now");
        }
    }

    /**
     * Bit 0x1 sets AppConfig.loggedIn, bit 0x8 sets AppConfig.networkReady, and bit 0x4 sets the
     * enable_profile_populate popup pref. For example, 13 (binary 1101) turns all three on and 2
     * turns all three off.
     */
    void applyFeatureOptions(int feature_options, boolean save_settings) {
        AppConfig.loggedIn = (feature_options & 0x00000001) > 0;
        AppConfig.networkReady = (feature_options & 0x00000008) > 0;
        boolean enableProfilePopulate = (feature_options & 0x00000004) > 0;
        PopupPrefs.getInstance()._setBoolean("enable_profile_populate", enableProfilePopulate);
        if (save_settings) {
            _setInt("feature_options", feature_options);
        }
    }

    @Override
    protected String _getUserProfileName() {
        return "app_update";
    }

    /**
     * Returns false below API 11 or when SecurityCheck reports the device as compromised, and
     * returns true when GooglePlayServicesUtil gives a nonzero status. Otherwise, the region's
     * number N in the stored JSON enables accounts whose id mod 10 is below N; e.g. N of 3 admits
     * ids ending in 0, 1 and 2.
     */
    public final boolean isGpnsEnabled(String code, int accountId) {
        if (!GoogleServices.isApi11OrLater()) { 
            return false;
        } else if (SecurityCheck.isCompromised()) {
            return false;
        } else {
            if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(AppInitializer.getApplication()) != 0) {
                return true;
            }

            try {
                if (!gpnsParsed) {
                    String strGpns = _getString("gpns_enabled_v3", ""); 
                    
                    if (TextUtils.isEmpty(strGpns)) {
                        String gpnsEnabled = _getString("gpns_enabled", "SG");
                        // Without a v3 config, the method checks for code as a substring of
                        // gpns_enabled (default "SG"). gpnsParsed stays false, so the stored v3
                        // string is checked again on the next call.
                        return gpnsEnabled.contains(code);
                    } else {
                        gpnsConfig = new JSONObject(strGpns);
                        gpnsParsed = true;                        
                    }
                }
                
                if (gpnsConfig.has(code)) {
                    int id = gpnsConfig.getInt(code);
                    return (id > (accountId % 10));
                } 
                return false;
            } catch (JSONException ex) {
                AppLog.logException(ex);
                // Malformed stored JSON is logged and treated as disabled; gpnsParsed stays false,
                // so parsing is tried again on the next call.
                return false;
            }
        }
    }
    
    /**
     * Does a substring match against the lowercased comma list, which defaults to "SG,TW"; the
     * word all anywhere in the list enables every region.
     */
    public final boolean isClubEnabled(String code) {
        String clubEnabled = _getString("club_enabled", "SG,TW").toLowerCase();
        return clubEnabled.contains(code.toLowerCase()) || clubEnabled.contains("all");        
    }
    
    /**
     * When the flag is on, the list holds exclusions: "" allows every code, and otherwise a code
     * is allowed only if it is absent and the list has no "all". When the flag is off, the list
     * holds inclusions: a code is allowed if it is present or the list contains "all". Example:
     * flag on with "us,jp,", JP is denied and KR is allowed. The defaults (true, "all") deny every
     * code.
     */
    public final boolean isAgeFilterAllowed(String code) {
        boolean AGE_FILTER_ENABLED_FLAG = _getBoolean("AGE_FILTER_ENABLED_FLAG", true);
        String AGE_FILTER_EXCLUDE_COUNTIES = _getString("AGE_FILTER_EXCLUDE_COUNTIES", "all");
                
        if (AGE_FILTER_ENABLED_FLAG) {
            if (!AGE_FILTER_EXCLUDE_COUNTIES.equals("")) {
                if (!AGE_FILTER_EXCLUDE_COUNTIES.contains(code.toLowerCase()) && !AGE_FILTER_EXCLUDE_COUNTIES.equals("all")) {
                    if (!AGE_FILTER_EXCLUDE_COUNTIES.contains("all")) {
                        return true;
                    }
                }
            } else {
                return true;
            }
        } else {
            if (!AGE_FILTER_EXCLUDE_COUNTIES.equals("")) {
                if (AGE_FILTER_EXCLUDE_COUNTIES.contains(code.toLowerCase()) || AGE_FILTER_EXCLUDE_COUNTIES.equals("all")
                        || AGE_FILTER_EXCLUDE_COUNTIES.contains("all")) {
                    return true;
                }
            }
        }
        
        return false;
    }
    
    public final boolean isBarEnabled() {
        if (BuildSwitches.debugMode) {
            return BarAPI.isBarEnabledForDebug();
        } else {
            boolean isEnabled = false;
            // The account's region, with SG as the default, is matched as a substring of the
            // lowercased bar_enabled list.
            String myCode = PhoneNumberHelper.regionForCode(MyUserInfoManager.getInstance().getAccount(), "SG");
            String barEnabled = _getString("bar_enabled", "TW,ID,TH,MY,VN,PH").toLowerCase();
            if (barEnabled.contains(myCode.toLowerCase()) || barEnabled.contains("all")) {
                isEnabled = true;
            }
            return isEnabled;
        }
    }
    
    
    /**
     * Falls back to the radarMaxKeepTime field, 30, until AppConfigCallback stores a value.
     */
    public final int getRadarMaxKeepTime() {
       return _getInt("radar_max_keep_time", radarMaxKeepTime);
    }
    
    /**
     * Check if the reminder is visible.
     */
    public final boolean isReminderVisible() {
        return (reminderDialog != null) && (reminderDialog.isDialogShowing());
    }
    
    /**
     * Acts only when a stored new_release_app_version above 359 exists. The first call just stamps
     * new_release_app_last_reminder and returns false. Later calls show the dialog once more than
     * two weeks have passed since that stamp, or more than one week when on WiFi. The stamp is not
     * refreshed here, so once the reminder is due it stays due.
     */
    public final boolean showNewReleaseReminder(Activity activity, View contentView) {
        boolean shown = false;
        
        final int realv = _getInt("new_release_app_version", 359);
        if (realv > 359) {
            int lastRemind = _getInt("new_release_app_last_reminder", 0);
            if (lastRemind == 0) {
                _setInt("new_release_app_last_reminder", TimeUtils.getCurrentSeconds());
            } else {
                int duration = TimeUtils.getCurrentSeconds() - lastRemind;
            
                // set to 2 weeks...
                if (duration > 2 * 7 * 24 * 60 * 60) {
                    shown = true;
                } else if (duration > 1 * 7 * 24 * 60 * 60) {
                    // alright - lets check WiFi
                    if (NetworkUtils.isWifiConnected(activity)) {
                        shown = true;
                    }
                }
                
                if (shown) {       
                    reminderDialog = new NewReleaseDialog(activity);
                    
                    // The dialog is built on the caller's thread and shown later by the posted
                    // ReminderShowTask, so a true return means the dialog is scheduled, not yet
                    // visible.
                    MainThread.getInstance().post(new ReminderShowTask(this, contentView));
                }
            }
        }
        return shown;
    }
}
