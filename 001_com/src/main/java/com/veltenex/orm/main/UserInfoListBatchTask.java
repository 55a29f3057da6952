package com.veltenex.orm.main;

import com.veltenex.bean.BBUserInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Callable for Dao.callBatchTasks that saves each user in list order.
 */
final class UserInfoListBatchTask implements Callable<Void> {

    final UserDatabase owner;

    final List<BBUserInfo> users;

    final Dao<BBUserInfo, Integer> userDao;

    UserInfoListBatchTask(UserDatabase owner, List<BBUserInfo> users, Dao<BBUserInfo, Integer> userDao) {
        this.owner = owner;
        this.users = users;
        this.userDao = userDao;
    }

    @Override
    public final Void call() throws SQLException {
        for (BBUserInfo info : users) {
            userDao.createOrUpdate(info);
        }
        return null;
    }
}
