/*
 * Opens and manages one SQLite database per tag and user id through ORMLite: it creates the full
 * schema on first open and migrates older schemas step by step on upgrade. SQLiteOpenHelper
 * chooses between onCreate and onUpgrade the first time the database is opened, which init forces.
 * onCreate builds every table through __initDatabase, while onUpgrade runs the version-gated
 * ALTER, CREATE and DROP steps of __onUpgrade and then DatabaseUpgrader on the raw database. The
 * getters lazily create one DAO per entity on the shared connection source and keep it in a field,
 * so callers reuse the same DAO. The static migration must run before the helper is first opened,
 * because it renames an older file only when no file with the current name exists.
 */
package com.veltenex.orm.main;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.veltenex.bean.BBAccountInfo;
import com.veltenex.bean.BBBannerAdInfo;
import com.veltenex.bean.BBBuddyAliasInfo;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bean.BBCommunicationImageInfo;
import com.veltenex.bean.BBConfigInfo;
import com.veltenex.bean.BBDailyCircleInfo;
import com.veltenex.bean.BBDailyCircleUserInfo;
import com.veltenex.bean.BBDailyCircleVersionInfo;
import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.bean.BBDailyItemCircleInfo;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.bean.BBDailyLifeRecentInfo;
import com.veltenex.bean.BBDailyMediaInfo;
import com.veltenex.bean.BBDailyNotificationInfo;
import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.bean.BBDiscussionIdInfo;
import com.veltenex.bean.BBDiscussionInfo;
import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.bean.BBExtraBuddyInfo;
import com.veltenex.bean.BBFlakeInfo;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.bean.BBLookAroundInfo;
import com.veltenex.bean.BBNonBuddyChatMsgInfo;
import com.veltenex.bean.BBPendingTaskInfo;
import com.veltenex.bean.BBRecentInfo;
import com.veltenex.bean.BBStickerInfo;
import com.veltenex.bean.BBStickerPackageInfo;
import com.veltenex.bean.BBUnreadCountInfo;
import com.veltenex.bean.BBUserExtendedInfo;
import com.veltenex.bean.BBUserFlipInfo;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.bean.BBVersionInfo;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.bean.BBVoteOptionInfo;
import com.veltenex.bean.BBWhisperInfo;
import com.veltenex.dbupgrade.DatabaseUpgrader;
import com.veltenex.util.AppLog;
import com.veltenex.util.LapTimer;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.io.File;
import java.sql.SQLException;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Extends ORMLite's Android helper, which supplies the connectionSource field and the open path
 * through getReadableDatabase that calls back into onCreate or onUpgrade inside the framework's
 * open logic.
 */
public class BBDatabaseHelper extends OrmLiteSqliteOpenHelper {

    // any time you make changes to your database objects, you may have to increase the database version
    private static final int DATABASE_VERSION = 64;
    private static final boolean SINGLE_THREAD_SUPPORT = true;

    /**
     * Each DAO field below starts as null and is filled on the first call to its getter, which
     * then returns that same instance on every later call; a DAO whose getter is never called is
     * never created.
     */
    private Dao<BBUserInfo, Integer> m_userDao;
    private Dao<BBLocalContactInfo, String> m_contactDao;
    private Dao<BBBuddyIdInfo, Integer> m_buddyDao;
    private Dao<BBExtraBuddyInfo, Integer> m_extraBuddyDao;
    private Dao<BBAccountInfo, Integer> m_accountInfoDao;
    private Dao<BBChatMsgInfo, Long> m_chatMsgDao;
    private Dao<BBVersionInfo, Integer> m_versionDao;
    private Dao<BBDiscussionIdInfo, Long> m_discussionIdDao;
    private Dao<BBDiscussionInfo, Long> m_discussionInfoDao;
    private Dao<BBDiscussionChatMsgInfo, Long> m_discussionChatMsgDao;
    private Dao<BBDailyLifeItemInfo, Long> m_dailyLifeItemDao;
    private Dao<BBDailyCommentInfo, Long> m_dailyLifeCommentInfoDao;
    private Dao<BBRecentInfo, String> m_recentInfoDao;
    private Dao<BBDailyLifeRecentInfo, Long> m_dailyRecentDao;
    private Dao<BBUnreadCountInfo, String> m_unreadCountInfoDao;
    private Dao<BBDiscussionMemberInfo, Integer> m_discussionMemberInfoDao;
    private Dao<BBDailyCircleInfo, Integer> m_dailyLifeCircleDao;
    /**
     * Same entity class and key type as __dailyCircleUserInfoDao, but only
     * getDailyLifeCircleUserDao fills this field, so the two getters keep separate DAO references
     * for BBDailyCircleUserInfo.
     */
    private Dao<BBDailyCircleUserInfo, Integer> __dailyLifeCircleUserDao;
    private Dao<BBDailyItemCircleInfo, Integer> __dailyLifeItemCircleDao;
    private Dao<BBDailyCircleVersionInfo, String> __dailyLifeCircleVersionDao;
    private Dao<BBDailyCircleUserInfo, Integer> __dailyCircleUserInfoDao;
    private Dao<BBDailyNotificationInfo, Long> m_dailyNotificationInfoDao;

    private Dao<BBBuddyAliasInfo, Long> __userAliasDao;

    private Dao<BBCommunicationImageInfo, Integer> __galleryDao;
    private Dao<BBStickerInfo, String> __stickerInfoDao;
    private Dao<BBStickerPackageInfo, Integer> __stickerPackageInfoDao;

    private Dao<BBVoteInfo, Integer> __discussionVoteInfoDao;
    private Dao<BBVoteOptionInfo, Long> __discussionVoteOptionInfoDao;

    private Dao<BBWhisperInfo, String> __whisperInfoDao;
    private Dao<BBFlakeInfo, Integer> __flakeInfoDao;

    private Dao<BBConfigInfo, String> __configInfoDao;
    private Dao<BBNonBuddyChatMsgInfo, Integer> __nonBodduChatMsgInfoDao;
    private Dao<BBUserExtendedInfo, Integer> __userExtensiveInfoDao;

    private Dao<BBLookAroundInfo, Integer> __lookAroundInfoDao;
    private Dao<BBUserFlipInfo, Integer> __userFlipInfoDao;
    private Dao<BBUserGeoInfo, Integer> __userGeoInfoDao;

    private Dao<BBBannerAdInfo, Integer> __bannerAdInfoDao;

    private Dao<BBPendingTaskInfo, Integer> __pendingTaskInfoDao;

    private Lock mDbLocker = new ReentrantLock();
    private Condition mDbWait = mDbLocker.newCondition();
    private volatile boolean mDatabaseInited = false;

    /**
     * The file name is built by plain concatenation, so tag "bb" and userId 42 give "bb_42.db"
     * with ASCII digits in every locale; DATABASE_VERSION is compared by SQLiteOpenHelper with the
     * stored version on first open to pick onCreate or onUpgrade.
     */
    public BBDatabaseHelper(Context context, String tag, int userId) {
        super(context, tag + "_" + userId + ".db", null, DATABASE_VERSION);
        AppLog.debug("BBDatabaseHelper init");
    }

    // renames a database whose name was built with String.format to the plainly concatenated name
    public static void migration(Context context, String tag, int userId) {
        // The current-name file is checked first; if it already exists, the method does nothing,
        // so calling it on every start is harmless once the rename has happened.
        File oldFile = context.getDatabasePath(tag + "_" + userId + ".db");
        File oldJournalFile = context.getDatabasePath(tag + "_" + userId + ".db-journal");

        // Only when the concatenated name is missing does the older formatted name get tried; if
        // neither file exists, as on a fresh install, nothing is renamed and the helper later
        // creates a new database.
        if (oldFile.exists() == false) {
            // String.format formats %d with the default locale, so in locales with non-ASCII
            // digits this name can differ from the concatenated one, while in ASCII-digit locales
            // both names are identical and this branch finds no file.
            oldFile = context.getDatabasePath(String.format(tag + "_%d", userId) + ".db");
            oldJournalFile = context.getDatabasePath(String.format(tag + "_%d", userId) + ".db-journal");
            if (oldFile.exists()) {
                AppLog.debug("Start rename DB " + tag);
                // Because of &&, the journal is renamed only after the main file succeeds, and ret
                // is false whenever either renameTo returns false, which includes the case where
                // the old journal file does not exist.
                boolean ret = oldFile.renameTo(context.getDatabasePath(tag + "_" + userId + ".db"))
                        && oldJournalFile.renameTo(context.getDatabasePath(tag + "_" + userId + ".db-journal"));
                AppLog.debug("Rename DB " + tag + (ret ? " success" : " fail"));
            }
        }
    }

    /**
     * Builds the whole current schema for a new database; it is reached only from onCreate, and
     * any SQLException propagates to onCreate, which turns it into a RuntimeException.
     */
    private void __initDatabase() throws SQLException {
        LapTimer timer = new LapTimer("create table");
        // createTableIfNotExists issues CREATE TABLE IF NOT EXISTS from the entity's annotations,
        // so a table that already exists keeps its old columns; this is why schema changes to
        // existing tables need the ALTER steps in __onUpgrade.
        TableUtils.createTableIfNotExists(connectionSource, BBUserInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBBuddyIdInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBBuddyAliasInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBExtraBuddyInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBAccountInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBChatMsgInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBVersionInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBCommunicationImageInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBStickerInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBStickerPackageInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBDiscussionIdInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBDiscussionInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBDiscussionChatMsgInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBDiscussionMemberInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBDailyLifeItemInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBDailyCommentInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBDailyLifeRecentInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBDailyCircleVersionInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBDailyCircleInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBDailyCircleUserInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBDailyItemCircleInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBRecentInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBUnreadCountInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBLocalContactInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBDailyNotificationInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBVoteOptionInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBVoteInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBWhisperInfo.class);

        TableUtils.createTableIfNotExists(connectionSource, BBFlakeInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBConfigInfo.class);

        TableUtils.createTableIfNotExists(connectionSource, BBNonBuddyChatMsgInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBUserExtendedInfo.class);

        // look around
        TableUtils.createTableIfNotExists(connectionSource, BBLookAroundInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBUserFlipInfo.class);
        TableUtils.createTableIfNotExists(connectionSource, BBUserGeoInfo.class);

        // banner ad
        TableUtils.createTableIfNotExists(connectionSource, BBBannerAdInfo.class);

        // pending task
        TableUtils.createTableIfNotExists(connectionSource, BBPendingTaskInfo.class);

        timer.lap();
    }


    /**
     * Re-creates any missing daily-life tables; existing tables are left untouched. All seven
     * calls share one try, so the first SQLException skips the remaining tables, and the error is
     * only printed and never rethrown, which lets the caller carry on.
     */
    public void checkForDailylifeDb() {
        try {
            TableUtils.createTableIfNotExists(connectionSource, BBDailyLifeItemInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, BBDailyCommentInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, BBDailyLifeRecentInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, BBDailyCircleVersionInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, BBDailyCircleInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, BBDailyCircleUserInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, BBDailyItemCircleInfo.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * This is called when the database is first created. Usually you should call createTable statements here to create
     * the tables that will store your data.
     */
    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        // Runs once per database file, when SQLiteOpenHelper finds no stored version.
        AppLog.debug("create db=%s", BBDatabaseHelper.class.getName());
        try {
            // SQLiteOpenHelper runs onCreate inside a transaction, so a failure here rolls back
            // the partly created tables and leaves the version unset, and the next open attempts
            // onCreate again.
            __initDatabase();

        } catch (SQLException e) {
            AppLog.error("%s %s %s", BBDatabaseHelper.class.getName(), "Can't create database", e);
            // Rethrowing makes the open call fail; returning normally here would let the framework
            // commit a half-built schema and record DATABASE_VERSION.
            throw new RuntimeException(e);
        }
        AppLog.debug("Database init finished.");
    }


    /**
     * This is called when your application is upgraded and it has a higher version number. This allows you to adjust
     * the various data to match the new version number.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // SQLiteOpenHelper only calls onUpgrade when the requested version is higher than the
        // stored one, so this check normally passes; it keeps __onUpgrade from running if
        // onUpgrade were called for an equal or lower version.
        if (newVersion > oldVersion) {
            try {
                // A SQLException from any step is only logged, so the steps after the failing one
                // in __onUpgrade are skipped. The framework still records the new version, and
                // those skipped steps are not retried on a later open.
                __onUpgrade(oldVersion, newVersion);
            } catch (SQLException e) {
                AppLog.logException(e);
            }
        }

        // Runs after the ORMLite steps on the raw SQLiteDatabase with the same old and new
        // versions, and it runs even when __onUpgrade threw, because that exception was caught
        // above.
        new DatabaseUpgrader(db, oldVersion, newVersion).runAllUpgrades();
    }

    /**
     * Every block is gated as oldVersion < N && newVersion >= N, so it runs exactly when the
     * upgrade crosses version N. The blocks run in ascending order, so a later ALTER can rely on
     * tables created by an earlier block. For example, going from stored version 30 to 64 runs the
     * blocks for 31, 32, 33, 34, 35, 36, 38 and 40 in that order and skips all earlier ones.
     */
    private void __onUpgrade(int oldVersion, int newVersion) throws SQLException {
        AppLog.debug("__onUpgrade!!!");
        if (oldVersion < 7 && newVersion >= 7)// add 'type' to user info
        {
            // executeRaw runs the SQL text over the DAO's connection source. The table named in
            // the statement is what changes, so the DAO only serves as the executor and is cached
            // in its field as a side effect.
            Dao<BBUserInfo, Integer> userInfoDao = getUserDao();
            final String cmd = "ALTER TABLE `bb_user_info` ADD COLUMN type INT DEFAULT `0`;";
            AppLog.debug(cmd);
            userInfoDao.executeRaw(cmd);
        }
        if (oldVersion < 8 && newVersion >= 8)// add dailylife related db
        {
            // Reuses the table-creation helper, so a failure inside it is printed rather than
            // thrown and does not stop the later upgrade blocks.
            checkForDailylifeDb();
        }

        if (oldVersion < 9 && newVersion >= 9)// add 'flag' to dl_circle
        {
            Dao<BBDailyCircleInfo, Integer> dailyLifeCircleDao = getDailyLifeCircleDao();
            final String cmd = "ALTER TABLE `bb_dl_circle_info` ADD COLUMN flag INT DEFAULT `1`;";
            AppLog.debug(cmd);
            dailyLifeCircleDao.executeRaw(cmd);
        }

        if (oldVersion < 10 && newVersion >= 10) {
            Dao<BBExtraBuddyInfo, Integer> extraBuddyDao = getExtraBuddyDao();
            extraBuddyDao.executeRaw("ALTER TABLE `bb_extra_buddy_info` ADD COLUMN source INT DEFAULT `0`;");
        }

        if (oldVersion < 11 && newVersion >= 11) {
            Dao<BBAccountInfo, Integer> accountDao = getAccountDao();
            // Adds an index on bb_account_info.account_name; only upgrades that start below 11
            // reach this statement.
            accountDao.executeRaw("CREATE INDEX Account_Name ON bb_account_info (account_name)");
        }

        if (oldVersion < 13 && newVersion >= 13) {
            TableUtils.createTableIfNotExists(connectionSource, BBStickerInfo.class);
        }

        if (oldVersion < 14 && newVersion >= 14) {
            TableUtils.createTableIfNotExists(connectionSource, BBStickerPackageInfo.class);
        }
        if (oldVersion < 15 && newVersion >= 15) {
            getDailyLifeCommentInfoDao().executeRaw("ALTER TABLE `bb_dl_comment_info` ADD COLUMN reply_user_id INT DEFAULT `0`;");
            getDailyRecentDao().executeRaw("ALTER TABLE `bb_dl_recent_info` ADD COLUMN itemType INT DEFAULT `0`;");
        }

        if (oldVersion < 16 && newVersion >= 16) {
            getContactDao().executeRaw("ALTER TABLE 'bb_local_contact_info' ADD COLUMN type INT DEFAULT '0'");
        }

        if (oldVersion < 17 && newVersion >= 17) {
            getDailyLifeItemDao().executeRaw("ALTER TABLE `bb_dl_item_info` ADD COLUMN mention_user VARCHAR;");
        }

        if (oldVersion < 19 && newVersion >= 19)// reconstruct dl item table
        {
            Dao<BBDailyLifeItemInfo, Long> dlItemDao = getDailyLifeItemDao();
            // Drops the older daily-life tables along with bb_dl_item_info. Existing rows in them
            // are discarded, not migrated, and the item table is rebuilt empty from the current
            // BBDailyLifeItemInfo mapping.
            dlItemDao.executeRaw("DROP TABLE IF EXISTS `bb_dl_home_daily_info`;");
            dlItemDao.executeRaw("DROP TABLE IF EXISTS `bb_dl_user_daily_info`;");
            dlItemDao.executeRaw("DROP TABLE IF EXISTS `bb_dl_my_daily_info`;");
            dlItemDao.executeRaw("DROP TABLE IF EXISTS `bb_dl_item_info`;");

            // Recreating right after the drop is needed because later blocks such as 31 alter
            // bb_dl_item_info and would fail on a missing table.
            TableUtils.createTableIfNotExists(connectionSource, BBDailyLifeItemInfo.class);
        }

        if (oldVersion < 20 && newVersion >= 20)// add version on sticker package
        {
            Dao<BBStickerPackageInfo, Integer> stickerPackageInfoDao = getStickerPackageInfoDao();
            stickerPackageInfoDao.executeRaw("ALTER TABLE `bb_sticker_pkg_info` ADD COLUMN version INT DEFAULT `0`;");
        }

        if (oldVersion < 21 && newVersion >= 21)// remove notification_info table
        {
            Dao<BBUserInfo, Integer> userInfoDao = getUserDao();
            userInfoDao.executeRaw("DROP TABLE IF EXISTS `bb_notification_info`;");
        }

        if (oldVersion < 22 && newVersion >= 22)// reconstruct dl item table and add dl media table
        {
            Dao<BBDailyLifeItemInfo, Long> dlItemDao = getDailyLifeItemDao();
            // An upgrade from 18 runs both block 19 and this block, so the item table created in
            // block 19 is dropped again here and rebuilt a second time; bb_dl_photo_info is
            // removed in the same step.
            dlItemDao.executeRaw("DROP TABLE IF EXISTS `bb_dl_item_info`;");
            dlItemDao.executeRaw("DROP TABLE IF EXISTS `bb_dl_photo_info`;");

            // The media table is created only in this upgrade path; onCreate's __initDatabase does
            // not create BBDailyMediaInfo.
            TableUtils.createTableIfNotExists(connectionSource, BBDailyLifeItemInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, BBDailyMediaInfo.class);
        }

        if (oldVersion < 23 && newVersion >= 23) {
            getChatMsgDao().executeRaw("ALTER TABLE `bb_chat_msg_info` ADD COLUMN type INT DEFAULT '0';");
        }

        if (oldVersion < 24 && newVersion >= 24) {
            getDailyLifeCommentInfoDao().executeRaw("ALTER TABLE `bb_dl_comment_info` ADD COLUMN related INT DEFAULT '0';");
        }

        if (oldVersion < 25 && newVersion >= 25) {
            getUserDao().executeRaw("ALTER TABLE `bb_user_info` ADD COLUMN customized_id VARCHAR default ``;");
        }

        if (oldVersion < 26 && newVersion >= 26) {
            getDiscussionChatMsgDao().executeRaw("ALTER TABLE `bb_discussion_chat_msg_info` ADD COLUMN type INT DEFAULT '0';");
        }

        if (oldVersion < 27 && newVersion >= 27) {
            getBuddyDao().executeRaw("ALTER TABLE `bb_buddy_id_info` ADD COLUMN option INT DEFAULT '0';");
        }

        if (oldVersion < 28 && newVersion >= 28) {
            TableUtils.createTableIfNotExists(connectionSource, BBDailyNotificationInfo.class);
        }

        if (oldVersion < 29 && newVersion >= 29) {
            // Both tables get a whisper column defaulting to 0. The second ALTER names
            // bb_discussion_chat_msg_info explicitly, so sending it through chatMsgDao still
            // changes the discussion table.
            Dao<BBChatMsgInfo, Long> chatMsgDao = getChatMsgDao();
            chatMsgDao.executeRaw("ALTER TABLE `bb_chat_msg_info` ADD COLUMN whisper INT DEFAULT '0';");
            getDiscussionChatMsgDao();
            chatMsgDao.executeRaw("ALTER TABLE `bb_discussion_chat_msg_info` ADD COLUMN whisper INT DEFAULT '0';");
        }

        if (oldVersion < 30 && newVersion >= 30) {
            getDailyRecentDao().executeRaw("ALTER TABLE `bb_dl_recent_info` ADD COLUMN iteminfo_id LONG DEFAULT '0';");
        }

        if (oldVersion < 31 && newVersion >= 31) {
            getDailyLifeItemDao().executeRaw("ALTER TABLE `bb_dl_item_info` ADD COLUMN share_user_ids VARCHAR DEFAULT NULL;");
        }

        if (oldVersion < 32 && newVersion >= 32) {
            getUserDao().executeRaw("ALTER TABLE `bb_user_info` ADD COLUMN cover LONG DEFAULT '0';");
        }

        if (oldVersion < 33 && newVersion >= 33) {
            Dao<BBStickerPackageInfo, Integer> dao = getStickerPackageInfoDao();
            // The two columns are added before the UPDATE below, because setting package_state on
            // rows requires the column to exist; new rows and all existing rows start at state 0.
            dao.executeRaw("ALTER TABLE `bb_sticker_pkg_info` ADD COLUMN package_state INT DEFAULT '0';");
            dao.executeRaw("ALTER TABLE `bb_sticker_pkg_info` ADD COLUMN sample_icon VARCHAR DEFAULT NULL;");

            // After the ALTERs, only the package whose package_id is 1 is set to package_state 1;
            // every other existing package keeps the default 0.
            dao.executeRaw("UPDATE `bb_sticker_pkg_info` SET package_state=1 where package_id = 1;");
        }


        if (oldVersion < 34 && newVersion >= 34) {

            Dao<BBDiscussionInfo, Long> discussionInfoDao = getDiscussionInfoDao();
            // Adds topic_icon with default 0 and a nullable topic column to existing discussions;
            // rows created before this upgrade read back with those defaults.
            discussionInfoDao.executeRaw("ALTER TABLE `bb_discussion_info` ADD COLUMN topic_icon INT DEFAULT '0'");
            discussionInfoDao.executeRaw("ALTER TABLE `bb_discussion_info` ADD COLUMN topic VARCHAR DEFAULT NULL");
        }

        if (oldVersion < 35 && newVersion >= 35) {
            Dao<BBChatMsgInfo, Long> dao = getChatMsgDao();
            // Existing messages in both the buddy and discussion chat tables get whispertimer 10
            // from the column default.
            dao.executeRaw("ALTER TABLE `bb_chat_msg_info` ADD COLUMN whispertimer INT DEFAULT '10';");
            dao.executeRaw("ALTER TABLE `bb_discussion_chat_msg_info` ADD COLUMN whispertimer INT DEFAULT '10';");
        }

        if (oldVersion < 36 && newVersion >= 36) {
            Dao<BBDiscussionInfo, Long> discussionInfoDao = getDiscussionInfoDao();
            // Creates the vote and vote-option tables before adding active_vote_id, which defaults
            // to 0 for every existing discussion.
            TableUtils.createTableIfNotExists(connectionSource, BBVoteOptionInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, BBVoteInfo.class);
            discussionInfoDao.executeRaw("ALTER TABLE `bb_discussion_info` ADD COLUMN active_vote_id LONG DEFAULT '0';");
        }


        // This step is gated on oldVersion below 38 and newVersion at least 38, so it runs once
        // for any upgrade that starts below 38.
        if (oldVersion < 38 && newVersion >= 38) {
            Dao<BBChatMsgInfo, Long> chatMsgDao = getChatMsgDao();
            // Adds submetatag to both chat tables in one block, so an upgrade that fails on the
            // first statement leaves the discussion table without the column.
            chatMsgDao.executeRaw("ALTER TABLE `bb_chat_msg_info` ADD COLUMN submetatag VARCHAR DEFAULT ``;");
            chatMsgDao.executeRaw("ALTER TABLE `bb_discussion_chat_msg_info` ADD COLUMN submetatag VARCHAR DEFAULT ``;");
        }


        // Gated on oldVersion below 40, with a target of at least 40.
        if (oldVersion < 40 && newVersion >= 40) {
            // Adds a position column to sticker packages; existing packages all start at position
            // 0.
            getStickerPackageInfoDao().executeRaw("ALTER TABLE `bb_sticker_pkg_info` ADD COLUMN position INT DEFAULT '0';");
        }
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    public void init() {
        // Forces the database open on the calling thread, which is when SQLiteOpenHelper runs
        // onCreate or onUpgrade; calling it early keeps that schema work out of the first real
        // query.
        getReadableDatabase();
    }

    /**
     * Get a DAO for our table. The T is the data class which is used in the DAO.
     */
    @Override
    public <D extends Dao<T, ?>, T> D getDao(Class<T> clazz) throws SQLException {
        // Delegates to the base helper's DAO lookup; the typed getters below use DaoManager
        // directly and keep their own fields instead of going through this method.
        return super.getDao(clazz);
    }

    /**
     * The object cache stays off for users, so each query builds fresh BBUserInfo instances rather
     * than returning a shared cached object for the same id.
     */
    public Dao<BBUserInfo, Integer> getUserDao() throws SQLException {
        if (m_userDao == null) {
            m_userDao = DaoManager.createDao(getConnectionSource(), BBUserInfo.class);
            m_userDao.setObjectCache(false);
        }

        return m_userDao;
    }

    public Dao<BBLocalContactInfo, String> getContactDao() throws SQLException {
        if (m_contactDao == null) {
            m_contactDao = DaoManager.createDao(getConnectionSource(), BBLocalContactInfo.class);
            // With the object cache on, ORMLite returns the same instance for a given id across
            // queries on this DAO, so callers that change a returned object affect what later
            // reads of that id return.
            m_contactDao.setObjectCache(true);
        }

        return m_contactDao;
    }


    public Dao<BBExtraBuddyInfo, Integer> getExtraBuddyDao() throws SQLException {
        if (m_extraBuddyDao == null) {
            m_extraBuddyDao = DaoManager.createDao(getConnectionSource(), BBExtraBuddyInfo.class);
            m_extraBuddyDao.setObjectCache(true);
        }

        return m_extraBuddyDao;
    }

    public Dao<BBAccountInfo, Integer> getAccountDao() throws SQLException {
        if (m_accountInfoDao == null) {
            m_accountInfoDao = DaoManager.createDao(getConnectionSource(), BBAccountInfo.class);
            m_accountInfoDao.setObjectCache(true);
        }
        return m_accountInfoDao;
    }

    public Dao<BBBuddyIdInfo, Integer> getBuddyDao() throws SQLException {
        if (m_buddyDao == null) {
            m_buddyDao = DaoManager.createDao(getConnectionSource(), BBBuddyIdInfo.class);
            m_buddyDao.setObjectCache(true);
        }
        return m_buddyDao;
    }

    public Dao<BBChatMsgInfo, Long> getChatMsgDao() throws SQLException {
        if (m_chatMsgDao == null) {
            m_chatMsgDao = DaoManager.createDao(getConnectionSource(), BBChatMsgInfo.class);
            m_chatMsgDao.setObjectCache(true);
        }
        return m_chatMsgDao;
    }

    /**
     * Version rows are read without an object cache, so each read reflects the table rather than
     * an earlier instance.
     */
    public Dao<BBVersionInfo, Integer> getVersionDao() throws SQLException {
        if (m_versionDao == null) {
            m_versionDao = DaoManager.createDao(getConnectionSource(), BBVersionInfo.class);
            m_versionDao.setObjectCache(false);
        }

        return m_versionDao;
    }

    public Dao<BBDiscussionIdInfo, Long> getDiscussionIdDao() throws SQLException {
        if (m_discussionIdDao == null) {
            m_discussionIdDao = DaoManager.createDao(getConnectionSource(), BBDiscussionIdInfo.class);
            m_discussionIdDao.setObjectCache(true);
        }

        return m_discussionIdDao;
    }

    public Dao<BBDiscussionInfo, Long> getDiscussionInfoDao() throws SQLException {
        if (m_discussionInfoDao == null) {
            m_discussionInfoDao = DaoManager.createDao(getConnectionSource(), BBDiscussionInfo.class);
            m_discussionInfoDao.setObjectCache(true);
        }

        return m_discussionInfoDao;
    }

    public Dao<BBDiscussionChatMsgInfo, Long> getDiscussionChatMsgDao() throws SQLException {
        if (m_discussionChatMsgDao == null) {
            m_discussionChatMsgDao = DaoManager.createDao(getConnectionSource(), BBDiscussionChatMsgInfo.class);
            m_discussionChatMsgDao.setObjectCache(true);
        }

        return m_discussionChatMsgDao;
    }


    public Dao<BBDailyLifeItemInfo, Long> getDailyLifeItemDao() throws SQLException {
        if (m_dailyLifeItemDao == null) {
            m_dailyLifeItemDao = DaoManager.createDao(getConnectionSource(), BBDailyLifeItemInfo.class);
            m_dailyLifeItemDao.setObjectCache(true);
        }

        return m_dailyLifeItemDao;
    }

    public Dao<BBDailyCommentInfo, Long> getDailyLifeCommentInfoDao() throws SQLException {
        if (m_dailyLifeCommentInfoDao == null) {
            m_dailyLifeCommentInfoDao = DaoManager.createDao(getConnectionSource(), BBDailyCommentInfo.class);
            m_dailyLifeCommentInfoDao.setObjectCache(true);
        }

        return m_dailyLifeCommentInfoDao;
    }

    public Dao<BBRecentInfo, String> getRecentInfoDao() throws SQLException {
        if (m_recentInfoDao == null) {
            m_recentInfoDao = DaoManager.createDao(getConnectionSource(), BBRecentInfo.class);
            m_recentInfoDao.setObjectCache(true);
        }

        return m_recentInfoDao;
    }

    public Dao<BBDailyLifeRecentInfo, Long> getDailyRecentDao() throws SQLException {
        if (m_dailyRecentDao == null) {
            m_dailyRecentDao = DaoManager.createDao(getConnectionSource(), BBDailyLifeRecentInfo.class);
            m_dailyRecentDao.setObjectCache(true);
        }

        return m_dailyRecentDao;
    }

    public Dao<BBUnreadCountInfo, String> getUnreadCountInfoDao() throws SQLException {
        if (m_unreadCountInfoDao == null) {
            m_unreadCountInfoDao = DaoManager.createDao(getConnectionSource(), BBUnreadCountInfo.class);
            m_unreadCountInfoDao.setObjectCache(true);
        }

        return m_unreadCountInfoDao;
    }


    public Dao<BBDiscussionMemberInfo, Integer> getDiscussionMemberInfoDao() throws SQLException {
        if (m_discussionMemberInfoDao == null) {
            m_discussionMemberInfoDao = DaoManager.createDao(getConnectionSource(), BBDiscussionMemberInfo.class);
            m_discussionMemberInfoDao.setObjectCache(true);
        }

        return m_discussionMemberInfoDao;
    }

    public Dao<BBDailyCircleInfo, Integer> getDailyLifeCircleDao() throws SQLException {
        if (m_dailyLifeCircleDao == null) {
            m_dailyLifeCircleDao = DaoManager.createDao(getConnectionSource(), BBDailyCircleInfo.class);
            m_dailyLifeCircleDao.setObjectCache(true);
        }

        return m_dailyLifeCircleDao;
    }

    public Dao<BBDailyItemCircleInfo, Integer> getDailyLifeItemCircleDao() throws SQLException {
        if (__dailyLifeItemCircleDao == null) {
            __dailyLifeItemCircleDao = DaoManager.createDao(getConnectionSource(), BBDailyItemCircleInfo.class);
            __dailyLifeItemCircleDao.setObjectCache(true);
        }

        return __dailyLifeItemCircleDao;
    }

    /**
     * Creates a DAO for BBDailyCircleUserInfo into __dailyLifeCircleUserDao;
     * getDailyCircleUserInfoDao fills a different field for the same class.
     */
    public Dao<BBDailyCircleUserInfo, Integer> getDailyLifeCircleUserDao() throws SQLException {
        if (__dailyLifeCircleUserDao == null) {
            __dailyLifeCircleUserDao = DaoManager.createDao(getConnectionSource(), BBDailyCircleUserInfo.class);
            __dailyLifeCircleUserDao.setObjectCache(true);
        }

        return __dailyLifeCircleUserDao;
    }

    public Dao<BBDailyCircleVersionInfo, String> getDailyLifeCircleVersionDao() throws SQLException {
        if (__dailyLifeCircleVersionDao == null) {
            __dailyLifeCircleVersionDao = DaoManager.createDao(getConnectionSource(), BBDailyCircleVersionInfo.class);
            __dailyLifeCircleVersionDao.setObjectCache(true);
        }

        return __dailyLifeCircleVersionDao;
    }

    /**
     * Same entity as getDailyLifeCircleUserDao but kept in __dailyCircleUserInfoDao; each getter
     * creates its DAO independently on its first call.
     */
    public Dao<BBDailyCircleUserInfo, Integer> getDailyCircleUserInfoDao() throws SQLException {
        if (__dailyCircleUserInfoDao == null) {
            __dailyCircleUserInfoDao = DaoManager.createDao(getConnectionSource(), BBDailyCircleUserInfo.class);
            __dailyCircleUserInfoDao.setObjectCache(true);
        }

        return __dailyCircleUserInfoDao;
    }

    public Dao<BBDailyNotificationInfo, Long> getDailyNotificationInfoDao() throws SQLException {
        if (m_dailyNotificationInfoDao == null) {
            m_dailyNotificationInfoDao = DaoManager.createDao(getConnectionSource(), BBDailyNotificationInfo.class);
            m_dailyNotificationInfoDao.setObjectCache(true);
        }

        return m_dailyNotificationInfoDao;
    }

    public Dao<BBBuddyAliasInfo, Long> getUserAliasDao() throws SQLException {
        if (__userAliasDao == null) {
            __userAliasDao = DaoManager.createDao(getConnectionSource(), BBBuddyAliasInfo.class);
            __userAliasDao.setObjectCache(true);
        }

        return __userAliasDao;
    }

    /**
     * Gallery images are read with the object cache off, matching the user and version DAOs.
     */
    public Dao<BBCommunicationImageInfo, Integer> getGalleryDao() throws SQLException {
        if (__galleryDao == null) {
            __galleryDao = DaoManager.createDao(getConnectionSource(), BBCommunicationImageInfo.class);
            __galleryDao.setObjectCache(false);
        }

        return __galleryDao;
    }

    public Dao<BBStickerInfo, String> getStickerInfoDao() throws SQLException {
        if (__stickerInfoDao == null) {
            __stickerInfoDao = DaoManager.createDao(getConnectionSource(), BBStickerInfo.class);
            __stickerInfoDao.setObjectCache(true);
        }

        return __stickerInfoDao;
    }

    public Dao<BBStickerPackageInfo, Integer> getStickerPackageInfoDao() throws SQLException {
        if (__stickerPackageInfoDao == null) {
            __stickerPackageInfoDao = DaoManager.createDao(getConnectionSource(), BBStickerPackageInfo.class);
            __stickerPackageInfoDao.setObjectCache(true);
        }

        return __stickerPackageInfoDao;
    }

    public Dao<BBVoteInfo, Integer> getDiscussionVoteInfoDao() throws SQLException {
        if (__discussionVoteInfoDao == null) {
            __discussionVoteInfoDao = DaoManager.createDao(getConnectionSource(), BBVoteInfo.class);
            __discussionVoteInfoDao.setObjectCache(true);
        }

        return __discussionVoteInfoDao;
    }

    public Dao<BBVoteOptionInfo, Long> getDiscussionVoteOptionInfoDao() throws SQLException {
        if (__discussionVoteOptionInfoDao == null) {
            __discussionVoteOptionInfoDao = DaoManager.createDao(getConnectionSource(), BBVoteOptionInfo.class);
            __discussionVoteOptionInfoDao.setObjectCache(true);
        }

        return __discussionVoteOptionInfoDao;
    }

    /**
     * No setObjectCache call is made here, so this DAO keeps ORMLite's default, which leaves the
     * object cache off.
     */
    public Dao<BBWhisperInfo, String> getWhisperInfoDao() throws SQLException {
        if (__whisperInfoDao == null) {
            __whisperInfoDao = DaoManager.createDao(getConnectionSource(), BBWhisperInfo.class);
        }

        return __whisperInfoDao;
    }

    public Dao<BBFlakeInfo, Integer> getFlakeInfoDao() throws SQLException {
        if (__flakeInfoDao == null) {
            __flakeInfoDao = DaoManager.createDao(getConnectionSource(), BBFlakeInfo.class);
            __flakeInfoDao.setObjectCache(true);
        }

        return __flakeInfoDao;

    }

    public Dao<BBConfigInfo, String> getConfigInfoDao() throws SQLException {
        if (__configInfoDao == null) {
            __configInfoDao = DaoManager.createDao(getConnectionSource(), BBConfigInfo.class);
            __configInfoDao.setObjectCache(true);
        }

        return __configInfoDao;

    }

    public Dao<BBNonBuddyChatMsgInfo, Integer> getNonBuddyChatMsgInfoDao() throws SQLException {
        if (__nonBodduChatMsgInfoDao == null) {
            __nonBodduChatMsgInfoDao = DaoManager.createDao(getConnectionSource(), BBNonBuddyChatMsgInfo.class);
            __nonBodduChatMsgInfoDao.setObjectCache(true);
        }

        return __nonBodduChatMsgInfoDao;
    }

    public Dao<BBUserExtendedInfo, Integer> getUserExtensiveInfoDao() throws SQLException {
        if (__userExtensiveInfoDao == null) {
            __userExtensiveInfoDao = DaoManager.createDao(getConnectionSource(), BBUserExtendedInfo.class);
            __userExtensiveInfoDao.setObjectCache(true);
        }

        return __userExtensiveInfoDao;
    }

    /**
     * Like the whisper, flip, geo, banner and pending-task getters, this one leaves the object
     * cache at ORMLite's default.
     */
    public Dao<BBLookAroundInfo, Integer> getLookAroundInfoDao() throws SQLException {
        if (__lookAroundInfoDao == null) {
            __lookAroundInfoDao = DaoManager.createDao(getConnectionSource(), BBLookAroundInfo.class);
        }

        return __lookAroundInfoDao;
    }


    public Dao<BBUserFlipInfo, Integer> getFlipInfoDao() throws SQLException {
        if (__userFlipInfoDao == null) {
            __userFlipInfoDao = DaoManager.createDao(getConnectionSource(), BBUserFlipInfo.class);
        }

        return __userFlipInfoDao;
    }

    public Dao<BBUserGeoInfo, Integer> getUserGeoInfoDao() throws SQLException {
        if (__userGeoInfoDao == null) {
            __userGeoInfoDao = DaoManager.createDao(getConnectionSource(), BBUserGeoInfo.class);
        }

        return __userGeoInfoDao;
    }

    public Dao<BBBannerAdInfo, Integer> getBannerAdInfoDao() throws SQLException {
        if (__bannerAdInfoDao == null) {
            __bannerAdInfoDao = DaoManager.createDao(getConnectionSource(), BBBannerAdInfo.class);
        }

        return __bannerAdInfoDao;
    }

    /**
     * Protected rather than public, so only this class, its subclasses and code in the same
     * package can reach the pending-task DAO; it lazily creates and caches the DAO like the public
     * getters.
     */
    protected Dao<BBPendingTaskInfo, Integer> getPendingTaskDao() throws SQLException {
        if (__pendingTaskInfoDao == null) {
            __pendingTaskInfoDao = DaoManager.createDao(getConnectionSource(), BBPendingTaskInfo.class);
        }

        return __pendingTaskInfoDao;
    }
}
