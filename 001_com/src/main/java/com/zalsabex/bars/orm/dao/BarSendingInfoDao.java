/*
 * Stores records of send operations keyed by a long id and finds the thread and post sends that
 * are still in progress or have failed. Both finders filter on the same three command codes and
 * differ only in the status value and the sort direction. Errors are logged, and get and the
 * finders then return null.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarSendingInfo;
import com.veltenex.helper.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class BarSendingInfoDao extends BarBaseDao<DBBarSendingInfo, Long> {
    public BarSendingInfoDao(DatabaseHelper dbHelper) {
        super(dbHelper, DBBarSendingInfo.class);
    }
    
    public void save(DBBarSendingInfo sendingInfo) {
        try {
            Dao<DBBarSendingInfo, Long> dao = getDao();
            // Inserts when the id is not stored yet, otherwise overwrites the stored record.
            dao.createOrUpdate(sendingInfo);
        } catch (SQLException e) {
            Logger.log(e);
        }
    }
    
    public DBBarSendingInfo get(long pkid) {
        DBBarSendingInfo result = null;
        try {
            Dao<DBBarSendingInfo, Long> dao = getDao();
            // Null when the id has no row or when the query fails.
            result = dao.queryForId(pkid);
        } catch (SQLException e) {
            Logger.log(e);
        }
        return result;
    }
    
    public List<DBBarSendingInfo> getAllThreadPostError() {
        List<DBBarSendingInfo> results = null;
        try {
            Dao<DBBarSendingInfo, Long> dao = getDao();
            // commands of thread and post sending
            Integer[] commands = new Integer[] { 32, 48, 50 };
            QueryBuilder<DBBarSendingInfo, Long> queryBuilder = dao.queryBuilder();
            // Oldest first, so failed sends come back in the order they were added.
            queryBuilder.orderBy("add_time", true);
            Where<DBBarSendingInfo, Long> where = queryBuilder.where();
            // status 2: sending failed
            where.eq("status", 2).and()
                    .in("command", Arrays.asList(commands));
            // Null means the query failed, while no match gives an empty list, so callers can tell
            // the two apart.
            results = queryBuilder.query();
        } catch (SQLException e) {
            Logger.log(e);
        }
        return results;
    }
    
    public List<DBBarSendingInfo> getAllThreadPostSending() {
        List<DBBarSendingInfo> results = null;
        try {
            Dao<DBBarSendingInfo, Long> dao = getDao();
            // commands of thread and post sending
            Integer[] commands = new Integer[] { 32, 48, 50 };
            QueryBuilder<DBBarSendingInfo, Long> queryBuilder = dao.queryBuilder();
            // Newest first, the reverse of getAllThreadPostError.
            queryBuilder.orderBy("add_time", false);
            Where<DBBarSendingInfo, Long> where = queryBuilder.where();
            // status 1: still sending
            where.eq("status", 1).and()
                    .in("command", Arrays.asList(commands));
            results = queryBuilder.query();
        } catch (SQLException e) {
            Logger.log(e);
        }
        return results;
    }
    
    public void delete(long pkid) {
        try {
            Dao<DBBarSendingInfo, Long> dao = getDao();
            dao.deleteById(pkid);
        } catch (SQLException e) {
            Logger.log(e);
        }
    }
    
    /**
     * Deletes each record by its id inside one batch; a null list throws inside the callable and
     * is only logged, and an exception on one record stops the rest.
     */
    public void delete(final List<DBBarSendingInfo> infos) {
        try {
            final Dao<DBBarSendingInfo, Long> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws SQLException {
                    for (DBBarSendingInfo info : infos) {
                        dao.delete(info);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.log(e);
        }
    }
    
}
