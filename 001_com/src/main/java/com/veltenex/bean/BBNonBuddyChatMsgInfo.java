/*
 * Maps one stored chat message from a sender outside the buddy list onto the
 * bb_nonbuddy_chat_msg_info table through ORMLite. The annotated fields become columns, with
 * user_id a foreign key to BBUserInfo that is loaded along with the row. m_sendContent and tag are
 * plain in-memory fields that are not stored. Identity is the message id: equals and hashCode both
 * depend only on msgid.
 */
package com.veltenex.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName="bb_nonbuddy_chat_msg_info")
public class BBNonBuddyChatMsgInfo {

    /**
     * Primary key supplied by the caller, not generated by the database.
     */
    @DatabaseField(id=true)
    private long msgid;

    @DatabaseField(dataType=DataType.BYTE_ARRAY)
    private byte[] content;

    /**
     * Optional alternative payload for sending; when it is null, getSendContent falls back to
     * content.
     */
    private byte[] m_sendContent;

    @DatabaseField(columnName="from_id")
    private int fromId;

    @DatabaseField(columnName="metatag")
    private String metatag;

    @DatabaseField
    private int timestamp;

    @DatabaseField(columnName="user_id", foreign=true, foreignAutoRefresh = true)
    private BBUserInfo userInfo;

    @DatabaseField
    private String submetatag;

    /**
     * Set from the wall clock when the object is built. Rows loaded by ORMLite get the stored
     * value instead, and getRecordId returns it.
     */
    @DatabaseField(columnName="create_time")
    private long createTime = System.currentTimeMillis();

    private Object tag;

    @DatabaseField(columnName = "usage", index = true)
    private String usage;

    /**
     * Names used in queries; FIELD_NAME_CREATE_TIME, FIELD_NAME_USER_ID and FIELD_NAME_USAGE match
     * column names declared above, and USAGE_NON_BUDDY_MESSAGES is a value for the usage column.
     */
    public static String FIELD_NAME_FROM_ID="fromId";
    public static String FIELD_NAME_CREATE_TIME="create_time";
    public static String USAGE_NON_BUDDY_MESSAGES = "non_buddy";
    public static String FIELD_NAME_USER_ID = "user_id";
    public static String FIELD_NAME_USAGE = "usage";
    public static final long LOAD_ALL = -1;

    public long getMsgid() {
        return msgid;
    }

    public void setMsgid(long msgid) {
        this.msgid = msgid;
    }

    @Override
    public String toString() {
        return "BBNonBuddyChatMsgInfo{"
                + "hashcode=" + super.toString()
                + ", msgid=" + msgid +
                ", fromId=" + fromId +
                ", metatag='" + metatag + '\'' +
                ", timestamp=" + timestamp +
                ", userInfo=" + userInfo +
                '}';
    }

    /**
     * @return the content
     */
    public byte[] getContent() {
        return content;
    }

    /**
     * @param content the content to set
     */
    public void setContent(byte[] content) {
        this.content = content;
    }

    /**
     * @return the fromId
     */
    public int getFromId() {
        return fromId;
    }

    /**
     * @param fromId the fromId to set
     */
    public void setFromId(int fromId) {
        this.fromId = fromId;
    }

    /**
     * @return the metatag
     */
    public String getMetatag() {
        return metatag;
    }

    /**
     * @param metatag the metatag to set
     */
    public void setMetatag(String metatag) {
        this.metatag = metatag;
    }

    /**
     * @return the timestamp
     */
    public int getTimestamp() {
        return timestamp;
    }

    /**
     * @param timestamp the timestamp to set
     */
    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * @return the userInfo
     */
    public BBUserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * @param userInfo the userInfo to set
     */
    public void setUserInfo(BBUserInfo userInfo) {
        this.userInfo = userInfo;
    }


    /**
     * Returns 0 when no user is attached instead of throwing.
     */
    public int getUserId() {
        BBUserInfo userinfo = getUserInfo();
        return userinfo == null ? 0 : userinfo.getUserId();
    }


    /**
     * Prefers the value from setSendContent, so clearing it with null makes sends use the stored
     * content again.
     */
    public byte[] getSendContent() {
        return m_sendContent != null ? m_sendContent : getContent();
    }

    public void setSendContent(byte[] content) {
        m_sendContent = content;
    }

    public long getRecordId() {
        return createTime;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public String getSubMetaTag() {
        return submetatag;
    }

    public void setSubMetaTag(String subMetaTag) {
        submetatag = subMetaTag;
    }

    public String getUsage() {
        return usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof BBNonBuddyChatMsgInfo) {
            return msgid == ((BBNonBuddyChatMsgInfo)o).msgid;
        }

        return false;
    }

    /**
     * Folds the 64-bit id into an int by XOR of its high and low halves, matching equals; for
     * example msgid (1L<<32)|5 hashes to 1 ^ 5 = 4.
     */
    @Override
    public int hashCode() {
        return (int) (msgid ^ (msgid >>> 32));
    }
}
