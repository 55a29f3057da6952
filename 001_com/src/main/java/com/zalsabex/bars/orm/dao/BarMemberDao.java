/*
 * Manages stored bar-membership rows, each keyed by a long id that DBBarMemberInfo.composeId
 * builds from a bar id and a user id. Lookups by bar or user skip rows with role -1 and keep only
 * status 0, except get, getList by user ids, getBarOwner and the delete calls, which ignore
 * status. getMyBars joins with BarInfoDao through DatabaseManager to drop memberships whose bar is
 * invalid or deleted. Errors are logged and turned into null, -1 or a silent no-op depending on
 * the method.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.veltenex.manager.UserSession;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BarMemberDao extends BarBaseDao<DBBarMemberInfo, Long>
{
    public BarMemberDao(DatabaseHelper databaseHelper)
    {
        super(databaseHelper, DBBarMemberInfo.class);
    }

    /**
     * Private because callers address members by bar id and user id; the public overload composes
     * the key.
     */
    private DBBarMemberInfo get(long id)
    {
        try
        {
            return getDao().queryForId(id);
        }
        catch (SQLException e)
        {
            Logger.logException(e);
            return null;
        }
    }

    public DBBarMemberInfo get(int barid, int userid)
    {
        return get(DBBarMemberInfo.composeId(barid, userid));
    }

    /**
     * Like get, but treats a stored row with a status other than 0 the same as a missing row and
     * returns null.
     */
    public DBBarMemberInfo getValid(int barid, int userid)
    {
        DBBarMemberInfo member = get(barid, userid);
        return (member != null && member.getStatus() == 0) ? member : null;
    }

    public List<DBBarMemberInfo> getList(int barid, List<Integer> userids)
    {
        try
        {
            // Returns the rows for the given users in one bar with no role or status filter, so
            // removed or role -1 members are included.
            return getDao().queryBuilder().where().eq("bar_id", barid).and().in("user_id", userids).query();
        }
        catch (SQLException e)
        {
            Logger.logException(e);
            return null;
        }
    }

    public List<DBBarMemberInfo> getList(List<Integer> barList, List<Integer> blackList, int userId)
    {
        try
        {
            // Keeps one user's active memberships in bars that are in barList but not in
            // blackList, highest score first.
            return getDao().queryBuilder().orderBy("score", false).where()
                    .in("bar_id", barList).and().notIn("bar_id", blackList).and()
                    .eq("user_id", userId).and().notIn("role", -1)
                    .and().eq("status", 0).query();
        }
        catch (SQLException e)
        {
            Logger.logException(e);
            return null;
        }
    }

    public List<DBBarMemberInfo> getBarMembers(int barid, long count)
    {
        try
        {
            // Returns up to count active members, excluding role -1, ordered by ascending row id,
            // so the same bar always yields the same leading members.
            return getDao().queryBuilder().orderBy("id", true).limit(Long.valueOf(count)).where().eq("bar_id", barid).and()
                    .notIn("role", -1).and()
                    .eq("status", 0).query();
        }
        catch (SQLException e)
        {
            Logger.logException(e);
            return null;
        }
    }

    public int getBarOwner(int barId)
    {
        try
        {
            // The first row with role 1 is taken as the owner; status is not checked, so a row
            // with another status still counts.
            DBBarMemberInfo barMember = getDao().queryBuilder().where().eq("bar_id", barId).and().eq("role", 1)
                    .queryForFirst();

            // -1 stands for "no owner found" and is also returned on SQL failure, so callers
            // cannot tell the two apart.
            return barMember == null ? -1 : barMember.getUserId();
        }
        catch (SQLException e)
        {
            Logger.logException(e);
            return -1;
        }
    }

    public List<DBBarMemberInfo> getOwnerAndAdmins(int barId)
    {
        try
        {
            QueryBuilder<DBBarMemberInfo, Long> queryBuilder = getDao().queryBuilder();
            // Roles 1 and 2 with status 0; sorting by role ascending puts the role 1 row, which
            // getBarOwner treats as owner, ahead of the role 2 rows.
            queryBuilder.where().eq("bar_id", barId).and().in("role", 1, 2)
                    .and().eq("status", 0);

            queryBuilder.orderBy("role", true);

            return queryBuilder.query();
        }
        catch (SQLException e)
        {
            Logger.logException(e);
            return null;
        }
    }

    public List<DBBarMemberInfo> getMyBars()
    {
        try
        {
            QueryBuilder<DBBarMemberInfo, Long> queryBuilder = getDao().queryBuilder();
            // Uses the signed-in user id held in UserSession, so the result depends on session
            // state at call time.
            queryBuilder.where().eq("user_id", UserSession.myUserId).and().notIn("role", -1)
            .and().eq("status", 0);

            List<DBBarMemberInfo> resultList = queryBuilder.orderBy("score", false).query();
            List<DBBarMemberInfo> list = new ArrayList<DBBarMemberInfo>();
            BarInfoDao barInfoDao = DatabaseManager.getInstance().getBarInfoDao();

            for (DBBarMemberInfo dbBarMemberInfo : resultList)
            {
                // getOrCreate inserts a bar row holding only the id whenever a membership points
                // to a bar not yet stored, so this read can write to the bar table; the row is
                // then kept or dropped by isValid and isDeleted.
                DBBarInfo barInfo = barInfoDao.getOrCreate(dbBarMemberInfo.getBarId());
                if (barInfo == null || !barInfo.isValid() || barInfo.isDeleted())
                {
                    continue;
                }
                list.add(dbBarMemberInfo);
            }

            return list;
        }
        catch (SQLException e)
        {
            Logger.logException(e);
            return null;
        }
    }

    /**
     * Physically removes the row, unlike BarInfoDao's logical delete.
     */
    public void delete(int barid, int userid)
    {
        try
        {
            getDao().deleteById(DBBarMemberInfo.composeId(barid, userid));
        }
        catch (SQLException e)
        {
            Logger.logException(e);
        }
    }

    public void deleteOthersExcept(List<Integer> myBars, int userId)
    {
        try
        {
            DeleteBuilder<DBBarMemberInfo, Long> deleteBuilder = getDao().deleteBuilder();
            // Removes every row of this user whose bar is not in myBars, so after a sync only the
            // listed bars remain for that user.
            deleteBuilder.where().eq("user_id", userId).and().notIn("bar_id", myBars);
            deleteBuilder.delete();
        }
        catch (SQLException e)
        {
            Logger.logException(e);
        }
    }

    public void createOrUpdateBarMembers(final List<DBBarMemberInfo> memberInfos)
    {
        try
        {
            final Dao<DBBarMemberInfo, Long> dao = getDao();
            // Inserts or updates every member in one batch; an existing row is overwritten with
            // the supplied values.
            dao.callBatchTasks(new Callable<Void>()
            {
                public Void call() throws SQLException
                {
                    for (DBBarMemberInfo dbBarMemberInfo : memberInfos)
                    {
                        dao.createOrUpdate(dbBarMemberInfo);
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

    public void createOrUpdate(DBBarMemberInfo dbBarMemberInfo)
    {
        try
        {
            getDao().createOrUpdate(dbBarMemberInfo);
        }
        catch (SQLException e)
        {
            Logger.logException(e);
        }
    }

    /**
     * Unlike createOrUpdateBarMembers, existing rows are left untouched and only missing ids are
     * inserted.
     */
    public void createIfNotExists(final List<DBBarMemberInfo> memberInfos)
    {
        try
        {
            final Dao<DBBarMemberInfo, Long> dao = getDao();
            dao.callBatchTasks(new Callable<Void>()
            {
                public Void call() throws SQLException
                {
                    for (DBBarMemberInfo dbBarMemberInfo : memberInfos)
                    {
                        dao.createIfNotExists(dbBarMemberInfo);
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

    public void save(DBBarMemberInfo barMemberInfo)
    {
        try
        {
            getDao().createOrUpdate(barMemberInfo);
        }
        catch (SQLException e)
        {
            Logger.logException(e);
        }
    }

    public DBBarMemberInfo getOrCreate(int barid, final int userid)
    {
        try
        {
            // The constructor fills the bar and user ids; createIfNotExists returns the stored row
            // when that composed id already exists.
            DBBarMemberInfo dbBarMemberInfo = new DBBarMemberInfo(barid, userid);
            return getDao().createIfNotExists(dbBarMemberInfo);
        }
        catch (SQLException e)
        {
            Logger.logException(e);
            return null;
        }
    }

    public List<Integer> getMemberIds(int barid)
    {
        try
        {
            // Reads only the user_id column of the bar's active members, excluding role -1, and
            // parses each raw text value into an int.
            GenericRawResults<String[]> rawResults = getDao().queryBuilder().selectColumns("user_id")
                    .where().eq("bar_id", barid).and().notIn("role", -1).and()
                    .eq("status", 0).queryRaw();
            List<Integer> idList = new ArrayList<Integer>();
            for (final String[] result : rawResults)
            {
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
}
