/*
 * Maps a bar category to an ORMLite row, filled from a server CategoryInfo by init. Two byte
 * columns hold encoded extra info, which getExtra and getBarInfo decode with ProtoCodec on first
 * use and keep in fields that are not persisted. compareTo orders categories by ascending rank.
 */
package com.zalsabex.bars.orm.bean;

import com.zalsabex.bars.protocol.cmd.CategoryExtraInfo;
import com.zalsabex.bars.protocol.cmd.CategoryExtraInfo2;
import com.zalsabex.bars.protocol.cmd.CategoryInfo;
import com.veltenex.util.Logger;
import com.veltenex.chat3.ProtoCodec;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_bar_category")
public class DBBarCategory implements Comparable<DBBarCategory> {

    public static final String FIELD_NAME_UPDATE_TIME = "update_time";

    @DatabaseField(id = true)
    private int id;

    @DatabaseField(columnName = "update_time")
    private int updateTime;

    @DatabaseField
    private String name;

    @DatabaseField(columnName = "rank")
    private int rank;

    @DatabaseField(columnName = "proto_info", dataType = DataType.BYTE_ARRAY)
    private byte[] protoInfo;

    @DatabaseField(columnName = "bar_info", dataType = DataType.BYTE_ARRAY)
    private byte[] barInfo;

    @DatabaseField(columnName = "thread_count")
    private int barCount;

    /**
     * Not annotated, so it is never stored. It caches the decoded protoInfo for getExtra.
     */
    private CategoryExtraInfo cacheCategoryExtraInfo = null;

    private CategoryExtraInfo2 categoryExtraInfo2 = null;

    /**
     * Always overwrites id, name and rank. The byte arrays, bar count and update time are replaced
     * only when the incoming value is non-null, so a partial CategoryInfo keeps the earlier
     * values.
     */
    public void init(CategoryInfo categoryInfo) {
        this.id = categoryInfo.cateid;
        this.name = categoryInfo.name;
        if (categoryInfo.protoinfo != null) {
            this.protoInfo = categoryInfo.protoinfo.toByteArray();
        }
        if (categoryInfo.protoinfo2 != null) {
            this.barInfo = categoryInfo.protoinfo2.toByteArray();
        }

        if (categoryInfo.barcount != null) {
            this.barCount = categoryInfo.barcount;
        }
        if (categoryInfo.updatetime != null) {
            this.updateTime = categoryInfo.updatetime;
        }
        this.rank = categoryInfo.rank;
    }

    /**
     * Returns null when protoInfo is null or empty, or when decoding throws. A failed decode is
     * logged but not cached, so the next call tries again.
     */
    public CategoryExtraInfo getExtra() {
        CategoryExtraInfo extra = null;
        if (protoInfo != null && protoInfo.length > 0) {
            if (cacheCategoryExtraInfo != null) {
                extra = cacheCategoryExtraInfo;
            } else {
                try {
                    cacheCategoryExtraInfo = ProtoCodec.CursorCodec.parseFrom(protoInfo, CategoryExtraInfo.class);
                    extra = cacheCategoryExtraInfo;
                } catch (Exception e) {
                    Logger.exception(e);
                }
            }
        }
        return extra;
    }

    /**
     * Same lazy decode-and-cache pattern as getExtra, applied to the barInfo bytes.
     */
    public CategoryExtraInfo2 getBarInfo() {
        CategoryExtraInfo2 info2 = null;
        if (barInfo != null && barInfo.length > 0) {
            if (categoryExtraInfo2 != null) {
                info2 = categoryExtraInfo2;
            } else {
                try {
                    categoryExtraInfo2 = ProtoCodec.CursorCodec.parseFrom(barInfo, CategoryExtraInfo2.class);
                    info2 = categoryExtraInfo2;
                } catch (Exception e) {
                    Logger.exception(e);
                }
            }
        }
        return info2;
    }

    @Override
    public String toString() {
        return "id=" + id + ", updateTime=" + updateTime + ", name=" + name + ", barCount=" + barCount;
    }

    public int getId() {
        return this.id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getBarCount() {
        return barCount;
    }

    @Override
    public int compareTo(DBBarCategory another) {
        // Ascending rank. Example: rank 2 against rank 5 gives -3, so the rank-2 category comes
        // first.
        return this.rank - another.rank;
    }
}
