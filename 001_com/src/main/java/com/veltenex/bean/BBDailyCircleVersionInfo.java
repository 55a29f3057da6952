package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The version of a synced list, by tag; the circle list keeps its version under "circle.tag".
 */
@DatabaseTable(tableName = "bb_dl_circle_version_info")
public class BBDailyCircleVersionInfo {

    @DatabaseField(id = true, columnName = "version_tag")
    private String versionTag;

    @DatabaseField(columnName = "version")
    private int version;

    public String getVersionTag() {
        return versionTag;
    }

    public void setVersionTag(String versionTag) {
        this.versionTag = versionTag;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
