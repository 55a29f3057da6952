package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A buzz circle (a named group of buddies a post can be shared with) as synced from the server.
 * flag 1 marks a circle the server still sends, 2 one it no longer does.
 */
@DatabaseTable(tableName = "bb_dl_circle_info")
public class BBDailyCircleInfo {

    @DatabaseField(id = true, columnName = "circle_id")
    private int circleId;

    @DatabaseField(columnName = "circle_name")
    private String circleName;

    @DatabaseField(columnName = "version")
    private int version;

    @DatabaseField(columnName = "owner")
    private int owner;

    @DatabaseField(columnName = "flag")
    private int flag;

    @DatabaseField(columnName = "description")
    private String description;

    public int getCircleId() {
        return circleId;
    }

    public void setCircleId(int circleId) {
        this.circleId = circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getOwner() {
        return owner;
    }

    public void setOwner(int owner) {
        this.owner = owner;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * A circle is one circle by its id, so a synced copy equals the stored one.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return circleId == ((BBDailyCircleInfo) o).circleId;
    }

    @Override
    public int hashCode() {
        return circleId;
    }
}
