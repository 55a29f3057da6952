/*
 * Keeps one recommended thread as an ORMLite row keyed by thread id, with its bar id and a rank,
 * and writes itself through the DAO held by the DatabaseManager instance.
 */
package com.zalsabex.bars.orm.bean;

import com.zalsabex.bars.orm.DatabaseManager;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

@DatabaseTable(tableName = "bb_recommended_thread")
public class DBBarThreadRecommended {
    /**
     * Column name of rank, exposed so queries can order by it.
     */
    public static final String FIELD_RANK = "rank";
    @DatabaseField(columnName = "thread_id", id = true)
    private long threadId;
    @DatabaseField(columnName = "bar_id")
    private int barId;
    @DatabaseField(columnName = FIELD_RANK)
    private int rank;

    public DBBarThreadRecommended() {
    }

    /**
     * Rank stays 0 until setRank or the three-argument constructor sets it.
     */
    public DBBarThreadRecommended(long threadId, int barId) {
        this.threadId = threadId;
        this.barId = barId;
    }

    public DBBarThreadRecommended(long threadId, int barId, int rank) {
        this.threadId = threadId;
        this.barId = barId;
        this.rank = rank;
    }

    /** Writes this row, replacing the stored one of the same thread. */
    public void save() throws SQLException {
        DatabaseManager.getInstance().getBarThreadRecommendedDao().getDao().createOrUpdate(this);
    }

    /**
     * Changes only the object; save must run to persist the new rank.
     */
    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getThreadId() {
        return threadId;
    }

    public int getBarId() {
        return barId;
    }

    public int getRank() {
        return rank;
    }
}
