package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** How many unread items wait under a key (a chat, a feature's badge). */
@DatabaseTable(tableName = "bb_unread_count_info")
public class BBUnreadCountInfo {

    @DatabaseField(id = true)
    private String key;

    @DatabaseField(defaultValue = "0")
    private int count;

    public BBUnreadCountInfo() {
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
