/*
 * Keeps two settings in a key-value profile that belongs to no user, through the BaseCacheManager
 * accessors: a recommended thread count and a debug switch for the bar feature. One lazily created
 * instance calls check() once from its constructor.
 */
package com.zalsabex.bars.orm;

import com.veltenex.data.chat.BaseCacheManager;

public class LocalNonUserStorage extends BaseCacheManager {

    private static volatile LocalNonUserStorage __instance;

    public static LocalNonUserStorage getInstance() {
        if (__instance == null) {
            synchronized (LocalNonUserStorage.class) {
                if (__instance == null) {
                    __instance = new LocalNonUserStorage();
                }
            }
        }
        return __instance;
    }

    private LocalNonUserStorage() {
        check();
    }

    @Override
    protected String _getUserProfileName() {
        return "bar_module_non_user_profile";
    }

    private final static String HIVE_RECOMMEND_THREAD_COUNT = "hive_recommend_thread_count";

    public void setHiveRecommendThreadCount(int n) {
        _setInt(HIVE_RECOMMEND_THREAD_COUNT, n);
    }

    public int getHiveRecommendThreadCount() {
        // -1 marks an unset value; any negative stored value reads back as 10, while 0 reads back
        // as 0.
        int count = _getInt(HIVE_RECOMMEND_THREAD_COUNT, -1);
        if (count < 0) {
            count = 10;
        }
        return count;
    }

    private final static String BAR_ENABLED = "bar_enabled";

    public boolean isBarEnabledForDebug() {
        // Reads true when the switch has never been set.
        return _getBoolean(BAR_ENABLED, true);
    }

    public void setBarEnabledForDebug(boolean enable) {
        _setBoolean(BAR_ENABLED, enable);
    }
}
