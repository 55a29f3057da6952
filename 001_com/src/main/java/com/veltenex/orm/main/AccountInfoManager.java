/*
 * Reads and writes account rows (BBAccountInfo) through the account DAO that the shared
 * UserDatabase's helper hands out, and most lookups match on account type plus user id.
 * saveAccount works as an upsert on that pair, the getters run single queries, and clear empties
 * the table. The query methods catch SQLException, log it, and return an empty list or null
 * instead of throwing. As a result, callers cannot tell a failed lookup from a missing row.
 * hasAccount builds on the name-based getAccountInfo, so it also reports false when the query
 * fails.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBAccountInfo;
import com.veltenex.media.MyUserInfoManager;
import com.veltenex.util.AppLog;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class AccountInfoManager {
    /**
     * Shared database holder. Only its helper field is used here, and the DAO is fetched again
     * from it on every call.
     */
    final UserDatabase manager;

    public AccountInfoManager(UserDatabase database) {
        this.manager = database;
    }

    /**
     * Upserts on the pair (type, accountId). With no match, it creates a row holding all three
     * values. Otherwise it changes only the name of the first match. Example: saveAccount(7, 2,
     * "a") followed by saveAccount(7, 2, "b") leaves one row, named "b".
     */
    public final void saveAccount(int accountId, int type, String accountName) {
        try {
            Dao<BBAccountInfo, Integer> accountDao = this.manager.helper.getAccountDao();
            List<BBAccountInfo> list = accountDao.queryBuilder().where().eq("accountType", Integer.valueOf(type)).and().eq("user_id", Integer.valueOf(accountId)).query();
            if (list.isEmpty()) {
                BBAccountInfo newInfo = new BBAccountInfo();
                newInfo.setAccountName(accountName);
                newInfo.setUserId(accountId);
                newInfo.setAccountType(type);
                accountDao.create(newInfo);
                return;
            }
            // Duplicate rows are only logged and left in place, and the update below touches
            // list.get(0) alone.
            if (list.size() > 1) {
                AppLog.error("More than one account for same id %d type %d", Integer.valueOf(accountId), Integer.valueOf(type));
            }
            BBAccountInfo existing = list.get(0);
            existing.setAccountName(accountName);
            accountDao.update(existing);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    public final List<BBAccountInfo> getByAccountType(int type) {
        List<BBAccountInfo> list = new ArrayList<>();
        try {
            // Results are sorted by user_id ascending. If the query throws, the assignment never
            // happens, so the empty ArrayList created above is returned rather than null.
            list = this.manager.helper.getAccountDao().queryBuilder().orderBy("user_id", true).where().eq("accountType", Integer.valueOf(type)).query();
            return list;
        } catch (SQLException e) {
            AppLog.logException(e);
            return list;
        }
    }

    public final BBAccountInfo getAccountInfo(int userId, int type) {
        try {
            return this.manager.helper.getAccountDao().queryBuilder().where().eq("accountType", Integer.valueOf(type)).and().eq("user_id", Integer.valueOf(userId)).queryForFirst();
        } catch (SQLException e) {
            AppLog.logException(e);
            return null;
        }
    }

    /**
     * Account type is not part of this filter. For a user with accounts of several types, the row
     * returned is whichever one the query yields first.
     */
    public final BBAccountInfo findByUserId(int userId) {
        try {
            return this.manager.helper.getAccountDao().queryBuilder().where().eq("user_id", Integer.valueOf(userId)).queryForFirst();
        } catch (SQLException e) {
            AppLog.logException(e);
            return null;
        }
    }

    public final BBAccountInfo getAccountInfo(String accountName, int type) {
        try {
            return this.manager.helper.getAccountDao().queryBuilder().where().eq("accountType", Integer.valueOf(type)).and().eq("account_name", accountName).queryForFirst();
        } catch (SQLException e) {
            AppLog.logException(e);
            return null;
        }
    }

    /**
     * Loads every row and deletes them as one collection. The size check skips the delete call
     * when the table is already empty.
     */
    public final void clear() {
        try {
            Dao dao = this.manager.helper.getAccountDao();
            List list = dao.queryForAll();
            if (list != null && list.size() != 0) {
                dao.delete(list);
            }
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /** Whether an account of this type with this name is stored. */
    public final boolean hasAccount(String accountName, int type) {
        return getAccountInfo(accountName, type) != null;
    }

    /** The signed-in user, whose database this is; 0 before sign-in. */
    public final int getCurrentUserId() {
        return MyUserInfoManager.getInstance().getUserId();
    }
}
