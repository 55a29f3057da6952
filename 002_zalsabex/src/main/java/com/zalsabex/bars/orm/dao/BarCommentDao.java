/*
 * Stores comment rows keyed by comment id and answers the lookups comment views need: single and
 * bulk reads, the first and last two live comments of a post, and which ids in a set are missing
 * or invalid locally. Batched work runs inside callBatchTasks, and the id checks reuse get(long),
 * so a read error there counts the id as missing. SQL errors are logged; the list and set methods
 * return null on failure.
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

public class BarCommentDao extends BarBaseDao<DBBarCommentInfo, Long> {
    /**
     * Limits for a post's abstract: one oldest and two newest comments, typed long because the
     * query builder's limit takes a Long.
     */
    private static final long ABSTRACT_FIRST_COMMENT_COUNT = 1;
    private static final long ABSTRACT_LAST_TWO_COMMENT_COUNT = 2;

    public BarCommentDao(DatabaseHelper helper) {
        super(helper, DBBarCommentInfo.class);
    }

    public DBBarCommentInfo get(long commentId) {
        DBBarCommentInfo commentInfo = null;
        try {
            commentInfo = getDao().queryForId(commentId);
        } catch (SQLException e) {
            Logger.logError(e);
        }
        return commentInfo;
    }

    public void save(DBBarCommentInfo comment) {
        try {
            getDao().createOrUpdate(comment);
        } catch (SQLException e) {
            Logger.logError(e);
        }
    }

    /**
     * Runs two queries over the comments of postId with status 0: the lowest id ascending and the
     * two highest descending. The set removes overlap, so a post with only comments 5 and 7 gives
     * {5, 7}, and one with 3, 5, 8 and 9 gives {3, 8, 9}. Returns an empty set when no such
     * comment exists and null on error.
     */
    public Set<Long> getFirstAndLastTwoInDB(long postId) {
        Set<Long> uniqueCommentIdSet = null;
        try {
            List<DBBarCommentInfo> firstCommentInDB = getDao().queryBuilder().orderBy(DBBarCommentInfo.FIELD_NAME_COMMENT_ID, true).limit(ABSTRACT_FIRST_COMMENT_COUNT)
                    .where().eq(DBBarCommentInfo.FIELD_NAME_POST_ID, postId).and().eq("status", 0).query();
            List<DBBarCommentInfo> lastTwoCommentInDB = getDao().queryBuilder().orderBy(DBBarCommentInfo.FIELD_NAME_COMMENT_ID, false).limit(ABSTRACT_LAST_TWO_COMMENT_COUNT)
                    .where().eq(DBBarCommentInfo.FIELD_NAME_POST_ID, postId).and().eq("status", 0).query();

            uniqueCommentIdSet = new HashSet<Long>();
            for (DBBarCommentInfo commentInfo : firstCommentInDB) {
                uniqueCommentIdSet.add(commentInfo.getCommentId());
            }
            for (DBBarCommentInfo commentInfo : lastTwoCommentInDB) {
                uniqueCommentIdSet.add(commentInfo.getCommentId());
            }
        } catch (SQLException e) {
            Logger.logError(e);
        }
        return uniqueCommentIdSet;
    }

    /**
     * Collects, in input order, the ids that have no row or whose row has a null comment id. A
     * null element in the array fails on unboxing; that exception, like any other, is caught and
     * the method returns null instead of a partial list.
     */
    public ArrayList<Long> getNotExistOrNotValidIdList(final Long[] commentIds) {
        ArrayList<Long> notExistOrNotValidIdList = null;
        try {
            final Dao<DBBarCommentInfo, Long> dao = getDao();
            notExistOrNotValidIdList = new ArrayList<Long>();

            // Final alias so the anonymous Callable can add to the list.
            final ArrayList<Long> notExistIdList = notExistOrNotValidIdList;
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (Long commentId : commentIds) {
                        // Resolves to get(long), which logs SQL errors and returns null, so an
                        // unreadable id is reported as missing.
                        DBBarCommentInfo commentInfo = get(commentId);
                        if (commentInfo == null) {
                            notExistIdList.add(commentId);
                        } else if (commentInfo.getCommentId() == null) {
                            notExistIdList.add(commentId);
                        }
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.logError(e);
            notExistOrNotValidIdList = null;
        }

        return notExistOrNotValidIdList;
    }

    /**
     * Inserts a row holding only the id when none exists, otherwise returns the stored row
     * untouched; returns null on error.
     */
    public DBBarCommentInfo getOrCreate(long commentId) {
        DBBarCommentInfo dbBarCommentInfo = null;
        try {
            DBBarCommentInfo commentInfo = new DBBarCommentInfo(commentId);
            dbBarCommentInfo = getDao().createIfNotExists(commentInfo);
        } catch (SQLException e) {
            Logger.logError(e);
        }
        return dbBarCommentInfo;
    }

    public void delete(long commentId) {
        try {
            getDao().deleteById(commentId);
        } catch (SQLException e) {
            Logger.logError(e);
        }
    }

    /**
     * Returns the stored rows among the ids, ascending by comment id; ids without a row are left
     * out, so the result can be shorter than the array.
     */
    public List<DBBarCommentInfo> get(Long[] commentIdArray) {
        List<DBBarCommentInfo> result = null;
        try {
            result = getDao().queryBuilder().orderBy(DBBarCommentInfo.FIELD_NAME_COMMENT_ID, true).where().in(DBBarCommentInfo.FIELD_NAME_COMMENT_ID, Arrays.asList(commentIdArray)).query();
        } catch (SQLException e) {
            Logger.logError(e);
        }
        return result;
    }

    /**
     * Works like getNotExistOrNotValidIdList, but an existing row also counts when isValid returns
     * false for it.
     */
    public List<Long> getInvalid(final Long[] commentIdArray) {
        List<Long> result = null;
        try {
            final Dao<DBBarCommentInfo, Long> dao = getDao();
            result = new ArrayList<Long>();
            final List<Long> invalidIds = result;
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (Long commentId : commentIdArray) {
                        DBBarCommentInfo commentInfo = get(commentId);
                        if (commentInfo == null || !commentInfo.isValid()) {
                            invalidIds.add(commentId);
                        }
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            Logger.logError(e);
            result = null;
        }

        return result;
    }

    /**
     * Same lookup as the array version but without ordering, so rows come back in whatever order
     * the database yields.
     */
    public List<DBBarCommentInfo> get(List<Long> commentIdList) {
        List<DBBarCommentInfo> result = null;
        try {
            result = getDao().queryBuilder().where().in(DBBarCommentInfo.FIELD_NAME_COMMENT_ID, commentIdList).query();
        } catch (SQLException e) {
            Logger.logError(e);
        }
        return result;
    }

    /**
     * Upserts every comment in one batch; rows not in the list are kept.
     */
    public void createOrUpdate(final List<DBBarCommentInfo> newInfoList) {
        try {
            final Dao<DBBarCommentInfo, Long> dao = getDao();
            dao.callBatchTasks(
                    new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            for (DBBarCommentInfo commentInfo : newInfoList) {
                                dao.createOrUpdate(commentInfo);
                            }
                            return null;
                        }
                    });
        } catch (Exception e) {
            Logger.logError(e);
        }
    }
}
