/*
 * Keeps one extra buddy row per integer user id, holding a local state code, a remote_state code,
 * a source, a version, a request message, a distance and a last_update time in seconds. Some
 * writers load a row by id, change fields and write it back with update or createOrUpdate. Others
 * issue bulk UpdateBuilder statements that move every row with a given code to another code.
 * Readers filter on those same codes, and a last_update of -1, set by clearInvites, hides rows
 * from the lists that exclude it. Each method that touches the DAO catches SQLException itself and
 * logs it, returning null, 0, false or nothing.
 */
package com.veltenex.orm.main;

import AccountBinding.Buddy;

import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class ExtraBuddyManager {

    /**
     * Database holder set once in the constructor; each method fetches the extra buddy DAO from
     * its ormHelper per call.
     */
    final UserDatabase dbHelper;

    public ExtraBuddyManager(UserDatabase db) {
        dbHelper = db;
    }

    /**
     * For each buddy, loads the row for its userId or starts a new one, writes the given state and
     * version, and saves it with its own createOrUpdate. An SQLException part way through leaves
     * the earlier buddies written and skips the rest.
     */
    public final void updateStates(List<Buddy> buddies, int state, int version) {
        try {
            Dao<BBExtraBuddyInfo, Integer> extraBuddyDao = dbHelper.ormHelper
                    .getExtraBuddyDao();

            for (Buddy buddy : buddies) {
                int userId = buddy.userId;
                BBExtraBuddyInfo extraBuddyInfo = extraBuddyDao
                        .queryForId(Integer.valueOf(userId));

                if (extraBuddyInfo == null) {
                    extraBuddyInfo = new BBExtraBuddyInfo();
                }

                // Only a stored value of 0 is replaced with the current time in seconds; any other
                // value, including -1 from clearInvites, is kept, so an existing row keeps its
                // earlier time.
                if (extraBuddyInfo.getLastUpdateTime() == 0) {
                    extraBuddyInfo.setLastUpdateTime(TimeUtils
                            .getCurrentSeconds());
                }

                extraBuddyInfo.setUserId(userId);
                extraBuddyInfo.setState(state);
                extraBuddyInfo.setVersion(version);

                // Only these two provider strings are mapped, to source 0 and 1; for any other
                // provider the source keeps whatever the loaded row held.
                if (buddy.provider.equals("mobile")) {
                    extraBuddyInfo.setSource(0);
                } else if (buddy.provider.equals("facebook")) {
                    extraBuddyInfo.setSource(1);
                }

                extraBuddyDao.createOrUpdate(extraBuddyInfo);
            }
        } catch (SQLException e) {
            AppLog.error("update contact info:%s", e);
        }
    }

    /**
     * Unlike updateStates, the state is always written as 3 and buddyState is ignored; the
     * parameter named state goes into the version column.
     */
    public final void saveContacts(List<Buddy> buddyList, int buddyState, int state, String provider) {
        try {
            Dao<BBExtraBuddyInfo, Integer> extraBuddyDao = dbHelper.ormHelper
                    .getExtraBuddyDao();

            // Each buddy is loaded by id and then saved with createOrUpdate, so a failure part way
            // leaves earlier buddies written.
            for (Buddy buddy : buddyList) {
                int uid = buddy.userId;
                BBExtraBuddyInfo extraBuddyInfo = extraBuddyDao
                        .queryForId(Integer.valueOf(uid));

                if (extraBuddyInfo == null) {
                    extraBuddyInfo = new BBExtraBuddyInfo();
                }

                extraBuddyInfo.setUserId(uid);
                extraBuddyInfo.setState(3);
                extraBuddyInfo.setVersion(state);

                if (extraBuddyInfo.getLastUpdateTime() == 0) {
                    extraBuddyInfo.setLastUpdateTime(TimeUtils
                            .getCurrentSeconds());
                }

                // The source comes from the single provider argument for every buddy in the list,
                // not from each buddy's own provider as it does in updateStates.
                if (provider.equals("mobile")) {
                    extraBuddyInfo.setSource(0);
                } else if (provider.equals("facebook")) {
                    extraBuddyInfo.setSource(1);
                }

                extraBuddyDao.createOrUpdate(extraBuddyInfo);
            }
        } catch (SQLException e) {
            AppLog.error("update contact info:%s", e);
        }
    }

    /**
     * Primary-key lookup that returns null both when no row has this id and when the query fails.
     */
    public final BBExtraBuddyInfo getByUserId(int userId) {
        try {
            Dao<BBExtraBuddyInfo, Integer> extraBuddyDao = dbHelper.ormHelper
                    .getExtraBuddyDao();
            return extraBuddyDao.queryForId(Integer
                    .valueOf(userId));
        } catch (SQLException e) {
            AppLog.error("get recommend contacts:%s", e);
            return null;
        }
    }

    /**
     * Merges changes into an existing row, treating 0 for state or remoteState and -1 for source
     * as "leave as is", and writes only if a field actually changed. A missing row is created with
     * all four values as given, even 0 or -1, and version 0. For example, with a stored state of 3
     * and remoteState of 1, a call with (0, 1, -1) changes nothing and skips the write, while (5,
     * 0, -1) sets state 5 and updates. Returns the row object, or null on SQLException.
     */
    public final BBExtraBuddyInfo saveExtraBuddy(int userId,
            int state, int remoteState, int source) {
        try {
            Dao<BBExtraBuddyInfo, Integer> extraBuddyDao = dbHelper.ormHelper
                    .getExtraBuddyDao();
            boolean needUpdate = false;
            BBExtraBuddyInfo extraBuddyInfo = extraBuddyDao.queryForId(Integer
                    .valueOf(userId));

            if (extraBuddyInfo != null) {
                if (state != 0 && extraBuddyInfo.getState() != state) {
                    extraBuddyInfo.setState(state);
                    needUpdate = true;
                }
                if (remoteState != 0
                        && extraBuddyInfo.getRemoteState() != remoteState) {
                    extraBuddyInfo.setRemoteState(remoteState);
                    needUpdate = true;
                }

                if (source != -1 && extraBuddyInfo.getSource() != source) {
                    extraBuddyInfo.setSource(source);
                    needUpdate = true;
                }

                // Skipping the update when nothing changed saves a database write for an unchanged
                // row.
                if (needUpdate) {
                    extraBuddyDao.update(extraBuddyInfo);
                }
            } else {
                extraBuddyInfo = new BBExtraBuddyInfo();
                extraBuddyInfo.setUserId(userId);
                extraBuddyInfo.setState(state);
                extraBuddyInfo.setRemoteState(remoteState);
                extraBuddyInfo.setSource(source);
                extraBuddyInfo.setVersion(0);
                // createOrUpdate rather than create, so a row with this id that exists at write
                // time is replaced instead of failing on the duplicate key.
                extraBuddyDao.createOrUpdate(extraBuddyInfo);
            }
            return extraBuddyInfo;
        } catch (SQLException e) {
            AppLog.logException(e);
            return null;
        }
    }

    /**
     * For an existing row, stores the request message and refreshes last_update. A row in state 2
     * moves to state 5 at the same time, which is the state getBuddiesOrderedByUpdate lists. If no
     * row exists, nothing is created.
     */
    public final void updateAlias(int userId, String requestMessage) {
        try {
            Dao<BBExtraBuddyInfo, Integer> extraBuddyDao = dbHelper.ormHelper
                    .getExtraBuddyDao();
            BBExtraBuddyInfo extraBuddyInfo = extraBuddyDao.queryForId(Integer
                    .valueOf(userId));

            if (extraBuddyInfo != null) {
                extraBuddyInfo.setRequestMessage(requestMessage);
                if (extraBuddyInfo.getState() == 2) {
                    extraBuddyInfo.setState(5);
                }
                extraBuddyInfo.setLastUpdateTime(TimeUtils.getCurrentSeconds());
                extraBuddyDao.update(extraBuddyInfo);
            }

        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /**
     * Sets last_update to now for an existing row only. This also overwrites a -1 set by
     * clearInvites, so the row shows again in the queries that exclude -1.
     */
    public final void updateLastUpdateTime(int userId) {
        try {
            Dao<BBExtraBuddyInfo, Integer> extraBuddyDao = dbHelper.ormHelper
                    .getExtraBuddyDao();
            BBExtraBuddyInfo extraBuddyInfo = extraBuddyDao.queryForId(Integer
                    .valueOf(userId));

            if (extraBuddyInfo != null) {
                extraBuddyInfo
                        .setLastUpdateTime(TimeUtils.getCurrentSeconds());
                extraBuddyDao.update(extraBuddyInfo);
            }
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /**
     * Returns rows whose state is 3 and whose remote_state is neither 1 nor 3; the in list holds
     * the single code 3. Returns null on error.
     */
    public final List<BBExtraBuddyInfo> getAll() {
        try {
            Dao<BBExtraBuddyInfo, Integer> extraBuddyDao = dbHelper.ormHelper
                    .getExtraBuddyDao();
            List<Integer> states = new ArrayList<Integer>(2);
            states.add(Integer.valueOf(3));

            QueryBuilder<BBExtraBuddyInfo, Integer> queryBuilder = extraBuddyDao
                    .queryBuilder();
            queryBuilder.where().in("state", states).and()
                    .ne("remote_state", 1).and().ne("remote_state", 3);
            return queryBuilder.query();
        } catch (SQLException e) {
            AppLog.error("get recommend contacts:%s", e);
            return null;
        }
    }

    /**
     * Must keep the same filter as getAll so the count matches the list size. Returns
     * 0 on error.
     */
    public final long getCount() {
        try {
            Dao<BBExtraBuddyInfo, Integer> extraBuddyDao = dbHelper.ormHelper
                    .getExtraBuddyDao();

            List<Integer> states = new ArrayList<Integer>(2);
            states.add(3);

            QueryBuilder<BBExtraBuddyInfo, Integer> qb = extraBuddyDao
                    .queryBuilder();
            qb.where().in("state", states).and().ne("remote_state", 1).and()
                    .ne("remote_state", 3);
            // countOf runs a count over the same where clause, so no rows are loaded to get the
            // number.
            return qb.countOf();
        } catch (SQLException e) {
            AppLog.error("get recommend contacts:%s", e);
            return 0;
        }
    }

    /**
     * Rows with last_update -1 have been invalidated by clearInvites and are left out.
     */
    public final List<BBExtraBuddyInfo> getByType(int remoteState) {
        try {
            Dao<BBExtraBuddyInfo, Integer> extraBuddyDao = dbHelper.ormHelper
                    .getExtraBuddyDao();
            QueryBuilder<BBExtraBuddyInfo, Integer> queryBuilder = extraBuddyDao
                    .queryBuilder();
            queryBuilder.where().eq("remote_state", remoteState).and()
                    .ne("last_update", -1);
            return queryBuilder.query();
        } catch (SQLException e) {
            AppLog.logException(e);
            return null;
        }
    }

    /**
     * Counts rows with remote_state 5 that are not hidden by a last_update of -1. Returns 0 on
     * error, which reads the same as no rows.
     */
    public final long getCountByType(int remoteState) {
        try {
            Dao<BBExtraBuddyInfo, Integer> extraBuddyDao = dbHelper.ormHelper
                    .getExtraBuddyDao();
            QueryBuilder<BBExtraBuddyInfo, Integer> queryBuilder = extraBuddyDao
                    .queryBuilder();
            queryBuilder.where().eq("remote_state", 5).and()
                    .ne("last_update", -1);
            return queryBuilder.countOf();
        } catch (SQLException e) {
            AppLog.logException(e);
            return 0;
        }
    }

    /**
     * Lists rows in state 5 that still have a real last_update, newest first, because orderBy with
     * false sorts descending. Returns null on error.
     */
    public final List<BBExtraBuddyInfo> getBuddiesOrderedByUpdate(
            int maxResults) {
        try {
            Dao<BBExtraBuddyInfo, Integer> extraBuddyDao = dbHelper.ormHelper
                    .getExtraBuddyDao();
            QueryBuilder<BBExtraBuddyInfo, Integer> queryBuilder = extraBuddyDao
                    .queryBuilder();

            queryBuilder.where().eq("state", 5).and().ne("last_update", -1);
            queryBuilder.orderBy("last_update", false);

            return queryBuilder.query();
        } catch (SQLException e) {
            AppLog.error("update contact info:%s", e);
            return null;
        }
    }

    /**
     * Filters on the user_id column and returns the matches as a list, or null on error.
     */
    public final List<BBExtraBuddyInfo> getAllByUserId(int userId) {
        try {
            Dao<BBExtraBuddyInfo, Integer> extraBuddyDao = dbHelper.ormHelper
                    .getExtraBuddyDao();
            QueryBuilder<BBExtraBuddyInfo, Integer> queryBuilder = extraBuddyDao
                    .queryBuilder();
            queryBuilder.where().eq("user_id", userId);
            return queryBuilder.query();
        } catch (SQLException e) {
            AppLog.error("update contact info:%s", e);
            return null;
        }
    }

    /**
     * Loads or creates the row, sets remote_state 3, the message, source, distance and current
     * time, then saves it. Returns true when the row already had remote_state 3 before this call.
     * A new row, any other prior code, or an SQLException gives false.
     */
    public final boolean insertRequest(int userId, String requestMessage, int source, float distance) {
        try {
            Dao<BBExtraBuddyInfo, Integer> extraBuddyDao = dbHelper.ormHelper
                    .getExtraBuddyDao();
            BBExtraBuddyInfo extraBuddyInfo = extraBuddyDao.queryForId(userId);

            if (extraBuddyInfo == null) {
                extraBuddyInfo = new BBExtraBuddyInfo();
                extraBuddyInfo.setUserId(userId);
            }

            // This must be read before setRemoteState(3) below; if it were read afterwards, the
            // result would always be true.
            boolean sameRemoteState = extraBuddyInfo.getRemoteState() == 3;
            extraBuddyInfo.setRemoteState(3);
            extraBuddyInfo.setRequestMessage(requestMessage);
            extraBuddyInfo.setSource(source);
            extraBuddyInfo.setLastUpdateTime(TimeUtils.getCurrentSeconds());
            extraBuddyInfo.setDistance(distance);
            extraBuddyDao.createOrUpdate(extraBuddyInfo);

            return sameRemoteState;
        } catch (SQLException e) {
            AppLog.error("update contact info:%s", e);
            return false;
        }
    }

    /**
     * One UPDATE moves every row with remote_state 3 to 1. clearObjectCache then drops any objects
     * the DAO has cached, so later lookups do not return copies that still hold 3.
     */
    public final void refresh() {
        try {
            Dao<BBExtraBuddyInfo, Integer> extraBuddyDao = dbHelper.ormHelper
                    .getExtraBuddyDao();
            UpdateBuilder<BBExtraBuddyInfo, Integer> updateBuilder = extraBuddyDao
                    .updateBuilder();

            updateBuilder.updateColumnValue("remote_state", 1);
            updateBuilder.where().eq("remote_state", 3);
            updateBuilder.update();
            extraBuddyDao.clearObjectCache();

        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /**
     * The three updates run separately, not in one transaction, so a failure part way leaves the
     * earlier ones applied. Unlike refresh, the object cache is not cleared here.
     */
    public final void clearRecommendations() {
        try {
            Dao<BBExtraBuddyInfo, Integer> extraBuddyDao = dbHelper.ormHelper
                    .getExtraBuddyDao();

            // Step one moves every row in local state 3 to 4.
            UpdateBuilder<BBExtraBuddyInfo, Integer> updateBuilder1 = extraBuddyDao
                    .updateBuilder();
            updateBuilder1.updateColumnValue("state", 4);
            updateBuilder1.where().eq("state", 3);
            updateBuilder1.update();

            UpdateBuilder<BBExtraBuddyInfo, Integer> updateBuilder2 = extraBuddyDao
                    .updateBuilder();
            // Step two resets remote_state 1 and 3 to 0.
            updateBuilder2.updateColumnValue("remote_state", 0);
            updateBuilder2.where().eq("remote_state", 1).or()
                    .eq("remote_state", 3);
            updateBuilder2.update();

            UpdateBuilder<BBExtraBuddyInfo, Integer> updateBuilder3 = extraBuddyDao
                    .updateBuilder();
            // Step three also resets 2 and 5. After all three steps, no row keeps remote_state 1,
            // 2, 3 or 5, while rows with 4 keep it.
            updateBuilder3.updateColumnValue("remote_state", 0);
            updateBuilder3.where().eq("remote_state", 2).or()
                    .eq("remote_state", 5);
            updateBuilder3.update();
        } catch (SQLException e) {
            AppLog.error("update contact info:%s", e);
        }
    }

    /**
     * Hides rows from the lists that filter on last_update by setting it to -1 rather than
     * deleting them: first for remote_state 1, 3 or 4, then for local state 5. The two statements
     * run separately, so a failure in the second leaves the first applied. A later
     * updateLastUpdateTime, updateAlias or insertRequest on a row gives it a real time again.
     */
    public final void clearInvites() {
        try {
            UpdateBuilder<BBExtraBuddyInfo, Integer> updateBuilder;
            Dao<BBExtraBuddyInfo, Integer> extraBuddyDao = dbHelper.ormHelper
                    .getExtraBuddyDao();

            updateBuilder = extraBuddyDao.updateBuilder();
            updateBuilder.updateColumnValue("last_update", -1);
            updateBuilder.where().eq("remote_state", 1).or()
                    .eq("remote_state", 3).or().eq("remote_state", 4);
            updateBuilder.update();

            updateBuilder = extraBuddyDao.updateBuilder();
            updateBuilder.updateColumnValue("last_update", -1);
            updateBuilder.where().eq("state", 5);
            updateBuilder.update();
        } catch (SQLException e) {
            AppLog.error("update contact info:%s", e);
        }
    }

    /**
     * Sets state 4, which differs from deleteByUserIds, where state is set to 0.
     */
    public final void removeBuddy(int userId) {
        try {
            Dao<BBExtraBuddyInfo, Integer> dao = dbHelper.ormHelper
                    .getExtraBuddyDao();

            UpdateBuilder<BBExtraBuddyInfo, Integer> builder = dao
                    .updateBuilder();
            builder.updateColumnValue("state", 4);
            builder.updateColumnValue("remote_state", 0);
            builder.where().eq("user_id", userId);
            builder.update();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /**
     * One UPDATE with an IN clause sets both state and remote_state to 0 for every listed id; the
     * rows stay in the table.
     */
    public final void deleteByUserIds(List<Integer> userIds) {
        try {
            Dao<BBExtraBuddyInfo, Integer> extraBuddyDao = dbHelper.ormHelper
                    .getExtraBuddyDao();
            UpdateBuilder<BBExtraBuddyInfo, Integer> updateBuilder = extraBuddyDao
                    .updateBuilder();

            updateBuilder.updateColumnValue("state", 0);
            updateBuilder.updateColumnValue("remote_state", 0);
            updateBuilder.where().in("user_id", userIds);
            updateBuilder.update();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /**
     * Forwards unchanged to getByType, including its last_update filter.
     */
    public final List<BBExtraBuddyInfo> findByType(int remoteState) {
        return getByType(remoteState);
    }

    public final void deleteByUserId(int userId) {
        // The row is kept and set to state 4 with remote_state 0, not removed from the table.
        removeBuddy(userId);
    }

    /**
     * Same merge rules as saveExtraBuddy: for an existing row, 0 and -1 mean "unchanged".
     */
    public final BBExtraBuddyInfo updateBuddyStatus(int userId, int state, int remoteState, int source) {
        return saveExtraBuddy(userId, state, remoteState, source);
    }
}
