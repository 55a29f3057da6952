package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A user listed by look-around (bb_look_around_listing_info), with when the listing was made. */
@DatabaseTable(tableName = "bb_look_around_listing_info")
public class BBLookAroundInfo {

    @DatabaseField(columnName = "uid", id = true)
    private int userId;

    @DatabaseField(defaultValue = "0")
    private int timestamp;

    public BBLookAroundInfo() {
    }

    public BBLookAroundInfo(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
