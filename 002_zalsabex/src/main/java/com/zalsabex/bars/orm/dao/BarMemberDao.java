/*
 * Stores bar membership rows, one per bar and user pair, whose Long id is built by
 * DBBarMemberInfo.composeId, so single lookups and deletes go straight by primary key. The list
 * queries count a member as active when status is 0 and role is not -1; getBarOwner looks for role
 * 1, and getOwnerAndAdmins for roles 1 and 2. getMyBars combines this table with the BarInfoDao
 * obtained from DatabaseManager to drop memberships of unusable bars. Bulk writes run inside
 * callBatchTasks, and errors are logged and swallowed, leaving null or default results.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.veltenex.account.AccountInfo;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BarMemberDao extends BarBaseDao<DBBarMemberInfo, Long>{

    public BarMemberDao(DatabaseHelper helper) {
        super(helper, DBBarMemberInfo.class);
    }

    /**
     * Private; the public overload builds the composite key from the bar and user ids.
     */
    private DBBarMemberInfo get(long id) {
        DBBarMemberInfo info = null;
        try {
            info = getDao().queryForId(id);
        } catch (SQLException e) {
            Logger.error(e);
        }
        return info;
    }

    public DBBarMemberInfo get(int barId, int userId) {
        return get(DBBarMemberInfo.composeId(barId, userId));
    }

    /**
     * Returns the row only when its status is 0. Role is not checked here, unlike in the list
     * queries.
     */
    public DBBarMemberInfo getValid(int barId, int userId) {
        DBBarMemberInfo memberInfo = get(barId, userId);
        return (memberInfo != null && memberInfo.getStatus() == 0)
                ? memberInfo : null;
    }

    /**
     * Returns rows of any status and role, so callers do their own filtering; the result is null
     * on error.
     */
    public List<DBBarMemberInfo> getList(int barId, List<Integer> userIds) {
        List<DBBarMemberInfo> memberInfos = null;
        try {
            memberInfos = getDao().queryBuilder().where()
                .eq("bar_id", barId).and()
                .in("user_id", userIds)
            .query();
        } catch (SQLException e) {
            Logger.error(e);
        }
        return memberInfos;
    }

    /**
     * Returns the active memberships of one user in barIds minus excludedBarIds, highest score
     * first. Example: barIds [1, 2, 3] with excluded [2] yields memberships in bars 1 and 3.
     */
    public List<DBBarMemberInfo> getList(List<Integer> barIds, List<Integer> excludedBarIds, int userId) {
        List<DBBarMemberInfo> memberInfos = null;
        try {
            memberInfos = getDao().queryBuilder().orderBy("score", false)
                .where().in("bar_id", barIds).and()
                .notIn("bar_id", excludedBarIds).and()
                .eq("user_id", userId).and()
                .notIn("role", new Object[]{Integer.valueOf(-1)}).and()
                .eq("status", 0)
            .query();
        } catch (SQLException e) {
            Logger.error(e);
        }
        return memberInfos;
    }

    /**
     * Returns at most limit active members of the bar, ordered by the composed id in ascending
     * order.
     */
    public List<DBBarMemberInfo> getBarMembers(int barId, long limit) {
        List<DBBarMemberInfo> memberInfos = null;
        try {
            memberInfos = getDao().queryBuilder().orderBy("id", true).limit(limit)
                .where().eq("bar_id", barId).and()
                .notIn("role", new Object[]{Integer.valueOf(-1)}).and()
                .eq("status", 0)
            .query();
        } catch (SQLException e) {
            Logger.error(e);
        }
        return memberInfos;
    }

    /**
     * Returns -1 when no role-1 row exists or the query fails. Status is not checked, so a role-1
     * row with a non-zero status still counts, and if several rows match only the first is used.
     */
    public int getBarOwner(int barId) {
        int result = -1;
        try {
            DBBarMemberInfo memberInfo = getDao().queryBuilder()
                .where().eq("bar_id", barId).and()
                .eq("role", 1)
            .queryForFirst();
            if (memberInfo != null) {
                result = memberInfo.getUserId();
            }
        } catch (SQLException e) {
            Logger.error(e);
        }
        return result;
    }

    /**
     * Sorting by role in ascending order puts the role-1 row before the role-2 rows.
     */
    public List<DBBarMemberInfo> getOwnerAndAdmins(int barId) {
        List<DBBarMemberInfo> memberInfos = null;
        try {
            QueryBuilder<DBBarMemberInfo, Long> qb = getDao().queryBuilder();
            qb.where().eq("bar_id", barId).and()
                .in("role", new Object[]{Integer.valueOf(1), Integer.valueOf(2)}).and()
                .eq("status", 0);
            memberInfos = qb.orderBy("role", true).query();
        } catch (SQLException e) {
            Logger.error(e);
        }
        return memberInfos;
    }

    /**
     * Reads the memberships of the logged-in user from the static AccountInfo.userId, highest
     * score first.
     */
    public List<DBBarMemberInfo> getMyBars() {
        List<DBBarMemberInfo> memberInfos = null;
        try {
            QueryBuilder<DBBarMemberInfo, Long> qb = getDao().queryBuilder();
            qb.where().eq("user_id", AccountInfo.userId).and()
                .notIn("role", new Object[]{Integer.valueOf(-1)}).and()
                .eq("status", 0);
            memberInfos = qb.orderBy("score", false).query();
            // Keep only memberships whose bar exists, is valid and is not deleted.
            List<DBBarMemberInfo> bars = new ArrayList<DBBarMemberInfo>();
            BarInfoDao barInfoDao = DatabaseManager.getInstance().getBarInfoDao();
            for (DBBarMemberInfo memberInfo : memberInfos) {
                // getOrCreate inserts a bar row holding only the id when none exists, so this
                // filter can add rows to the bar table as a side effect; that new row is then
                // judged by isValid and isDeleted.
                DBBarInfo barInfo = barInfoDao.getOrCreate(memberInfo.getBarId());
                // Memberships failing the check are simply not copied into bars.
                if (barInfo == null || !barInfo.isValid() || barInfo.isDeleted()) {
                    // bar missing, invalid or deleted
                } else {
                    bars.add(memberInfo);
                }
            }
            memberInfos = bars;
        } catch (SQLException e) {
            Logger.error(e);
            // On a SQL error the method returns null rather than a partly filtered list.
            memberInfos = null;
        }
        return memberInfos;
    }

    public void delete(int barId, int userId) {
        try {
            getDao().deleteById(DBBarMemberInfo.composeId(barId, userId));
        } catch (SQLException e) {
            Logger.error(e);
        }
    }

    /**
     * Removes all of this user's memberships outside the given bars. For example, barIds [4, 9]
     * leaves only the rows for bars 4 and 9.
     */
    public void deleteOthersExcept(List<Integer> barIds, int userId) {
        try {
            DeleteBuilder<DBBarMemberInfo, Long> db = getDao().deleteBuilder();
            db.where().eq("user_id", userId).and().notIn("bar_id", barIds);
            db.delete();
        } catch (SQLException e) {
            Logger.error(e);
        }
    }

    /**
     * Upserts each row by its composite id inside one batch.
     */
    public void createOrUpdateBarMembers(List<DBBarMemberInfo> barMemberInfos) {
        final List<DBBarMemberInfo> infos = barMemberInfos;
        try {
            final Dao<DBBarMemberInfo, Long> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (DBBarMemberInfo info : infos) {
                        dao.createOrUpdate(info);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void createOrUpdate(DBBarMemberInfo memberInfo) {
        try {
            getDao().createOrUpdate(memberInfo);
        } catch (SQLException e) {
            Logger.error(e);
        }
    }

    /**
     * Unlike createOrUpdateBarMembers, rows that already exist keep their stored values, and only
     * missing ids are inserted.
     */
    public void createIfNotExists(List<DBBarMemberInfo> barMemberInfos) {
        final List<DBBarMemberInfo> memberInfoSet = barMemberInfos;
        try {
            final Dao<DBBarMemberInfo, Long> dao = getDao();
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (DBBarMemberInfo memberInfo : memberInfoSet){
                        dao.createIfNotExists(memberInfo);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public void save(DBBarMemberInfo memberInfo) {
        try {
            getDao().createOrUpdate(memberInfo);
        } catch (SQLException e) {
            Logger.error(e);
        }
    }

    /**
     * Returns the stored row if the composite id exists, otherwise inserts a new row built from
     * the pair; the result is null only on SQL error.
     */
    public DBBarMemberInfo getOrCreate(int barId, int userId) {
        DBBarMemberInfo memberInfo = null;
        try {
            DBBarMemberInfo memberInfoHolder = new DBBarMemberInfo(barId, userId);
            memberInfo = getDao().createIfNotExists(memberInfoHolder);
        } catch (SQLException e) {
            Logger.error(e);
        }
        return memberInfo;
    }

    /**
     * Queries only the user_id column, parses it from strings and applies the same active filter
     * as getBarMembers; the result is null on error.
     */
    public List<Integer> getMemberIds(int barId) {
        List<Integer> result = null;
        try {
            GenericRawResults<String[]> raw = getDao().queryBuilder()
                .selectColumns("user_id").where()
                .eq("bar_id", barId).and()
                .notIn("role", new Object[]{Integer.valueOf(-1)}).and()
                .eq("status", 0)
            .queryRaw();
            result = new ArrayList<Integer>();
            for (String[] row : raw) {
                int userId = Integer.parseInt(row[0]);
                result.add(userId);
            }
        } catch (SQLException e) {
            Logger.error(e);
            result = null;
        }
        return result;
    }

}
