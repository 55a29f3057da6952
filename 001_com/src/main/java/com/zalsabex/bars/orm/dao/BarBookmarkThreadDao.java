/*
 * Keeps the local table of bookmarked threads, keyed by a long thread id. It offers single-row
 * get, save and delete, a read of every row, and an update that makes the table match a given
 * list. Every method catches the database error and hands it to Logger.logException.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarBookmarkThread;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BarBookmarkThreadDao extends BarBaseDao<DBBarBookmarkThread, Long> {
    public BarBookmarkThreadDao(DatabaseHelper helper) {
        super(helper, DBBarBookmarkThread.class);
    }

    public DBBarBookmarkThread get(long threadId) {
        DBBarBookmarkThread msg = null;
        try {
            msg = this.getDao().queryForId(threadId);
        } catch (SQLException e) {
            Logger.logException(e);
        }

        return msg;
    }

    public void save(DBBarBookmarkThread msg) {
        try {
            this.getDao().createOrUpdate(msg);
        } catch (SQLException e) {
            Logger.logException(e);
        }

    }

    public void update(final List<DBBarBookmarkThread> list) {
        try {
            final Dao<DBBarBookmarkThread, Long> dao = this.getDao();
            // Snapshot of the stored rows, taken before the batch so that the loop below compares
            // the old rows against the new list.
            final List<DBBarBookmarkThread> list1 = dao.queryForAll();
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws SQLException {
                    for (DBBarBookmarkThread item : list1) {
                        // Membership is decided by List.contains, so which rows are removed
                        // depends on how DBBarBookmarkThread defines equals; e.g. stored ids 1,2,3
                        // and a new list 2,3,4 delete 1, then write 2, 3 and 4.
                        if (!list.contains(item)) {
                            dao.delete(item);
                        }
                    }

                    for (DBBarBookmarkThread item : list) {
                        dao.createOrUpdate(item);
                    }

                    return null;
                }
            });
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    public List<DBBarBookmarkThread> getAll() {
        List<DBBarBookmarkThread> list = null;
        try {
            list = this.getDao().queryForAll();
        } catch (SQLException e) {
            // On failure the caller gets an empty list rather than null, unlike getAll in
            // BarCategoryDao.
            list = new ArrayList<DBBarBookmarkThread>();
            Logger.logException(e);
        }

        return list;
    }

    public void delete(long threadId) {
        try {
            this.getDao().deleteById(threadId);
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }
}
