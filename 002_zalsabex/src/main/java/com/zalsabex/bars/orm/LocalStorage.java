/*
 * Keeps this module's settings (flags, timestamps, thread id lists and forum id sets) through the
 * typed getters and setters inherited from BaseCacheManager, using the keys declared below. A
 * lazily created singleton registers itself with LogoutController when constructed. On logout it
 * clears the my-bar-requested flag and drops the instance, so the next getInstance call builds and
 * registers a fresh one. Lists and sets are stored as comma-separated strings and parsed back on
 * every read.
 */
package com.zalsabex.bars.orm;

import com.veltenex.util.TimeUtil;
import com.veltenex.data.chat.BaseCacheManager;
import com.veltenex.media.LogoutController;
import com.veltenex.media.LogoutListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class LocalStorage extends BaseCacheManager implements LogoutListener {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * half-built instance.
     */
    private static volatile LocalStorage _instance;

    /**
     * Double-checked locking: the unlocked null test skips the lock once an instance exists, and
     * the second test under the class lock makes sure only one caller constructs it.
     */
    public static LocalStorage getInstance() {
        if (_instance == null) {
            synchronized (LocalStorage.class) {
                if (_instance == null)
                    _instance = new LocalStorage();
            }
        }
        return _instance;
    }

    private static final String WELCOME_PAGE_SHOWED = "welcome_page_showed";

    private static final String INTERESTED_FORUMS = "interested_forums";
    private static final String JOINED_FORUMS = "joined_forums";

    private static final String KEYWORDS_UPDATE_TIME = "keywords_update_time";
    private static final String HIVE_RECOMMEND_THREAD_DISPLAYED_TIMESTAMP = "recommend_thread_displayed_timstamp";
    private static final String CATEGORY_REQUEST_TIME = "category_request_time";
    private static final String FILTER_CLICKED = "filter_clicked";

    public static final String MY_BAR_REQUESTED = "my_bar_requested";

    public static final String NOTIFICATION_VER = "notification_ver";

    private static final String THREAD_TO_BUZZ_CHECK = "thread_post_to_buzz_check";
    private static final String POST_TO_BUZZ_CHECK = "post_to_buzz_check";

    private static final String THREAD_IDS = "thread_ids";

    private static final String RECOMMENDED_BAR_VERSION = "recommended_bar_version";


    public int getRecommendListVersion() {
        return _getInt(RECOMMENDED_BAR_VERSION, 0);
    }

    public void setRecommendListVersion(int version) {
        _setInt(RECOMMENDED_BAR_VERSION, version);
    }

    @Override
    protected String _getPrefix() {
        return "bar_module_profile";
    }

    /**
     * Runs once per instance, so every instance rebuilt after a logout registers itself as a
     * listener again.
     */
    private LocalStorage() {
        check();
        LogoutController.getInstance().addListener(this);
    }

    public void setWelcomePageShowed(boolean m) {
        _setBoolean(WELCOME_PAGE_SHOWED, m);
    }

    public boolean isWelcomePageShowed() {
        return _getBoolean(WELCOME_PAGE_SHOWED, false);
    }

    public void setKeywordsUpdateTime(int time) {
        _setInt(KEYWORDS_UPDATE_TIME, time);
    }

    public int getKeyWordsUpdateTime() {
        // The default of -1 lets callers tell "never stored" apart from any real time.
        return _getInt(KEYWORDS_UPDATE_TIME, -1);
    }

    public void setFilterClicked(boolean flag) {
        _setBoolean(FILTER_CLICKED, flag);
    }

    public boolean isFilterClicked() {
        return _getBoolean(FILTER_CLICKED, false);
    }

    @Override
    public void logout() {
        _setBoolean(MY_BAR_REQUESTED, false);
        // Dropping the reference makes the next getInstance create a new object; callers still
        // holding the old reference keep using it.
        _instance = null;
    }

    public void setThreadToBuzzChecked(boolean flag) {
        _setBoolean(THREAD_TO_BUZZ_CHECK, flag);
    }

    public boolean getThreadToBuzzChecked() {
        // Defaults to true, while the post flag below defaults to false.
        return _getBoolean(THREAD_TO_BUZZ_CHECK, true);
    }

    public void setPostToBuzzChecked(boolean flag) {
        _setBoolean(POST_TO_BUZZ_CHECK, flag);
    }

    public boolean getPostToBuzzChecked() {
        return _getBoolean(POST_TO_BUZZ_CHECK, false);
    }

    public void putHiveRecommendThreadUpdateTime() {
        _setInt(HIVE_RECOMMEND_THREAD_DISPLAYED_TIMESTAMP, TimeUtil.getCurrentTime());
    }

    /**
     * True when more than 7200 (2 * 3600) has passed since the stored time, or when the stored
     * time is ahead of now. Example: stored 1000, now 8300 gives 7300, so true. If nothing was
     * stored, the default 0 makes the interval equal to the current time.
     */
    public boolean isNeedRequestRecommends() {
        int interval = TimeUtil.getCurrentTime() - _getInt(HIVE_RECOMMEND_THREAD_DISPLAYED_TIMESTAMP, 0);
        return interval > 2 * 3600 || interval < 0;
    }

    /**
     * Same rule as isNeedRequestRecommends, read from the key that updateCategoryRequestTime
     * writes.
     */
    public boolean isNeedRequestCategories() {
        int interval = TimeUtil.getCurrentTime() - _getInt(CATEGORY_REQUEST_TIME, 0);
        return interval > 2 * 3600 || interval < 0;
    }

    public void updateCategoryRequestTime() {
        _setInt(CATEGORY_REQUEST_TIME, TimeUtil.getCurrentTime());
    }

    /**
     * Stores the rank and then the ids under a key per cid. Example: cid 5, rank 3, ids [10, 11]
     * gives "thread_ids_5" = "3,10,11"; the substring drops the trailing comma. An empty list
     * leaves any earlier value in place.
     */
    public void setThreadIds(int cid, int rank, List<Long> threads) {
        if (!threads.isEmpty()) {
            StringBuilder sb = new StringBuilder(rank + ",");
            for (Long id : threads) {
                sb.append(id).append(",");
            }
            _setString(THREAD_IDS + "_" + cid, sb.substring(0, sb.length() - 1));
        }
    }

    /**
     * Returns the stored ids only when the stored rank equals the rank asked for. Otherwise, or
     * when nothing is stored, it returns a new empty list.
     */
    public List<Long> getThreadIds(int cid, int rank) {
        String string = _getString(THREAD_IDS + "_" + cid, "");

        List<Long> idList;
        if (string.isEmpty()) {
            idList = new ArrayList<Long>();
        } else {
            String[] idStrs = string.split(",");
            // The first token is the rank written by setThreadIds; the ids start at index 1.
            if (!idStrs[0].equals("" + rank)) {
                idList = new ArrayList<Long>();
            } else {
                idList = new ArrayList<Long>();
                for (int i = 1; i < idStrs.length; i++) {
                    idList.add(Long.parseLong(idStrs[i]));
                }
            }
        }

        return idList;
    }

    public void addJoinedForum(int forumId) {
        addToSet(JOINED_FORUMS, forumId);
    }

    public void addInterestedForum(int forumId) {
        addToSet(INTERESTED_FORUMS, forumId);
    }

    public HashSet<Integer> getJoinedForums() {
        return getIntegerSet(JOINED_FORUMS);
    }

    public HashSet<Integer> getInterestedForums() {
        return getIntegerSet(INTERESTED_FORUMS);
    }

    /**
     * Parses a comma-separated string of ints; an empty or missing value gives an empty set.
     */
    private HashSet<Integer> getIntegerSet(String key) {
        String string = _getString(key, "");
        HashSet<Integer> forumSet;
        if (string.isEmpty()) {
            forumSet = new HashSet<Integer>();
        } else {
            forumSet = new HashSet<Integer>();
            String[] split = string.split(",");
            for (String str : split) {
                forumSet.add(Integer.parseInt(str));
            }
        }
        return forumSet;
    }

    /**
     * Appends forumId only if a linear scan finds it absent, so no duplicates are kept. Example:
     * "4,7" plus 7 stays "4,7", and plus 9 becomes "4,7,9".
     */
    private void addToSet(String key, int forumId) {
        String string = _getString(key, "");
        if (string.isEmpty()) {
            _setString(key, "" + forumId);
        } else {
            String[] split = string.split(",");
            for (String str : split) {
                if (forumId == Integer.parseInt(str)) {
                    return;
                }
            }
            _setString(key, string + "," + forumId);
        }
    }
}
