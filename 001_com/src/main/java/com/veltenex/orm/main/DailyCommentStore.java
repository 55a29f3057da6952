/*
 * Wraps the daily-life comment DAO that UserDatabase's ormHelper provides, with insert, lookup,
 * update, id-change and delete operations. Each method catches the exceptions its DAO calls throw
 * and logs them through AppLog, so a failure shows as null, 0 or no effect rather than an
 * exception. Batched work goes through callBatchTasks with CommentBatchTask or CommentUpdateTask.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.util.AppLog;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.Collection;
import java.util.List;

public final class DailyCommentStore {

    final UserDatabase helper;

    public DailyCommentStore(UserDatabase parent) {
        this.helper = parent;
    }

    /**
     * Runs the task inside the DAO's callBatchTasks. Any exception, including one the task throws,
     * is logged and swallowed, so callers cannot tell whether the work finished.
     */
    public final void runBatch(Runnable task) {
        try {
            this.helper.ormHelper.getDailyLifeCommentInfoDao().callBatchTasks(new CommentBatchTask(this, task));
        }
        catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * Comments whose state column is 1. The result is an empty list when none match and null on a
     * query error.
     */
    public final List<BBDailyCommentInfo> getPendingComments() {
        try {
            return this.helper.ormHelper.getDailyLifeCommentInfoDao().queryBuilder().where().eq("state", 1).query();
        } catch (SQLException e) {
            AppLog.logException(e);
            return null;
        }
    }

    /**
     * A plain insert: unlike saveComment it does not update an existing row, and a failed insert
     * is only logged.
     */
    public final void addComment(BBDailyCommentInfo infoComment) {
        try {
            this.helper.ormHelper.getDailyLifeCommentInfoDao().create(infoComment);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    public final BBDailyCommentInfo getComment(long commentId) {
        try {
            return this.helper.ormHelper.getDailyLifeCommentInfoDao().queryForId(Long.valueOf(commentId));
        } catch (Exception e) {
            AppLog.logException(e);
            return null;
        }
    }

    /**
     * Updates only: a comment with no matching row is not inserted, since update changes zero rows
     * for it.
     */
    public final void saveComments(Collection<BBDailyCommentInfo> infos) {
        try {
            Dao<BBDailyCommentInfo, Long> dao = this.helper.ormHelper.getDailyLifeCommentInfoDao();
            dao.callBatchTasks(new CommentUpdateTask(this, infos, dao));
        }
        catch (Exception e) {
            AppLog.logException(e);
        }
    }


    public final void deleteByItemId(long itemId) {
        try {
            DeleteBuilder<BBDailyCommentInfo, Long> deleteBuilder = this.helper.ormHelper.getDailyLifeCommentInfoDao().deleteBuilder();
            deleteBuilder.where().eq("item_id", Long.valueOf(itemId));
            deleteBuilder.delete();
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * When oldCommentId exists, its row's key is rewritten to newCommentId and the returned bean
     * is set to match; for example 5 to 12 returns the row now stored as 12. When it does not
     * exist, the row is looked up under newCommentId instead, so repeating the same call still
     * returns the moved row. The result is null if neither id exists or on error.
     */
    public final BBDailyCommentInfo updateCommentId(long oldCommentId, long newCommentId) {
        BBDailyCommentInfo commentInfo = null;
        try {
            commentInfo = this.helper.ormHelper.getDailyLifeCommentInfoDao().queryForId(Long.valueOf(oldCommentId));
            if (commentInfo != null) {
                this.helper.ormHelper.getDailyLifeCommentInfoDao().updateId(commentInfo, newCommentId);
                commentInfo.setCommentId(newCommentId);
            } else {
                commentInfo = this.helper.ormHelper.getDailyLifeCommentInfoDao().queryForId(Long.valueOf(newCommentId));
            }
            AppLog.info("successfully update the comment with ID " + oldCommentId);
        } catch (Exception e) {
            AppLog.logException(e);
            commentInfo = null;
        }
        return commentInfo;
    }

    /**
     * Rows removed by id: 1 when it existed, 0 when absent or on error.
     */
    public final int deleteComment(long commentId) {
        int count = 0;
        try {
            count = this.helper.ormHelper.getDailyLifeCommentInfoDao().deleteById(Long.valueOf(commentId));
        } catch (Exception e) {
            AppLog.logException(e);
        }
        return count;
    }

    /**
     * Inserts or updates by id via createOrUpdate. Failures are logged with the error text only.
     */
    public final void saveComment(BBDailyCommentInfo infoComment) {
        try {
            this.helper.ormHelper.getDailyLifeCommentInfoDao().createOrUpdate(infoComment);
        } catch (SQLException e) {
            AppLog.error("BBDailyCommentInfo save:%s", e.toString());
        }
    }

    // The names the daily-life code of other versions calls these by.
    public final void create(BBDailyCommentInfo comment) {
        addComment(comment);
    }

    public final void insert(BBDailyCommentInfo comment) {
        addComment(comment);
    }

    public final void save(BBDailyCommentInfo comment) {
        saveComment(comment);
    }

    /**
     * Like save, this also inserts a missing row, because saveComment uses createOrUpdate, unlike
     * saveComments.
     */
    public final void update(BBDailyCommentInfo comment) {
        saveComment(comment);
    }

    public final void updateCollection(Collection<BBDailyCommentInfo> comments) {
        saveComments(comments);
    }

    public final BBDailyCommentInfo findById(long commentId) {
        return getComment(commentId);
    }

    public final int delete(long commentId) {
        return deleteComment(commentId);
    }

    public final int deleteById(long commentId) {
        return deleteComment(commentId);
    }

    public final void runInTransaction(Runnable task) {
        runBatch(task);
    }
}
