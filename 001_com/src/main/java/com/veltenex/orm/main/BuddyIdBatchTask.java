package com.veltenex.orm.main;

import com.veltenex.bean.BBBuddyIdInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable for Dao.callBatchTasks that saves each buddy entry in list order and returns the
 * entries as the table now holds them.
 */
final class BuddyIdBatchTask implements Callable<List<BBBuddyIdInfo>> {

    final UserDatabase owner;

    final List<BBBuddyIdInfo> buddies;

    final Dao<BBBuddyIdInfo, Integer> buddyDao;

    BuddyIdBatchTask(UserDatabase owner, List<BBBuddyIdInfo> buddies, Dao<BBBuddyIdInfo, Integer> buddyDao) {
        this.owner = owner;
        this.buddies = buddies;
        this.buddyDao = buddyDao;
    }

    @Override
    public final List<BBBuddyIdInfo> call() throws SQLException {
        List<BBBuddyIdInfo> saved = new ArrayList<BBBuddyIdInfo>(buddies.size());
        for (BBBuddyIdInfo info : buddies) {
            buddyDao.createOrUpdate(info);
            saved.add(buddyDao.queryForId(info.getId()));
        }
        return saved;
    }
}
