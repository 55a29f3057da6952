/*
 * Maps a daily entry to an ORMLite row keyed by daily id, pointing to a bar, a thread and a post.
 * FIELD_NAME_DAILY_ID matches the key column name for use in queries.
 */
package com.zalsabex.bars.orm.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_bar_daily_info")
public class DBBarDailyInfo {

    @DatabaseField(columnName = "daily_id", id = true)
    private int id;

    @DatabaseField(columnName = "bar_id")
    private int barId;

    @DatabaseField(columnName = "thread_id")
    private long threadId;

    @DatabaseField(columnName = "post_id")
    private long postId;

    public static final String FIELD_NAME_DAILY_ID = "daily_id";

    /**
     * No-argument constructor that ORMLite needs in order to instantiate rows it reads from the
     * table.
     */
    public DBBarDailyInfo() {

    }

    public DBBarDailyInfo(int id, int barId, long threadId, long postId) {
        this.id = id;
        this.barId = barId;
        this.threadId = threadId;
        this.postId = postId;
    }

    public int getBarId() {
        return barId;
    }

    public long getThreadId() {
        return threadId;
    }

    public long getPostId() {
        return postId;
    }

    public int getDailyId() {
        return id;
    }
}
