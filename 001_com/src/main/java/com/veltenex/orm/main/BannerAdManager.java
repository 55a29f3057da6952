/*
 * Keeps the locally stored banner ads. replaceBannerAds swaps in a whole new set by running
 * ReplaceBannerAdsTask through the DAO's callBatchTasks, and getBannerAds reads the stored set
 * back. Exceptions are logged and turn into a false or null result.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBBannerAdInfo;
import com.veltenex.util.AppLog;
import com.j256.ormlite.dao.Dao;

import java.util.Collection;
import java.util.List;

public final class BannerAdManager {
    /**
     * Reads the assertion status of UserDatabase, not of this class.
     */
    private static final boolean assertionsDisabled = (!UserDatabase.class.desiredAssertionStatus());
    final UserDatabase manager;

    public BannerAdManager(UserDatabase database) {
        this.manager = database;
    }

    /**
     * Returns false if fetching the DAO or running the batch throws. When assertions are enabled,
     * an empty collection raises AssertionError before anything is deleted. That error is an Error
     * rather than an Exception, so this catch does not stop it.
     */
    public final boolean replaceBannerAds(Collection<BBBannerAdInfo> bannerAdInfos) {
        boolean success = true;
        try {
            Dao<BBBannerAdInfo, Integer> bbBannerAdInfoDao = this.manager.helper.getBannerAdInfoDao();
            if (!assertionsDisabled && bannerAdInfos.size() <= 0) {
                throw new AssertionError();
            }
            bbBannerAdInfoDao.callBatchTasks(new ReplaceBannerAdsTask(this, bbBannerAdInfoDao, bannerAdInfos));
            return success;
        } catch (Exception exception) {
            AppLog.logException(exception);
            return false;
        }
    }

    /**
     * Returns null, not an empty list, when the query fails.
     */
    public final List<BBBannerAdInfo> getBannerAds() {
        List<BBBannerAdInfo> ads = null;
        try {
            ads = this.manager.helper.getBannerAdInfoDao().queryForAll();
            return ads;
        } catch (Exception e) {
            AppLog.error("Error Occured %s", e);
            AppLog.logException(e);
            return ads;
        }
    }
}
