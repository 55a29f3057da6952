/*
 * Provides a lazily created singleton that owns the club database of the logged-in user. It opens
 * a DatabaseHelper on that user's file and keeps a map from fixed string keys to each club DAO,
 * which the typed getters read back with casts. Every getInstance call re-checks the account's
 * user id and rebuilds the helper and DAOs when the id changes. clearCache tears all of this down
 * and drops the singleton, so the next getInstance starts fresh.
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
import com.veltenex.manager.AccountManager;
import com.veltenex.orm.main.BBDatabaseHelper;
import com.j256.ormlite.dao.DaoManager;

import java.util.HashMap;

public class DatabaseManager
{
    public static final String CLUB_DB_NAME = "zalsabex_club";
	public static final String CLUB_INFO_DAO = "CLUB_INFO_DAO";
	public static final String AUDIT_CLUB_INFO_DAO = "AUDIT_CLUB_INFO_DAO";
	public static final String CLUB_SYS_EVENT_DAO = "CLUB_SYS_EVENT_DAO";
	public static final String CLUB_MEMBERS_DAO = "CLUB_MEMBER_DAO";
	private static final String FIND_CLUB_DAO = "FIND_CLUB_DAO";
	private static final String CLUB_CHAR_INFO_DAO = "CLUB_CHAR_INFO_DAO";
	private static final String POI_INFO_DAO = "POI_INFO_DAO";
	private static final String USER_CLUBS_DAO = "USER_CLUBS_DAO";
	private static final String CLUB_BUZZ_DAO = "CLUB_BUZZ_DAO";
	private static final String CLUB_BUZZ_COMMENT_DAO = "CLUB_BUZZ_COMMENT_DAO";
	private static final String CLUB_BUZZ_MY_MESSAGE_DAO = "CLUB_BUZZ_MY_MESSAGE_DAO";
	
	/**
	 * Reset to null by clearCache, which forces a new manager on the next getInstance.
	 */
	private static DatabaseManager mInstance = null;
	/**
	 * Null until initDB has run with a positive user id, and the getters dereference it without a
	 * check.
	 */
	private HashMap<String,BaseInfoDao> mDaoList;
    private DatabaseHelper mDBHelper;
    /**
     * Starts at 0, so the first call with a logged-in user always initialises.
     */
    private int mUserId;
    private IApplicationAPI mApplicationAPI = ApiManager.getInstance().getApplicationAPI();
	private IUserInfoAPI mUserAPI = ApiManager.getInstance().getUserAPI();
    
    private DatabaseManager(){

    }

    private void initDB()
    {
		Context context = mApplicationAPI.getApplicationContext();
		int userId = AccountManager.getUserId();
		
		// Create if not yet created or login account changed
		if (userId > 0 && mUserId != userId)
		{
			mUserId = userId;
			// This migration step for this name and user runs before the new helper is built on
			// the file.
			BBDatabaseHelper.migration(context, CLUB_DB_NAME, mUserId);
			mDBHelper = new DatabaseHelper(context, CLUB_DB_NAME, mUserId, this);
			// DAOs must be registered before init opens the database, because onCreate walks this
			// map to create tables.
			initDao();
            mDBHelper.init();
		}
    }
    
    private void initDao() {
         // A fresh map drops the DAOs bound to the previous user's helper.
         mDaoList = new HashMap<String,BaseInfoDao>();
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
	 
	/**
	 * The getters return null if their key is absent, and they throw ClassCastException if the key
	 * holds a DAO of another type.
	 */
	public ClubInfoDao getClubInfoDao()
	{
		return  (ClubInfoDao) mDaoList.get(CLUB_INFO_DAO);
	}
	
	public AuditClubInfoDao getAuditClubInfoDao() {
		return  (AuditClubInfoDao) mDaoList.get(AUDIT_CLUB_INFO_DAO);
	}
	
	public ClubSysEventsDao getClubSysEventDao()
	{
		 return (ClubSysEventsDao) mDaoList.get(CLUB_SYS_EVENT_DAO);
	}
	
	public ClubMemberDao getClubMemberDao()
	{
		 return (ClubMemberDao) mDaoList.get(CLUB_MEMBERS_DAO);
	}
	
	public FindClubInfoDao getFindClubInfoDao()
	{
		return  (FindClubInfoDao) mDaoList.get(FIND_CLUB_DAO);
	}
	
	public ClubChatInfoDao getClubChatInfoDao()
	{
		 return (ClubChatInfoDao) mDaoList.get(CLUB_CHAR_INFO_DAO);
	}

	public PoiInfoDao getPoiInfoDao(){
		return (PoiInfoDao) mDaoList.get(POI_INFO_DAO);
	}

    public UserClubsDao getUserClubsDao(){
        return (UserClubsDao) mDaoList.get(USER_CLUBS_DAO);
    }

	public ClubBuzzPostDao getClubBuzzPostDao(){return (ClubBuzzPostDao)mDaoList.get(CLUB_BUZZ_DAO); }

	public ClubBuzzCommentDao getClubBuzzCommentDao(){ return (ClubBuzzCommentDao)mDaoList.get(CLUB_BUZZ_COMMENT_DAO); }

	public ClubBuzzMyMessageDao getBuzzMyMessageDao(){ return (ClubBuzzMyMessageDao)mDaoList.get(CLUB_BUZZ_MY_MESSAGE_DAO); }
	
	/**
	 * This does nothing if no helper was ever made. Otherwise it clears each DAO's cache, empties
	 * the map, closes the helper and clears ORMLite's global DAO caches. Because it also drops the
	 * singleton, a later getInstance builds a new manager with mUserId 0, which reinitialises even
	 * for the same user.
	 */
	public void clearCache() {
		if (mDBHelper != null) {
			for (String daoName : mDaoList.keySet()) {
				BaseInfoDao infoDao = mDaoList.get(daoName);
				infoDao.clearCache();
			}
			mDaoList.clear();
            mDBHelper.close();
			DaoManager.clearCache();
			// Clearing these stops later DAO lookups from reusing DAOs tied to the closed
			// connection.
			DaoManager.clearDaoCache();
			mInstance = null;
		}	
	}
	
	/**
	 * initDB runs on every access, not only on creation, so an account switch is picked up by
	 * whichever call comes first.
	 */
	public static DatabaseManager getInstance() {
        if(mInstance == null) {
            mInstance = new DatabaseManager();
        }
        mInstance.initDB();
		return mInstance;
	}
    /**
     * Returns the live map, which DatabaseHelper iterates when creating tables.
     */
    public HashMap<String,BaseInfoDao> getDaoMap() {
        return mDaoList;
    }


}
