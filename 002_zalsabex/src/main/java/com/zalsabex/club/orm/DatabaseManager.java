/*
 * Keeps one lazily created manager that opens the club database for the signed-in user and holds
 * one DAO per table type in a map keyed by string constants. getInstance re-checks the current
 * user id on every call, and initDB migrates and opens a fresh helper and DAO set whenever that id
 * is positive and new. The typed getters cast entries out of the shared map. clearCache tears
 * everything down and drops the singleton, so the next getInstance builds from scratch.
 */
package com.zalsabex.club.orm;

import android.content.Context;

import com.zalsabex.club.orm.dao.AuditClubInfoDao;
import com.zalsabex.club.orm.dao.BaseInfoDao;
import com.zalsabex.club.orm.dao.ClubBuzzCommentDao;
import com.zalsabex.club.orm.dao.ClubBuzzMyMessageDao;
import com.zalsabex.club.orm.dao.ClubBuzzPostDao;
import com.zalsabex.club.orm.dao.ClubChatInfoDao;
import com.zalsabex.club.orm.dao.ClubInfoDao;
import com.zalsabex.club.orm.dao.ClubMemberDao;
import com.zalsabex.club.orm.dao.ClubSysEventsDao;
import com.zalsabex.club.orm.dao.FindClubInfoDao;
import com.zalsabex.club.orm.dao.PoiInfoDao;
import com.zalsabex.club.orm.dao.UserClubsDao;
import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IApplicationAPI;
import com.zalsabex.game.beetalkapi.IUserInfoAPI;
import com.veltenex.orm.main.BBDatabaseHelper;
import com.j256.ormlite.dao.DaoManager;

import java.util.HashMap;

public class DatabaseManager {

    public static final String CLUB_DB_NAME = "zalsabex_club";

    /**
     * Map keys only need to be distinct from one another; the public ones can also be used to look
     * entries up through getDaoMap.
     */
    public static final String CLUB_INFO_DAO = "CLUB_INFO_DAO";
    public static final String CLUB_SYS_EVENT_DAO = "CLUB_SYS_EVENT_DAO";
    public static final String AUDIT_CLUB_INFO_DAO = "AUDIT_CLUB_INFO_DAO";
    public static final String CLUB_MEMBERS_DAO = "CLUB_MEMBER_DAO";
    private static final String FIND_CLUB_DAO = "FIND_CLUB_DAO";
    private static final String USER_CLUBS_DAO = "USER_CLUBS_DAO";
    private static final String CLUB_CHAR_INFO_DAO = "CLUB_CHAR_INFO_DAO";
    private static final String POI_INFO_DAO = "POI_INFO_DAO";
    private static final String CLUB_BUZZ_DAO = "CLUB_BUZZ_DAO";
    private static final String CLUB_BUZZ_COMMENT_DAO = "CLUB_BUZZ_COMMENT_DAO";
    private static final String CLUB_BUZZ_MY_MESSAGE_DAO = "CLUB_BUZZ_MY_MESSAGE_DAO";

    /**
     * Field initializers run before the constructor body, so both API references are set by the
     * time the constructor calls initDB.
     */
    private IApplicationAPI mApplicationAPI = ApiManager.getInstance().getApplicationAPI();
    private IUserInfoAPI mUserAPI = ApiManager.getInstance().getUserAPI();
    private static DatabaseManager mInstance = null;

    private HashMap<String, BaseInfoDao> mDaoList;
    private DatabaseHelper mDBHelper;
    /**
     * Starts at 0, so the first positive user id always triggers a build.
     */
    private int mUserId;

    private DatabaseManager() {
        initDB();
    }

    /**
     * Example: the first call with user 42 sets mUserId from 0 to 42 and builds. Later calls with
     * 42 skip the build, and a switch to 57 rebuilds for 57. An id of 0 or below builds nothing,
     * so mDaoList stays null until a positive id appears.
     */
    private void initDB() {
        Context context = mApplicationAPI.getApplicationContext();
        int userId = mUserAPI.getMyUserId();
        if (userId > 0 && mUserId != userId) {
            mUserId = userId;
            // Migration runs before the helper is created, so the helper opens an already migrated
            // database.
            BBDatabaseHelper.migration(context, CLUB_DB_NAME, mUserId);
            mDBHelper = new DatabaseHelper(context, CLUB_DB_NAME, mUserId, this);
            // The DAO map is filled before init runs; the helper was also given this manager.
            initDao();
            mDBHelper.init();
        }
    }

    private void initDao() {
        mDaoList = new HashMap<String, BaseInfoDao>();
        mDaoList.put(CLUB_INFO_DAO, new ClubInfoDao(mDBHelper));
        mDaoList.put(AUDIT_CLUB_INFO_DAO, new AuditClubInfoDao(mDBHelper));
        mDaoList.put(CLUB_SYS_EVENT_DAO, new ClubSysEventsDao(mDBHelper));
        mDaoList.put(CLUB_MEMBERS_DAO, new ClubMemberDao(mDBHelper));
        mDaoList.put(FIND_CLUB_DAO, new FindClubInfoDao(mDBHelper));
        mDaoList.put(CLUB_CHAR_INFO_DAO, new ClubChatInfoDao(mDBHelper));
        mDaoList.put(POI_INFO_DAO, new PoiInfoDao(mDBHelper));
        mDaoList.put(USER_CLUBS_DAO, new UserClubsDao(mDBHelper));
        mDaoList.put(CLUB_BUZZ_DAO, new ClubBuzzPostDao(mDBHelper));
        mDaoList.put(CLUB_BUZZ_COMMENT_DAO, new ClubBuzzCommentDao(mDBHelper));
        mDaoList.put(CLUB_BUZZ_MY_MESSAGE_DAO, new ClubBuzzMyMessageDao(mDBHelper));
    }

    public ClubInfoDao getClubInfoDao() {
        return (ClubInfoDao) mDaoList.get(CLUB_INFO_DAO);
    }

    public AuditClubInfoDao getAuditClubInfoDao() {
        return (AuditClubInfoDao) mDaoList.get(AUDIT_CLUB_INFO_DAO);
    }

    public ClubSysEventsDao getClubSysEventDao() {
        return (ClubSysEventsDao) mDaoList.get(CLUB_SYS_EVENT_DAO);
    }

    public ClubMemberDao getClubMemberDao() {
        return (ClubMemberDao) mDaoList.get(CLUB_MEMBERS_DAO);
    }

    public FindClubInfoDao getFindClubInfoDao() {
        return (FindClubInfoDao) mDaoList.get(FIND_CLUB_DAO);
    }

    public ClubChatInfoDao getClubChatInfoDao() {
        return (ClubChatInfoDao) mDaoList.get(CLUB_CHAR_INFO_DAO);
    }

    public PoiInfoDao getPoiInfoDao() {
        return (PoiInfoDao) mDaoList.get(POI_INFO_DAO);
    }

    public UserClubsDao getUserClubsDao() {
        return (UserClubsDao) mDaoList.get(USER_CLUBS_DAO);
    }

    public ClubBuzzPostDao getClubBuzzPostDao() {
        return (ClubBuzzPostDao) mDaoList.get(CLUB_BUZZ_DAO);
    }

    public ClubBuzzCommentDao getClubBuzzCommentDao() {
        return (ClubBuzzCommentDao) mDaoList.get(CLUB_BUZZ_COMMENT_DAO);
    }

    public ClubBuzzMyMessageDao getBuzzMyMessageDao() {
        return (ClubBuzzMyMessageDao) mDaoList.get(CLUB_BUZZ_MY_MESSAGE_DAO);
    }

    /**
     * Does nothing if no helper was ever opened, for example when no positive user id has been
     * seen.
     */
    public void clearCache() {
        if (mDBHelper != null) {
            for (String key : mDaoList.keySet()) {
                BaseInfoDao dao = mDaoList.get(key);
                dao.clearCache();
            }
            mDaoList.clear();
            mDBHelper.close();

            DaoManager.clearCache();
            DaoManager.clearDaoCache();
            // Dropping the singleton makes the next getInstance construct a new manager, and with
            // it a new helper and DAO map. The emptied map stays behind on any reference still
            // held to this instance, whose getters then return null.
            mInstance = null;
        }
    }

    public static DatabaseManager getInstance() {
        if (mInstance == null) {
            mInstance = new DatabaseManager();
        }
        // Runs on every call, not only on creation, so a change of signed-in user is picked up
        // here.
        mInstance.initDB();
        return mInstance;
    }

    /**
     * Returns the live map itself, so changes made by the caller affect the typed getters.
     */
    public HashMap<String, BaseInfoDao> getDaoMap() {
        return mDaoList;
    }

}
