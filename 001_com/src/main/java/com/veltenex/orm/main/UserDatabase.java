/*
 * UserDatabase is the process-wide store for one signed-in user's data, built on ORMLite DAOs that
 * come from a BBDatabaseHelper. getInstance creates the singleton lazily, and on each call it
 * reopens the helper through initForUser whenever BlockManager reports a positive user id that
 * differs from the one already open. The query and write methods read and change buddy, user,
 * chat, discussion, whisper, version and geo rows; most of them catch SQLException, log it and
 * then return null, a fallback object or nothing. The many public fields are extra references to a
 * small set of manager objects that were built with this instance. The version table doubles as an
 * int settings store, read through getVersionByTag.
 */
package com.veltenex.orm.main;

import android.content.Context;

import com.veltenex.app.BuildSwitches;
import com.veltenex.app.AppInitializer;
import com.veltenex.bean.BBBuddyIdInfo;
import com.veltenex.bean.BBChatMsgInfo;
import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.bean.BBDiscussionIdInfo;
import com.veltenex.bean.BBDiscussionInfo;
import com.veltenex.bean.BBLocalContactInfo;
import com.veltenex.bean.BBLookAroundInfo;
import com.veltenex.bean.BBUserGeoInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.bean.BBVersionInfo;
import com.veltenex.bean.BBWhisperInfo;
import com.veltenex.media.BlockManager;
import com.veltenex.util.AppLog;
import com.veltenex.util.TimeUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.misc.TransactionManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserDatabase {
    /**
     * Null until initForUser runs with a positive id. The query methods use it directly with no
     * null check, so a user database must be opened before any of them is called.
     */
    public BBDatabaseHelper dbHelper;
    /** The objects the DAOs keep in memory; clear() drops the chat messages' (the rows stay). */
    public final DaoCache cache = new DaoCache();
    /**
     * Refers to the same DaoCache object as cache, so clearing through either name does the same
     * thing.
     */
    public final DaoCache cacheDao = cache;

    /** The same helper as dbHelper, under the names the stores of other versions use. */
    public BBDatabaseHelper ormHelper;
    public BBDatabaseHelper helper;
    
    /**
     * Id of the user whose database is open. It stays 0 until the first open, and initForUser
     * rejects ids of 0 or less, so 0 means no user database has been opened yet.
     */
    private int userVersion;
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * partly constructed object.
     */
    private static volatile UserDatabase instance = null;
    
    /**
     * Mutable, unlike NO_VERSION. getVersionByTag returns whatever this holds at the time of the
     * call, so assigning it changes what every missing tag reads as.
     */
    public static int defaultVersion = -1;
    /** What the version and setting reads give for a tag with no row (see getVersionByTag). */
    public static final int NO_VERSION = -1;
    public static final int INITIAL_VERSION = NO_VERSION;
    public static final int VERSION_FRESH = NO_VERSION;
    public static final int DEFAULT_SETTING = NO_VERSION;

    /**
     * Each manager is constructed together with this object and receives it, which happens before
     * initForUser has set dbHelper.
     */
    public ContactManager contactOps = new ContactManager(this);
    public ExtraBuddyManager accountOps = new ExtraBuddyManager(this);
    public AccountInfoManager discussionOps = new AccountInfoManager(this);
    public UserInfoManager extraBuddyOps = new UserInfoManager(this);
    public ChatMsgManager buddyOps = new ChatMsgManager(this);
    public DailyItemStore chatMsgOps = new DailyItemStore(this);
    public DailyCommentStore whisperOps = new DailyCommentStore(this);
    public NotificationStore versionOps = new NotificationStore(this);

    public RecentInfoManager userOps = new RecentInfoManager(this);
    public RecentStore userAliasOps = new RecentStore(this);
    public UnreadCountManager userGeoOps = new UnreadCountManager(this);

    public DiscussionIdStore lifeCircleOps = new DiscussionIdStore(this);
    public DiscussionMemberStore lifeItemOps = new DiscussionMemberStore(this);
    public DiscussionChatMsgStore recentOps = new DiscussionChatMsgStore(this);

    public DailyItemCircleManager unreadOps = new DailyItemCircleManager(this);
    public GalleryManager notificationOps = new GalleryManager(this);
    public StickerInfoManager stickerOps = new StickerInfoManager(this);
    public StickerPackageManager galleryOps = new StickerPackageManager(this);

    public DiscussionVoteStore voteOps = new DiscussionVoteStore(this);
    public FlakeInfoManager configOps = new FlakeInfoManager(this);
    public ConfigManager lookAroundOps = new ConfigManager(this);
    public NonBuddyChatMsgManager flakeOps = new NonBuddyChatMsgManager(this);
    public UserExtendedInfoManager memberOps = new UserExtendedInfoManager(this);
    public LookAroundInfoManager nonBuddyOps = new LookAroundInfoManager(this);
    public FlipInfoManager dailyOps = new FlipInfoManager(this);
    public UserGeoInfoManager chatMsgCacheOps = new UserGeoInfoManager(this);
    public BannerAdManager whisperTracker = new BannerAdManager(this);
    public PendingTaskManager stickerPackOps = new PendingTaskManager(this);

    // The same stores under the names that callers of other versions use.
    public FlakeInfoManager flakeDao = configOps;
    public ConfigManager configStore = lookAroundOps;
    public DailyItemStore itemDao = chatMsgOps;
    public AccountInfoManager accountDao = discussionOps;
    public AccountInfoManager accountInfoDao = discussionOps;
    public FlakeInfoManager flakeDAO = configOps;
    public ExtraBuddyManager extraBuddyDao = accountOps;
    public ExtraBuddyManager extraBuddyInfoDao = accountOps;
    public ExtraBuddyManager buddyDao = accountOps;
    /** Buddies found through the phone book or Facebook, kept as recommendations. */
    public ExtraBuddyManager contactDao = accountOps;
    public GalleryManager galleryDao = notificationOps;
    public GalleryManager imageInfoDao = notificationOps;
    public DiscussionVoteStore voteDao = voteOps;
    public AccountInfoManager userDao = discussionOps;
    public DailyItemStore dailyLifeDao = chatMsgOps;
    public DailyItemStore dailyLifeItemDao = chatMsgOps;
    public DailyItemStore dailyItemDao = chatMsgOps;
    public DailyCommentStore commentDao = whisperOps;
    public RecentInfoManager recentDao = userOps;
    public StickerPackageManager packageDao = galleryOps;
    public StickerInfoManager stickerInfoDao = stickerOps;
    public StickerInfoManager stickerDao = stickerOps;
    public StickerInfoManager recentStickerDao = stickerOps;
    public NotificationStore notificationStore = versionOps;
    public NotificationStore notificationDao = versionOps;
    public NotificationStore updateDao = versionOps;
    public NotificationStore buzzCommentDao = versionOps;
    public DailyCommentStore dao = whisperOps;
    public ExtraBuddyManager recommendDao = accountOps;
    public ExtraBuddyManager requestTable = accountOps;
    public ChatMsgManager chatDao = buddyOps;
    public ChatMsgManager unReadChatMessageDao = buddyOps;
    public DiscussionChatMsgStore unReadGroupMessageDao = recentOps;
    public UserInfoManager userInfoDao = extraBuddyOps;
    public UserExtendedInfoManager userExtendedInfoDao = memberOps;
    public UserExtendedInfoManager extendedInfoDao = memberOps;
    public UserGeoInfoManager geoInfoDao = chatMsgCacheOps;
    public UserGeoInfoManager userGeoDao = chatMsgCacheOps;
    public UserGeoInfoManager nearbyDao = chatMsgCacheOps;
    public LookAroundInfoManager lookAroundDao = nonBuddyOps;
    public NonBuddyChatMsgManager nonBuddyDao = flakeOps;
    public NonBuddyChatMsgManager nonBuddyChatDao = flakeOps;
    public NonBuddyChatMsgManager nonBuddyChatTable = flakeOps;
    public PendingTaskManager pendingTaskDao = stickerPackOps;
    public DailyItemCircleManager itemCircleDao = unreadOps;
    public RecentStore recentStore = userAliasOps;

    /**
     * Built lazily by circleDao. initForUser does not reset it, so it outlives a switch to another
     * user.
     */
    private DailyCircleManager subDaoHelper;

    /**
     * Get the singleton instance
     * 
     * @return singleton instance
     */
    public static UserDatabase getInstance() {
		// The first check skips the lock once the instance exists. The second check, made under
		// the lock, stops two threads that both saw null from creating two instances.
		if (instance == null) {
			synchronized (UserDatabase.class) {
				if (instance == null) {
					instance = new UserDatabase();
				}
			}
		}

		// check user id here
		int userId = BlockManager.getInstance().getUserId();
		if (userId >0)  instance.initForUser(userId);

		return instance;
	}

    /**
     * initialize database manager
     */
    private UserDatabase() {
        AppLog.d("init database manager");
    }

	/**
	 * Switches this object to the given user's database. It does nothing when the id is not
	 * positive or is already open. For example, after opening user 42, a second call with 42
	 * returns immediately, and a call with 0 returns and keeps user 42's helper.
	 */
	public final void initForUser(int userId) {
		if (userId <= 0 || userVersion == userId) return;
        
        AppLog.d("check db manager %d -  proceed to initialized", userId);
    	// The previous user's helper is closed before it is replaced, and all three alias fields
    	// are cleared together so that none of them keeps pointing at the closed helper.
    	if (dbHelper != null){
    		dbHelper.close();
    		dbHelper = null;
    		ormHelper = null;
    		helper = null;
    	}
    	
        userVersion = userId;
        Context appContext = AppInitializer.getApplication().getApplicationContext();
        
        // For user 42 this gives "user_42.db", the file that is deleted when the clear switch is
        // on.
        String databaseName = String.format("user_%d.db", userId);
        // When the build switch is set, the file is removed before migration and opening, so each
        // open starts from an empty database.
        if (BuildSwitches.CLEAR_USER_DATABASE) {
            AppInitializer.getApplication().deleteDatabase(databaseName);
        }
        
    	// Migration runs before the helper is constructed and init is called, so the helper opens
    	// storage that has already been migrated.
    	BBDatabaseHelper.migration(appContext, "user", userVersion);
        dbHelper = new BBDatabaseHelper(appContext, "user", userVersion);
        ormHelper = dbHelper;
        helper = dbHelper;
        dbHelper.init();
	}

    /**
     * Clears the object cache of each listed DAO, closes the helper and clears ORMLite's global
     * DAO caches. All the clearObjectCache calls share one try block, so a SQLException from any
     * getter skips the caches after it, but the close still happens. The singleton is reset even
     * when no helper was open; the next getInstance builds a fresh object with userVersion 0,
     * while code that kept the old reference still holds the closed helper.
     */
    public final void close() {
        if (dbHelper != null) {
            try {
            	dbHelper.getUserDao().clearObjectCache();
            	dbHelper.getContactDao().clearObjectCache();
            	dbHelper.getExtraBuddyDao().clearObjectCache();
            	dbHelper.getAccountDao().clearObjectCache();
            	dbHelper.getBuddyDao().clearObjectCache();
                dbHelper.getChatMsgDao().clearObjectCache();
                dbHelper.getVersionDao().clearObjectCache();
                dbHelper.getDiscussionIdDao().clearObjectCache();
                dbHelper.getDiscussionInfoDao().clearObjectCache();
                dbHelper.getDiscussionChatMsgDao().clearObjectCache();
                dbHelper.getDailyLifeItemDao().clearObjectCache();
                dbHelper.getDailyLifeCommentInfoDao().clearObjectCache();
                dbHelper.getRecentInfoDao().clearObjectCache();
                dbHelper.getDailyRecentDao().clearObjectCache();
                dbHelper.getUnreadCountInfoDao().clearObjectCache();
                dbHelper.getDiscussionMemberInfoDao().clearObjectCache();
                dbHelper.getDailyLifeCircleDao().clearObjectCache();
                dbHelper.getDailyLifeItemCircleDao().clearObjectCache();
                dbHelper.getDailyLifeCircleUserDao().clearObjectCache();
                dbHelper.getDailyLifeCircleVersionDao().clearObjectCache();
                dbHelper.getDailyCircleUserInfoDao().clearObjectCache();
                dbHelper.getDailyNotificationInfoDao().clearObjectCache();
                dbHelper.getUserAliasDao().clearObjectCache();
                dbHelper.getGalleryDao().clearObjectCache();
                dbHelper.getStickerInfoDao().clearObjectCache();
                dbHelper.getStickerPackageInfoDao().clearObjectCache();
                dbHelper.getDiscussionVoteInfoDao().clearObjectCache();
                dbHelper.getDiscussionVoteOptionInfoDao().clearObjectCache();
                dbHelper.getWhisperInfoDao().clearObjectCache();
                dbHelper.getFlakeInfoDao().clearObjectCache();
                dbHelper.getConfigInfoDao().clearObjectCache();
                dbHelper.getNonBuddyChatMsgInfoDao().clearObjectCache();
                dbHelper.getLookAroundInfoDao().clearObjectCache();
            } catch (SQLException e) {
                AppLog.logException(e);
            }

            dbHelper.close();
            // DaoManager caches DAOs globally by connection source and class. Clearing those
            // caches stops later helpers from reusing DAOs that are bound to the closed
            // connection.
            DaoManager.clearCache();
            DaoManager.clearDaoCache();
        }
        instance = null;
    }

    /**
     * Orders the discussion's messages by createtime, newest first, and takes the first row.
     * Returns null when the discussion has no messages or the query fails.
     */
    public final BBDiscussionChatMsgInfo getLastDiscussionChatMsg(final long discussionId) {
        BBDiscussionChatMsgInfo info = null;
        try {
            info = dbHelper.getDiscussionChatMsgDao().queryBuilder().orderBy("createtime", false).where().eq("discussionid", discussionId).queryForFirst();
        } catch (SQLException e) {
            AppLog.logException(e);
        }

        return info;
    }

    /**
     * Looks up the whisper row by the combined key that generateQueryId builds from chatId and
     * chatType. If no row exists, it stores a new one with a timer of 10. Returns null on any
     * SQLException, even one thrown after the row was created.
     */
    public final BBWhisperInfo getOrCreateWhisper(long chatId, int chatType) {
        BBWhisperInfo info = null;
        try {
            info = dbHelper.getWhisperInfoDao().queryBuilder().where()
                    .eq("chat_id", BBWhisperInfo.generateQueryId(chatId, chatType)).queryForFirst();
            if (info == null) {
                info = new BBWhisperInfo();
                info.setTimer(10);
                info.setChatId(chatId, chatType);
                dbHelper.getWhisperInfoDao().create(info);
            }
        } catch (SQLException e) {
            AppLog.logException(e);
            info = null;
        }

        return info;
    }

    /**
     * Catches every Exception here, not only SQLException, and only logs it.
     */
    public final void updateBuddy(BBBuddyIdInfo info) {
        try {
            dbHelper.getBuddyDao().update(info);
        } catch (Exception e) {
            AppLog.logException(e);
        }
    }

    /**
     * Applies removals and additions to the stored buddies and returns the updated list for one
     * type. Removals are deleted before the current list is read, so the list already reflects
     * them. Each addition is created and then read back. Both lists must be non-null. If
     * queryBuddiesByType fails and returns null, the removeAll call throws, the broad catch
     * handles it, and the method returns null.
     */
    public final List<BBBuddyIdInfo> replaceBuddies(List<BBBuddyIdInfo> toAdd, List<BBBuddyIdInfo> toRemove, int type) {
        List<BBBuddyIdInfo> results = null;
        try {
            Dao<BBBuddyIdInfo, Integer> dao = dbHelper.getBuddyDao();
            if (!toRemove.isEmpty()) {
                dao.delete(toRemove);
            }

            results = queryBuddiesByType(type);// get the current buddy list

            List<BBBuddyIdInfo> added = new ArrayList<BBBuddyIdInfo>();
            for (BBBuddyIdInfo entry : toAdd) {
                dao.create(entry);
                // create fills in the entry's generated id, and reading the row back by that id
                // returns the object as ORMLite stored it.
                BBBuddyIdInfo newEntry = dao.queryForId(entry.getId());
                added.add(newEntry);
            }

            // removeAll depends on BBBuddyIdInfo equality to match the removed entries against the
            // list that was just queried.
            results.removeAll(toRemove); // remove buddies to be removed
            results.addAll(added); // add buddy
        } catch (Exception e) {
            AppLog.logException(e);
            results = null;
        }

        return results;
    }

    /**
     * callBatchTasks runs the task's call with ORMLite batch mode on, so its inserts skip
     * per-statement overhead. The list the task returns becomes the result, or the result is null
     * when it throws.
     */
    public final List<BBBuddyIdInfo> batchSaveBuddies(final List<BBBuddyIdInfo> list) {
        List<BBBuddyIdInfo> results = null;

        try {
            final Dao<BBBuddyIdInfo, Integer> accountDao = dbHelper.getBuddyDao();

            results = accountDao.callBatchTasks(new BuddyIdBatchTask(this, list, accountDao));
        } catch (SQLException e) {
            AppLog.logException(e);
        } catch (Exception e) {
            AppLog.logException(e);
        }

        return results;
    }

    /**
     * Loads every buddy row. Rows reporting isEmpty are dropped from the result and deleted from
     * the table, and the remaining rows are kept only when their user info type equals types[0].
     * At least one type must be passed: with none, types[0] throws ArrayIndexOutOfBoundsException,
     * which this SQLException catch does not handle.
     */
    public final List<BBBuddyIdInfo> queryBuddiesByType(int... types) {
        List<BBBuddyIdInfo> userInfos = null;

        try {
            Dao<BBBuddyIdInfo, Integer> dao = dbHelper.getBuddyDao();
            userInfos = dao.queryForAll();
            if (userInfos == null) {
                return null;
            }

            List<BBBuddyIdInfo> toBeRemoved = new ArrayList<BBBuddyIdInfo>();

            Iterator<BBBuddyIdInfo> iter = userInfos.iterator();
            while (iter.hasNext()) {
                BBBuddyIdInfo buddyId = iter.next();
                if (buddyId.isEmpty()) {
                    toBeRemoved.add(buddyId);
                    // Removing through the iterator keeps the loop from throwing
                    // ConcurrentModificationException.
                    iter.remove();
                    continue;
                }

                if (buddyId.getUserInfo().getType() != types[0]) {
                    iter.remove();
                }
            }

            // Empty rows are deleted only after the loop, so every call of this query also cleans
            // up those rows as a side effect.
            dao.delete(toBeRemoved);
        } catch (SQLException e) {
            AppLog.logException(e);
            userInfos = null;
        }

        return userInfos;
    }

    /**
     * Returns the buddies whose isService is true, of any type, in a new list. Unlike
     * queryBuddiesByType it deletes nothing.
     */
    public final List<BBBuddyIdInfo> queryServiceBuddies() {
        List<BBBuddyIdInfo> userInfos = null;

        try {
            Dao<BBBuddyIdInfo, Integer> dao = dbHelper.getBuddyDao();
            List<BBBuddyIdInfo> toCheck = dao.queryForAll();
            if (toCheck == null) {
                return null;
            }

            userInfos = new ArrayList<BBBuddyIdInfo>();

            for (BBBuddyIdInfo entry : toCheck) {
                if (entry.isService()) {
                    userInfos.add(entry);
                }
            }

        } catch (SQLException e) {
            AppLog.logException(e);
            userInfos = null;
        }

        return userInfos;
    }

    /**
     * Returns one page of a user's messages, newest first. A fromTime of 0 asks for the newest
     * page. Any other value asks for messages strictly older than it, so passing the oldest
     * createtime of the previous page gives the next page. Messages whose createtime equals
     * fromTime are not included.
     */
    public final List<BBChatMsgInfo> queryChatHistory(int userId, long fromTime, Long limit) {
        List<BBChatMsgInfo> records = null;

        try {
            Dao<BBChatMsgInfo, Long> dao = dbHelper.getChatMsgDao();
            
            if (fromTime == 0) {
            	records = dao.queryBuilder().limit(limit).orderBy("createtime", false).where().eq(BBChatMsgInfo.FIELD_NAME_USER_ID, userId).query();
            } else {
            	records = dao.queryBuilder().limit(limit).orderBy("createtime", false).where().eq(BBChatMsgInfo.FIELD_NAME_USER_ID, userId).and().lt("createtime", fromTime).query();
            }
        } catch (SQLException e) {
            AppLog.logException(e);
            records = null;
        }

        return records;
    }

    /**
     * All users' messages, newest first: limit rows from offset (a null limit means all). Null on
     * error.
     */
    public final List<BBChatMsgInfo> getChatMessages(long offset, Long limit) {
        try {
            QueryBuilder<BBChatMsgInfo, Long> builder = dbHelper.getChatMsgDao().queryBuilder();
            builder.orderBy("createtime", false).limit(limit);
            // An offset is applied only when it is positive, so 0 or a negative value starts from
            // the newest message.
            if (offset > 0) {
                builder.offset(Long.valueOf(offset));
            }
            return builder.query();
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        return null;
    }

    /**
     * Pages through messages of every user whose meta tag is the fixed value below. It uses the
     * same rule as queryChatHistory: 0 means the newest page, and otherwise only rows strictly
     * older than timeStamp are returned.
     */
    public final List<BBChatMsgInfo> queryMessages(long timeStamp, Long size) {
        List<BBChatMsgInfo> all = null;
        try {
            Dao<BBChatMsgInfo, Long> dao = dbHelper.getChatMsgDao();
            if (timeStamp == 0) {
                all = dao.queryBuilder().limit(size).orderBy("createtime", false).where()
                        .eq(BBChatMsgInfo.FIELD_NAME_META_TAG, "ex.gamemsg.r").query();
            } else {
                all = dao.queryBuilder().limit(size).orderBy("createtime", false).where()
                        .eq(BBChatMsgInfo.FIELD_NAME_META_TAG, "ex.gamemsg.r").and()
                        .lt("createtime", timeStamp).query();
            }
        } catch (SQLException e) {
            AppLog.logException(e);
            all = null;
        }

        return all;
    }

    /**
     * Newest message for the user by createtime, or null when there is none or the query fails.
     */
    public final BBChatMsgInfo getLatestChatMsgByUser(int userId) {
        BBChatMsgInfo info = null;

        try {
            Dao<BBChatMsgInfo, Long> dao = dbHelper.getChatMsgDao();

            info = dao.queryBuilder().orderBy("createtime", false).where().eq(BBChatMsgInfo.FIELD_NAME_USER_ID, userId).queryForFirst();
        } catch (SQLException e) {
            AppLog.logException(e);
            info = null;
        }

        return info;
    }

    /**
     * Reads only. Returns null both when no row exists and when the query fails, so callers cannot
     * tell the two cases apart.
     */
    public final BBUserInfo getUserInfo(int userId) {
        BBUserInfo info = null;
        try {
            info = dbHelper.getUserDao().queryForId(userId);
        } catch (SQLException e) {
            AppLog.error("get user info:%s", e);
            info = null;
        }
        return info;
    }

    /**
     * The batch task receives this object, the list and the DAO. Failures are only logged, so
     * callers are not told whether the users were saved.
     */
    public final void saveUsers(final List<BBUserInfo> userList) {
        try {
            final Dao<BBUserInfo, Integer> accountDao = dbHelper.getUserDao();

            accountDao.callBatchTasks(new UserInfoListBatchTask(this, userList, accountDao));
        } catch (Exception e) {
            AppLog.error("insert user exception info:%s", e);
        }
    }

    /**
     * Version tag 7 is written only after the batch returns, so an exception in the batch leaves
     * the stored version unchanged.
     */
    public final void saveLikes(final List<Integer> userList, int version) {
        try {
            final Dao<BBUserInfo, Integer> accountDao = dbHelper.getUserDao();

            accountDao.callBatchTasks(new LikeUpdateTask(this, accountDao, userList));

            saveVersion(7, version);
        } catch (Exception e) {
            AppLog.error("insert user exception info:%s", e);
        }
    }

    /**
     * Runs SetLikeTask over the listed users in batch mode on the user DAO. Errors are only
     * logged.
     */
    public final void markBuddiesDeleted(final List<Integer> users, boolean like) {
        try {
            final Dao<BBUserInfo, Integer> accountDao = dbHelper.getUserDao();

            accountDao.callBatchTasks(new SetLikeTask(this, users, false, accountDao));
        } catch (Exception e) {
            AppLog.error("update like exception info:%s", e);
        }
    }

    /**
     * Does nothing when the user has no stored row; it never creates one.
     */
    public final void setUserLike(int userId, boolean like) {
        try {
            Dao<BBUserInfo, Integer> accountDao = dbHelper.getUserDao();
            BBUserInfo userInfo = accountDao.queryForId(userId);
            if (userInfo != null) {
                userInfo.setLike(like);
                accountDao.update(userInfo);
            }
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /**
     * Never returns null. A missing user is stored as a new row that has only its id. When the
     * database fails, debug builds throw so the error is seen at once; other builds return an
     * unsaved object that has only the id.
     */
    public final BBUserInfo getOrCreateUser(int userId) {
        BBUserInfo userInfo = null;

        try {
            Dao<BBUserInfo, Integer> dao = dbHelper.getUserDao();
            userInfo = dao.queryForId(userId);
            if (userInfo == null) {
                userInfo = new BBUserInfo();
                userInfo.setUserId(userId);
                
                dao.create(userInfo);
            }
        } catch (SQLException e) {
            AppLog.logException(e);

            if (BuildSwitches.DEBUG) {
                throw new RuntimeException("[IMPORTANT] user info database error, look at stack trace above");
            } 
            
            userInfo = new BBUserInfo();
            userInfo.setUserId(userId);
        }

        return userInfo;
    }
    
    /**
     * Selects chat messages of type 1 in SQL and then keeps those whose whisper value is 7. On
     * error it returns the list built so far, which is empty, rather than null.
     */
    public final List<BBChatMsgInfo> getWhisperChatMsgs() {
        List<BBChatMsgInfo> list = new ArrayList<BBChatMsgInfo>();
        List<BBChatMsgInfo> allList = null;
        Dao<BBChatMsgInfo, Long> accDao;
        try {
            TimeUtils.getCurrentMillis();
            accDao = dbHelper.getChatMsgDao();
            allList = accDao.queryBuilder().where().eq("type", 1).query();

            for (BBChatMsgInfo info : allList) {
                if (info.getWhisper() == 7) {
                    list.add(info);
                }
            }
        } catch (SQLException e) {
            AppLog.error("Error Whisper visited chats:%s", e.toString());
        }
        return list;
    }

    /**
     * Messages whose state is 0 and whose from id is 0. Returns null on error.
     */
    public final List<BBChatMsgInfo> getUnsentChats() {
        List<BBChatMsgInfo> list = null;
        Dao<BBChatMsgInfo, Long> accDao;
        try {
            ArrayList<Integer> l = new ArrayList<Integer>(1);
            l.add(0);
            accDao = dbHelper.getChatMsgDao();
            // The in() clause receives a one-element list, which matches the same rows as an
            // equality test on state 0.
            list = accDao.queryBuilder().where().in(BBChatMsgInfo.FIELD_NAME_STATE, l).and().eq(BBChatMsgInfo.FIELD_NAME_FROM_ID, 0).query();
        } catch (SQLException e) {
            AppLog.error("Error Retrieving chats:%s", e.toString());
            list = null;
        }
        return list;
    }

    /**
     * Discussion messages whose state is 0 and whose user id field is 0. Returns null on error.
     */
    public final List<BBDiscussionChatMsgInfo> getUnsentDiscussionChats() {
        List<BBDiscussionChatMsgInfo> list = null;
        Dao<BBDiscussionChatMsgInfo, Long> accDao;

        try {
            ArrayList<Integer> l = new ArrayList<Integer>(1);
            l.add(0);
            accDao = dbHelper.getDiscussionChatMsgDao();
            list = accDao.queryBuilder().where().in("state", l).and().eq(BBDiscussionChatMsgInfo.FIELD_NAME_USER_ID, 0).query();
        } catch (SQLException e) {
            AppLog.error("Error Retrieving chats:%s", e.toString());
            list = null;
        }

        return list;
    }

    public final BBChatMsgInfo getChatMessage(long msgId) {
        BBChatMsgInfo info = null;
        Dao<BBChatMsgInfo, Long> accDao;
        try {
            accDao = dbHelper.getChatMsgDao();
            info = accDao.queryForId(msgId);
        } catch (SQLException e) {
            AppLog.error("save BBNonBuddyChatMsgInfo:%s", e.toString());
            info = null;
        }

        return info;
    }

    /**
     * Returns the message only when its discussion id matches. A message id that exists in another
     * discussion gives null, just as a missing one does.
     */
    public final BBDiscussionChatMsgInfo getDiscussionChatMsg(long discussionId, long msgId) {
        BBDiscussionChatMsgInfo info = null;
        try {
            info = dbHelper.getDiscussionChatMsgDao().queryForId(msgId);
            if (info == null) {
                info = null;
            } else if (info.getDiscussionid() != discussionId) {
                // Message not in discussion
                info = null;
            }
        } catch (SQLException e) {
            AppLog.error("save BBNonBuddyChatMsgInfo:%s", e.toString());
            info = null;
        }

        return info;
    }

    /**
     * An upsert keyed by tag: an existing row has its version overwritten, and a missing one is
     * created. For example, calling saveVersion(7, 12) twice leaves one row, tag 7 with version
     * 12.
     */
    public final void saveVersion(int tag, int version) {
        Dao<BBVersionInfo, Integer> accDao;
        try {
            accDao = dbHelper.getVersionDao();
            BBVersionInfo info = accDao.queryForId(tag);
            if (info == null) {
                info = new BBVersionInfo();
                info.setVersiontag(tag);
            }
            info.setVersion(version);
            accDao.createOrUpdate(info);
        } catch (SQLException e) {
            AppLog.error("save saveVersion:%s", e.toString());
        }
    }

    /**
     * Removes the object from the chat DAO's object cache without touching its row, so the next
     * query reads a fresh copy from the database.
     */
    public final void detach(BBChatMsgInfo chatMsgInfo) {
        try {
            dbHelper.getChatMsgDao().getObjectCache().remove(BBChatMsgInfo.class, chatMsgInfo);
        } catch (SQLException e) {
            AppLog.error("save BBNonBuddyChatMsgInfo:%s", e.toString());
        }
    }

    public final List<BBDiscussionIdInfo> getDiscussionList() {
        List<BBDiscussionIdInfo> list = null;
        try {
            list = dbHelper.getDiscussionIdDao().queryForAll();
        } catch (SQLException e) {
            AppLog.error(" getDiscussionList error:%s",e.toString());
            list = null;
        }
        return list;
    }

    /**
     * Returns the stored version for the tag. A missing row or a failed query gives
     * defaultVersion, which is -1 unless something has changed it. For example, after
     * saveVersion(7, 12) this returns 12 for tag 7 and -1 for a tag that was never saved.
     */
    public final int getVersionByTag(int tag) {
        int version = defaultVersion;
        try {
            BBVersionInfo bbVersionInfo = dbHelper.getVersionDao().queryForId(tag);
            if (bbVersionInfo == null) {
                AppLog.error("Load version by tag error:%d", tag);
                version = defaultVersion;
            } else {
                AppLog.d("Load  version:%s", bbVersionInfo);
                version = bbVersionInfo.getVersion();
            }
        } catch (SQLException e) {
            AppLog.error(" getDiscussionList error:%s", e.toString());
            version = defaultVersion;
        }
        return version;
    }

    /**
     * Creates the discussion row when it is missing and reads it back, so the returned object
     * carries the stored defaults. It is null only when a query fails.
     */
    public final BBDiscussionInfo getDiscussionInfo(long discussionId) {
        BBDiscussionInfo info = null;
        try {
            final Dao<BBDiscussionInfo, Long> infoDao = dbHelper.getDiscussionInfoDao();
            info = infoDao.queryForId(discussionId);
            if (info == null) {
                info = new BBDiscussionInfo();
                info.setDiscussionId(discussionId);
                infoDao.create(info);
                info = infoDao.queryForId(discussionId);
            }
        } catch (SQLException e) {
            AppLog.error(" getDiscussionList error:%s", e.toString());
            info = null;
        }
        return info;
    }

    /**
     * Returns the id row for the discussion, creating it when it is missing. Unlike
     * getDiscussionInfo, it returns the object it created without reading it back.
     */
    public final BBDiscussionIdInfo getOrCreateDiscussionId(long discussionId) {
        BBDiscussionIdInfo info = null;
        try {
            final Dao<BBDiscussionIdInfo, Long> infoDao = dbHelper.getDiscussionIdDao();
            info = infoDao.queryForId(discussionId);
            if (info == null) {
                info = new BBDiscussionIdInfo();
                info.setDiscussionId(discussionId);
                infoDao.create(info);
            }
        } catch (SQLException e) {
            AppLog.error(" getDiscussionList error:%s", e.toString());
            info = null;
        }
        return info;
    }

    /**
     * Uses update only, so the row must already exist, for example one created by
     * getDiscussionInfo; this method never creates it.
     */
    public final void saveDiscussion(BBDiscussionInfo info) {
        try {
            final Dao<BBDiscussionInfo, Long> infoDao = dbHelper.getDiscussionInfoDao();
            infoDao.update(info);
        } catch (SQLException e) {
            AppLog.error(" saveDiscussion error:%s", e.toString());
        }
    }

    /**
     * A raw SQL query tests bit 4 of my_option and stops at the first matching row. It returns
     * true when at least one discussion has that bit set, and false when none has it or the query
     * fails.
     */
    public final boolean hasGroupData() {
		boolean result = true;

		try {
			GenericRawResults<String[]> results = dbHelper
					.getDiscussionInfoDao()
					.queryRaw(
							String.format(
									"SELECT * FROM bb_discussion_info WHERE (my_option & %d) > 0 LIMIT 1",
									4));
			AppLog.i("Result from doesDiscussionExistsForContact %s",
					results.toString());

			// Returns a row if there is a discussion.
			if (results.getResults().size() <= 0)
				result = false;
		} catch (SQLException e) {
			AppLog.logException(e);
			result = false;
		}

		return result;
	}

    /**
     * Has the same end effect as saveVersion, but chooses create or update explicitly instead of
     * calling createOrUpdate.
     */
    public final void updateTagVersion(int tag, int version) {
        try {
            Dao<BBVersionInfo, Integer> accountDao = dbHelper.getVersionDao();
            BBVersionInfo info = accountDao.queryForId(tag);
            if (info == null) {
                info = new BBVersionInfo();
                info.setVersiontag(tag);
                info.setVersion(version);
                accountDao.create(info);
            } else {
                info.setVersion(version);
                accountDao.update(info);
            }
        } catch (SQLException e) {
            AppLog.error(" __updateTagVersion error:%s", e.toString());
        }

    }

    /**
     * Returns the stored message for the id, or a newly stored row that has only the id set.
     * Returns null on error.
     */
    public final BBDiscussionChatMsgInfo getOrCreateDiscussionChat(long msgId) {
        BBDiscussionChatMsgInfo info = null;
        try {
            final Dao<BBDiscussionChatMsgInfo, Long> infoDao = dbHelper.getDiscussionChatMsgDao();
            info = infoDao.queryForId(msgId);
            if (info == null) {
                info = new BBDiscussionChatMsgInfo();
                info.setMsgid(msgId);
                infoDao.create(info);
            }
        } catch (SQLException e) {
            AppLog.error(" getOrCreateDiscussionChat:%s", e.toString());
            info = null;
        }
        return info;
    }

    /**
     * Saves the message through SaveDiscussionMsgTask inside one transaction. If the transaction
     * throws SQLException, it falls back to writing the message, and for type 1 its whisper info,
     * one after the other without a transaction.
     */
    public final void saveDiscussionChat(BBDiscussionChatMsgInfo msg) {
        try {
            final ConnectionSource connectionSource = dbHelper.getConnectionSource();
            TransactionManager.callInTransaction(connectionSource, new SaveDiscussionMsgTask(this, msg));
        } catch (SQLException e) {
            AppLog.error(" getOrCreateDiscussionChat:%s", e.toString());

            try {
                dbHelper.getDiscussionChatMsgDao().createOrUpdate(msg);
                if (msg.getType() == 1) {
                    dbHelper.getWhisperInfoDao().createOrUpdate((msg.getWhisperInfo()));
                }
            } catch (SQLException e1) {
                AppLog.logException(e1);
            }
        }
    }

    /**
     * Pages through a discussion's messages using the same rules as queryChatHistory. A fromTime
     * of 0 gives the newest page; otherwise only rows strictly older than fromTime are returned,
     * and the limit caps the page size.
     */
    public final List<BBDiscussionChatMsgInfo> getDiscussionChatMsgs(long discussionId, long fromTime, Long limit) {
        List<BBDiscussionChatMsgInfo> records = null;
        try {
            Dao<BBDiscussionChatMsgInfo, Long> dao = dbHelper.getDiscussionChatMsgDao();
            if (fromTime==0)
            	records = dao.queryBuilder().limit(limit).orderBy("createtime", false).where().eq("discussionid", discussionId).query();
            else
            	records = dao.queryBuilder().limit(limit).orderBy("createtime", false).where().eq("discussionid", discussionId).and().lt("createtime", fromTime).query();

        } catch (SQLException e) {
            AppLog.error("queryMoreDiscussionChatHistory:%s", e.toString());
            records = null;
        }
        return records;
    }

    /**
     * TransactionManager rolls the transaction back when DeleteDiscussionMsgTask throws, so a
     * failed delete leaves the tables unchanged. The failure is only logged.
     */
    public final void deleteDiscussionChatMsg(final long msgId, final BBDiscussionChatMsgInfo msg) {
        try {
            final ConnectionSource connectionSource = dbHelper.getConnectionSource();
            TransactionManager.callInTransaction(connectionSource, new DeleteDiscussionMsgTask(this, msgId, msg));
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /**
     * Creates the manager on first use without locking, then returns the same object on every
     * later call.
     */
    public final DailyCircleManager circleDao() {
        if (subDaoHelper == null) {
            subDaoHelper = new DailyCircleManager(this);
        }
        return subDaoHelper;
    }

    /**
     * Returns all of a user's messages in ascending time order. Overload resolution picks this
     * version for an int argument and the discussion version for a long argument, so the type of
     * the argument decides which table is read.
     */
    public final List<BBChatMsgInfo> getMessages(int userId) {
        List<BBChatMsgInfo> infos = null;
        try {
            infos = dbHelper.getChatMsgDao().queryBuilder().orderBy("createtime", true).where().eq(BBChatMsgInfo.FIELD_NAME_USER_ID, userId).query();
        } catch (SQLException e) {
            AppLog.logException(e);
            infos = null;
        }
        return infos;
    }

    public final List<BBDiscussionChatMsgInfo> getMessages(long discussionId) {
        List<BBDiscussionChatMsgInfo> records = null;
        try {
            Dao<BBDiscussionChatMsgInfo, Long> dao = dbHelper.getDiscussionChatMsgDao();
            records = dao.queryBuilder().orderBy("createtime", true).where().eq("discussionid", discussionId).query();
        } catch (SQLException e) {
            AppLog.logException(e);
            records = null;
        }
        return records;
    }

    // for contacts
    public static List<BBLocalContactInfo> getLocalContacts() {
        return UserDatabase.getInstance().contactOps.getContactsOrderedByNumber(0);
    }

    /**
     * Returns the longest display name among the contacts matching the number, or "" when there is
     * none. For example, with matches "Ann" and "Ann Lee" it returns "Ann Lee"; when names are the
     * same length, the first one found is kept because the comparison is strict.
     */
    public static String getContactName(String number) {
        String result = "";
        List<BBLocalContactInfo> list = UserDatabase.getInstance().contactOps.getContactsByNumber(number, 1);
        if (list != null) {
            for (BBLocalContactInfo info : list) {
                if (info.getDisplayname().length() > result.length()) {
                    result = info.getDisplayname();
                }
            }
        }
        return result;
    }

    /**
     * Same longest-name rule as getContactName.
     */
    public static String getFacebookName(String name) {
        // Uses the same lookup method but with flag 0 instead of 1, and takes the name as the
        // lookup key.
        String result = "";
        List<BBLocalContactInfo> list = UserDatabase.getInstance().contactOps.getContactsByNumber(name, 0);
        if (list != null) {
            for (BBLocalContactInfo info : list) {
                if (info.getDisplayname().length() > result.length()) {
                    result = info.getDisplayname();
                }
            }
        }
        return result;
    }

    /**
     * Delete user geo info up to a timestamp, together with the matching LookAroundInfo entries
     * 
     * @param timestamp
     * @return number of user geo entries deleted
     */
    public final int deleteBefore(long timestamp) {
        int deletedEntries = 0;
        try {
            // Query userGeoInfo before a certain timestamp
            Dao<BBUserGeoInfo, Integer> userGeoDao = dbHelper.getUserGeoInfoDao();
            QueryBuilder<BBUserGeoInfo, Integer> queryUserGeoBuilder = userGeoDao.queryBuilder();
            Where<BBUserGeoInfo, Integer> whereUserGeo = queryUserGeoBuilder.where();
            whereUserGeo.le("timestamp", timestamp);
            // The rows are queried before they are deleted so that their user ids are still
            // available for removing the matching look-around entries.
            List<BBUserGeoInfo> userGeoInfoList = queryUserGeoBuilder.query();
            
            if (userGeoInfoList != null) {
                ArrayList<BBLookAroundInfo> lookAroundInfoList = new ArrayList<BBLookAroundInfo>();
                // Find the corresponding users from lookaround
                for (int i = 0; i < userGeoInfoList.size(); i++) {
                    BBUserGeoInfo userGeoInfo = userGeoInfoList.get(i);
                    if (userGeoInfo != null) {
                        // Each object is built from the user id alone. ORMLite's delete of a
                        // collection matches rows by id, so no other field needs to be set.
                        BBLookAroundInfo lookAroundInfo = new BBLookAroundInfo(userGeoInfo.getUserId());
                        lookAroundInfoList.add(lookAroundInfo);
                    }
                }
                
                // Delete user geo info before a certain timestamp
                DeleteBuilder<BBUserGeoInfo, Integer> deleteUserGeoBuilder = userGeoDao.deleteBuilder();
                Where<BBUserGeoInfo, Integer> deleteUserGeoWhere = deleteUserGeoBuilder.where();
                deleteUserGeoWhere.le("timestamp", timestamp);
                // Uses the same timestamp condition as the query above, so it removes the rows
                // whose user ids were just collected, unless rows are written in between.
                deletedEntries = deleteUserGeoBuilder.delete();
                
                // Delete lookaround entries of those users in batches of 50
                int total = lookAroundInfoList.size();
                int maxBatchSize = 50;
                int batchLength = maxBatchSize;
                int startIndex = 0;
                // Deletes in windows of at most 50. For example, 120 ids are deleted as [0,50),
                // [50,100) and [100,120), with the last window trimmed to the end of the list.
                while (startIndex < total) {
                    int endIndex = startIndex + maxBatchSize;
                    if (endIndex > total) {
                        endIndex = total;
                    }
                    batchLength = endIndex - startIndex;
                    
                    List<BBLookAroundInfo> lookAroundInfoSubList = new ArrayList<BBLookAroundInfo>();
                    // Copies the window into a separate list so the DAO does not receive a view
                    // that is tied to the full list.
                    lookAroundInfoSubList.addAll(lookAroundInfoList.subList(startIndex, endIndex));
                    
                    dbHelper.getLookAroundInfoDao().delete(lookAroundInfoSubList);
                    startIndex = startIndex + batchLength;
                }
            } else {
                deletedEntries = 0;
            }
        } catch (SQLException e) {
            AppLog.logException(e);
        }
        
        return deletedEntries;
    }
    

    // The version table (tag -> int) and the user table under the names the managers call.
    public final int getVersion(int tag) {
        return getVersionByTag(tag);
    }

    public final int getInt(int tag) {
        return getVersionByTag(tag);
    }

    public final int getSettingInt(int tag) {
        return getVersionByTag(tag);
    }

    public final int getSetting(int tag) {
        return getVersionByTag(tag);
    }

    public final void setVersion(int tag, int version) {
        saveVersion(tag, version);
    }

    public final void setInt(int tag, int value) {
        saveVersion(tag, value);
    }

    public final void setSettingInt(int tag, int value) {
        saveVersion(tag, value);
    }

    public final void setSignatureVersion(int tag, int version) {
        saveVersion(tag, version);
    }

    /**
     * Has the same effect as initForUser, including its early return for the same id or an id that
     * is not positive.
     */
    public final void openUserDatabase(int userId) {
        initForUser(userId);
    }

    /** Drops the stored profile of the user, so that it is fetched again. */
    public final void deleteUserInfo(Integer userId) {
        try {
            dbHelper.getUserDao().deleteById(userId);
        } catch (SQLException e) {
            AppLog.logException(e);
        }
    }

    /** After a proxy sign-in the user's stored profile is dropped, as deleteUserInfo does. */
    public final void clearUserData(int userId) {
        deleteUserInfo(userId);
    }

    public final BBUserInfo loadUserInfo(int userId) {
        return getUserInfo(userId);
    }

    public final BBUserInfo getUser(int userId) {
        return getUserInfo(userId);
    }

    public final void setLiked(int userId, boolean like) {
        setUserLike(userId, like);
    }

    /**
     * Returns the same rows as getUnsentChats: state 0 and from id 0.
     */
    public final List<BBChatMsgInfo> getFailedChatMessages() {
        return getUnsentChats();
    }

    /** The phone book's name for a mobile account. */
    public final String formatAccountName(String number) {
        return getContactName(number);
    }

    public final String getDisplayName(String number) {
        return getContactName(number);
    }

    /**
     * An inner class that reads the outer dbHelper each time clear is called, so after initForUser
     * it clears the cache of the new user's helper. If no helper has been opened, dbHelper is null
     * and clear throws NullPointerException.
     */
    public final class DaoCache {
        public void clear() {
            try {
                dbHelper.getChatMsgDao().clearObjectCache();
            } catch (SQLException e) {
                AppLog.logException(e);
            }
        }
    }
}
