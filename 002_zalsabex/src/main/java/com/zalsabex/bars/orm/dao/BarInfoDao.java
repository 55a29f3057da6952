/*
 * Maintains the local table of bar records keyed by bar id. Lookups by name or by a list of ids
 * return only rows whose status column is 0, while get and getOrCreate return a row whatever its
 * status. Deletion is logical: logicDeleteMultiple marks rows deleted and stamps a refresh time
 * instead of removing them. Multi-row writes run inside callBatchTasks so the whole loop executes
 * as one batch. Errors are logged and swallowed, leaving null results.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public class BarInfoDao extends BarBaseDao<DBBarInfo, Integer> {

    public BarInfoDao(DatabaseHelper helper) {
        super(helper, DBBarInfo.class);
    }

    public DBBarInfo get(Integer barId) {
        DBBarInfo barInfo = null;
        try {
            barInfo = getDao().queryForId(barId);
        } catch (SQLException e) {
            Logger.error(e);
        }
        return barInfo;
    }

    /**
     * The name is wrapped in % on both sides, so this is a substring match: "cat" matches "bobcat"
     * and "cats".
     */
    public List<DBBarInfo> getByName(String name) {
        List<DBBarInfo> barInfos = null;
        try {
            barInfos = getDao().queryBuilder().where()
                    .like("name", "%" + name + "%").and()
                    .eq("status", 0)
                    .query();
        } catch (SQLException e) {
            Logger.error(e);
        }
        return barInfos;
    }

    /**
     * Ids with no row, or whose row has a non-zero status, are simply absent, so the result can be
     * shorter than the input.
     */
    public List<DBBarInfo> getMultiple(Collection<Integer> barIds) {
        List<DBBarInfo> barInfos = null;
        try {
            barInfos = getDao().queryBuilder().where()
                    .in("bar_id", barIds).and()
                    .eq("status", 0)
                    .query();
        } catch (SQLException e) {
            Logger.error(e);
        }
        return barInfos;
    }

    /**
     * Runs the same filtered query as getMultiple but keys the rows by bar id; on SQL error the
     * map is null rather than empty.
     */
    public Map<Integer, DBBarInfo> getMultipleMap(List<Integer> barIds) {
        Map<Integer, DBBarInfo> result = null;
        try {
            List<DBBarInfo> barInfos = getDao().queryBuilder().where()
                    .in("bar_id", barIds).and()
                    .eq("status", 0)
                    .query();
            result = new HashMap<Integer, DBBarInfo>();
            for (DBBarInfo barInfo : barInfos) {
                result.put(barInfo.getBarId(), barInfo);
            }
        } catch (SQLException e) {
            Logger.error(e);
            result = null;
        }
        return result;
    }

    /**
     * Returns the ids of rows whose update_time or stat_time is zero or negative, reading only the
     * bar_id column. Raw results arrive as string arrays, so row[0] is parsed back to an int.
     */
    public List<Integer> getInvalidBarIds() {
        List<Integer> result = null;
        try {
            GenericRawResults<String[]> raw = getDao().queryBuilder()
                .selectColumns("bar_id").where()
                .le("update_time", 0).or()
                .le("stat_time", 0)
                .queryRaw();
            result = new ArrayList<Integer>();
            for (String[] row : raw) {
                int barId = Integer.parseInt(row[0]);
                result.add(barId);
            }
        } catch (SQLException e) {
            Logger.error(e);
            result = null;
        }
        return result;
    }

    /**
     * Rows are read and rewritten inside one batch, and ids with no row are skipped because only
     * rows returned by the in-query are updated. The deleted status and the current refresh time
     * are set before update, so both are stored in the same write.
     */
    public void logicDeleteMultiple(final List<Integer> barIds) {
        try {
            final Dao<DBBarInfo, Integer> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    List<DBBarInfo> barInfos = getDao().queryBuilder().where().in("bar_id", barIds).query();
                    if (barInfos != null) {
                        for (DBBarInfo barInfo : barInfos) {
                            barInfo.setStatusDeleted();
                            barInfo.setRefreshTime(TimeUtils.now());
                            dao.update(barInfo);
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
     * Each row is upserted by its bar id inside a single batch; a failure part-way is logged and
     * not rethrown.
     */
    public void createOrUpdateBarInfos(List<DBBarInfo> barInfos) {
        final List<DBBarInfo> barInfoSet = barInfos;
        try {
            final Dao<DBBarInfo, Integer> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (DBBarInfo barInfo : barInfoSet){
                        dao.createOrUpdate(barInfo);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void save(DBBarInfo barInfo) {
        try {
            getDao().createOrUpdate(barInfo);
        } catch (SQLException e) {
            Logger.error(e);
        }
    }

    /**
     * createIfNotExists returns the stored row when the id exists, and otherwise inserts this
     * holder with only the bar id set and returns it; the result is null only on SQL error.
     */
    public DBBarInfo getOrCreate(int barId) {
        DBBarInfo barInfo = null;
        try {
            DBBarInfo barInfoHolder = new DBBarInfo();
            barInfoHolder.setBarId(barId);
            barInfo = getDao().createIfNotExists(barInfoHolder);
        } catch (SQLException e) {
            Logger.error(e);
        }
        return barInfo;
    }

    /**
     * Returns the input ids that have no row, in input order, checking each with idExists inside
     * one batch. Example: input [1, 2, 3] with only bar 2 stored gives [1, 3].
     */
    public List<Integer> getNotInDBBar(List<Integer> barIds) {
        List<Integer> result = null;
        try {
            final Dao<DBBarInfo, Integer> dao = getDao();
            final List<Integer> barIdHolder = barIds;
            final ArrayList<Integer> resultHolder = new ArrayList<Integer>();
            // result points at the holder before the batch runs so the callable's additions are
            // returned, and it is reset to null if the batch throws.
            result = resultHolder;
            dao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    for (Integer barId : barIdHolder) {
                        boolean isExists = dao.idExists(barId);
                        if (!isExists) {
                            resultHolder.add(barId);
                        }
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.error(e);
            result = null;
        }
        return result;
    }
}
