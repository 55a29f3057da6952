/*
 * Keeps the table of bookmarked threads, keyed by thread id, with single-row get, save and delete
 * plus a full-list sync. update makes the table match a given list in one batch, and getAll never
 * returns null. SQL errors are logged and swallowed.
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
        DBBarBookmarkThread threadInfo = null;
        try {
            threadInfo = getDao().queryForId(threadId);
        } catch (SQLException e) {
            Logger.logError(e);
        }
        return threadInfo;
    }

    public void save(DBBarBookmarkThread bookmarkThreadInfo) {
        try {
            getDao().createOrUpdate(bookmarkThreadInfo);
        } catch (SQLException e) {
            Logger.logError(e);
        }
    }

    /**
     * Replaces the stored set with threads: local rows not in the list are deleted, then every
     * listed row is created or updated, all inside one batch. Matching uses List.contains, so it
     * depends on how DBBarBookmarkThread defines equality. An empty list deletes every row.
     */
    public void update(final List<DBBarBookmarkThread> threads) {
        try {
            final Dao<DBBarBookmarkThread, Long> dao = getDao();

            // Read before the batch starts, so the delete pass sees the table as it was on entry.
            final List<DBBarBookmarkThread> localThreads = dao.queryForAll();
            dao.callBatchTasks(new Callable<Void>() {
                public Void call() throws Exception {
                    for (DBBarBookmarkThread localThread : localThreads) {
                        if (!threads.contains(localThread)) {
                            dao.delete(localThread);
                        }
                    }
                    for (DBBarBookmarkThread thread : threads) {
                        dao.createOrUpdate(thread);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    /**
     * On failure returns an empty list rather than null.
     */
    public List<DBBarBookmarkThread> getAll() {
        List<DBBarBookmarkThread> bookmarkThreadList = null;
        try {
            bookmarkThreadList = getDao().queryForAll();
        } catch (SQLException e) {
            Logger.logError(e);
            bookmarkThreadList = new ArrayList<DBBarBookmarkThread>();
        }
        return bookmarkThreadList;
    }

    public void delete(long threadId) {
        try {
            getDao().deleteById(threadId);
        } catch (SQLException e) {
            Logger.logError(e);
        }
    }
}
