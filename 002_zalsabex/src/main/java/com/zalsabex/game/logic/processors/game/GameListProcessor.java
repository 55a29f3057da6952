/*
 * Parses a JSON game catalogue into DBGameInfo records and stores them through GameInfoDao
 * together with refresh metadata. It returns the list, which the base class then broadcasts as
 * "GAME_LIST_PROCESSOR".
 */
package com.zalsabex.game.logic.processors.game;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.beetalkapi.IApplicationAPI;
import com.zalsabex.game.logic.processors.AbstractJSONProcessor;
import com.zalsabex.game.orm.DatabaseManager;
import com.zalsabex.game.orm.bean.DBGameInfo;
import com.zalsabex.game.orm.dao.GameInfoDao;
import com.veltenex.app.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameListProcessor extends AbstractJSONProcessor {
    /**
     * Assigned only inside processLogic, so updateDatabase relies on being called after that
     * assignment.
     */
    private GameInfoDao mDao;
    private IApplicationAPI mApplication;

    public GameListProcessor() {
        mApplication = ApiManager.getInstance().getApplicationAPI();
    }
    
    @Override
    protected Object processLogic(JSONObject jsonObject) throws JSONException {
        List<DBGameInfo> gameList = null;
        
        // The list is parsed only when a status field is present and its value is not 1; otherwise
        // gameList stays null and the base class fires a null result.
        if (jsonObject != null && jsonObject.has("status") && jsonObject.getInt("status") != 1) {
            mDao = DatabaseManager.getInstance().getGameInfoDao();
            
            JSONArray gameArray = jsonObject.getJSONArray("apps");
            int length = gameArray.length();
            gameList = new ArrayList<DBGameInfo>();
            
            // Every field read throws JSONException if its key is missing or holds the wrong type,
            // which aborts the whole batch before updateDatabase runs.
            for (int i = 0; i < length; i++) {
                JSONObject gameObject = gameArray.getJSONObject(i);
                
                long id = gameObject.getLong("app_id");
                DBGameInfo game = mDao.getOrCreate(id);
                game.setName(gameObject.getString("name"));
                game.setCategory(gameObject.getInt("category_id"), gameObject.getString("category_name"));
                // The boolean recommended flag is stored as status 1 for true and 0 for false.
                game.setStatus(gameObject.getBoolean("recommended") ? 1 : 0);
                game.setIconUrl(gameObject.getString("icon_url"));
                game.setPackageName(gameObject.getString("store_app_name"));
                game.setActivityName(gameObject.getString("scheme"));
                game.setType(gameObject.getInt("type"));
                game.setAppVersion(gameObject.getString("app_version"));
                game.setUpdateTime(gameObject.getInt("update_time"));
                game.setPackageSize(gameObject.getInt("package_size"));
                game.setDownloadUrls(gameObject.getString("download_uri"));
                game.setVersion(gameObject.getInt("version"));
                // Client type is always set to 2, whatever the response holds.
                game.setClientType(2);
                
                gameList.add(game);
            }
            
            updateDatabase(gameList);
        }
        
        return gameList;
    }
    
    private void updateDatabase(List<DBGameInfo> gameList) {
        mDao.updateNewGames(gameList);
        
        // The refresh time is stamped only for a non-empty list, while locale, country and the
        // test-server flag are written even for an empty one.
        if (gameList.size() > 0) {
            mDao.updateNewGamesListLastRefreshTime(mApplication.getMilliNow());
        }
        
        mDao.updateNewGamesListLocale(ApiManager.getInstance().getApplicationAPI().getLocale());
        mDao.updateNewGamesListCountry(ApiManager.getInstance().getApplicationAPI().getCountry());
        mDao.updateNewGamesListFromTestServer(AppConfig.userInfo.isTestServer());
    }

    @Override
    public String getCommand() {
        return "GAME_LIST_PROCESSOR";
    }

}
