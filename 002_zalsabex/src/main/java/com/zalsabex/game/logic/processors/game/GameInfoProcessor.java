/*
 * Turns a game-info JSON response into a DBGameInfo row, saves it through the game-info DAO and
 * returns it. processLogic reads fixed keys, adds the device locale and country from the
 * application API, copies the image array, records the refresh time and then saves. getCommand
 * supplies the command string this processor handles.
 */
package com.zalsabex.game.logic.processors.game;

import com.zalsabex.game.beetalkapi.ApiManager;
import com.zalsabex.game.logic.processors.AbstractJSONProcessor;
import com.zalsabex.game.orm.DatabaseManager;
import com.zalsabex.game.orm.bean.DBGameInfo;
import com.zalsabex.game.orm.dao.GameInfoDao;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The processor updates the game info for a certain game based on the response
 * from zalsabex server.
 */
public class GameInfoProcessor extends AbstractJSONProcessor {

    @Override
    public Object processLogic(JSONObject response) throws JSONException {
        // get the dao
        GameInfoDao dao = DatabaseManager.getInstance().getGameInfoDao();

        DBGameInfo gameInfo = null;
        // A null response or a status of 1 skips parsing and returns null. A missing key or a
        // wrong type makes the getter throw JSONException before anything is saved.
        if (response != null && response.getInt("status") != 1) {
            gameInfo = new DBGameInfo();
            // store the values for the game info
            gameInfo.setGameId(response.getInt("app_id"));
            gameInfo.setName(response.getString("name"));
            gameInfo.setCategory(response.getInt("category_id"), response.getString("category_name"));
            // The recommended flag is stored as a status of 1 or 0.
            gameInfo.setStatus(response.getBoolean("recommended") ? 1 : 0);
            gameInfo.setIconUrl(response.getString("icon_url"));
            gameInfo.setPackageName(response.getString("store_app_name"));
            gameInfo.setActivityName(response.getString("scheme"));
            gameInfo.setType(response.getInt("type"));
            gameInfo.setAppVersion(response.getString("app_version"));
            gameInfo.setUpdateTime(response.getInt("update_time"));
            gameInfo.setPackageSize(response.getInt("package_size"));
            gameInfo.setDownloadUrls(response.getString("download_uri"));
            gameInfo.setVersion(response.getInt("version"));
            gameInfo.setClientType(response.getInt("client_type"));
            gameInfo.setLocale(ApiManager.getInstance().getApplicationAPI().getLocale());
            gameInfo.setCountry(ApiManager.getInstance().getApplicationAPI().getCountry());

            gameInfo.setDescription(response.getString("description"));
            gameInfo.setGuide(response.getString("guide"));

            JSONArray imageArray = response.getJSONArray("images");
            // The array is sized from the JSON length, so an empty images array yields an empty
            // String[].
            String[] imageList = new String[imageArray.length()];
            for (int idx = 0; idx < imageArray.length(); idx++) {
                imageList[idx] = imageArray.getString(idx);
            }
            gameInfo.setImageUrls(imageList);
            // The time is in wall-clock milliseconds, the same unit as the refresh cool-downs.
            gameInfo.setLastRefreshTime(System.currentTimeMillis());

            dao.save(gameInfo);
        }

        // The result is null when parsing was skipped, so callers must handle that case.
        return gameInfo;
    }

    @Override
    public String getCommand() {
        return "GAME_INFO_REQUEST";
    }
}
