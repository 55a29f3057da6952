/*
 * Caches comments keyed by a long comment id and answers the queries that decide which comments
 * still need fetching: ids that are absent or not yet initialised, and the first and last two
 * comments of a post whose status is 0. Lookups by id or id list, upsert, batch upsert,
 * placeholder creation and delete complete the set. Each query or write catches the database
 * error, logs it through Logger.logException, and returns null or does nothing instead of
 * throwing.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * 评论的Dao
 */

public class BarCommentDao extends BarBaseDao<DBBarCommentInfo, Long> {

    /**
     * This is how many comments getFirstAndLastTwoInDB takes from the start of the post by
     * ascending comment id; the next constant is the count taken from the end.
     */
    private final static long ABSTRACT_FIRST_COMMENT_COUNT = 1;
    private final static long ABSTRACT_LAST_TWO_COMMENT_COUNT = 2;

    public BarCommentDao(DatabaseHelper helper) {
        super(helper, DBBarCommentInfo.class);
    }

    public DBBarCommentInfo get(long id) {
        DBBarCommentInfo msg = null;
        try {
            msg = getDao().queryForId(id);
        } catch (SQLException e) {
            Logger.logException(e);
        }

        return msg;
    }

    public void save(DBBarCommentInfo msg) {
        try {
            getDao().createOrUpdate(msg);
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    /**
     * 获得DB中排序靠前的和排序靠后的评论
     */
    public Set<Long> getFirstAndLastTwoInDB(long postId) {
        Set<Long> commentIdSet = null;
        try {
            // Both queries keep only rows of this post whose status column is 0 and differ only in
            // sort direction. E.g. comment ids 5,7,9,12 give 5 from the first query and 12,9 from
            // the second, so the set is {5,9,12}. With one or two comments the results overlap and
            // the set simply holds fewer ids.
            List<DBBarCommentInfo> firstCommentList = getDao().queryBuilder().orderBy(DBBarCommentInfo.FIELD_NAME_COMMENT_ID, true).limit(ABSTRACT_FIRST_COMMENT_COUNT).where().eq(DBBarCommentInfo.FIELD_NAME_POST_ID, postId).and().eq("status", 0).query();
            List<DBBarCommentInfo> lastTwoCommentList = getDao().queryBuilder().orderBy(DBBarCommentInfo.FIELD_NAME_COMMENT_ID, false).limit(ABSTRACT_LAST_TWO_COMMENT_COUNT).where().eq(DBBarCommentInfo.FIELD_NAME_POST_ID, postId).and().eq("status", 0).query();
            commentIdSet = new HashSet<>();

            for (DBBarCommentInfo barCommentInfo : firstCommentList) {
                commentIdSet.add(barCommentInfo.getCommentId());
            }
            for (DBBarCommentInfo barCommentInfo : lastTwoCommentList) {
                commentIdSet.add(barCommentInfo.getCommentId());
            }

        } catch (SQLException e) {
            Logger.logException(e);
            // Null tells the caller that the lookup failed, as opposed to an empty set for a post
            // with no matching comments.
            commentIdSet = null;
        }

        return commentIdSet;
    }

    /**
     * 得到在DB中不存在的或存在但未信息未初始化完毕的Id列表
     */
    public ArrayList<Long> getNotExistOrNotValidIdList(final Long[] commentIdList) {
        ArrayList<Long> returnIdList = null;
        try {
            final Dao<DBBarCommentInfo, Long> dao = this.getDao();
            returnIdList = new ArrayList<>();
            final ArrayList<Long> notExistIdList = returnIdList;

            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws SQLException {
                    // An id is reported when it has no row or its row has isInitBefore false. E.g.
                    // ids 1,2,3, where 1 is missing and 3 is not initialised, give [1,3] in input
                    // order.
                    for (long commentId : commentIdList) {
                        DBBarCommentInfo dbBarComment = dao.queryForId(commentId);
                        if (dbBarComment == null) {
                            notExistIdList.add(commentId);
                        } else if (!dbBarComment.isInitBefore()) {
                            notExistIdList.add(commentId);
                        }
                    }

                    return null;
                }
            });
        } catch (Exception e) {
            Logger.logException(e);
            returnIdList = null;
        }

        return returnIdList;
    }

    public DBBarCommentInfo getOrCreate(long commentId) {
        DBBarCommentInfo msg = null;
        try {
            DBBarCommentInfo temp = new DBBarCommentInfo(commentId);
            // createIfNotExists returns the stored row when one already has this id; otherwise it
            // inserts the new blank comment and returns it.
            msg = getDao().createIfNotExists(temp);
        } catch (SQLException e) {
            Logger.logException(e);
        }

        return msg;
    }

    public void delete(long commentId) {
        try {
            getDao().deleteById(commentId);
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    /**
     * 根据一个list所代表的id从DB中查询comment
     */
    public List<DBBarCommentInfo> get(Long[] commentIdList) {
        List<DBBarCommentInfo> list = null;
        try {
            // Rows come back sorted by ascending comment id, whatever the array's order; ids with
            // no row are simply absent from the result.
            list = this.getDao().queryBuilder().orderBy(DBBarCommentInfo.FIELD_NAME_COMMENT_ID, true).where().in(DBBarCommentInfo.FIELD_NAME_COMMENT_ID, Arrays.asList(commentIdList)).query();
        } catch (SQLException e) {
            Logger.logException(e);
        }

        return list;
    }

    public List<Long> getInvalid(final Long[] ids) {
        List<Long> list = null;
        try {
            final Dao<DBBarCommentInfo, Long> dao = this.getDao();
            list = new ArrayList<>();
            final List<Long> invalidIdList = list;

            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws SQLException {
                    for (Long id : ids) {
                        DBBarCommentInfo dbBarPostInfo = dao.queryForId(id);
                        // Same test as getNotExistOrNotValidIdList, written as one condition, with
                        // the ids kept as boxed Long.
                        if (dbBarPostInfo == null || !dbBarPostInfo.isInitBefore()) {
                            invalidIdList.add(id);
                        }
                    }

                    return null;
                }
            });
        } catch (Exception e) {
            Logger.logException(e);
            list = null;
        }

        return list;
    }

    public List<DBBarCommentInfo> get(List<Long> ls) {
        List<DBBarCommentInfo> list = null;
        try {
            // Unlike the array overload, this query adds no ordering.
            list = this.getDao().queryBuilder().where().in(DBBarCommentInfo.FIELD_NAME_COMMENT_ID, ls).query();
        } catch (SQLException e) {
            Logger.logException(e);
        }

        return list;
    }

    public void createOrUpdate(final List<DBBarCommentInfo> list) {
        try {
            final Dao<DBBarCommentInfo, Long> dao = this.getDao();

            // All writes run inside one callBatchTasks call; a failure partway through the list is
            // only logged.
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws SQLException {
                    for (DBBarCommentInfo c : list) {
                        dao.createOrUpdate(c);
                    }

                    return null;
                }
            });

        } catch (Exception e) {
            Logger.logException(e);
        }
    }

}
