/*
 * Carries a content string, replyUserId and replyCommentId as a Wire protobuf message with final
 * fields. The values are gathered in the nested Builder and fixed when build() passes the Builder
 * to the package-private constructor. equals and hashCode use exactly these three fields, and the
 * hash is cached after the first nonzero result.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CommentExtraInfo extends Message {

    public static final String DEFAULT_CONTENT = "";
    public static final Integer DEFAULT_REPLYUSERID = 0;
    public static final Long DEFAULT_REPLYCOMMENTID = 0L;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String content;

    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer replyUserId;

    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long replyCommentId;

    /**
     * The constructor copies the field references from the Builder once. Later setter calls on the
     * same Builder therefore do not change this message. A field that is never set stays null
     * rather than taking its DEFAULT_ value.
     */
    CommentExtraInfo(Builder builder) {
        super(builder);
        this.content = builder.content;
        this.replyUserId = builder.replyUserId;
        this.replyCommentId = builder.replyCommentId;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CommentExtraInfo)) return false;
        CommentExtraInfo o = (CommentExtraInfo)other;
        return equals(content, o.content)
                && equals(replyUserId, o.replyUserId)
                && equals(replyCommentId, o.replyCommentId);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // The String hash goes in first. With content "a" (hash 97), replyUserId 2 and
            // replyCommentId null, the result is 97*37+2 = 3591, then 3591*37+0 = 132867.
            result = content != null ? content.hashCode() : 0;
            result = result * 37 + (replyUserId != null ? replyUserId.hashCode() : 0);
            result = result * 37 + (replyCommentId != null ? replyCommentId.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CommentExtraInfo> {

        public String content;
        public Integer replyUserId;
        public Long replyCommentId;

        public Builder() {
            super();
        }

        /**
         * A null message returns early and leaves an empty Builder.
         */
        public Builder(CommentExtraInfo message) {
            super(message);
            if (message == null) return;
            this.content = message.content;
            this.replyUserId = message.replyUserId;
            this.replyCommentId = message.replyCommentId;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder replyUserId(Integer replyUserId) {
            this.replyUserId = replyUserId;
            return this;
        }

        public Builder replyCommentId(Long replyCommentId) {
            this.replyCommentId = replyCommentId;
            return this;
        }

        @Override
        public CommentExtraInfo build() {
            return new CommentExtraInfo(this);
        }
    }
}
