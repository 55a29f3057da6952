/*
 * Maps one notification row of bb_dl_notification_info, keyed by a notification id the caller
 * assigns. The related item is kept as a plain long in item_id rather than a foreign object, so
 * reading a notification never loads the item. state and type start at 0, both in new objects and
 * as column defaults for rows written without them.
 */
package com.zalsabex.buzz.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_dl_notification_info")
public class BBBuzzNotificationInfo
{

    /**
     * The FIELD_ constants name columns for query code. FIELD_NAME_ID works because
     * notification_id has no columnName, so ORMLite names the column after the field itself.
     */
    public static final String FIELD_DL_STATE = "state";

    public static final String FIELD_TIMESTAMP = "timestamp";
    public static final String FIELD_NAME_ID = "notification_id";


    public static final String FIELD_NAME_ITEM_ID = "item_id";

    @DatabaseField(id = true)
    private long notification_id;

    @DatabaseField
    private int timestamp;

    /**
     * No columnName is given, so the column is called userId after the field, while the accessors
     * are spelled getUserID and setUserID.
     */
    @DatabaseField
    private int userId;


    @DatabaseField(columnName = FIELD_NAME_ITEM_ID)
    private long itemId;

    @DatabaseField(defaultValue = "0")
    private int state = 0;

    @DatabaseField(defaultValue = "0")
    private int type = 0;

    public int getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(int timestamp)
    {
        this.timestamp = timestamp;
    }

    public int getState()
    {
        return state;
    }

    public void setState(int state)
    {
        this.state = state;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public int getUserID()
    {
        return userId;
    }

    public void setUserID(int userId)
    {
        this.userId = userId;
    }

    public long getNotificationId()
    {
        return notification_id;
    }

    public void setNotificationId(long notificationId)
    {
        this.notification_id = notificationId;
    }

    public long getItemId()
    {
        return itemId;
    }

    public void setItemId(long itemId)
    {
        this.itemId = itemId;
    }
}
