/*
 * Maps a comment to an ORMLite row keyed by comment id and indexed by post id. A row is either
 * built locally, with addTime set to now, or merged from a server CommentInfo through update. The
 * protoInfo bytes decode lazily into a cached CommentExtraInfo, and a status of 1 marks the
 * comment as deleted.
 */
package com.zalsabex.bars.orm.bean;

import com.zalsabex.bars.protocol.cmd.CommentExtraInfo;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;
import com.veltenex.chat3.ProtoCodec;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "bb_bar_comment")
public class DBBarCommentInfo {

    public static final String FIELD_NAME_STATUS = "status";

    public static String FIELD_NAME_COMMENT_ID = "comment_id";

    public static String FIELD_NAME_POST_ID = "post_id";

    @DatabaseField(columnName = "comment_id", id = true)
    private long commentId;

    @DatabaseField(columnName = "bar_id")
    private int barId;

    @DatabaseField(columnName = "thread_id")
    private long threadId;

    @DatabaseField(columnName = "post_id", index = true)
    private long postId;

    @DatabaseField(columnName = "user_id")
    private int userId;

    @DatabaseField(columnName = "proto_info", dataType = DataType.BYTE_ARRAY)
    private byte[] protoInfo;

    @DatabaseField(columnName = "add_time")
    private int addTime;

    @DatabaseField(columnName = FIELD_NAME_STATUS)
    private int status;

    /**
     * Not persisted; it holds the result of the first successful decode in getCommentExtraInfo.
     */
    private CommentExtraInfo commentExtraInfo = null;

    public DBBarCommentInfo() {
    }

    /**
     * Sets only the id, which leaves isInitBefore false until update supplies the rest.
     */
    public DBBarCommentInfo(long commentId) {
        this.commentId = commentId;
    }

    public DBBarCommentInfo(long commentId, int barId, long threadId, long postId, int userId, byte[] protoInfo) {
        this.commentId = commentId;
        this.barId = barId;
        this.threadId = threadId;
        this.postId = postId;
        this.userId = userId;
        this.protoInfo = protoInfo;
        addTime = TimeUtil.getCurrentTime();
    }

    public long getPostId() {
        return postId;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Merges only when the incoming comment id is non-null and equal to this row's id. Each
     * non-null field then overwrites the stored one; on a mismatch the row is left unchanged and a
     * message is logged.
     */
    public void update(CommentInfo c) {
        if (c.commentid != null && c.commentid == commentId) {
            if (c.barid != null)
                barId = c.barid;
            if (c.userid != null)
                userId = c.userid;
            if (c.threadid != null)
                threadId = c.threadid;
            if (c.postid != null)
                postId = c.postid;
            if (c.addtime != null)
                addTime = c.addtime;
            if (c.protoinfo != null)
                protoInfo = c.protoinfo.toByteArray();
            if (c.status != null)
                status = c.status;
        } else {
            Logger.log("CommentInfo id different");
        }
    }

    /**
     * True once proto bytes are present and addTime is positive, meaning the row holds full data
     * and not just an id.
     */
    public boolean isInitBefore() {
        return protoInfo != null && addTime > 0;
    }

    public int getBarId() {
        return barId;
    }

    public long getThreadId() {
        return threadId;
    }

    public long getCommentId() {
        return commentId;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setBarId(int barId) {
        this.barId = barId;
    }

    public void setThreadId(long threadId) {
        this.threadId = threadId;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public boolean isDeleted() {
        return status == 1;
    }

    /**
     * Returns the cached value if there is one. It returns null when there are no bytes or
     * decoding throws; failures are not cached, so a later call retries.
     */
    public CommentExtraInfo getCommentExtraInfo() {
        if (commentExtraInfo != null) {
            return commentExtraInfo;
        } else if (protoInfo != null) {
            try {
                commentExtraInfo = ProtoCodec.CursorCodec.parseFrom(protoInfo, CommentExtraInfo.class);
                return commentExtraInfo;
            } catch (Exception e) {
                Logger.exception(e);
            }
        }
        return null;
    }
}
