/*
 * Describes one sticker stored in bb_sticker_info, keyed by a caller-supplied stickerId. It
 * records the sticker's file, owning package, version, a usage count and a last-used value, and
 * builds the name used to refer to it from package and file.
 */
package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName="bb_sticker_info")
public class BBStickerInfo {

    @DatabaseField(columnName="item_id")
    private int internalId;

    @DatabaseField(generatedId=false, id=true)
    private String stickerId;

    @DatabaseField(columnName="file_name")
    private String fileName;

    /**
     * version, usage and last_used default to 0 in the column definition; package_name and
     * last_used are indexed for queries on those columns.
     */
    @DatabaseField(columnName="version", defaultValue="0")
    private int version;

    @DatabaseField(columnName="usage", defaultValue="0")
    private int totalUsage;

    @DatabaseField(columnName="package_name", index=true)
    private String packageName;

    @DatabaseField(columnName="last_used", defaultValue="0", index=true)
    private int last_used;

    public static final int STICKER_STATE_INIT=0;

    /**
     * Column names for query builders; each equals the columnName of the matching field.
     */
    public static final String FIELD_NAME_FIELD_NAME = "file_name";
    public static final String FIELD_NAME_PACKAGE_NAME  = "package_name";
    public static final String FIELD_NAME_LAST_USED = "last_used";

    public void setStickerId(String stickerId) {
        this.stickerId = stickerId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getTotalUsage() {
        return totalUsage;
    }

    public void setTotalUsage(int totalUsage) {
        this.totalUsage = totalUsage;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getLast_used() {
        return last_used;
    }

    public void setLast_used(int last_used) {
        this.last_used = last_used;
    }

    public int getInternalId() {
        return internalId;
    }

    public void setInternalId(int internalId) {
        this.internalId = internalId;
    }

    /**
     * Joins package and file with a slash, so "cats" and "smile.png" give "cats/smile.png"; a null
     * part appears as the text null.
     */
    public String getStickerName() {
        return packageName + "/" + fileName;
    }
}
