/*
 * Stores editing drafts and tells three kinds apart by the bar, thread and post ids a row carries.
 * A thread id of -1 marks a new-thread draft, a post id of -1 under a real thread marks a
 * new-reply draft, and real ids for both mark an edit of an existing post. Each kind has a
 * matching get and delete, and save upserts any draft.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarDraft;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

public class BarDraftDao extends BarBaseDao<DBBarDraft, Integer> {
    public BarDraftDao(DatabaseHelper helper) {
        super(helper, DBBarDraft.class);
    }

    public DBBarDraft getNewThreadDraft(int barId) {
        DBBarDraft msg = null;

        try {
            Dao<DBBarDraft, Integer> dao = this.getDao();
            // Matches on bar and thread id only, so the post id of a new-thread draft is not
            // checked; if several rows match, the first one returned is used.
            List<DBBarDraft> list = dao.queryBuilder().where().eq(DBBarDraft.FIELD_BAR_ID, barId).and().eq(DBBarDraft.FIELD_THREAD_ID, -1L).query();

            // An empty result leaves msg null, the same value returned after a logged failure.
            if (list != null && list.size() > 0) {
                msg = list.get(0);
            }

        } catch (SQLException e) {
            Logger.logException(e);

        }

        return msg;
    }

    public DBBarDraft getNewPostDraft(int barId, long threadId) {
        DBBarDraft msg = null;

        try {
            Dao<DBBarDraft, Integer> dao = this.getDao();
            // Adds post id -1 to the filter so that drafts editing an existing post of the same
            // thread are not picked up.
            List<DBBarDraft> list = dao.queryBuilder().where().eq(DBBarDraft.FIELD_BAR_ID, barId).and().eq(DBBarDraft.FIELD_THREAD_ID, threadId).and().eq(DBBarDraft.FIELD_POST_ID, -1L).query();

            if (list != null && list.size() > 0) {
                msg = list.get(0);
            }

        } catch (SQLException e) {
            Logger.logException(e);
        }

        return msg;
    }

    public DBBarDraft getEditThreadPostDraft(int barId, long threadId, long postId) {
        DBBarDraft msg = null;

        try {
            Dao<DBBarDraft, Integer> dao = this.getDao();
            // Exact match on all three ids; with postId -1 this behaves like getNewPostDraft.
            List<DBBarDraft> list = dao.queryBuilder().where().eq(DBBarDraft.FIELD_BAR_ID, barId).and().eq(DBBarDraft.FIELD_THREAD_ID, threadId).and().eq(DBBarDraft.FIELD_POST_ID, postId).query();

            if (list != null && list.size() > 0) {
                msg = list.get(0);
            }

        } catch (SQLException e) {
            Logger.logException(e);

        }

        return msg;
    }


    public void deleteNewThreadDraft(int barId) {
        try {
            Dao<DBBarDraft, Integer> dao = this.getDao();
            DeleteBuilder<DBBarDraft, Integer> deleteBuilder = dao.deleteBuilder();
            // Deletes every new-thread draft of the bar, not just one, since the builder removes
            // all matching rows.
            deleteBuilder.where().eq(DBBarDraft.FIELD_BAR_ID, barId).and().eq(DBBarDraft.FIELD_THREAD_ID, -1L);
            deleteBuilder.delete();
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    public void deleteNewPostDraft(int barId, long threadId) {
        try {
            Dao<DBBarDraft, Integer> dao = this.getDao();
            DeleteBuilder<DBBarDraft, Integer> deleteBuilder = dao.deleteBuilder();
            // Uses the same filter as getNewPostDraft, so it clears exactly the rows that method
            // could return.
            deleteBuilder.where().eq(DBBarDraft.FIELD_BAR_ID, barId).and().eq(DBBarDraft.FIELD_THREAD_ID, threadId).and().eq(DBBarDraft.FIELD_POST_ID, -1L);
            deleteBuilder.delete();
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    public void deleteEditThreadPostDraft(int barId, long threadId, long postId) {
        try {
            Dao<DBBarDraft, Integer> dao = this.getDao();
            DeleteBuilder<DBBarDraft, Integer> deleteBuilder = dao.deleteBuilder();
            deleteBuilder.where().eq(DBBarDraft.FIELD_BAR_ID, barId).and().eq(DBBarDraft.FIELD_THREAD_ID, threadId).and().eq(DBBarDraft.FIELD_POST_ID, postId);
            deleteBuilder.delete();
        } catch (SQLException e) {
            Logger.logException(e);
        }
    }

    public void save(DBBarDraft msg) {
        try {
            // The draft's own Integer primary key, not its bar, thread and post ids, decides
            // between insert and update.
            this.getDao().createOrUpdate(msg);
        } catch (SQLException e) {
            Logger.logException(e);
        }

    }

}
