package com.veltenex.orm.main;

import com.veltenex.bean.BBPendingTaskInfo;
import com.veltenex.util.AppLog;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Work kept over a restart until the connection allows it, such as chat acks deferred while the
 * client was offline (type 1, extra "fromId,msgId").
 */
public final class PendingTaskManager {
    final UserDatabase manager;

    public PendingTaskManager(UserDatabase database) {
        this.manager = database;
    }

    public final void insert(int taskType, String extra) {
        BBPendingTaskInfo info = new BBPendingTaskInfo();
        info.setStringExtra(taskType, extra);
        try {
            manager.helper.getPendingTaskDao().create(info);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /** The stored tasks of this type, oldest first; an empty list on error. */
    public final List<BBPendingTaskInfo> query(int taskType) {
        try {
            return manager.helper.getPendingTaskDao().queryBuilder().orderBy("task_id", true)
                    .where().eq("task_type", taskType).query();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return new ArrayList<BBPendingTaskInfo>();
    }

    public final void delete(Collection<BBPendingTaskInfo> tasks) {
        try {
            manager.helper.getPendingTaskDao().delete(tasks);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }
}
