package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_dl_item_circle_info")
public class BBDailyItemCircleInfo
{
    public static final String FIELD_DL_ITEM = "itemid";

    @DatabaseField(generatedId = true)
    private int id;

    /**
     * Stored in the column "itemid", as FIELD_DL_ITEM names it, so queries may use that constant.
     */
    @DatabaseField(columnName = "itemid", foreign = true, foreignAutoRefresh = true)
    private BBDailyLifeItemInfo item;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private BBDailyCircleInfo circle;

    /**
     * Returns 0 when no circle is linked, so 0 cannot be told apart from a real circle with id 0.
     */
    public Integer getCircleId()
    {
        if (circle == null)
        {
            return 0;
        }
        return circle.getCircleId();
    }

    public void setCircle(BBDailyCircleInfo circle)
    {
        this.circle = circle;
    }

    public void setItem(BBDailyLifeItemInfo item)
    {
        this.item = item;
    }

    public BBDailyCircleInfo getCircle()
    {
        return circle;
    }
}
