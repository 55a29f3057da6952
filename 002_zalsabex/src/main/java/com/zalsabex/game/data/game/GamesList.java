/*
 * Holds the game lists shown to the user. Two server requests, each wrapped in a
 * DataRequestWrapper, refresh the game data, and three getters build GameInfo lists from the local
 * DAO, filtering on whether each package is installed. Each wrapper is created lazily on its first
 * refresh and then reused, with only the latest listener attached. The main list refreshes only
 * when its cached copy is stale or was fetched for another server environment, locale or country;
 * the linked list refreshes on every call.
 */
package com.zalsabex.game.data.game;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IApplicationAPI;
import com.zalsabex.game.data.DataRefreshListener;
import com.zalsabex.game.data.helper.DataRequestWrapper;
import com.zalsabex.game.helper.PackageHelper;
import com.zalsabex.game.network.game.GameListRequest;
import com.zalsabex.game.network.game.LinkedGameListRequest;
import com.zalsabex.game.orm.DatabaseManager;
import com.zalsabex.game.orm.bean.DBGameInfo;
import com.zalsabex.game.orm.dao.GameInfoDao;
import com.veltenex.app.AppConfig;
import com.veltenex.model.RequestId;

import java.util.ArrayList;
import java.util.List;

public class GamesList {
    /**
     * Both fields are captured once, when the object is built, so ApiManager and DatabaseManager
     * must be set up before a GamesList is created.
     */
    final GameInfoDao mDao = DatabaseManager.getInstance()
            .getGameInfoDao();
    IApplicationAPI mApplication = ApiManager.getInstance()
            .getApplicationAPI();
    private DataRequestWrapper<GamesList, List<DBGameInfo>> mLinkedGamesRequest;

    public boolean refreshList(DataRefreshListener<GamesList> listener) {
        if (mListRequest == null) {
            initListRequest();
        }
        // Clearing first means only this call's listener is attached when the request finishes.
        mListRequest.clearRefreshListeners();
        mListRequest.addRefreshListener(listener);
        return mListRequest.refresh();
    }
    public void clearList() {
        mListRequest.clearRefreshListeners();
    }

    /**
     * Like refreshList, only the newest listener is kept.
     */
    public boolean refreshLinkedGames(DataRefreshListener<GamesList> listener) {
        if(mLinkedGamesRequest == null) {
            initLinkedGamesRequest();
        }
        mLinkedGamesRequest.clearRefreshListeners();
        mLinkedGamesRequest.addRefreshListener(listener);
        return mLinkedGamesRequest.refresh();
    }

    public List<GameInfo> getNewGames() {
        List<GameInfo> list = new ArrayList<GameInfo>();
        // Only games whose package is not installed are kept; a null result from the DAO yields an
        // empty list.
        List<Long> dbList = mDao.getNewGames();
        if (dbList != null) {
            for (Long appid : dbList) {
                GameInfo gameInfo = new GameInfo(appid);
                if (!PackageHelper.isAppInstalled(gameInfo
                        .getPackageName())) {
                    list.add(gameInfo);
                }
            }
        }
        return list;
    }

    public List<GameInfo> getInstalledGames() {
        List<GameInfo> list = new ArrayList<GameInfo>();
        List<DBGameInfo> dbList = mDao.getAllAndroidGames();
        if (dbList != null) {
            for (DBGameInfo dbGame : dbList) {
                // This is the inverse of the getNewGames filter: only games whose package is
                // installed are kept.
                if (PackageHelper.isAppInstalled(dbGame
                        .getPackageName())) {
                    GameInfo gameInfo = new GameInfo(dbGame);
                    list.add(gameInfo);
                }
            }
        }
        return list;
    }

    public List<GameInfo> getLinkedGames() {
        List<GameInfo> list = new ArrayList<GameInfo>();
        List<Long> dbList = mDao.getLinkedGames();
        if (dbList != null) {
            // There is no install check here, so every linked id becomes a GameInfo.
            for (Long appid : dbList) {
                GameInfo gameInfo = new GameInfo(appid);
                list.add(gameInfo);
            }
        }
        return list;
    }

    private DataRequestWrapper<GamesList, List<DBGameInfo>> mListRequest;
    private void initListRequest() {
        GameListRequest listRequest = new GameListRequest(
                mApplication.getLocale(),
                mApplication.getCountry());

        // When the stored list came from a different server environment than the current one, the
        // stored refresh times are reset before the request is built.
        boolean isFromTestServer = mDao.isNewGamesListFromTestServer();
        boolean isServerEnvironmentChanged = (AppConfig.userInfo.isTestServer() != isFromTestServer);
        if (isServerEnvironmentChanged) {
            mDao.resetRefreshTimeForAllGames();
        }

        mListRequest = new DataRequestWrapper<GamesList, List<DBGameInfo>>(listRequest){

            @Override
            protected GamesList parseOnSuccess(List<DBGameInfo> data) {
                // The fetched list is not read here; listeners get this object and read current
                // data through the getters.
                return GamesList.this;
            }

            @Override
            protected boolean isRefreshNeeded() {
                // A refresh is needed when any one of these holds: the list is more than four
                // hours old, the server environment differs, or the locale or country differs from
                // what was stored. Four hours is 1000*60*60*4 = 14,400,000 ms, so a list stored
                // five hours ago gives 18,000,000 > 14,400,000 and refreshes. The DAO's locale and
                // country getters must not return null, since equals is called on them.
                return ((mApplication.getMilliNow() - mDao.getNewGamesListLastRefreshTime()) > (1000L * 60 * 60 * 4))
                        || (AppConfig.userInfo.isTestServer() != mDao.isNewGamesListFromTestServer())
                        || !mDao.getNewGamesListLocale().equals(
                        mApplication.getLocale())
                        || !mDao.getNewGamesListCountry().equals(
                        mApplication.getCountry());
            }

        };
    }

    private void initLinkedGamesRequest() {
        LinkedGameListRequest gamesRequest = new LinkedGameListRequest(
                "en_SG", new RequestId());
        mLinkedGamesRequest = new DataRequestWrapper<GamesList, List<DBGameInfo>>(gamesRequest) {

            @Override
            protected GamesList parseOnSuccess(List<DBGameInfo> data) {
                return GamesList.this;
            }

            // The linked list is kept nowhere locally, so every refresh asks the server.
            @Override
            protected boolean isRefreshNeeded() {
                return true;
            }
        };
    }
}
