package com.veltenex.bean;

import com.j256.ormlite.table.DatabaseTable;

/**
 * A one-to-one chat message, as most callers name the row of bb_chat_msg_info that
 * {@link BBBuddyChat} maps; it adds the names those callers use.
 */
@DatabaseTable(tableName = "bb_chat_msg_info")
public class BBChatMsgInfo extends BBBuddyChat {

    public static final String FIELD_NAME_FROM_ID = FIELD_FROM_ID;
    public static final String FIELD_NAME_META_TAG = FIELD_META_TAG;
    public static final String FIELD_NAME_USER_ID = FIELD_USER_ID;
    public static final String FIELD_NAME_STATE = FIELD_STATE;
    public static final String FIELD_NAME_CREATE_TIME = FIELD_CREATE_TIME;

    public BBChatMsgInfo() {
    }

    public String getMetaTag() {
        return getMetatag();
    }

    public long getMsgId() {
        return getMsgid();
    }

    /** The local creation time, which tells records of one message id apart. */
    public long getRecordId() {
        return getCreatetime();
    }
}
