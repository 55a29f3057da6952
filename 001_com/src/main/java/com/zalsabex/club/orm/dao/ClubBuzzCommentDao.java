/*
 * Persists buzz comments, keyed by a string id, through the ORMLite DAO from BaseInfoDao. Removing
 * one comment by club and buzz derives the row id with ClubIdUtil, while deleteAll and the two
 * list queries filter on the club_id and buzz_id columns directly. The two queries split the rows
 * of a buzz by comment_type: 0 gives the normal comments, any other value the likes. Exceptions
 * are logged and never rethrown, so readers return null on failure.
 */
package com.zalsabex.club.orm.dao;

import com.zalsabex.club.orm.DatabaseHelper;
import com.zalsabex.club.orm.bean.DBClubBuzzCommentInfo;
import com.zalsabex.club.util.ClubIdUtil;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.ILoggingAPI;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class ClubBuzzCommentDao extends BaseInfoDao<DBClubBuzzCommentInfo, String> {

    private ILoggingAPI mLogger = ApiManager.getInstance().getLoggingAPI();

    public ClubBuzzCommentDao(DatabaseHelper helper)   {
        super(helper,DBClubBuzzCommentInfo.class);
    }


    public DBClubBuzzCommentInfo get(String commentId) {
        DBClubBuzzCommentInfo commentInfo = null;
        try {
            commentInfo = getDao().queryForId(commentId);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return commentInfo;

    }

    /**
     * createOrUpdate inserts a new comment or overwrites the stored one that has the same id.
     */
    public void save(DBClubBuzzCommentInfo dbClubBuzzCommentInfo) {
        try {
            getDao().createOrUpdate(dbClubBuzzCommentInfo);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

    /**
     * Delegates to the private string-id overload, using the id the record already carries.
     */
    public int remove(DBClubBuzzCommentInfo dbClubBuzzCommentInfo) {
        return remove(dbClubBuzzCommentInfo.getId());
    }

    /**
     * Builds a single row id from the club and buzz ids with ClubIdUtil and deletes that one row
     * if it exists.
     */
    public void remove(int clubId, long buzzId) {
        String id = ClubIdUtil.getCommentId(clubId, buzzId);
        remove(id);
    }

    private int remove(String id) {
        int ret = 0;
        try {
             getDao().deleteById(id);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
       return ret;
    }

    public DBClubBuzzCommentInfo getOrCreate(int clubId, long buzzId) {
        try {
            // createIfNotExists leaves any row already stored under the same id untouched.
            DBClubBuzzCommentInfo comment = new DBClubBuzzCommentInfo(clubId, buzzId);
            getDao().createIfNotExists(comment);
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return null;
    }

    public void updateCommentsList(final List<DBClubBuzzCommentInfo> list) {
        // A null or empty list returns before the DAO is touched.
        if (list == null || list.size() <= 0) {
            return;
        }
        try {
            final Dao<DBClubBuzzCommentInfo, String> dao = getDao();
            // All createOrUpdate calls for the list run inside one callBatchTasks job on the same
            // DAO.
            dao.callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws SQLException {
                    for (DBClubBuzzCommentInfo data : list) {
                        dao.createOrUpdate(data);
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            mLogger.exception(e);
        }
    }

    /**
     * Deletes every comment row of the buzz in a single DELETE statement, whatever its
     * comment_type.
     */
    public void deleteAll(int clubId, long buzzId) {
        try {
            Dao<DBClubBuzzCommentInfo,String> deleteDao = getDao();
            DeleteBuilder<DBClubBuzzCommentInfo, String> deleteBuilder = deleteDao.deleteBuilder();
            deleteBuilder.where().eq("club_id", clubId).and().eq("buzz_id", buzzId);
            deleteBuilder.delete();
            // The delete builder goes straight to the table, so any cached objects for the removed
            // rows are cleared from the DAO to keep later reads from returning them.
            deleteDao.clearObjectCache();

        } catch (SQLException e) {
            mLogger.exception(e);
        }
    }

    /**
     * Finds all likes (non-normal comments) of the given buzz.
     */

    public List<DBClubBuzzCommentInfo> getAllLikes(int clubId, long buzzId) {
        List<DBClubBuzzCommentInfo> like = null;
        try {
            QueryBuilder builder = getDao().queryBuilder();
            Where<DBClubBuzzCommentInfo, String>  where = builder.where();
            where.eq("club_id", clubId);
            where.and().eq("buzz_id", buzzId);
            where.and().ne("comment_type", 0);
            like = builder.query();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return like;
    }

    /**
     * Returns only type-0 comments of one buzz, or null when the query fails.
     */
    public List<DBClubBuzzCommentInfo> getAllComments(int clubId, long buzzId) {
        List<DBClubBuzzCommentInfo> comments = null;
        try {
            QueryBuilder builder = getDao().queryBuilder();
            builder.orderBy("commend_id", true);
            Where<DBClubBuzzCommentInfo, String>  where = builder.where();
            where.eq("club_id", clubId);
            where.and().eq("buzz_id", buzzId);
            where.and().eq("comment_type", 0);
            comments = builder.query();
        } catch (SQLException e) {
            mLogger.exception(e);
        }
        return comments;
    }
}
