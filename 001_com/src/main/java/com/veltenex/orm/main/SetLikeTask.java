/*
 * Callable that sets the like flag to a single value for each listed user id. Each user is loaded
 * through UserDatabase.getUserInfo and written back with createOrUpdate. Unlike LikeUpdateTask, it
 * leaves users who are not in the list unchanged.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBUserInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

final class SetLikeTask implements Callable<Object> {
    final List ids;
    final boolean like;
    final UserDatabase manager;
    final Dao dao;

    SetLikeTask(UserDatabase database, List list, boolean like, Dao dao) {
        this.manager = database;
        this.ids = list;
        this.like = like;
        this.dao = dao;
    }

    @Override
    public final Object call() throws SQLException {
        for (int id : (List<Integer>) this.ids) {
            // A null user for any id throws here, which leaves the users earlier in the list
            // already written.
            BBUserInfo userInfo = this.manager.getUserInfo(id);
            userInfo.setLike(this.like);
            this.dao.createOrUpdate(userInfo);
        }
        return null;
    }
}
