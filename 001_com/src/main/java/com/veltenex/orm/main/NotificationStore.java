/*
 * Wraps the notification DAO from UserDatabase's ormHelper. It provides queries and counts by the
 * state column, range queries by timestamp, and deletes by id, by item, or of every row. The get
 * method looks up by primary key, though its parameter is named timestamp. DailyItemStore and
 * ItemDeleteTask call deleteByItemId and deleteNotifications when items are removed. SQL errors
 * are logged and fall back to null, 0, false or no action.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBDailyNotificationInfo;
import com.veltenex.util.AppLog;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.List;

public final class NotificationStore {

    final UserDatabase helper;

    public NotificationStore(UserDatabase parent) {
        this.helper = parent;
    }

    /**
     * With includeReplies true, every notification for the item is deleted. With false, the one
     * whose notification_id equals the item id is kept: for item 42, notification 42 stays and the
     * rest with item_id 42 go.
     */
    public final void deleteByItemId(long itemId, boolean includeReplies) {
        try {
            DeleteBuilder<BBDailyNotificationInfo, Long> deleteBuilder = this.helper.ormHelper.getDailyNotificationInfoDao().deleteBuilder();
            if (includeReplies) {
                deleteBuilder.where().eq("item_id", Long.valueOf(itemId));
            } else {
                deleteBuilder.where().eq("item_id", Long.valueOf(itemId)).and().ne("notification_id", Long.valueOf(itemId));
            }
            deleteBuilder.delete();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /**
     * Rows with state 1 and a timestamp strictly below the given one, newest first.
     */
    public final List<BBDailyNotificationInfo> getBefore(int timestamp) {
        try {
            return this.helper.ormHelper.getDailyNotificationInfoDao().queryBuilder().orderBy("timestamp", false).where().eq("state", 1).and().lt("timestamp", Integer.valueOf(timestamp)).query();
        } catch (SQLException e) {
            AppLog.logException(e);
            return null;
        }
    }

    /**
     * Moves every row with state 0 to state 1 in one UPDATE. Afterwards getUnreadCount returns 0
     * and count includes those rows.
     */
    public final void markAllRead() {
        try {
            Dao<BBDailyNotificationInfo, Long> dailyNotificationInfoDao = this.helper.ormHelper.getDailyNotificationInfoDao();
            UpdateBuilder<BBDailyNotificationInfo, Long> updateBuilder = dailyNotificationInfoDao.updateBuilder();
            updateBuilder.where().eq("state", 0);
            updateBuilder.updateColumnValue("state", 1);
            updateBuilder.update();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /**
     * Looks up by primary key. The result is null when the row is missing or on error.
     */
    public final BBDailyNotificationInfo get(long timestamp) {
        try {
            return this.helper.ormHelper.getDailyNotificationInfoDao().queryForId(Long.valueOf(timestamp));
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return null;
    }

    /**
     * A delete builder with no where clause removes every notification row.
     */
    public final void clear() {
        try {
            DeleteBuilder<BBDailyNotificationInfo, Long> deleteBuilder = this.helper.ormHelper.getDailyNotificationInfoDao().deleteBuilder();
            deleteBuilder.delete();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /**
     * The userID of the newest row with state 0 by timestamp. The result is 0 when there is none
     * or on error.
     */
    public final int getLatestSenderId() {
        try {
            BBDailyNotificationInfo latestNotification = this.helper.ormHelper.getDailyNotificationInfoDao().queryBuilder().orderBy("timestamp", false).where().eq("state", 0).queryForFirst();
            if (latestNotification != null) {
                return latestNotification.getUserID();
            }
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return 0;
    }

    /**
     * Counts rows with state 1; the result is 0 on error.
     */
    public final long count() {
        try {
            return this.helper.ormHelper.getDailyNotificationInfoDao().queryBuilder().where().eq("state", 1).countOf();
        }
        catch (SQLException e) {
            AppLog.logException(e);
            return 0;
        }
    }

    public final long getUnreadCount() {
        try {
            return this.helper.ormHelper.getDailyNotificationInfoDao().queryBuilder().where().eq("state", 0).countOf();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return 0;
    }

    /**
     * Rows with a timestamp at or after fromTimestamp, of any state, newest first. This differs
     * from getBefore, which is strict and takes only state 1.
     */
    public final List<BBDailyNotificationInfo> getSince(int fromTimestamp) {
        try {
            return this.helper.ormHelper.getDailyNotificationInfoDao().queryBuilder().orderBy("timestamp", false).where().ge("timestamp", Integer.valueOf(fromTimestamp)).query();
        } catch (SQLException e) {
            AppLog.logException(e);
            return null;
        }
    }

    /**
     * Returns false on error as well, so an error cannot be told apart from a missing row.
     */
    public final boolean exists(long id) {
        try {
            return this.helper.ormHelper.getDailyNotificationInfoDao().idExists(Long.valueOf(id));
        } catch (SQLException e) {
            AppLog.logException(e);
            return false;
        }
    }

    public final int delete(long notificationId) {
        try {
            return this.helper.ormHelper.getDailyNotificationInfoDao().deleteById(Long.valueOf(notificationId));
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return 0;
    }

    /** Drops the notification raised for an item or comment (its id is the notification id). */
    public final int deleteByTargetId(long targetId) {
        return delete(targetId);
    }

    /**
     * Rows with state 0, newest timestamp first: the same set that getUnreadCount counts.
     */
    public final List<BBDailyNotificationInfo> getUnread() {
        try {
            return this.helper.ormHelper.getDailyNotificationInfoDao().queryBuilder().orderBy("timestamp", false).where().eq("state", 0).query();
        } catch (SQLException e) {
            AppLog.logException(e);
            return null;
        }
    }

    /**
     * Removes all notifications of the listed items, as deleteByItemId with includeReplies true
     * would for each one.
     */
    public final void deleteNotifications(List<Long> itemIds) {
        try {
            DeleteBuilder<BBDailyNotificationInfo, Long> deleteBuilder = this.helper.ormHelper.getDailyNotificationInfoDao().deleteBuilder();
            deleteBuilder.where().in("item_id", itemIds);
            deleteBuilder.delete();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    public final void save(BBDailyNotificationInfo notificationInfo) {
        try {
            this.helper.ormHelper.getDailyNotificationInfoDao().createOrUpdate(notificationInfo);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }
}
