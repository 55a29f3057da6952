/*
 * Maps a bookmarked thread to an ORMLite table row keyed by thread id, together with the time it
 * was added. Equality looks only at the thread id, while sorting orders rows by add time, newest
 * first.
 */
package com.zalsabex.bars.orm.bean;

import android.support.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bookmark_thread")
public class DBBarBookmarkThread implements Comparable<DBBarBookmarkThread> {

    @DatabaseField(columnName = "thread_id", id = true)
    private long threadId;

    @DatabaseField(columnName = "add_time")
    private int addTime;

    public DBBarBookmarkThread() {

    }

    public DBBarBookmarkThread(long threadId, int addTime) {
        this.threadId = threadId;
        this.addTime = addTime;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DBBarBookmarkThread && threadId == ((DBBarBookmarkThread) o).threadId;
    }

    public long getThreadId() {
        return threadId;
    }

    @Override
    public int compareTo(@NonNull DBBarBookmarkThread t) {
        // Subtracts this row's time from the other's, so a later addTime sorts first. Example:
        // this 100 against t 200 gives 100, which places this after t.
        return t.addTime - addTime;
    }
}
