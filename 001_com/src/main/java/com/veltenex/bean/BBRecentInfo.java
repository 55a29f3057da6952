/*
 * Describes one entry of the recent conversations list, stored in bb_recent_info keyed by
 * sessionId, with a timestamp, metatag, pin option, title and raw content. getTimeString formats
 * the timestamp for display and keeps the text cached, and setTimestamp drops that cache when the
 * value changes. The nested comparator puts pinned entries first and newer entries before older
 * ones.
 */
package com.veltenex.bean;

import com.veltenex.util.TimeUtils;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Comparator;

@DatabaseTable(tableName="bb_recent_info")
public class BBRecentInfo {

    /**
     * Bounds how long getTimeString reuses its text, so the text is rebuilt at least once per hour
     * of calls even when the timestamp is unchanged.
     */
    private static final long CACHE_TIMEOUT = 3600000; // 1 hour

    @DatabaseField(id=true)
    private String sessionId;

    @DatabaseField
    private long timestamp;

    @DatabaseField(defaultValue="")
    private String metatag;

    // non-ormlite attribute
    private long last_access_time = 0;
    private String timeString_cache;

    /**
     * 0: default;
     * 1: always on top
     */
    @DatabaseField(defaultValue="0")
    private int option = OPTION_NORMAL;

    @DatabaseField
    private String title;

    @DatabaseField(dataType=DataType.BYTE_ARRAY)
    private byte[] content;

    public static final String META_TAG_FIELD_NAME ="metatag";
    public static final String META_TAG_CHAT ="chat";
    public static final String META_TAG_CLUB_CHAT ="club";
    public static final String META_TAG_DISCUSSION="discussion";

    public static int OPTION_NORMAL = 0;
    public static int OPTION_ALWAYS_ON_TOP = 1;

    public static final String FIELD_NAME_SESSION_ID = "sessionId";

    @Override
    public String toString() {
        return "BBRecentInfo{" +
                "sessionid='" + sessionId + '\'' +
                ", timestamp=" + timestamp +
                ", metatag='" + metatag + '\'' +
                ", option=" + option +
                ", title='" + title + '\'' +
                '}';
    }
    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the sessionId
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Returns the second dot-separated part, so "chat.123" gives "123". A sessionId with no dot
     * throws ArrayIndexOutOfBoundsException, and a null one throws NullPointerException.
     */
    public String getNumericSessionId(){
        return sessionId.split("\\.")[1];
    }

    /**
     * @param sessionId the sessionId to set
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * @return the timestamp
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * @param timestamp the timestamp to set
     */
    public void setTimestamp(long timestamp) {
        // Only a real change clears the cached text, so setting the same value again keeps it.
        if (this.timestamp != timestamp) {
            this.timestamp = timestamp;
            timeString_cache = null;
        }
    }

    /**
     * @return the metatag
     */
    public String getMetatag() {
        return metatag;
    }

    /**
     * @param metatag the metatag to set
     */
    public void setMetatag(String metatag) {
        this.metatag = metatag;
    }

    /**
     * @return the option
     */
    public int getOption() {
        return option;
    }

    /**
     * @param option the option to set
     */
    public void setOption(int option) {
        this.option = option;
    }

    /**
     * @return the content
     */
    public byte[] getContent() {
        return content;
    }

    /**
     * @param content the content to set
     */
    public void setContent(byte[] content) {
        this.content = content;
    }

    /**
     * Tests the pin bit, so any option value with bit 0 set counts as on top.
     */
    public boolean isAlwaysOnTop() {
        return (option & OPTION_ALWAYS_ON_TOP) > 0;
    }

    /**
     * Rebuilds the text when nothing is cached or an hour has passed since the last rebuild.
     * Before formatting, timestamp is divided by 1000 and truncated to int, so 1500 becomes 1.
     */
    public String getTimeString() {
        long curTime = TimeUtils.getCurrentMillis();
        if (timeString_cache == null || curTime > last_access_time + CACHE_TIMEOUT) {
            timeString_cache = TimeUtils.formatTimeOrDay( (int) (timestamp/1000));
            last_access_time = curTime;
        }

        return timeString_cache;
    }

    public static class BBRecentInfoComparable implements Comparator<BBRecentInfo>{

        /**
         * Returns -1 when lhs belongs first. If exactly one entry is pinned, that one wins;
         * otherwise the larger timestamp wins, so two unpinned entries with timestamps 200 and 100
         * give -1. Equal timestamps give 0.
         */
        @Override
        public int compare(BBRecentInfo lhs, BBRecentInfo rhs) {

            // always on top first.
            int ret = -1;
            if ((lhs.isAlwaysOnTop() && rhs.isAlwaysOnTop())
                    ||(!lhs.isAlwaysOnTop() && !rhs.isAlwaysOnTop())) {
                if (lhs.getTimestamp() == rhs.getTimestamp()) {
                    ret = 0;
                } else {
                    ret = lhs.getTimestamp() > rhs.getTimestamp() ? -1 : 1;
                }
            } else {
                ret = lhs.isAlwaysOnTop() ? -1 : 1;
            }
            return ret;
        }
    }
}
