package com.veltenex.bean;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Row mapped by ORMLite; comment_id is the primary key, and item_id links each comment to its
 * BBDailyLifeItemInfo row.
 */
@DatabaseTable(tableName = "bb_dl_comment_info")
public class BBDailyCommentInfo {

    /**
     * Column name is "commend_id" as spelled here; queries must use this constant, not
     * "comment_id".
     */
    public static final String FIELD_COMMENT_ID = "commend_id";
    public static final String FIELD_DL_STATE = "state";
    public static final String FIELD_USER_ID = "user_id";
    public static final String FIELD_DL_ITEM = "item_id";

    public static final String ACTION_LIKE = "like";

    @DatabaseField(id=true, columnName= FIELD_COMMENT_ID)
    private long commentId;

    @DatabaseField
    private String action;

    /**
     * defaultValue fills the column with 0 for rows inserted without it, matching the field's
     * initial value.
     */
    @DatabaseField(columnName = "reply_user_id", defaultValue = "0")
    private int replyUserId = 0;

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] comment;

    @DatabaseField
    private int timestamp;

    /**
     * foreignAutoRefresh loads the whole BBDailyLifeItemInfo each time this row is read, so reading a
     * comment also costs an item query.
     */
    @DatabaseField(columnName = FIELD_DL_ITEM, foreign = true, foreignAutoRefresh = true)
    private BBDailyLifeItemInfo itemInfo;

    @DatabaseField(columnName = FIELD_USER_ID)
    private int userId;

    @DatabaseField(defaultValue = "0")
    private int related;

    /**
     * Only 1 is given a meaning here: getFailedComments in BBBuzzCommentDao selects rows with
     * state 1.
     */
    @DatabaseField
    private int state = 0;

    /**
     * Not a column; filled on first getUserInfo call and never refreshed, so a later setUserId
     * does not change it.
     */
    private BBUserInfo __userInfo;

    @Override
    public String toString() {
        return "BBDailyCommentInfo{" +
                "commentId=" + commentId +
                ", action='" + action + '\'' +
                ", timestamp=" + timestamp +
                ", itemInfo=" + itemInfo +
                ", userId=" + userId +
                ", state=" + state +
                ", __userInfo=" + __userInfo +
                '}'+"@"+this.hashCode();
    }

    public void setItemInfo(BBDailyLifeItemInfo itemInfo) {
        this.itemInfo = itemInfo;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Caches the first non-null lookup; a null result is retried on the next call.
     */
    public BBUserInfo getUserInfo() {
        if(__userInfo==null){
            __userInfo = UserInfoManager.getInstance().getUserInfo(userId);
        }

        return __userInfo;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public byte[] getComment() {
        return comment;
    }

    public void setComment(byte[] comment) {
        this.comment = comment;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public BBDailyLifeItemInfo getItemInfo() {
        return itemInfo;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setReplyUserId(int replyUserId) {
        this.replyUserId = replyUserId;
    }

    public int getReplyUserId() {
        return replyUserId;
    }
}
