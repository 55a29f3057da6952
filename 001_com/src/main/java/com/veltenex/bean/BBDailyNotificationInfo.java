/*
 * ORMLite entity stored in table bb_dl_notification_info that ties a notification id to an item
 * id, with a state, a type, a timestamp and a user id. The FIELD_* constants hold column names for
 * building queries, and each matches the column ORMLite uses for that field. The state and type
 * fields start at 0 in Java and also default to 0 in the table.
 */
package com.veltenex.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 表示txData 消息和Daily类型的通知关联关系
 * 
 *
 */
@DatabaseTable(tableName = "bb_dl_notification_info")
public class BBDailyNotificationInfo {

    public static final String FIELD_DL_STATE = "state";
    public static final String FIELD_TIMESTAMP = "timestamp";
    public static final String FIELD_NAME_ID = "notification_id";
    public static final String FIELD_NAME_ITEM_ID = "item_id";

    /**
     * Primary key that the caller supplies, because it is not generated, so setNotificationId must
     * be called before the row is created; saving another object with the same id addresses the
     * same row.
     */
    @DatabaseField(id = true)
    private long notification_id;

    @DatabaseField(defaultValue = "0")
    private int state = 0;

    @DatabaseField(defaultValue = "0")
    private int type = 0;

    @DatabaseField
    private int timestamp;

    @DatabaseField
    private int userId;

    /**
     * 和messageId对应，表示第几条，是daily message的第几条
     */
    @DatabaseField(columnName = FIELD_NAME_ITEM_ID)
    private long itemId;

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

    /**
     * The accessors are spelled UserID, but ORMLite maps the field itself, so the column is
     * userId.
     */
    public int getUserID() {
        return userId;
    }

    public void setUserID(int userID) {
        this.userId = userID;
    }

    public long getNotificationId() {
        return notification_id;
    }

    public void setNotificationId(long messageId) {
        this.notification_id = messageId;
    }

    public long getItemId() {
		return itemId;
	}

	public void setItemId(long itemIndex) {
		this.itemId = itemIndex;
	}
}
