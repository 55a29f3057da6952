/*
 * Stores a comment, or another comment type, on a club buzz post as an ORMLite row keyed by the
 * string "clubId_commentId", so comment ids need only be unique within a club. Rows are built from
 * a ClubBuzzSysMsg push or from a BuzzComment record. The BuzzComment path also reads the parent
 * DBClubBuzzPost through DatabaseManager to set the foreign itemInfo link, which the post's
 * commentInfos collection follows back. The commenter's BBUserInfo is fetched lazily and cached in
 * a field that is not persisted.
 */
package com.zalsabex.club.orm.bean;

import PBData.bee_club_db.BuzzComment;

import com.zalsabex.club.orm.DatabaseManager;
import com.zalsabex.club.protocol.ClubBuzzSysMsg;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "db_club_buzz_comment_info")
public class DBClubBuzzCommentInfo {
    /**
     * Column-name constants for query code; the stored column names come from these strings, not
     * from the Java field names.
     */
    public final static String FIELD_BUZZ_ID = "buzz_id";
    public final static String ACTION_LIKE = "like";
    public final static String FIELD_DL_ITEM = "item_id";
    public final static String FIELD_DL_STATE = "status";
    public final static String FIELD_COMMENT_CLUB_ID = "club_id";
    public final static String FIELD_COMMENT_ID = "commend_id";
    public final static String FIELD_COMMENT_TYPE = "comment_type";
    public final static String FIELD_USER_ID = "user_id";

    @DatabaseField(columnName = FIELD_COMMENT_ID)
    private long commentId;

    @DatabaseField(columnName = FIELD_BUZZ_ID)
    private long buzzId;

    @DatabaseField(columnName = FIELD_COMMENT_CLUB_ID)
    private int clubId;

    @DatabaseField(columnName = FIELD_USER_ID)
    private int userId;

    @DatabaseField(columnName = FIELD_COMMENT_TYPE)
    private int commentType;

    /**
     * String primary key built by composeId; the no-arg constructor leaves it null for ORMLite to
     * fill when a row is loaded.
     */
    @DatabaseField(id = true)
    private String id;

    /**
     * Defaults to 0 for rows whose comment mentions no user.
     */
    @DatabaseField(columnName = "reply_user_id", defaultValue = "0")
    private int replyUserId;

    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] comment;

    @DatabaseField
    private int updateTime;

    public int getCommentType() {
        return commentType;
    }

    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    @DatabaseField
    private int timestamp;

    /**
     * Stored as the parent post's id in column item_id; foreignAutoRefresh loads that post
     * whenever this comment is read. DBClubBuzzPost.commentInfos names this field as its
     * foreignFieldName.
     */
    @DatabaseField(columnName = FIELD_DL_ITEM, foreign = true, foreignAutoRefresh = true)
    private DBClubBuzzPost itemInfo;

    @DatabaseField(columnName = FIELD_DL_STATE)
    private int status;

    /**
     * Not annotated, so not persisted; it caches the result of getUserInfo.
     */
    private BBUserInfo __userInfo;

    public DBClubBuzzCommentInfo() {

    }

    /**
     * Example: clubId 12 and commentId 345 give the id "12_345".
     */
    public DBClubBuzzCommentInfo(int clubId, long commentId) {
        this.clubId = clubId;
        this.commentId = commentId;
        this.id = composeId(clubId, commentId);
    }

    /**
     * Leaves status and itemInfo unset, so the parent post is recorded only through the numeric
     * buzzId.
     */
    public DBClubBuzzCommentInfo(ClubBuzzSysMsg clubBuzzSysMsg) {
        this.clubId = clubBuzzSysMsg.ClubId;
        this.buzzId = clubBuzzSysMsg.Buzzid;
        this.commentId = clubBuzzSysMsg.BuzzInfo.commentid;
        this.id = composeId(this.clubId, this.commentId);
        this.userId = clubBuzzSysMsg.OpId;
        this.commentType = clubBuzzSysMsg.BuzzInfo.commenttype;

        // only comment type 0 carries content and a mentioned user
        if (this.commentType == 0) {
            this.comment = clubBuzzSysMsg.BuzzInfo.content.toByteArray();

            if (clubBuzzSysMsg.BuzzInfo.mentioneduid != null)
                this.replyUserId = clubBuzzSysMsg.BuzzInfo.mentioneduid;
        }

        // updateTime starts equal to the message timestamp.
        this.timestamp = clubBuzzSysMsg.Timestamp;
        this.updateTime = this.timestamp;
    }

    public DBClubBuzzCommentInfo(BuzzComment buzzComment) {
        this.commentId = buzzComment.commentid;
        this.buzzId = buzzComment.buzzid;
        this.clubId = buzzComment.clubid;
        this.id = composeId(this.clubId, this.commentId);
        this.userId = buzzComment.userid;
        if (buzzComment.content != null) {
            this.comment = buzzComment.content.toByteArray();
        }
        this.status = buzzComment.status;
        // Builds a temporary key-only post just to compute "clubid_buzzid", then reads that row,
        // so this constructor performs a database read.
        this.itemInfo = DatabaseManager.getInstance().getClubBuzzPostDao().get
                (new DBClubBuzzPost(buzzComment.buzzid, buzzComment.clubid).getId());

        if (buzzComment.mentioneduid != null)
            this.replyUserId = buzzComment.mentioneduid;

        this.commentType = buzzComment.commenttype;
        this.timestamp = buzzComment.ctime;
        this.updateTime = this.timestamp;
    }

    @Override
    public String toString() {
        return "BBBuzzCommentInfo{" +
                "commentId=" + commentId +
                ", timestamp=" + timestamp +
                ", itemInfo=" + itemInfo +
                ", userId=" + userId +
                ", status=" + status +
                ", __userInfo=" + __userInfo +
                "}@" + this.hashCode();
    }

    public void setItemInfo(DBClubBuzzPost itemInfo) {
        this.itemInfo = itemInfo;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * The first call queries UserInfoManager; later calls return the cached object, even after
     * setUserId changes userId.
     */
    public BBUserInfo getUserInfo() {
        if (__userInfo == null)
            __userInfo = UserInfoManager.getInstance().getUserInfo(userId);
        return __userInfo;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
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

    public DBClubBuzzPost getItemInfo() {
        return itemInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setReplyUserId(int replyUserId) {
        this.replyUserId = replyUserId;
    }

    public int getReplyUserId() {
        return replyUserId;
    }

    /**
     * Uses the same "club_id" format as DBClubBuzzPost.composeId, so keys from both classes line
     * up for the same numbers.
     */
    private String composeId(int clubId, long commentId) {
        return String.valueOf(clubId) + "_" + String.valueOf(commentId);
    }

    public String getId() {
        return id;
    }

    public int getClubId() {
        return clubId;
    }

    public long getBuzzId() {
        return buzzId;
    }
}
