package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

/**
 * Mutable, unsynchronized builder. build() copies the current field values into a new immutable
 * message.
 */
public final class CommentExtraInfo$Builder extends
        Message.Builder<CommentExtraInfo> {

    public String content;
    public Integer replyUserId;
    public Long replyCommentId;

    public CommentExtraInfo$Builder() {
    }

    /**
     * A null message gives an empty builder. The base constructor is still called first.
     */
    public CommentExtraInfo$Builder(CommentExtraInfo message) {
        super(message);
        if (message == null) {
            return;
        }
        this.content = message.content;
        this.replyUserId = message.replyUserId;
        this.replyCommentId = message.replyCommentId;
    }

    public final CommentExtraInfo$Builder content(String value) {
        this.content = value;
        return this;
    }

    public final CommentExtraInfo$Builder replyUserId(Integer value) {
        this.replyUserId = value;
        return this;
    }

    public final CommentExtraInfo$Builder replyCommentId(Long value) {
        this.replyCommentId = value;
        return this;
    }

    @Override
    public final CommentExtraInfo build() {
        // Null fields are carried into the message unchanged; nothing here checks for required
        // fields.
        return new CommentExtraInfo(this);
    }

}
