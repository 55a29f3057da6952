/*
 * Looks apps up in a registry that is read once, when the class loads, from a bundled JSON
 * resource whose "apps" array gives app_id, name and icon for each entry. The public constructor
 * copies name and icon from the registry entry with the same id and marks the object registered;
 * an unknown or empty id gives an unregistered object with null name and icon.
 */
package com.veltenex.model;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.zalsabex.RawResources;
import com.veltenex.chat3.ResourceLoader;
import com.veltenex.util.AppLog;

public final class SupportedApp {

    public static HashMap<String, SupportedApp> supportedApps;

    static {
        supportedApps = new HashMap<String, SupportedApp>(1);
        final JSONObject appsJsonObj = ResourceLoader.loadJsonObject(RawResources.supported_apps);
        try {
            final JSONArray jsonArray = appsJsonObj.getJSONArray("apps");

            for (int i = 0, len = jsonArray.length(); i < len; i++) {
                final JSONObject jsonObj = jsonArray.getJSONObject(i);
                // A repeated app_id replaces the earlier entry in the map.
                supportedApps.put(jsonObj.getString("app_id"),
                        new SupportedApp(jsonObj.getString("app_id"),
                                jsonObj.getString("name"),
                                jsonObj
                                        .getString("icon")));
            }

        } catch (final JSONException e) {
            // A JSONException stops loading at the failing entry; entries already added stay in
            // the map, and the load is not tried again.
            AppLog.logException(e);
        }
    }

    public final String appId;

    public boolean registered;

    public String name;

    public String icon;

    public SupportedApp(final String appId) {
        this.appId = appId;
        // TextUtils.isEmpty is true for both null and empty text, so neither is looked up.
        if (TextUtils.isEmpty(appId) || !supportedApps.containsKey(appId)) {
            registered = false;
        } else {
            final SupportedApp ref = supportedApps.get(appId);
            this.name = ref.name;
            this.icon = ref.icon;
            registered = true;
        }
    }

    /**
     * Registry entries are built here and keep registered at its default false; only the public
     * constructor sets it.
     */
    private SupportedApp(final String appId, final String name, final String icon) {
        this.appId = appId;
        this.name = name;
        this.icon = icon;
    }

}
