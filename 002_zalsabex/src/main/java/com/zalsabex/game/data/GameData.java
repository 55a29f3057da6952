package com.zalsabex.game.data;

/**
 * What the game API hands to other modules about a game: its id, name, icon and how to launch it
 * (DataMapper fills it from a GameInfo).
 */
public class GameData {

    private int mGameId;
    private String mName;
    private String mIconUri;
    private String mActivityName;
    private String mPackageName;

    public int getGameId() {
        return mGameId;
    }

    public void setGameId(int gameId) {
        mGameId = gameId;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getIconUri() {
        return mIconUri;
    }

    public void setIconUri(String iconUri) {
        mIconUri = iconUri;
    }

    public String getActivityName() {
        return mActivityName;
    }

    public void setActivityName(String activityName) {
        mActivityName = activityName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }
}
