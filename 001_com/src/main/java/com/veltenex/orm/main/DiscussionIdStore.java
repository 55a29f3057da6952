/*
 * Deletes discussion id rows by primary key, either one or a collection, through the helper's DAO.
 * Failures are logged and otherwise ignored, so callers cannot tell whether anything was removed.
 */
package com.veltenex.orm.main;

import com.veltenex.util.AppLog;

import java.sql.SQLException;
import java.util.Collection;

public final class DiscussionIdStore {

    final UserDatabase database;

    public DiscussionIdStore(UserDatabase database) {
        this.database = database;
    }

    public final void deleteById2(long id) {
        try {
            database.helper.getDiscussionIdDao().deleteById(id);
        }
        catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    public final void deleteIds2(final Collection<Long> ids) {
        try {
            database.helper.getDiscussionIdDao().deleteIds(ids);
        }
        catch (SQLException e) {
            AppLog.logException(e);
        }
    }

}
