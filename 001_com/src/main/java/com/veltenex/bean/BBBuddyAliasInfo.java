package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The name the user gave a buddy (bb_buddy_alias_info), with its source: SOURCE_USER when the user
 * set it, SOURCE_USER_CLEARED when the user removed it, else where it came from (0, the default).
 */
@DatabaseTable(tableName = "bb_buddy_alias_info")
public class BBBuddyAliasInfo {

    public static final int SOURCE_USER = 1;
    public static final int SOURCE_USER_CLEARED = 2;

    @DatabaseField(generatedId = true)
    private long id;

    @DatabaseField
    private String alias;

    @DatabaseField(defaultValue = "0")
    private int source;

    public BBBuddyAliasInfo() {
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias, int source) {
        this.alias = alias;
        this.source = source;
    }

    public int getSource() {
        return source;
    }

    public boolean isEmpty() {
        return alias == null || alias.length() == 0;
    }

    public boolean isUserSetAliasCleared() {
        return source == SOURCE_USER_CLEARED;
    }
}
