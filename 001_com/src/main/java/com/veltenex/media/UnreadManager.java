package com.veltenex.media;

import com.veltenex.data.chat.BaseCacheManager;

/**
 * Counts of unread items, one per session key (a chat, a buddy request, new buzz ...), kept for the
 * signed-in user. Keys start with the prefixes below, so a whole kind can be counted or cleared.
 */
public class UnreadManager extends BaseCacheManager {

    public static final String buddyPrefix = "buddy/";
    public static final String groupPrefix = "group/";
    public static final String clubPrefix = "club/";
    public static final String paPrefix = "pa/";
    public static final String nonBuddyMsgPrefix = "nonbuddy/";
    public static final String buddyReqKey = "buddy_req/";
    public static final String buddyRecommendKey = "buddy_recommend/";
    public static final String newLikeBuddyPrefix = "new_like_buddy/";
    public static final String newAddedBuddyPrefix = "new_added_buddy/";
    public static final String newBuzzKey = "new_buzz";
    public static final String barNotiKey = "bar_notification";
    public static final String gameCenterKey = "game_center";
    public static final String stickerPackagePrefix = "sticker_package/";
    public static final String stickerInfoPrefix = "sticker_info/";
    public static final String STICKER_PACKAGE_PREFIX = stickerPackagePrefix;
    public static final String STICKER_INFO_PREFIX = stickerInfoPrefix;

    private static UnreadManager instance;

    public static synchronized UnreadManager getInstance() {
        if (instance == null) {
            instance = new UnreadManager();
        }
        return instance;
    }

    protected UnreadManager() {
    }

    @Override
    protected String _getPrefix() {
        return "unread";
    }

    /** Opens the signed-in user's counts again (after the user changed). */
    public synchronized void reload() {
        check();
    }

    public synchronized void incrementCount(String session) {
        _setInt(session, _getInt(session, 0) + 1);
    }

    /** Adds count to the session's unread count. */
    public synchronized void addCount(String session, int count) {
        _setInt(session, _getInt(session, 0) + count);
    }

    /** Clears the unread counts of every session. */
    public synchronized void clearAll() {
        _clear();
    }

    public synchronized int getCountBySession(String session) {
        return _getInt(session, 0);
    }

    public int getCountForUser(String session) {
        return getCountBySession(session);
    }

    /** The unread messages of the chat with this user. */
    public int getCountForUser(int userId) {
        return getCountBySession(buddyPrefix + userId);
    }

    public boolean hasSession(String session) {
        return getCountBySession(session) > 0;
    }

    public synchronized void clearSession(String session) {
        _unset(session);
    }

    public void clear(String session) {
        clearSession(session);
    }

    public synchronized int getCountByPrefix(String prefix) {
        int count = 0;
        for (String key : _keys()) {
            if (key.startsWith(prefix)) {
                count += _getInt(key, 0);
            }
        }
        return count;
    }

    /** Clears every session under the prefix; gives how many there were. */
    public synchronized int clearByPrefix(String prefix) {
        int cleared = 0;
        for (String key : _keys()) {
            if (key.startsWith(prefix)) {
                _unset(key);
                cleared++;
            }
        }
        return cleared;
    }

    public int clearPrefix(String prefix) {
        return clearByPrefix(prefix);
    }

    public boolean hasGameCenterSession() {
        return hasSession(gameCenterKey);
    }

    public void clearGameCenter() {
        clearSession(gameCenterKey);
    }

    /** Clears what the social screens show: new buzz, likes and newly added buddies. */
    public synchronized void clearSocialSessions() {
        clearSession(newBuzzKey);
        clearByPrefix(newLikeBuddyPrefix);
        clearByPrefix(newAddedBuddyPrefix);
    }
}
