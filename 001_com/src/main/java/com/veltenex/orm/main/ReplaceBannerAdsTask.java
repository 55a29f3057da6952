/*
 * Batch body for BannerAdManager.replaceBannerAds. It deletes every stored banner ad and then
 * writes each given ad, so afterwards the table holds only the new set.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBBannerAdInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collection;
import java.util.concurrent.Callable;

final class ReplaceBannerAdsTask implements Callable {
    final Collection infos;
    final BannerAdManager manager;
    final Dao dao;

    ReplaceBannerAdsTask(BannerAdManager bannerAdManager, Dao dao, Collection collection) {
        this.manager = bannerAdManager;
        this.dao = dao;
        this.infos = collection;
    }

    @Override
    public final Object call() throws SQLException {
        this.dao.delete(this.dao.queryForAll());
        for (BBBannerAdInfo info : (Collection<BBBannerAdInfo>) this.infos) {
            // Because createOrUpdate matches rows by id, ads in the input that share an id end up
            // as one row, and the last one wins.
            this.dao.createOrUpdate(info);
        }
        return null;
    }
}
