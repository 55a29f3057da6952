/*
 * Finds, deletes and saves draft rows identified by bar id, thread id and post id, where -1 marks
 * a part that does not exist yet. Thread id -1 marks a draft of a new thread, and post id -1 under
 * a real thread marks a draft of a new post. Each getter uses the same filter as its matching
 * delete method, so a lookup and a delete with the same arguments address the same rows. Every SQL
 * error is logged and swallowed, so getters return null and writes silently do nothing.
 */
package com.zalsabex.bars.orm.dao;

import com.zalsabex.bars.orm.DatabaseHelper;
import com.zalsabex.bars.orm.bean.DBBarDraft;
import com.veltenex.util.Logger;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;
import java.util.List;

public class BarDraftDao extends BarBaseDao<DBBarDraft, Integer>{

    public BarDraftDao(DatabaseHelper helper) {
        super(helper, DBBarDraft.class);
    }

    /**
     * Only the first matching row is returned if several exist, and null means none matched or the
     * query failed. Post id is not filtered, so any row in this bar with thread id -1 matches.
     */
    public DBBarDraft getNewThreadDraft(int barId) {
        DBBarDraft draft = null;
        try {
            List<DBBarDraft> drafts = getDao().queryBuilder().where()
                    .eq(DBBarDraft.FIELD_BAR_ID, barId).and()
                    .eq(DBBarDraft.FIELD_THREAD_ID, -1L)
                .query();
            if (drafts != null && drafts.size() > 0) {
                draft = drafts.get(0);
            }
        } catch (SQLException e) {
            Logger.error(e);
        }
        return draft;
    }

    /**
     * Example: barId 5 and threadId 42 match a row (5, 42, -1) but not (5, 42, 7), which
     * getEditThreadPostDraft would find for post 7.
     */
    public DBBarDraft getNewPostDraft(int barId, long threadId) {
        DBBarDraft draft = null;
        try {
            List<DBBarDraft> drafts = getDao().queryBuilder().where()
                    .eq(DBBarDraft.FIELD_BAR_ID, barId).and()
                    .eq(DBBarDraft.FIELD_THREAD_ID, threadId).and()
                    .eq(DBBarDraft.FIELD_POST_ID, -1L)
                .query();
            if (drafts != null && drafts.size() > 0) {
                draft = drafts.get(0);
            }
        } catch (SQLException e) {
            Logger.error(e);
        }
        return draft;
    }

    public DBBarDraft getEditThreadPostDraft(int barId, long threadId, long postId) {
        DBBarDraft draft = null;
        try {
            List<DBBarDraft> drafts = getDao().queryBuilder().where()
                    .eq(DBBarDraft.FIELD_BAR_ID, barId).and()
                    .eq(DBBarDraft.FIELD_THREAD_ID, threadId).and()
                    .eq(DBBarDraft.FIELD_POST_ID, postId)
                .query();
            if (drafts != null && drafts.size() > 0) {
                draft = drafts.get(0);
            }
        } catch (SQLException e) {
            Logger.error(e);
        }
        return draft;
    }

    /**
     * Removes every matching row, not only the first one the getter would return.
     */
    public void deleteNewThreadDraft(int barId) {
        try {
            DeleteBuilder<DBBarDraft, Integer> deleteBuilder = getDao().deleteBuilder();
            deleteBuilder.where().eq(DBBarDraft.FIELD_BAR_ID, barId).and()
                    .eq(DBBarDraft.FIELD_THREAD_ID, -1L);
            deleteBuilder.delete();
        } catch (SQLException e) {
            Logger.error(e);
        }
    }

    public void deleteNewPostDraft(int barId, long threadId) {
        try {
            DeleteBuilder<DBBarDraft, Integer> deleteBuilder = getDao().deleteBuilder();
            deleteBuilder.where().eq(DBBarDraft.FIELD_BAR_ID, barId).and()
                    .eq(DBBarDraft.FIELD_THREAD_ID, threadId).and()
                    .eq(DBBarDraft.FIELD_POST_ID, -1L);
            deleteBuilder.delete();
        } catch (SQLException e) {
            Logger.error(e);
        }
    }

    public void deleteEditThreadPostDraft(int barId, long threadId, long postId) {
        try {
            DeleteBuilder<DBBarDraft, Integer> deleteBuilder = getDao().deleteBuilder();
            deleteBuilder.where().eq(DBBarDraft.FIELD_BAR_ID, barId).and()
                    .eq(DBBarDraft.FIELD_THREAD_ID, threadId).and()
                    .eq(DBBarDraft.FIELD_POST_ID, postId);
            deleteBuilder.delete();
        } catch (SQLException e) {
            Logger.error(e);
        }
    }

    /**
     * Whether this inserts or updates is decided by the draft's Integer id, not by the bar, thread
     * and post triple that the getters and deletes filter on.
     */
    public void save(DBBarDraft draft) {
        try {
            getDao().createOrUpdate(draft);
        } catch (SQLException e) {
            Logger.error(e);
        }
    }
}
