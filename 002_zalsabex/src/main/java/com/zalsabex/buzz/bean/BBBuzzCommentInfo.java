/*
 * Holds one comment on an item as a row of bb_dl_comment_info, keyed by a comment id the caller
 * sets instead of one the database generates. The FIELD_ constants give column names for query
 * code such as BBBuzzCommentDao. The item is a foreign key loaded together with the row. User
 * details are not stored: getUserInfo fetches them through UserInfoManager and keeps them in a
 * field with no column.
 */
package com.zalsabex.buzz.bean;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.manager.UserInfoManager;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Represents the comment of a Buzz item.
 */

@DatabaseTable(tableName = "bb_dl_comment_info")
public class BBBuzzCommentInfo
{
    public static final String ACTION_LIKE = "like";

    public static final String FIELD_DL_STATE = "state";
    public static final String FIELD_DL_ITEM = "item_id";
    /**
     * Spelled "commend_id" to match the columnName on commentId; query code that uses this
     * constant depends on both staying the same.
     */
    public static final String FIELD_COMMENT_ID = "commend_id";
    public static final String FIELD_USER_ID = "user_id";

    public BBBuzzCommentInfo() {}

    /**
     * With id = true and no generation, callers must set commentId before saving, and
     * BBBuzzCommentDao.updateId can later move a row to a new key.
     */
    @DatabaseField(columnName = "commend_id", id = true)
    private long commentId;

    @DatabaseField
    private String action;

    /**
     * The content of the comment.
     */
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] comment;

    /**
     * The creation time of the comment.
     */
    @DatabaseField
    private int timestamp;

    /**
     * The item that the comment belongs to.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, columnName = "item_id")
    private BBBuzzItemInfo itemInfo;

    /**
     * The user who issues the comment.
     */
    @DatabaseField(columnName = "user_id")
    private int userId;

    /**
     * reply user id
     */
    @DatabaseField(columnName = "reply_user_id", defaultValue = "0")
    private int replyUserId = 0;

    @DatabaseField(defaultValue = "0")
    private int related;


    /**
     * The comment's state.
     */
    @DatabaseField
    private int state = 0;

    /**
     * Just for caching the user info.
     */
    private BBUserInfo __userInfo;

    @Override
    public String toString() {
        // The comment bytes and replyUserId are left out. The trailing hashCode is Object's, since
        // this class does not override it, so it tells printed instances apart.
        return "BBBuzzCommentInfo{" +
               "commentId=" + commentId +
               ", action='" + action + '\'' +
               ", timestamp=" + timestamp +
               ", itemInfo=" + itemInfo +
               ", userId=" + userId +
               ", state=" + state +
               ", __userInfo=" + __userInfo +
               "}@" + hashCode();
    }


    public void setItemInfo(BBBuzzItemInfo itemInfo)
    {
        this.itemInfo = itemInfo;
    }

    public int getUserId()
    {
        return userId;
    }

    public void setUserId(int userId)
    {
        this.userId = userId;
    }

    //--------------------------------------------------------------------------
// getters and setters
//--------------------------------------------------------------------------

    public BBUserInfo getUserInfo()
    {
        // Only the first successful lookup is cached: a null result is looked up again on the next
        // call. A later setUserId does not clear the cache, so the old user's info keeps being
        // returned.
        if (__userInfo == null)
        {
            __userInfo = UserInfoManager.getInstance().getUserInfo(userId);
        }

        return __userInfo;
    }

    public long getCommentId()
    {
        return commentId;
    }

    public void setCommentId(long commentId)
    {
        this.commentId = commentId;
    }

    public String getAction()
    {
        return action;
    }

    public void setAction(String action)
    {
        this.action = action;
    }

    /**
     * Returns the stored array itself, so writing into it changes this comment.
     */
    public byte[] getComment()
    {
        return comment;
    }

    public void setComment(byte[] comment)
    {
        this.comment = comment;
    }

    public int getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(int timestamp)
    {
        this.timestamp = timestamp;
    }

    public BBBuzzItemInfo getItemInfo()
    {
        return itemInfo;
    }

    /**
     * BBBuzzCommentDao.getFailedComments selects rows whose state is 1; a new instance starts at
     * 0.
     */
    public int getState()
    {
        return state;
    }

    public void setState(int state)
    {
        this.state = state;
    }

    public void setReplyUserId(int replyUserId) {
        this.replyUserId = replyUserId;
    }

    public int getReplyUserId() {
        return replyUserId;
    }
}
