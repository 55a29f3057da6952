package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Locale;

/**
 * One entry of the buddy list (bb_buddy_id_info): the buddy's id and user record, whether the buddy
 * is online and when last seen, and the notification option (0 notifies). Entries are equal when
 * their ids are.
 */
@DatabaseTable(tableName = "bb_buddy_id_info")
public class BBBuddyIdInfo {

    @DatabaseField(id = true)
    private int id;

    @DatabaseField(columnName = "user_info", foreign = true, foreignAutoRefresh = true)
    private BBUserInfo userInfo;

    @DatabaseField(columnName = "online_status", defaultValue = "0")
    private int onlineStatus;

    @DatabaseField(columnName = "last_seen", defaultValue = "0")
    private int lastSeen;

    @DatabaseField(defaultValue = "0")
    private int option;

    public BBBuddyIdInfo() {
    }

    public BBBuddyIdInfo(BBUserInfo userInfo) {
        setUserInfo(userInfo);
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return id;
    }

    public BBUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(BBUserInfo userInfo) {
        this.userInfo = userInfo;
        if (userInfo != null) {
            this.id = userInfo.getUserId();
        }
    }

    /** True when the user record is gone, so the entry stands for nobody. */
    public boolean isEmpty() {
        return userInfo == null;
    }

    public boolean isService() {
        return userInfo != null && userInfo.isService();
    }

    public boolean isValidVersion() {
        return userInfo != null && userInfo.isValidVersion();
    }

    public int getType() {
        return userInfo == null ? 0 : userInfo.getType();
    }

    public String getDisplayName() {
        return userInfo == null ? String.valueOf(id) : userInfo.getDisplayName();
    }

    /** The letter the contact list files the buddy under: the display name's first letter, or '#'. */
    public String getAlphabet() {
        String name = getDisplayName();
        if (name != null && name.length() > 0 && Character.isLetter(name.charAt(0))) {
            return name.substring(0, 1).toUpperCase(Locale.US);
        }
        return "#";
    }

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    /** Status 0 is offline. */
    public boolean isOnline() {
        return onlineStatus != 0;
    }

    public boolean isOffline() {
        return onlineStatus == 0;
    }

    public int getLastSeenTime() {
        return lastSeen;
    }

    public void setLastSeen(int lastSeen) {
        this.lastSeen = lastSeen;
    }

    /** Whether the buddy shows when last seen. */
    public boolean isLastSeenEnabled() {
        return userInfo != null && userInfo.getLastSeenState() == BBUserInfo$LAST_SEEN_STATE.ENABLED;
    }

    public int getOption() {
        return option;
    }

    public void setOption(int option) {
        this.option = option;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BBBuddyIdInfo && ((BBBuddyIdInfo) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "BBBuddyIdInfo{id=" + id + ", online=" + onlineStatus + ", option=" + option + "}";
    }
}
