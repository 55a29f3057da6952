/*
 * Callable that makes the like flag match the given user-id list exactly. A bulk update first sets
 * like to 0 on every row in the DAO. Each listed user is then loaded through
 * UserDatabase.getUserInfo, marked liked, and written back with createOrUpdate.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBUserInfo;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

final class LikeUpdateTask implements Callable<Object> {
    final List ids;
    final UserDatabase manager;
    final Dao dao;

    LikeUpdateTask(UserDatabase database, Dao dao, List list) {
        this.manager = database;
        this.dao = dao;
        this.ids = list;
    }

    @Override
    public final Object call() throws SQLException {
        // Clear every like flag, then mark only the given users as liked
        UpdateBuilder ub = this.dao.updateBuilder();
        ub.updateColumnValue("like", Integer.valueOf(0));
        ub.update();
        for (int id : (List<Integer>) this.ids) {
            // getUserInfo has to return a non-null user for every listed id. Otherwise setLike
            // throws and the loop stops after the reset has already run.
            BBUserInfo userInfo = this.manager.getUserInfo(id);
            userInfo.setLike(true);
            this.dao.createOrUpdate(userInfo);
        }
        return null;
    }
}
