/*
 * Reads and writes votes and vote options through two DAOs from the database helper. The
 * getOrCreate methods look a row up by id and insert a fresh one holding only that id when none
 * exists, so callers get a stored row, or null after a logged SQLException. A new vote gets an
 * empty foreign collection of options named vote_options before it is inserted.
 */
package com.veltenex.orm.main;

import com.veltenex.bean.BBVoteInfo;
import com.veltenex.bean.BBVoteOptionInfo;
import com.veltenex.util.AppLog;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;

public final class DiscussionVoteStore {

    final UserDatabase database;

    public DiscussionVoteStore(UserDatabase database) {
        this.database = database;
    }

    public final BBVoteOptionInfo getOrCreateVoteOption(long voteOptionId) {

        BBVoteOptionInfo info = null;
        try {
            Dao<BBVoteOptionInfo, Long> dao = database.helper.getDiscussionVoteOptionInfoDao();
            // queryForId returns null when no row has this id, which triggers the insert below.
            info = dao.queryForId(voteOptionId);
            if (info == null) {
                info = new BBVoteOptionInfo();
                info.setVoteOptionId(voteOptionId);
                dao.create(info);
            }
        }
        catch (SQLException e) {
            AppLog.error(" BBDiscussionVoteInfoDao getOrCreateVoteOption:%s", e.toString());
            // A failure after the lookup also yields null, even if a row was already found or
            // created.
            info = null;
        }
        return info;
    }

    public final BBVoteInfo getOrCreateVote(int voteId) {
        BBVoteInfo info = null;
        try {
            Dao<BBVoteInfo, Integer> dao = database.helper.getDiscussionVoteInfoDao();
            info = dao.queryForId(voteId);
            if (info == null) {
                info = new BBVoteInfo();
                info.setVoteId(voteId);
                // The empty foreign collection is attached before create so the new vote's options
                // field is not null.
                dao.assignEmptyForeignCollection(info, "vote_options");
                dao.create(info);
            }
        }
        catch (SQLException e) {
            AppLog.error(" BBDiscussionVoteInfoDao getOrCreate:%s", e.toString());
            info = null;
        }
        return info;
    }

    public final void initForeignCollection(BBVoteInfo info, String colName) {
        try {
            Dao<BBVoteInfo, Integer> dao = database.helper.getDiscussionVoteInfoDao();
            // Attaches an empty foreign collection under the given field name to an existing vote
            // object.
            dao.assignEmptyForeignCollection(info, colName);
        }
        catch (SQLException e) {
            AppLog.error(" BBDsicussionVoteInfoDao assign empty foriegn collection:%s", e.toString());
        }
    }

    public final void saveVote(BBVoteInfo info) {
        try {
            Dao<BBVoteInfo, Integer> dao = database.helper.getDiscussionVoteInfoDao();
            dao.createOrUpdate(info);
            // Reloads the vote from the database after the write, so its fields reflect the stored
            // row.
            database.helper.getDiscussionVoteInfoDao().refresh(info);
        }
        catch (SQLException e) {
            AppLog.error(" BBDiscussionVoteInfoDao save:%s", e.toString());
        }
    }

    public final BBVoteOptionInfo getVoteOption(int voteId, int voteOptionId) {
        BBVoteOptionInfo info = null;
        QueryBuilder<BBVoteOptionInfo, Long> qb = null;
        try {
            Dao<BBVoteOptionInfo, Long> dao = database.helper.getDiscussionVoteOptionInfoDao();
            qb = dao.queryBuilder();
            Where<BBVoteOptionInfo, Long> where = qb.where();
            where.eq("vote_id", voteId);
            where.and().eq("optionId", voteOptionId);

            // Matches on both the vote_id and optionId columns and returns the first row, or null
            // when none matches or the query fails.
            info = where.queryForFirst();
        }
        catch (SQLException e) {
            AppLog.logException(e);
        }
        return info;
    }

    public final void saveVoteOption(BBVoteOptionInfo info) {
        try {
            Dao<BBVoteOptionInfo, Long> dao = database.helper.getDiscussionVoteOptionInfoDao();
            dao.createOrUpdate(info);
        }
        catch (SQLException e) {
            AppLog.error(" BBDiscussionVoteInfoDao save:%s", e.toString());
        }
    }

    public final BBVoteInfo getVote(int voteId) {
        BBVoteInfo info = null;
        try {
            Dao<BBVoteInfo, Integer> dao = database.helper.getDiscussionVoteInfoDao();
            info = dao.queryForId(voteId);
        }
        catch (SQLException e) {
            AppLog.error(" BBDiscussiobVoteInfoDao get:%s", e.toString());
        }
        return info;
    }

    public final BBVoteInfo queryVoteInfo(int voteId) {
        // Delegates to getOrCreateVote, so querying an unknown id inserts a new vote row.
        return getOrCreateVote(voteId);
    }
}
