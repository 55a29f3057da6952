/*
 * Reads and writes stored bar rows keyed by bar id through the ORMLite Dao supplied by BarBaseDao.
 * Lookups by name or id list return only rows with status 0, while get and getOrCreate return a
 * row whatever its status. Deletion is logical: rows are flagged deleted and re-stamped, never
 * removed. Every method catches the ORM exception, logs it, and returns null, or returns nothing
 * for the void methods, so callers must treat null as "failed" rather than "empty".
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

public class BarInfoDao extends BarBaseDao<DBBarInfo, Integer>
{
    public BarInfoDao(DatabaseHelper databaseHelper)
    {
        super(databaseHelper, DBBarInfo.class);
    }

    /**
     * Looks the row up by its primary key, so the bar id is the table id; null means either no
     * such row or a logged SQL failure.
     */
    public DBBarInfo get(Integer barid)
    {
        try
        {
            return getDao().queryForId(barid);
        }
        catch (SQLException e)
        {
            Logger.logException(e);
            return null;
        }
    }

    public List<DBBarInfo> getByName(String name)
    {
        try
        {
            // Substring match: the name is wrapped in % on both sides, so "abc" matches any stored
            // name containing "abc", and only status 0 rows are kept.
            return getDao().queryBuilder().where().like("name", "%" + name + "%").and().eq("status",
                    0).query();
        }
        catch (SQLException e)
        {
            Logger.logException(e);
            return null;
        }
    }

    // Retrieve only valid bar entities
    public List<DBBarInfo> getMultiple(Collection<Integer> barIds)
    {
        try
        {
            return getDao().queryBuilder().where().in("bar_id", barIds).and().eq("status",
                    0).query();
        }
        catch (SQLException e)
        {
            Logger.logException(e);
            return null;
        }
    }

    // Retrieve only valid bar entities
    public Map<Integer, DBBarInfo> getMultipleMap(List<Integer> barIds)
    {
        try
        {
            List<DBBarInfo> barInfos = getDao().queryBuilder().where().in("bar_id", barIds).and().eq("status",
                    0).query();
            // Since bar_id is the primary key, each id appears at most once in the result and no
            // entry is overwritten; ids with no valid row simply have no key.
            Map<Integer, DBBarInfo> barInfoMap = new HashMap<Integer, DBBarInfo>();
            for(DBBarInfo dbBarInfo : barInfos)
            {
                barInfoMap.put(dbBarInfo.getBarId(), dbBarInfo);
            }
            return barInfoMap;
        }
        catch (SQLException e)
        {
            Logger.logException(e);
            return null;
        }
    }

    public List<Integer> getInvalidBarIds()
    {
        try
        {
            // Selects just the bar_id column of rows whose update_time or stat_time is zero or
            // negative, regardless of status, and reads them back as raw string arrays.
            GenericRawResults<String[]> rawResults = getDao().queryBuilder().selectColumns("bar_id").where()
                    .le("update_time", 0).or().le("stat_time", 0).queryRaw();
            List<Integer> idList = new ArrayList<Integer>();
            for (final String[] result : rawResults)
            {
                // Column 0 is the only selected column, so each row yields one id parsed from its
                // text form.
                idList.add(Integer.parseInt(result[0]));
            }
            return idList;
        }
        catch (SQLException e)
        {
            Logger.logException(e);
            return null;
        }
    }

    /**
     * Marks every matching row deleted instead of removing it, so later status-filtered queries
     * skip it while get and getOrCreate still return it.
     */
    public void logicDeleteMultiple(final List<Integer> barIds)
    {
        try
        {
            final Dao<DBBarInfo, Integer> dao = getDao();
            dao.callBatchTasks(new Callable<Void>()
            {
                public Void call() throws SQLException
                {
                    List<DBBarInfo> barsList = getDao().queryBuilder().where().in("bar_id", barIds).query();
                    if (barsList != null)
                    {
                        for (DBBarInfo dbBarInfo : barsList)
                        {
                            dbBarInfo.setStatusDeleted();
                            // The refresh time is set to the current time in seconds so the change
                            // carries the moment of deletion.
                            dbBarInfo.setRefreshTime(TimeUtils.getCurrentSeconds());
                            dao.update(dbBarInfo);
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

    public void createOrUpdateBarInfos(final List<DBBarInfo> barsInfoList)
    {
        try
        {
            final Dao<DBBarInfo, Integer> dao = getDao();
            // Runs all inserts and updates as one batch; each bean is inserted when its id is
            // absent and updated otherwise.
            dao.callBatchTasks(new Callable<Void>()
            {
                public Void call() throws SQLException
                {
                    for (DBBarInfo barsInfo : barsInfoList)
                    {
                        dao.createOrUpdate(barsInfo);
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

    public void save(DBBarInfo barInfo)
    {
        try
        {
            getDao().createOrUpdate(barInfo);
        }
        catch (SQLException e)
        {
            Logger.logException(e);
        }
    }

    /**
     * Builds a bean holding only the bar id; createIfNotExists returns the stored row when the id
     * exists and otherwise inserts and returns this bare bean.
     */
    public DBBarInfo getOrCreate(int barid)
    {
        try
        {
            DBBarInfo dbBar = new DBBarInfo();
            dbBar.setBarId(barid);
            return getDao().createIfNotExists(dbBar);
        }
        catch (SQLException e)
        {
            Logger.logException(e);
            return null;
        }
    }

    /**
     * Returns the input ids that have no row, in input order; a duplicated missing id is listed
     * once per occurrence.
     */
    public List<Integer> getNotInDBBar(final List<Integer> idList)
    {
        try
        {
            final Dao<DBBarInfo, Integer> dao = getDao();
            final List<Integer> notInDBBar = new ArrayList<Integer>();
            dao.callBatchTasks(new Callable<Object>()
            {
                public Object call() throws SQLException
                {
                    for (Integer arg : idList)
                    {
                        if (!dao.idExists(arg))
                        {
                            notInDBBar.add(arg);
                        }
                    }
                    return null;
                }
            });
            return notInDBBar;
        }
        catch (Exception e)
        {
            Logger.logException(e);
            return null;
        }
    }
}
