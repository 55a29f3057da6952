/*
 * Keeps local notification rows and their view_status: 0 is queried as unread, and -1 is excluded
 * from the acknowledged page query. Several rows can share a requestId; updateViewStatus,
 * countByRequestId and getByRequestId all act on that group, and getRequestIds collects the
 * distinct values. Batch writes go through callBatchTasks, and every SQL error is logged and
 * swallowed.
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

public class BarNotificationDao extends BarBaseDao<DBBarNotification, Integer>{

    /**
     * Page size for getAcked. The offset counts rows, not pages, so page n starts at offset n *
     * 10.
     */
    public static final long PAGE_NUM = 10L;

    public BarNotificationDao(DatabaseHelper helper) {
        super(helper, DBBarNotification.class);
    }

    public List<DBBarNotification> getAllUnread() {
        List<DBBarNotification> notifications = null;
        try {
            notifications = getDao().queryBuilder().where()
                .eq("view_status", 0)
            .query();
        } catch (SQLException e) {
            Logger.error(e);
        }
        return notifications;
    }

    /**
     * Returns the newest unread notification by time, or null when none is unread or the query
     * fails.
     */
    public DBBarNotification getLatest() {
        DBBarNotification notification = null;
        try {
            QueryBuilder<DBBarNotification, Integer> qb = getDao().queryBuilder();
            qb.where().eq("view_status", 0);
            qb.orderBy("time", false).limit(1L);
            notification = qb.queryForFirst();
        } catch (SQLException e) {
            Logger.error(e);
        }
        return notification;
    }

    /**
     * update only rewrites an existing row matched by id and does not insert one.
     */
    public void update(DBBarNotification notification) {
        try {
            getDao().update(notification);
        } catch (SQLException e) {
            Logger.error(e);
        }
    }

    /**
     * Returns up to 10 rows with any view_status except -1, newest first, so unread rows appear
     * alongside read ones. Example: offset 20 returns the 21st through 30th rows.
     */
    public List<DBBarNotification> getAcked(int offset) {
        List<DBBarNotification> notificationList = null;

        try {
            QueryBuilder<DBBarNotification, Integer> qb = getDao().queryBuilder();
            qb.where().not().eq("view_status", -1);
            qb.orderBy("time", false);
            qb.offset((long) offset).limit(PAGE_NUM);
            notificationList = qb.query();
        } catch (SQLException e) {
            Logger.error(e);
        }

        return notificationList;
    }

    public void createOrUpdate(List<DBBarNotification> list) {
        final List<DBBarNotification> notifications = list;
        try {
            final Dao<DBBarNotification, Integer> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (DBBarNotification notification : notifications){
                        dao.createOrUpdate(notification);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Sets the same viewStatus on every row with this requestId within one batch; when no row
     * matches, nothing changes.
     */
    public void updateViewStatus(final long requestId, final int viewStatus) {
        try {
            final Dao<DBBarNotification, Integer> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    List<DBBarNotification> notifications = dao.queryBuilder().where().eq("requestId", requestId).query();
                    if (notifications != null) {
                        for (DBBarNotification notification : notifications) {
                            notification.setViewStatus(viewStatus);
                            getDao().update(notification);
                        }
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * countOf returns a long that is cast to int; 0 is returned both when nothing matches and on
     * error.
     */
    public int countByRequestId(final long requestId) {
        int count = 0;
        try {
            count = (int) getDao().queryBuilder().where().eq("requestId", requestId).countOf();
        } catch (SQLException e) {
            Logger.error(e);
        }
        return count;
    }

    public List<DBBarNotification> getByRequestId(final long requestId) {
        List<DBBarNotification> notifications = null;
        try {
            notifications = getDao().queryBuilder().where().eq("requestId", requestId).query();
        } catch (SQLException e) {
            Logger.error(e);
        }
        return notifications;
    }

    /**
     * The set is created before the query, so callers get an empty set rather than null on error.
     * Duplicate requestIds collapse into one entry, and each value is parsed from the raw string
     * column.
     */
    public Set<Long> getRequestIds() {
        Set<Long> result = new HashSet<>();
        try {
            GenericRawResults<String[]> raw = getDao().queryBuilder()
                .selectColumns("requestId")
            .queryRaw();
            for (String[] row : raw) {
                long requestId = Long.parseLong(row[0]);
                result.add(requestId);
            }
        } catch (SQLException e) {
            Logger.error(e);
        }
        return result;
    }

}
