/*
 * Builds, for the user id held by UserSession, one DatabaseHelper and a map of sixteen DAOs bound
 * to it, and hands them out from a single shared instance. Each getInstance call re-checks the
 * user id and, when it has changed to another positive value, migrates, opens a new helper and
 * replaces every DAO. The DAO map must be filled before the helper opens the database, since table
 * creation reads it through getDaoMap. Until a positive id has been seen the helper and map are
 * null, so the getters, resetDatabase and rawQuery rely on a user id being set first.
 */
package com.zalsabex.bars.orm;

import android.content.Context;

import com.zalsabex.bars.orm.dao.BarAuditInfoDao;
import com.zalsabex.bars.orm.dao.BarBaseDao;
import com.zalsabex.bars.orm.dao.BarBookmarkThreadDao;
import com.zalsabex.bars.orm.dao.BarCategoryDao;
import com.zalsabex.bars.orm.dao.BarCheckInDao;
import com.zalsabex.bars.orm.dao.BarCommentDao;
import com.zalsabex.bars.orm.dao.BarDailyDao;
import com.zalsabex.bars.orm.dao.BarDailyScoreInfoDao;
import com.zalsabex.bars.orm.dao.BarDraftDao;
import com.zalsabex.bars.orm.dao.BarInfoDao;
import com.zalsabex.bars.orm.dao.BarMemberDao;
import com.zalsabex.bars.orm.dao.BarNotificationDao;
import com.zalsabex.bars.orm.dao.BarPostDao;
import com.zalsabex.bars.orm.dao.BarRecommendedDao;
import com.zalsabex.bars.orm.dao.BarSendingInfoDao;
import com.zalsabex.bars.orm.dao.BarThreadDao;
import com.zalsabex.bars.orm.dao.BarThreadRecommendedDao;
import com.veltenex.app.AppContext;
import com.veltenex.manager.UserSession;
import com.veltenex.util.Logger;
import com.veltenex.orm.main.BBDatabaseHelper;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;

/**
 * Process-wide holder of the bars database and its DAOs for the user in UserSession.
 */
public class DatabaseManager {

    /**
     * Module name given to both the migration and DatabaseHelper, so both work on the same
     * per-user file.
     */
    private static final String BARS_DB_NAME = "zalsabex_bars";
    // DAO
    private static final String BAR_INFO_DAO = "bar_info_dao";
    private static final String BAR_AUDIT_INFO_DAO = "bar_audit_info_dao";
    private static final String BAR_MEMBER_DAO = "bar_member_dao";
    private static final String BAR_CATEGORY_DAO = "bar_category_dao";
    private static final String BAR_RECOMMENDED_DAO = "bar_recommended_dao";
    private static final String BAR_THREAD_RECOMMENDED_DAO = "bar_thread_recommended_dao";
    private static final String BAR_CHECK_IN_DAO = "bar_check_in_dao";
    private static final String BAR_THREAD_DAO = "bar_thread_dao";
    private static final String BAR_POST_DAO = "bar_post_dao";
    private static final String BAR_COMMENT_DAO = "bar_comment_dao";
    private static final String BAR_SENDING_INFO_DAO = "bar_sending_info_dao";
    private static final String BAR_NOTIFICATION_DAO = "bar_notification_dao";
    private static final String BAR_DRAFT_INFO_DAO = "bar_draft_info";
    private static final String BAR_DAILY_SCORE_INFO_DAO = "bar_daily_score_info_dao";
    private static final String BAR_DAILY_INFO_DAO = "bar_daily_dao";
    private static final String BAR_BOOKMARK_THREAD_DAO = "bar_bookmark_thread_dao";

    /**
     * volatile so the double-checked creation in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile DatabaseManager mInstance = null;
    private DatabaseHelper mDatabaseHelper;
    /**
     * Id the current helper was built for; it starts at 0, so the first positive id always
     * triggers a build.
     */
    private int mUserId;

    // DAO MAP
    private HashMap<String, BarBaseDao> mDaoHashMap;

    private void initDB() {
        // A zero or negative id changes nothing, leaving any previous user's helper and DAOs in
        // place.
        final int userId = UserSession.getUserId();
        if (userId > 0) {
            // Initialisation runs from the private constructor and from getInstance, so a later
            // change of UserSession.getUserId() is picked up on the next getInstance call.
            if (mUserId != userId) {
                mUserId = userId;
                Context context = AppContext.getInstance().getApplicationContext();
                // Called before the helper is created, with the same module name and user id.
                BBDatabaseHelper.migration(context, BARS_DB_NAME, mUserId);
                mDatabaseHelper = new DatabaseHelper(context, BARS_DB_NAME, mUserId, this);
                // Must come before init: opening the database may call onCreate, which reads this
                // map through createTables.
                initDao();
                mDatabaseHelper.init();
            }
        }
    }

    private DatabaseManager() {
        initDB();
    }

    /**
     * Replaces the map with a fresh one whose DAOs are bound to the current helper; each getter
     * casts the entry under its own key, so a key and its DAO class have to match both here and in
     * the getter.
     */
    private void initDao() {
        // init Map
        mDaoHashMap = new HashMap<String, BarBaseDao>();
        // add to Map
        mDaoHashMap.put(BAR_INFO_DAO, new BarInfoDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_AUDIT_INFO_DAO, new BarAuditInfoDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_MEMBER_DAO, new BarMemberDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_CATEGORY_DAO, new BarCategoryDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_RECOMMENDED_DAO, new BarRecommendedDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_THREAD_RECOMMENDED_DAO, new BarThreadRecommendedDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_CHECK_IN_DAO, new BarCheckInDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_THREAD_DAO, new BarThreadDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_POST_DAO, new BarPostDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_COMMENT_DAO, new BarCommentDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_SENDING_INFO_DAO, new BarSendingInfoDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_NOTIFICATION_DAO, new BarNotificationDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_DRAFT_INFO_DAO, new BarDraftDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_DAILY_SCORE_INFO_DAO, new BarDailyScoreInfoDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_DAILY_INFO_DAO, new BarDailyDao(mDatabaseHelper));
        mDaoHashMap.put(BAR_BOOKMARK_THREAD_DAO, new BarBookmarkThreadDao(mDatabaseHelper));
    }

    /**
     * Getters look up the current map on each call, but a DAO kept by a caller stays bound to the
     * helper it was built with, even after the user changes.
     */
    public BarInfoDao getBarInfoDao() {
        return (BarInfoDao) mDaoHashMap.get(BAR_INFO_DAO);
    }

    public BarAuditInfoDao getBarAuditInfoDao() {
        return (BarAuditInfoDao) mDaoHashMap.get(BAR_AUDIT_INFO_DAO);
    }

    public BarMemberDao getBarMemberDao() {
        return (BarMemberDao) mDaoHashMap.get(BAR_MEMBER_DAO);
    }

    public BarCategoryDao getBarCategoryDao() {
        return (BarCategoryDao) mDaoHashMap.get(BAR_CATEGORY_DAO);
    }

    public BarRecommendedDao getBarRecommendedDao() {
        return (BarRecommendedDao) mDaoHashMap.get(BAR_RECOMMENDED_DAO);
    }

    public BarThreadRecommendedDao getBarThreadRecommendedDao() {
        return (BarThreadRecommendedDao) mDaoHashMap.get(BAR_THREAD_RECOMMENDED_DAO);
    }

    public BarCheckInDao getBarCheckInDao() {
        return (BarCheckInDao) mDaoHashMap.get(BAR_CHECK_IN_DAO);
    }

    public BarThreadDao getBarThreadDao() {
        return (BarThreadDao) mDaoHashMap.get(BAR_THREAD_DAO);
    }

    public BarPostDao getBarPostDao() {
        return (BarPostDao) mDaoHashMap.get(BAR_POST_DAO);
    }

    public BarCommentDao getBarCommentDao() {
        return (BarCommentDao) mDaoHashMap.get(BAR_COMMENT_DAO);
    }

    public BarDraftDao getBarDraftDao() {
        return (BarDraftDao) mDaoHashMap.get(BAR_DRAFT_INFO_DAO);
    }

    public BarSendingInfoDao getBarSendingInfoDao() {
        return (BarSendingInfoDao) mDaoHashMap.get(BAR_SENDING_INFO_DAO);
    }

    public BarNotificationDao getBarNotificationDao() {
        return (BarNotificationDao) mDaoHashMap.get(BAR_NOTIFICATION_DAO);
    }

    public BarDailyScoreInfoDao getBarDailyScoreInfoDao() {
        return (BarDailyScoreInfoDao) mDaoHashMap.get(BAR_DAILY_SCORE_INFO_DAO);
    }
    
    public BarDailyDao getBarDailyDao() {
        return (BarDailyDao)mDaoHashMap.get(BAR_DAILY_INFO_DAO);
    }

    public BarBookmarkThreadDao getBarBookmarkThreadDao() {
        return (BarBookmarkThreadDao)mDaoHashMap.get(BAR_BOOKMARK_THREAD_DAO);
    }

    /**
     * Returns the live map, not a copy; it is null while no user id has been set.
     */
    public HashMap<String, BarBaseDao> getDaoMap() {
        return mDaoHashMap;
    }

    /**
     * The instance is created once under the class lock, then every call re-runs initDB under the
     * same lock so a user change applies before return. On the first call initDB runs twice, in
     * the constructor and here; the second does nothing when the id is unchanged because mUserId
     * already equals it.
     */
    public static DatabaseManager getInstance() {
        if (mInstance == null) {
            synchronized (DatabaseManager.class) {
                if (mInstance == null) {
                    mInstance = new DatabaseManager();
                }
            }
        }
        synchronized (DatabaseManager.class) {
            mInstance.initDB();
        }
        return mInstance;
    }

    /**
     * Drops each DAO's table, logging and skipping any SQLException, then recreates them all with
     * createTables; a table whose drop failed is kept with its rows, since creation skips existing
     * tables.
     */
    public void resetDatabase() {
        for(String key : mDaoHashMap.keySet()) {
            Class clazz = mDaoHashMap.get(key).getDBObjectClass();
            try {
                TableUtils.dropTable(mDatabaseHelper.getConnectionSource(), clazz, true);
            } catch (SQLException e) {
                Logger.exception(e);
            }
        }
        mDatabaseHelper.createTables();
    }

    /**
     * Returns the text built by DatabaseHelper.rawQuery: a header line of column names, then one
     * line per row.
     */
    public String rawQuery(String query) throws SQLException {
        return mDatabaseHelper.rawQuery(query);
    }

}
