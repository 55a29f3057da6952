package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_dl_circle_user_info")
public class BBDailyCircleUserInfo
{

    /**
     * record_id is the only key, so equal user and circle pairs can still be stored as separate
     * rows.
     */
    @DatabaseField(generatedId = true, columnName = "record_id")
    private int recordId;

    @DatabaseField(columnName = "user_id")
    private int userId;

    @DatabaseField(foreign = true, foreignAutoRefresh = true, foreignColumnName = "circle_id", columnName = "circle_info", canBeNull = true)
    private BBDailyCircleInfo circleInfo;

    /**
     * Equality uses userId and circleInfo only, leaving out the generated recordId, so an unsaved
     * object equals its stored copy.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }

        BBDailyCircleUserInfo that = (BBDailyCircleUserInfo) o;

        if (userId != that.userId)
        {
            return false;
        }
        if (circleInfo != null ? !circleInfo.equals(that.circleInfo) : that.circleInfo != null)
        {
            return false;
        }

        return true;
    }

    /**
     * Built from the same two fields as equals, so equal objects always hash alike.
     */
    @Override
    public int hashCode()
    {
        int result = circleInfo != null ? circleInfo.hashCode() : 0;
        result = 31 * result + userId;
        return result;
    }

    public int getUserId()
    {
        return userId;
    }

    public void setUserId(int userId)
    {
        this.userId = userId;
    }

    public BBDailyCircleInfo getCircleInfo()
    {
        return circleInfo;
    }

    public void setCircleInfo(BBDailyCircleInfo circleInfo)
    {
        this.circleInfo = circleInfo;
    }
}
