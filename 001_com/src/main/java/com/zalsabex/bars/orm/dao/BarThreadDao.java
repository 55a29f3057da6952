/*
 * Reads and writes thread rows keyed by a long thread id, singly or in batches, with IN queries on
 * the thread_id column and one query for threads still holding the default like value. The two map
 * lookups differ on empty input: get(List) returns an empty map, while getThreadsHash returns
 * null. SQL errors are logged rather than thrown, and reads then return null.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.veltenex.helper.Logger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public class BarThreadDao extends BarBaseDao<DBBarThreadInfo, Long> {
    public BarThreadDao(DatabaseHelper dbHelper) {
        super(dbHelper, DBBarThreadInfo.class);
    }
    
    public DBBarThreadInfo get(long threadId) {
        DBBarThreadInfo result = null;
        try {
            Dao<DBBarThreadInfo, Long> dao = getDao();
            result = dao.queryForId(threadId);
        } catch (SQLException e) {
            Logger.log(e);
        }
        return result;
    }
    
    /**
     * Each id is queried by primary key inside one batch, and ids with no row are absent from the
     * map. There is no null check: a null list throws inside the callable and the method returns
     * null, while an empty list returns an empty map.
     */
    public HashMap<Long, DBBarThreadInfo> get(final List<Long> threadIds) {
        HashMap<Long, DBBarThreadInfo> result;
        try {
            final Dao<DBBarThreadInfo, Long> dao = getDao();
            result = new HashMap<Long, DBBarThreadInfo>();
            final HashMap<Long, DBBarThreadInfo> threadInfoHashMap = result;
            dao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws SQLException {
                    for (Long threadId : threadIds) {
                        DBBarThreadInfo threadInfo = dao.queryForId(threadId);
                        if (threadInfo != null) {
                            threadInfoHashMap.put(threadId, threadInfo);
                        }
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.log(e);
            result = null;
        }
        return result;
    }
    
    public DBBarThreadInfo getOrCreate(long enityId) {
        DBBarThreadInfo result = null;
        try {
            DBBarThreadInfo threadInfo = new DBBarThreadInfo(enityId);
            Dao<DBBarThreadInfo, Long> dao = getDao();
            // Returns the stored thread if the id already exists, otherwise inserts and returns
            // the new object built from enityId; null only on failure.
            result = dao.createIfNotExists(threadInfo);
        } catch (SQLException e) {
            Logger.log(e);
        }
        return result;
    }
    
    public void createOrUpdateThreads(final List<DBBarThreadInfo> threads) {
        try {
            // Null or empty lists never reach the database.
            if (threads != null && threads.size() != 0) {
                final Dao<DBBarThreadInfo, Long> dao = getDao();
                dao.callBatchTasks(new Callable<Object>() {
                    @Override
                    public Object call() throws SQLException {
                        for (DBBarThreadInfo threadInfo : threads) {
                            dao.createOrUpdate(threadInfo);
                        }
                        return null;
                    }
                });
            }
        } catch (Exception e) {
            Logger.log(e);
        }
    }
    
    /**
     * Uses one IN query instead of a lookup per id and keys the rows by getThreadId, so a
     * requested id with no row has no entry. Null or empty input gives null, not an empty map.
     */
    public HashMap<Long, DBBarThreadInfo> getThreadsHash(Collection<Long> threadIds) {
        HashMap<Long, DBBarThreadInfo> hash = null;
        try {
            if (threadIds != null && threadIds.size() > 0) {
                Dao<DBBarThreadInfo, Long> dao = getDao();
                List<DBBarThreadInfo> result = dao.queryBuilder().where()
                        .in("thread_id", threadIds).query();
                hash = new HashMap<Long, DBBarThreadInfo>();
                for (DBBarThreadInfo threadInfo : result) {
                    hash.put(threadInfo.getThreadId(), threadInfo);
                }
            }
        } catch (Exception e) {
            hash = null;
            Logger.log(e);
        }
        
        return hash;
    }
    
    public List<DBBarThreadInfo> getThreadList(List<Long> threadIds) {
        List<DBBarThreadInfo> result;
        try {
            Dao<DBBarThreadInfo, Long> dao = getDao();
            // Same IN query as getThreadsHash, but the rows come back as a list in no set order,
            // with no guard on the id list.
            result = dao.queryBuilder().where().in("thread_id", threadIds).query();
        } catch (SQLException e) {
            Logger.log(e);
            result = null;
        }
        return result;
    }
    
    public void save(DBBarThreadInfo threadInfo) {
        try {
            Dao<DBBarThreadInfo, Long> dao = getDao();
            // Inserts or overwrites the whole row by thread id.
            dao.createOrUpdate(threadInfo);
        } catch (SQLException e) {
            Logger.log(e);
        }
    }
    
    /**
     * The id list gates the call and limits the query to the given ids that have the default like
     * value.
     */
    public List<DBBarThreadInfo> getThreadLikeDefaultList(List<Long> threadIds) {
        List<DBBarThreadInfo> result = null;
        try {
            if (threadIds != null && !threadIds.isEmpty()) {
                Dao<DBBarThreadInfo, Long> dao = getDao();
                // A row must meet both conditions: its liked field equals LIKE_DEFAULT and its
                // thread_id is in the list. Ids with no stored row are simply not returned.
                result = dao.queryBuilder().where().eq(DBBarThreadInfo.FIELD_NAME_LIKED, DBBarThreadInfo.LIKE_DEFAULT)
                        .and().in("thread_id", threadIds).query();
                
            }
        } catch (SQLException e) {
            Logger.log(e);
        }
        return result;
    }
    
}
