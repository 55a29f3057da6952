/*
 * Holds one game's metadata, filled from a database row through the game DAO and later overwritten
 * by network refreshes. Refreshes go through a DataRequestWrapper, built around a GameRequest on
 * the first refreshInfo call. The wrapper uses the stored refresh time, locale and country to
 * decide whether to start the request. On success it copies the response into this same object and
 * hands that object to listeners. Apart from the id set in the first constructor, metadata fields
 * change only in initFromDBObject.
 */
package com.zalsabex.game.data.game;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IApplicationAPI;
import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.helper.DataRequestWrapper;
import com.zalsabex.game.network.NetworkRequest;
import com.zalsabex.game.network.game.GameRequest;
import com.zalsabex.game.orm.DatabaseManager;
import com.zalsabex.game.orm.bean.DBGameInfo;
import com.zalsabex.game.orm.dao.GameInfoDao;

import java.util.Arrays;
import java.util.List;

public class GameInfo {

    IApplicationAPI mApplication;

    private final GameInfoDao mDao;

    private long mGameId;
    private String mName;
    private DBGameInfo.Category mCategory;
    private String mDescription;
    private String mIconUri;
    private int mStatus;
    private String mAppVersion;
    private long mUpdateTime;
    private int mPackageSize;
    private String mPackageName;
    private String mActivityName;
    private List<String> mDownloadUriList;
    private List<String> mImageUriList;
    private String mGuide;
    private int mVersion;
    private String mLocale;
    private int mClientType;
    String mCountry;

    /**
     * Last refresh time in milliseconds as read from the row; isRefreshNeeded compares it with
     * getMilliNow to age the data.
     */
    long mRefreshTime;

    /**
     * Created on the first refreshInfo call and then reused, so its GameRequest keeps the locale
     * and country that were current at that first call.
     */
    private DataRequestWrapper<GameInfo, DBGameInfo> mInfoRequest;

    /**
     * Loads from the database; if no row exists every field but the id stays at its default.
     */
    public GameInfo(long gameId) {
        // The id is set before loading so it survives when the DAO finds no row and
        // initFromDBObject returns early.
        mGameId = gameId;
        mDao = DatabaseManager.getInstance().getGameInfoDao();
        mApplication = ApiManager.getInstance().getApplicationAPI();
        DBGameInfo dbObj = mDao.get(gameId);
        initFromDBObject(dbObj);
    }

    public GameInfo(DBGameInfo dbObj) {
        mDao = DatabaseManager.getInstance().getGameInfoDao();
        mApplication = ApiManager.getInstance().getApplicationAPI();
        // With a null row nothing is copied and the id stays 0.
        initFromDBObject(dbObj);
    }

    public int getGameId() {
        // Narrows the stored long id to int; ids beyond the int range lose their high bits.
        return (int) mGameId;
    }

    public String getName() {
        return mName;
    }

    public int getPackageSize() {
        return mPackageSize;
    }

    public DBGameInfo.Category getCategory() {
        return mCategory;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getIcon() {
        return mIconUri;
    }


    public String getPackageName() {
        return mPackageName;
    }

    public String getActivityName() {
        return mActivityName;
    }

    public int getVersion() {
        return mVersion;
    }

    public String getLocale() {
        return mLocale;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }

    public long getRefreshTime() {
        return mRefreshTime;
    }

    public List<String> getDownloadUriList() {
        return mDownloadUriList;
    }

    public List<String> getImageUriList() {
        return mImageUriList;
    }

    public String getGuide() {
        return mGuide;
    }

    public boolean isAndroidGame() {
        // True only when the client type read from the row equals 2; it stays 0 when no row was
        // loaded.
        return mClientType == 2;
    }

    public boolean refreshInfo(DataRefreshListener<GameInfo> listener) {
        // Adds the listener on every call, so passing the same listener twice makes it notified
        // twice per result. Returns true while a network request is pending, including one started
        // earlier that has not answered yet.
        if (mInfoRequest == null) {
            initRequest();
        }
        mInfoRequest.addRefreshListener(listener);
        return mInfoRequest.refresh();
    }

    private void initRequest() {
        NetworkRequest<DBGameInfo> request = new GameRequest(mGameId, mApplication.getLocale(), mApplication.getCountry());
        mInfoRequest = new DataRequestWrapper<GameInfo, DBGameInfo>(request) {
            @Override
            protected GameInfo parseOnSuccess(DBGameInfo response) {
                // Overwrites this object's fields with the response and returns this same
                // instance, so existing holders of it see the new values.
                initFromDBObject(response);
                return GameInfo.this;
            }
            @Override
            protected boolean isRefreshNeeded() {
                // Example: with mRefreshTime 0 the age is the whole clock value, above the
                // 14,400,000 ms limit, so a refresh starts. A stored locale or country that is
                // null or differs from the application's also forces a refresh whatever the age.
                long MILLI_PER_HR = 60 * 60 * 1000;
                long _4hr = 4 * MILLI_PER_HR;
                long currentTime = mApplication.getMilliNow();
                boolean needRefresh = (currentTime - mRefreshTime > _4hr);
                boolean localeChanged = true;
                boolean countryChanged = true;
                if (mLocale != null && mLocale.equals(mApplication.getLocale())) {
                    localeChanged = false;
                }
                if (mCountry != null && mCountry.equals(mApplication.getCountry())) {
                    countryChanged = false;
                }
                needRefresh |= localeChanged | countryChanged;
                return needRefresh;
            }
        };
    }

    final void initFromDBObject(DBGameInfo dbObj) {
        // Ignores null so a missing row leaves current values untouched. The URL lists are
        // fixed-size views from Arrays.asList, so adding to or removing from them throws.
        if (dbObj == null) {
            return;
        }
        mGameId = dbObj.getGameId();
        mName = dbObj.getName();
        mDescription = dbObj.getDescription();
        mCategory = dbObj.getCategory();
        mIconUri = dbObj.getIconUrl();
        mStatus = dbObj.getStatus();
        mAppVersion = dbObj.getAppVersion();
        mUpdateTime = dbObj.getUpdateTime();
        mRefreshTime = dbObj.getLastRefreshTime();
        mPackageSize = dbObj.getPackageSize();
        mPackageName = dbObj.getPackageName();
        mActivityName = dbObj.getActivityName();
        mDownloadUriList = Arrays.asList(dbObj.getDownloadUrls());
        mImageUriList = Arrays.asList(dbObj.getImageUrls());
        mVersion = dbObj.getVersion();
        mGuide = dbObj.getGuide();
        mLocale = dbObj.getLocale();
        mCountry = dbObj.getCountry();
        mClientType = dbObj.getClientType();
    }
}
