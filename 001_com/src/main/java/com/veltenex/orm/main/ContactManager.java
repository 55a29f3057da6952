/*
 * Reads and writes local contact rows through the contact DAO that the shared UserDatabase exposes
 * on its ormHelper, fetching the DAO afresh in each call. The two batch saves pass a Callable task
 * to callBatchTasks, so the per-row createOrUpdate calls run as one batch. Lookups build a where
 * clause on number, state, version or type and run it. Database errors are caught and logged
 * rather than thrown, so callers get an empty list, null, false or no effect, depending on the
 * method.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.util.AppLog;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class ContactManager {

    /**
     * Database holder set once in the constructor and used by every method to reach the contact
     * DAO.
     */
    final UserDatabase dbHelper;

    public ContactManager(UserDatabase db) {
        dbHelper = db;
    }

    /**
     * SaveContactsTask inserts or replaces each contact by its String id. Catching Exception
     * rather than only SQLException also covers whatever callBatchTasks rethrows from the task,
     * and a failure is only logged, never reported to the caller.
     */
    public final void saveContactsInBatch(final List<BBLocalContactInfo> contactList) {
        try {
            final Dao<BBLocalContactInfo, String> contactDao = this.dbHelper.ormHelper.getContactDao();

            contactDao.callBatchTasks(new SaveContactsTask(this, contactList, contactDao));
        } catch (Exception e) {
            AppLog.error("load outdated contact info -> saveContactInBatch:%s", new Object[] { e });
        }
    }

    /**
     * Same batch path as saveContactsInBatch, but SaveContactsWithStateTask first stamps each
     * contact's state from the flag (true gives 1, false gives 2). The caller's list objects are
     * changed in place before they are written.
     */
    public final void saveContactsWithState(List<BBLocalContactInfo> contacts, boolean state) {
        try {
            Dao<BBLocalContactInfo, String> contactDao = dbHelper.ormHelper.getContactDao();

            contactDao.callBatchTasks(new SaveContactsWithStateTask(this, contacts, state, contactDao));
        } catch (Exception e) {
            AppLog.error("load outdated contact info -> saveContactInBatch:%s", new Object[] { e });
        }
    }

    /**
     * Returns rows of the given type whose version column is below the argument, which is passed
     * to the where clause as its decimal string. On SQLException an empty list comes back rather
     * than null, so callers can iterate without a check.
     */
    public final List<BBLocalContactInfo> getOutdatedContacts(long version, int type) {
        try {
            Dao<BBLocalContactInfo, String> contactDao = this.dbHelper.ormHelper.getContactDao();
            QueryBuilder<BBLocalContactInfo, String> queryBuilder = contactDao.queryBuilder();
            Where<BBLocalContactInfo, String> where = queryBuilder.where();
            where.lt("version", String.valueOf(version));
            where.and();
            where.eq("type", Integer.valueOf(type));

            return queryBuilder.query();
        } catch (SQLException e) {
            AppLog.error("load outdated contact info:%s", new Object[] { e });
        }
        return new ArrayList<>();
    }

    /**
     * Both state and type must match exactly. On SQLException this returns null rather than an
     * empty list, unlike getOutdatedContacts, so callers must check for null.
     */
    public final List<BBLocalContactInfo> getContactsByState(String contactState, int type) {
        try {
            Dao<BBLocalContactInfo, String> contactDao = this.dbHelper.ormHelper.getContactDao();
            QueryBuilder<BBLocalContactInfo, String> queryBuilder = contactDao.queryBuilder();
            Where<BBLocalContactInfo, String> where = queryBuilder.where();
            where.eq("state", contactState);
            where.and();
            where.eq("type", Integer.valueOf(type));

            return queryBuilder.query();
        } catch (SQLException e) {
            AppLog.error("load contact info:%s", new Object[] { e });
        }
        return null;
    }

    /**
     * Deletes each object by its id through the DAO. An error is logged and swallowed, so the
     * caller cannot tell whether any rows were removed.
     */
    public final void deleteContacts(List<BBLocalContactInfo> contacts) {
        try {
            Dao<BBLocalContactInfo, String> contactDao = this.dbHelper.ormHelper.getContactDao();

            contactDao.delete(contacts);
        } catch (SQLException e) {
            AppLog.error("delete outdated contact info:%s", new Object[] { e });
        }
    }

    /**
     * The query has no where clause, so every contact row of every type is returned, or null on
     * error.
     */
    public final List<BBLocalContactInfo> getAllContacts(boolean flag) {
        try {
            Dao<BBLocalContactInfo, String> contactDao = this.dbHelper.ormHelper.getContactDao();
            QueryBuilder<BBLocalContactInfo, String> queryBuilder = contactDao.queryBuilder();

            return queryBuilder.query();
        } catch (SQLException e) {
            AppLog.error("load contact info:%s", new Object[] { e });
        }
        return null;
    }

    /**
     * Matches number and type exactly and returns all matching rows as a list, or null on error.
     */
    public final List<BBLocalContactInfo> getContactsByNumber(String number, int type) {
        try {
            Dao<BBLocalContactInfo, String> contactDao = this.dbHelper.ormHelper.getContactDao();
            QueryBuilder<BBLocalContactInfo, String> queryBuilder = contactDao.queryBuilder();
            Where<BBLocalContactInfo, String> where = queryBuilder.where();
            where.eq("number", number);
            where.and();
            where.eq("type", Integer.valueOf(type));

            return queryBuilder.query();
        } catch (SQLException e) {
            AppLog.error("load contact info:%s", new Object[] { e });
        }
        return null;
    }

    /**
     * Only contacts of the given type are returned, in ascending order of
     * number.
     */
    public final List<BBLocalContactInfo> getContactsOrderedByNumber(int type) {
        // Starting from an empty list means an SQLException leaves the method returning an empty
        // list rather than null.
        List<BBLocalContactInfo> contactList = new ArrayList<>();
        try {
            Dao<BBLocalContactInfo, String> dao = dbHelper.ormHelper
                    .getContactDao();
            QueryBuilder<BBLocalContactInfo, String> queryBuilder = dao
                    .queryBuilder();
            queryBuilder.orderBy("number", true);

            Where<BBLocalContactInfo, String> where = queryBuilder.where();
            where.eq("type", Integer.valueOf(type));
            // The ascending order on number set above and the type filter both apply to this one
            // query.
            contactList = queryBuilder.query();
        } catch (SQLException e) {
            AppLog.error("load contact info:%s", e);
        }
        return contactList;
    }

    /**
     * Returns true when at least one row matches both number and type. A query error is logged and
     * also yields false, so "no contact" and "lookup failed" look the same to the caller.
     */
    public final boolean hasContact(String number, int type) {
        try {
            Dao<BBLocalContactInfo, String> contactDao = dbHelper.ormHelper
                    .getContactDao();
            QueryBuilder<BBLocalContactInfo, String> queryBuilder = contactDao
                    .queryBuilder();

            Where<BBLocalContactInfo, String> where = queryBuilder.where();
            where.eq("number", number).and().eq("type", type);

            List<BBLocalContactInfo> rs = queryBuilder.query();

            if (rs != null && rs.size() > 0) {
                return true;
            }
        } catch (SQLException e) {
            AppLog.error("load contact info:%s", new Object[] { e });
        }

        return false;
    }
}
