/*
 * Reads "dailylife"-prefixed settings through the inherited cache accessors and keeps an in-memory
 * list of neighbour ids beside them. The single instance runs check and registers for logout when
 * it is built. Logout drops that instance, so the next getInstance builds a fresh one with no
 * neighbour ids.
 */
package com.veltenex.media;

import android.text.TextUtils;

import com.veltenex.app.AppConfig;
import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.util.AppLog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class DailyLifeConfig extends BaseCacheManager implements LogoutListener {
    private static volatile DailyLifeConfig instance;
    private ArrayList<Integer> neighbourIds;

    public static synchronized DailyLifeConfig getInstance() {
        if (instance == null) {
            synchronized (DailyLifeConfig.class) {
                if (instance == null) {
                    instance = new DailyLifeConfig();
                }
            }
        }
        return instance;
    }

    private DailyLifeConfig() {
        this.check();
        LogoutController.getInstance().addListener(this);
    }

    @Override
    protected String _getPrefix() {
        return "dailylife";
    }

    public final int getSourceIndex() {
        // Falls back to the app's platform type.
        return this._getInt("source_index", AppConfig.platformType);
    }

    public final String getCircle() {
        return this._getString("circle", "");
    }

    @Override
    public void logout() {
        instance = null;
    }

    public final ArrayList<Long> getNearbyBuzzIds() {
        // The stored value is a JSON array of numbers. An empty value gives an empty list, and
        // malformed JSON is logged and keeps the entries read before the error.
        String uids = this._getString("nearby_buzz", "");
        ArrayList<Long> nearbyIds = new ArrayList<Long>();
        if (!TextUtils.isEmpty(uids)) {
            try {
                JSONArray array = new JSONArray(uids);
                int i;
                for (i = 0; i < array.length(); ++i) {
                    nearbyIds.add(Long.valueOf(array.getLong(i)));
                }
            }
            catch (JSONException e) {
                AppLog.logException(e);
            }
        }
        return nearbyIds;
    }

    public final void addNeighbourIds(ArrayList<Integer> ids) {
        // Created lazily, so getNeighbourIds returns null until the first add and after a clear;
        // adds append, duplicates included.
        if (this.neighbourIds == null) {
            this.neighbourIds = new ArrayList();
        }
        this.neighbourIds.addAll(ids);
    }

    public final ArrayList<Integer> getNeighbourIds() {
        return this.neighbourIds;
    }

    public final void clearNeighbourIds() {
        this.neighbourIds = null;
    }

    public final int getBuzzNeighbourTimeWindow() {
        // The fallback applies when nothing is stored under this key.
        return this._getInt("BUZZ_NEIGHBOUR_TIME_WINDOW", 259200);
    }
}
