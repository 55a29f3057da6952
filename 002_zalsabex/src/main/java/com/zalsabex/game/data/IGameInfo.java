/*
 * Read-only contract for a game's id, name, icon, activity and package names.
 */
package com.zalsabex.game.data;

public interface IGameInfo {
    int getGameId();
    String getName();
    String getIcon();
    String getActivityName();
    String getPackageName();
}
