package com.zalsabex.game.orm.bean;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A game of the game centre as stored in the account's game database: filled from the game list
 * and game info replies (JSON) and from the linked games reply, keyed by the game id.
 */
@DatabaseTable(tableName = "game_info")
public class DBGameInfo {

    /** Joins the URL lists into one column; the server's download_uri may hold several. */
    private static final String URL_SEPARATOR = ";";

    /** A game's category: the server's id and its display name. */
    public static class Category {
        private final int mId;
        private final String mName;

        public Category(int id, String name) {
            mId = id;
            mName = name;
        }

        public int getId() {
            return mId;
        }

        public String getName() {
            return mName;
        }
    }

    @DatabaseField(id = true, columnName = "gameId")
    private long gameId;
    @DatabaseField
    private String name;
    @DatabaseField
    private int categoryId;
    @DatabaseField
    private String categoryName;
    @DatabaseField
    private String description;
    @DatabaseField
    private String iconUrl;
    @DatabaseField
    private int status;
    @DatabaseField
    private String appVersion;
    @DatabaseField
    private long updateTime;
    @DatabaseField
    private long lastRefreshTime;
    @DatabaseField
    private int packageSize;
    @DatabaseField
    private String packageName;
    @DatabaseField
    private String activityName;
    @DatabaseField
    private int type;
    @DatabaseField
    private String downloadUrls;
    @DatabaseField
    private String imageUrls;
    @DatabaseField
    private int version;
    @DatabaseField
    private String guide;
    @DatabaseField
    private String locale;
    @DatabaseField
    private String country;
    @DatabaseField(columnName = "client_type")
    private int clientType;

    public long getGameId() { return gameId; }
    public void setGameId(long gameId) { this.gameId = gameId; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public Category getCategory() { return new Category(categoryId, categoryName); }
    public void setCategory(int id, String name) {
        categoryId = id;
        categoryName = name;
    }

    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }

    public int getStatus() { return status; }
    public void setStatus(int status) { this.status = status; }

    public String getAppVersion() { return appVersion; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }

    public long getUpdateTime() { return updateTime; }
    public void setUpdateTime(long updateTime) { this.updateTime = updateTime; }

    public long getLastRefreshTime() { return lastRefreshTime; }
    public void setLastRefreshTime(long lastRefreshTime) { this.lastRefreshTime = lastRefreshTime; }

    public int getPackageSize() { return packageSize; }
    public void setPackageSize(int packageSize) { this.packageSize = packageSize; }

    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }

    public String getActivityName() { return activityName; }
    public void setActivityName(String activityName) { this.activityName = activityName; }

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }

    public String[] getDownloadUrls() { return split(downloadUrls); }
    public void setDownloadUrls(String downloadUrls) { this.downloadUrls = downloadUrls; }

    public String[] getImageUrls() { return split(imageUrls); }
    public void setImageUrls(String[] imageUrls) { this.imageUrls = TextUtils.join(URL_SEPARATOR, imageUrls); }

    public int getVersion() { return version; }
    public void setVersion(int version) { this.version = version; }

    public String getGuide() { return guide; }
    public void setGuide(String guide) { this.guide = guide; }

    public String getLocale() { return locale; }
    public void setLocale(String locale) { this.locale = locale; }

    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }

    public int getClientType() { return clientType; }
    public void setClientType(int clientType) { this.clientType = clientType; }

    /** An unset column gives an empty array. */
    private static String[] split(String joined) {
        return TextUtils.isEmpty(joined) ? new String[0] : joined.split(URL_SEPARATOR);
    }
}
