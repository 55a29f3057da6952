/*
 * Keeps one lazily created manager holding an ORMLite database for the current user id, along with
 * a map of DAOs keyed by name. Each call to getInstance checks the current user id again. When it
 * finds another positive id, it migrates, reopens the database and rebuilds the DAO map.
 * clearCache closes everything and drops the singleton, so the next getInstance starts fresh.
 */
package com.zalsabex.game.orm;

import android.content.Context;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IApplicationAPI;
import com.zalsabex.game.beetalkapi.IDatabaseManagerAPI;
import com.zalsabex.game.beetalkapi.IUserInfoAPI;
import com.zalsabex.game.orm.dao.BaseInfoDao;
import com.zalsabex.game.orm.dao.GameInfoDao;
import com.veltenex.orm.main.BBDatabaseHelper;
import com.j256.ormlite.dao.DaoManager;

import java.util.HashMap;

public class DatabaseManager implements IDatabaseManagerAPI {

    public static final String GAME_DB_NAME = "zalsabex_game";

    private IApplicationAPI mApplicationAPI;
    private IUserInfoAPI mUserAPI;
    private DatabaseHelper mDBHelper;
    private HashMap<String, BaseInfoDao> mDaoList;

    private static DatabaseManager mInstance = null;
    /**
     * Starts at 0, so the first call with a positive id always opens a database.
     */
    private int mUserId;

    private DatabaseManager() {
        mApplicationAPI = ApiManager.getInstance().getApplicationAPI();
        mUserAPI = ApiManager.getInstance().getUserAPI();
        initDB();
    }

    private void initDB() {
        Context context = mApplicationAPI.getApplicationContext();
        int uid = mUserAPI.getMyUserId();
        // only (re)open the database when a different user is logged in
        if (uid <= 0 || mUserId == uid) {
            return;
        }
        mUserId = uid;

        // Migration runs before the helper for this user is created.
        BBDatabaseHelper.migration(context, GAME_DB_NAME, uid);

        mDBHelper = new DatabaseHelper(context, GAME_DB_NAME, uid, this);
        // The helper is given this manager, and the DAO map is filled before its init call.
        initDao();
        mDBHelper.init();
    }

    private void initDao() {
        mDaoList = new HashMap<String, BaseInfoDao>();

        mDaoList.put("GAME_INFO_DAO", new GameInfoDao(mDBHelper));
        mDaoList.put("SCORE_INFO_DAO", new ScoreInfoDao(mDBHelper));
    }

    public GameInfoDao getGameInfoDao() {
        // The cast relies on the key set by initDao.
        return (GameInfoDao) mDaoList.get("GAME_INFO_DAO");
    }

    public ScoreInfoDao getScoreInfoDao() {
        return (ScoreInfoDao) mDaoList.get("SCORE_INFO_DAO");
    }

    public void clearCache() {
        if (mDBHelper != null) {
            // Each DAO clears its own cache before the map is emptied and the helper closes.
            for (String key : mDaoList.keySet()) {
                mDaoList.get(key).clearCache();
            }
            mDaoList.clear();
            mDBHelper.close();
            DaoManager.clearCache();
            DaoManager.clearDaoCache();
            // Nulling the singleton makes the next getInstance build a new manager, which reopens
            // the database.
            mInstance = null;
        }
    }

    public static DatabaseManager getInstance() {
        if (mInstance == null) {
            mInstance = new DatabaseManager();
        }
        // Runs on every call, not only on creation, so a user change is picked up here.
        mInstance.initDB();
        return mInstance;
    }

    @Override
    public HashMap<String, BaseInfoDao> getDaoMap() {
        // Returns the live map, which initDB replaces and clearCache empties.
        return mDaoList;
    }
}
