package com.zalsabex.bars.orm.bean;

import com.zalsabex.bars.orm.DatabaseManager;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;

/**
 * Recommended-bar entry keyed by bar_id, so a bar holds only one rank at a time.
 */
@DatabaseTable(tableName = "bb_recommended_bar")
public class DBBarRecommended {
    public static final String FIELD_RANK = "rank";
    @DatabaseField(columnName = "bar_id", id = true)
    private int barId;
    @DatabaseField(columnName = FIELD_RANK)
    private int rank;

    public DBBarRecommended() {
    }

    public DBBarRecommended(int barId, int rank) {
        this.barId = barId;
        this.rank = rank;
    }

    /** Writes this row, replacing the stored one of the same bar. */
    public void save() throws SQLException {
        DatabaseManager.getInstance().getBarRecommendedDao().getDao().createOrUpdate(this);
    }

    public int getBarId() {
        return barId;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }
}
