/*
 * Stores and reads audit club records through an ORMLite DAO supplied by BaseInfoDao, keyed by an
 * integer club id. Every method catches the exception, hands it to the shared logger and then
 * returns null or does nothing, so a null result can mean either "not found" or "failed". The two
 * bulk writers run their per-row calls inside one callBatchTasks job over the same DAO, and differ
 * only in whether existing rows are overwritten.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBAuditClubInfo;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class AuditClubInfoDao extends BaseInfoDao<DBAuditClubInfo, Integer>{


    ILoggingAPI mLogger = ApiManager.getInstance()
            .getLoggingAPI();

    public AuditClubInfoDao(DatabaseHelper helper) {
        super(helper, DBAuditClubInfo.class);
    }

    /**
     * Looks up one row by primary key; null both when the id is absent and when the query fails.
     */
    public DBAuditClubInfo get(int clubId) {
        DBAuditClubInfo simpleClub = null;
        try {
            simpleClub = getDao().queryForId(clubId);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return simpleClub;
    }

    /**
     * Uses update rather than createOrUpdate, so a record whose id is not stored yet is not
     * inserted.
     */
    public void save(DBAuditClubInfo simpleClub) {
        try {
            getDao().update(simpleClub);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

    public List<DBAuditClubInfo> getALLClubs() {
        List<DBAuditClubInfo> list;
        try {
            list = getDao().queryForAll();
        } catch (Exception e) {
            mLogger.exception(e);
            list = null;
        }
        return list;
    }

    /**
     * Matches rows on the ownerId column; an empty list means no match, while null means the query
     * failed.
     */
    public List<DBAuditClubInfo> getALLClubs(int ownerId) {
        List<DBAuditClubInfo> list;
        try {
            list = getDao().queryForEq("ownerId", ownerId);
        } catch (Exception e) {
            mLogger.exception(e);
            list = null;
        }
        return list;
    }

    /**
     * Builds a record holding only the club id; createIfNotExists returns the row already stored
     * under that id, or inserts and returns this blank record.
     */
    public DBAuditClubInfo getOrCreate(int clubId) {
        DBAuditClubInfo simpleClub = null;
        try {
            DBAuditClubInfo userInfo = new DBAuditClubInfo();
            userInfo.setClubId(clubId);
            simpleClub = getDao().createIfNotExists(userInfo);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return simpleClub;
    }

    /**
     * Inserts only records whose ids are not stored yet and leaves existing rows unchanged. Each
     * element is cast to DBAuditClubInfo, so an element of another type ends the batch with a
     * ClassCastException that is logged.
     */
    public void updateClubSimpInfo(final List list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        try {
            final Dao<DBAuditClubInfo, Integer> dao = getDao();
            dao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws SQLException {
                    for (Object data : list) {
                        dao.createIfNotExists((DBAuditClubInfo) data);
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            mLogger.exception(e);
        } catch (Exception e) {
            mLogger.exception(e);
        }
    }


    /**
     * Unlike updateClubSimpInfo, createOrUpdate overwrites rows that already exist with the given
     * values.
     */
    public void updateClubList(final List list) {
        if (list == null || list.size() <= 0) {
            return;
        }
        try {
            final Dao<DBAuditClubInfo, Integer> dao = getDao();
            dao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws SQLException {
                    for (Object data : list) {
                        dao.createOrUpdate((DBAuditClubInfo) data);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            mLogger.exception(e);
        }
    }

    public List<Integer> getALLClubIds() {
        List<Integer> list;
        try {
            final Dao<DBAuditClubInfo, Integer> dao = getDao();
            // Raw SQL skips the object mapping, so each result row arrives as strings and only its
            // first column is parsed to an Integer.
            String sql = "select clubid from bb_audit_club_info where state != 4";
            GenericRawResults<String[]> rawResults = dao.queryRaw(sql);
            Iterator<String[]> iterator = rawResults.iterator();
            list = new ArrayList<>();
            while (iterator.hasNext()) {
                String[] array = iterator.next();
                list.add(Integer.valueOf(array[0]));
            }
        } catch (Exception e) {
            mLogger.exception(e);
            // A failure on any row, including a parse error, drops the ids already collected and
            // returns null.
            list = null;
        }
        return list;
    }
}
