/*
 * ORMLite entity in bb_flake_info keyed by flake id, holding a version, a type, an image string, a
 * pattern string, a validity start string, a number of valid days and a repeat flag. Each accessor
 * only reads or writes its field, with no checks or conversion. The column defaults apply only to
 * rows inserted without those values.
 */
package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_flake_info")
public class BBFlakeInfo {
    @DatabaseField(columnName = "flake_id", id = true)
    private int flakeId;

    @DatabaseField(defaultValue = "0")
    private int version;

    @DatabaseField(defaultValue = "0")
    private int type;

    @DatabaseField(defaultValue = "")
    private String image;

    /**
     * pattern is a String column even though its default text is "0".
     */
    @DatabaseField(defaultValue = "0")
    private String pattern;

    /**
     * The start is kept as text; nothing here parses or checks it against valid_days.
     */
    @DatabaseField(defaultValue = "")
    private String valid_start;

    @DatabaseField(defaultValue = "0")
    private int valid_days;

    /**
     * The column defaults to true, but a new Java object holds false until setRepeat is called.
     */
    @DatabaseField(defaultValue = "true")
    private boolean repeat;

    ///////////////////////////////////////////

    public int getFlakeId() {
        return flakeId;
    }

    public void setFlakeId(int id) {
        flakeId = id;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int v) {
        version = v;
    }

    public int getType() {
        return type;
    }

    public void setType(int t) {
        type = t;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String img) {
        image = img;
    }

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pat) {
        pattern = pat;
    }

    public String getValidStart() {
        return valid_start;
    }

    public void setValidStart(String t) {
        valid_start = t;
    }

    public int getValidDays() {
        return valid_days;
    }

    public void setValidDays(int v) {
        valid_days = v;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void setRepeat(boolean r) {
        repeat = r;
    }
}
