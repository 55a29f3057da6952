/*
 * Writes back each comment in the collection with one DAO update per element, as the Callable that
 * DailyCommentStore.saveComments passes to callBatchTasks. The first SQLException ends the loop
 * and reaches that caller, which logs it.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBDailyCommentInfo;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Updates every given comment inside a DAO batch.
 */
final class CommentUpdateTask implements Callable<Object> {
    final DailyCommentStore store;
    final Collection infos;
    final Dao dao;

    CommentUpdateTask(DailyCommentStore store, Collection infos, Dao dao) {
        this.store = store;
        this.infos = infos;
        this.dao = dao;
    }

    @Override
    public final Object call() throws SQLException {
        for (BBDailyCommentInfo info : (Collection<BBDailyCommentInfo>) infos) {
            dao.update(info);
        }
        return null;
    }
}
