/*
 * Stores bar notifications and tracks whether each one has been viewed through its view_status
 * column. Unread items have view_status 0, and acknowledged history is read a page at a time,
 * newest first. Several rows can share a requestId: updateViewStatus changes all of them together,
 * and countByRequestId and getByRequestId read them as a group. Failures are logged and produce
 * null, 0, an empty set or no effect.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarNotification;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public class BarNotificationDao extends BarBaseDao<DBBarNotification, Integer>
{
    /**
     * Page size for getAcked: each call returns at most this many rows.
     */
    public static final long PAGE_NUM = 10L;

    public BarNotificationDao(DatabaseHelper databaseHelper)
    {
        super(databaseHelper, DBBarNotification.class);
    }

    public List<DBBarNotification> getAllUnread()
    {
        try
        {
            return getDao().queryBuilder().where().eq("view_status", 0).query();
        }
        catch (SQLException e)
        {
            Logger.logException(e);
            return null;
        }
    }

    /**
     * Newest unread notification: unread rows sorted by time descending, cut to one row; null if
     * there are none or the query fails.
     */
    public DBBarNotification getLatest()
    {
        try
        {
            QueryBuilder<DBBarNotification, Integer> queryBuilder = getDao().queryBuilder();
            queryBuilder.where().eq("view_status", 0);
            queryBuilder.orderBy("time", false).limit(Long.valueOf(1L));
            return queryBuilder.queryForFirst();
        }
        catch (SQLException e)
        {
            Logger.logException(e);
            return null;
        }
    }

    public void update(DBBarNotification dbBarNotification)
    {
        try
        {
            getDao().update(dbBarNotification);
        }
        catch (SQLException e)
        {
            Logger.logException(e);
        }
    }

    public List<DBBarNotification> getAcked(int offset)
    {
        try
        {
            QueryBuilder<DBBarNotification, Integer> queryBuilder = getDao().queryBuilder();
            // Excludes only view_status -1, so unread rows with status 0 appear here as well as
            // acknowledged ones.
            queryBuilder.where().not().eq("view_status", -1);
            queryBuilder.orderBy("time", false);
            // offset counts rows, not pages: offset 20 with PAGE_NUM 10 returns the 21st to 30th
            // newest rows.
            queryBuilder.offset(Long.valueOf(offset)).limit(Long.valueOf(PAGE_NUM));
            return queryBuilder.query();
        }
        catch (SQLException e)
        {
            Logger.logException(e);
            return null;
        }
    }

    public void createOrUpdate(final List<DBBarNotification> notifications)
    {
        try
        {
            final Dao<DBBarNotification, Integer> dao = getDao();
            dao.callBatchTasks(new Callable<Void>()
            {
                public Void call() throws SQLException
                {
                    for (DBBarNotification notification : notifications)
                    {
                        dao.createOrUpdate(notification);
                    }
                    return null;
                }
            });
        }
        catch (Exception e)
        {
            Logger.logException(e);
        }
    }

    /**
     * Sets the same view status on every row sharing requestId, all inside one batch; a requestId
     * with no rows changes nothing.
     */
    public void updateViewStatus(final long requestId, final int viewStatus)
    {
        try
        {
            final Dao<DBBarNotification, Integer> dao = getDao();
            dao.callBatchTasks(new Callable<Void>()
            {
                public Void call() throws SQLException
                {
                    List<DBBarNotification> notifications = dao.queryBuilder().where().eq("requestId", requestId).query();
                    if (notifications != null)
                    {
                        for (DBBarNotification dbBarNotification : notifications)
                        {
                            dbBarNotification.setViewStatus(viewStatus);
                            getDao().update(dbBarNotification);
                        }
                    }
                    return null;
                }
            });
        }
        catch (Exception e)
        {
            Logger.logException(e);
        }
    }

    public int countByRequestId(long requestId)
    {
        try
        {
            // countOf yields a long that is narrowed to int; a SQL failure also returns 0, the
            // same value as "no rows".
            return (int) getDao().queryBuilder().where().eq("requestId", requestId).countOf();
        }
        catch (SQLException e)
        {
            Logger.logException(e);
            return 0;
        }
    }

    public List<DBBarNotification> getByRequestId(long requestId)
    {
        try
        {
            return getDao().queryBuilder().where().eq("requestId", requestId).query();
        }
        catch (SQLException e)
        {
            Logger.logException(e);
            return null;
        }
    }

    public Set<Long> getRequestIds()
    {
        // The set is created before the try so a failure still returns a set, empty when the query
        // itself fails, and the HashSet collapses repeated requestIds to one entry.
        Set<Long> requestIds = new HashSet<Long>();
        try
        {
            GenericRawResults<String[]> rawResults = getDao().queryBuilder().selectColumns("requestId").queryRaw();
            for (String[] result : rawResults)
            {
                requestIds.add(Long.parseLong(result[0]));
            }
        }
        catch (SQLException e)
        {
            Logger.logException(e);
        }
        return requestIds;
    }
}
