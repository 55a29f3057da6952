/*
 * Stores game metadata in two places: DBGameInfo rows through OrmLite, and a few keyed values in
 * the storage returned by getLocalStorage. The new-game and linked-game lists are kept there as
 * game ids joined by ";", while the full rows are upserted into the table. The same storage also
 * keeps the new list's refresh time, locale, country and test-server flag. SQL errors are logged
 * and swallowed, giving null or no change.
 */
package com.zalsabex.game.orm.dao;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.zalsabex.game.orm.DatabaseHelper;
import com.zalsabex.game.orm.bean.DBGameInfo;
import com.veltenex.util.Logger;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class GameInfoDao extends BaseInfoDao<DBGameInfo, Long> {

    /**
     * Keys into local storage; renaming one leaves the value saved under the old key unread.
     */
    private static final String NEW_GAME_LIST = "NEW_GAME_LIST";
    private static final String LINKED_GAME_LIST = "LINKED_GAME_LIST";
    private static final String NEW_GAME_LIST_LAST_REFRESH_TIME = "NEW_GAME_LIST_LAST_REFRESH_TIME";
    private static final String NEW_GAME_LIST_LOCALE = "NEW_GAME_LIST_LOCALE";
    private static final String NEW_GAME_LIST_SERVER = "NEW_GAME_LIST_SERVER";
    private static final String NEW_GAME_LIST_COUNTRY = "NEW_GAME_LIST_COUNTRY";

    public GameInfoDao(DatabaseHelper baseHelper) {
        super(baseHelper, DBGameInfo.class);
    }


    /**
     * Returns the row for key, inserting a default row that holds only the game id when none
     * exists; the row is read back after the insert so the result matches what the database
     * stored. Returns null only when SQL fails.
     */
    @Nullable
    public DBGameInfo get(long key) {
        DBGameInfo entry = null;
        try {
            Dao<DBGameInfo, Long> dao = getDao();
            entry = dao.queryForId(key);
            if (entry == null) {
                entry = new DBGameInfo();
                entry.setGameId(key);
                dao.create(entry);

                entry = dao.queryForId(key);
            }
        } catch (SQLException e) {
            Logger.exception(e);
            entry = null;
        }
        return entry;
    }

    public void save(final DBGameInfo obj) {
        try {
            Dao<DBGameInfo, Long> dao = getDao();
            // update only changes an existing row with the same id; it does not insert one.
            dao.update(obj);
        } catch (SQLException e) {
            Logger.exception(e);
        }
    }

    public List<DBGameInfo> getAllAndroidGames() {
        List<DBGameInfo> infos = null;
        try {
            // Rows whose client_type column equals 2; null is returned if the query throws.
            infos = getDao().queryForEq("client_type", Integer.valueOf(2));
        } catch (SQLException e) {
            Logger.exception(e);
        }
        return infos;
    }

    public void updateGames(final List<DBGameInfo> infos) {
        try {
            final Dao<DBGameInfo, Long> dao = getDao();
            dao.callBatchTasks(new Callable() {
                @Override
                public Object call() throws Exception {
                    for (DBGameInfo info : infos) {
                        dao.createOrUpdate(info);
                    }
                    return null;
                }
            });

        } catch (Exception e) {
            Logger.exception(e);
        }
    }

    /**
     * Like get, but createIfNotExists returns either the existing row or the newly inserted one
     * without a second query; null on SQL failure.
     */
    public DBGameInfo getOrCreate(long gameId) {
        DBGameInfo info = null;
        try {
            DBGameInfo basicData = new DBGameInfo();
            basicData.setGameId(gameId);

            info = getDao().createIfNotExists(basicData);
        } catch (SQLException e) {
            Logger.exception(e);
        }
        return info;
    }

    public List<Long> getNewGames() {
        List<Long> games = new ArrayList<Long>();
        String allGamesText = getLocalStorage()._getString(NEW_GAME_LIST, "");
        // Stored text "12;34;" splits into "12" and "34"; empty pieces, including the empty
        // default, are skipped, so with nothing saved the result is an empty list. A non-numeric
        // piece would throw NumberFormatException.
        for (String gameIdText : allGamesText.split(";")) {
            if (!TextUtils.isEmpty(gameIdText)) {
                games.add(Long.parseLong(gameIdText));
            }
        }

        return games;
    }

    public void updateNewGames(List<DBGameInfo> newGames) {
        StringBuilder stringBuilder = new StringBuilder();
        for (DBGameInfo game : newGames) {
            // Each id gets a trailing separator, so games 12 and 34 are saved as "12;34;" in list
            // order.
            stringBuilder.append(game.getGameId()).append(";");
        }

        getLocalStorage()._setString(NEW_GAME_LIST, stringBuilder.toString());
        updateGames(newGames);
    }

    public long getNewGamesListLastRefreshTime() {
        // 0 when no refresh time has been recorded.
        return getLocalStorage()._getLong(NEW_GAME_LIST_LAST_REFRESH_TIME, 0);
    }

    public void updateNewGamesListLastRefreshTime(long time) {
        getLocalStorage()._setLong(NEW_GAME_LIST_LAST_REFRESH_TIME, time);
    }

    public void updateLinkedGames(final List<DBGameInfo> linkedGames) {
        StringBuilder stringBuilder = new StringBuilder();
        for (DBGameInfo game : linkedGames) {
            stringBuilder.append(game.getGameId()).append(";");
        }

        // Same ";"-joined format as the new-game list, read back by getLinkedGames.
        getLocalStorage()._setString(LINKED_GAME_LIST, stringBuilder.toString());
        updateGames(linkedGames);
    }

    public List<Long> getLinkedGames() {
        List<Long> games = new ArrayList<Long>();
        String allGamesText = getLocalStorage()._getString(LINKED_GAME_LIST, "");
        for (String gameIdText : allGamesText.split(";")) {
            if (!TextUtils.isEmpty(gameIdText)) {
                games.add(Long.parseLong(gameIdText));
            }
        }

        return games;
    }

    public void updateNewGamesListLocale(String newLocale) {
        getLocalStorage()._setString(NEW_GAME_LIST_LOCALE, newLocale);
    }

    public String getNewGamesListLocale() {
        // Empty string when no locale has been saved.
        return getLocalStorage()._getString(NEW_GAME_LIST_LOCALE, "");
    }

    public boolean isNewGamesListFromTestServer() {
        // false until updateNewGamesListFromTestServer has stored a value.
        return getLocalStorage()._getBoolean(NEW_GAME_LIST_SERVER, false);
    }

    public void updateNewGamesListFromTestServer(boolean useTestServer) {
        getLocalStorage()._setBoolean(NEW_GAME_LIST_SERVER, useTestServer);
    }

    public void updateNewGamesListCountry(String countryName) {
        getLocalStorage()._setString(NEW_GAME_LIST_COUNTRY, countryName);
    }

    public String getNewGamesListCountry() {
        // Empty string when no country has been saved.
        return getLocalStorage()._getString(NEW_GAME_LIST_COUNTRY, "");
    }

    /**
     * Sets lastRefreshTime to 0 on each client_type 2 row and saves each one separately, so there
     * is one update per game.
     */
    public void resetRefreshTimeForAllGames() {
        for (DBGameInfo game : getAllAndroidGames()) {
            game.setLastRefreshTime(0);
            save(game);
        }
    }
}
