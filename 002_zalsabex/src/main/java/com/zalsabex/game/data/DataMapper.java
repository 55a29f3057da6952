/*
 * Builds a new GameData by copying the id, name, icon, activity name and package name from a
 * GameInfo; the id arrives already narrowed to int by GameInfo.getGameId.
 */
package com.zalsabex.game.data;

import com.zalsabex.game.data.game.GameInfo;

public class DataMapper {
    public static GameData map(GameInfo gameInfo) {
        GameData gameData = new GameData();
        gameData.setGameId(gameInfo.getGameId());
        gameData.setName(gameInfo.getName());
        gameData.setIconUri(gameInfo.getIcon());
        gameData.setActivityName(gameInfo.getActivityName());
        gameData.setPackageName(gameInfo.getPackageName());
        return gameData;
    }
}
