/*
 * Immutable Wire protobuf message with three fields: the string content, the int32 replyUserId and
 * the int64 replyCommentId. The nested Builder collects values through chained setters. Its
 * build() passes the builder to the package-private constructor, which reads the values and hands
 * the builder to Message so base state carries over. equals and hashCode look only at the three
 * declared fields, and the hash is cached after its first computation.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CommentExtraInfo extends Message {

    private static final long serialVersionUID = 0L;
    /**
     * These constants hold each field's protobuf default, but the builder passes its values
     * through as they are, so a field never set reaches the message as null rather than as one of
     * these.
     */
    public static final Integer DEFAULT_REPLYUSERID = 0;
    public static final Long DEFAULT_REPLYCOMMENTID = 0L;
    public static final String DEFAULT_CONTENT = "";
    /**
     * Tags are the field numbers on the wire, so renumbering a tag or changing its Datatype breaks
     * decoding of data encoded with the earlier layout.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String content;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer replyUserId;
    @ProtoField(tag = 3, type = Message.Datatype.INT64)
    public final Long replyCommentId;

    public CommentExtraInfo(String content, Integer replyUserId,
                            Long replyCommentId) {
        // A fresh empty builder is passed, so Message receives no base state beyond what an empty
        // builder holds, and only the three arguments define the message.
        this(new Builder(), content, replyUserId, replyCommentId);
    }

    private CommentExtraInfo(Builder builder, String content, Integer replyUserId,
                            Long replyCommentId) {
        super(builder);
        this.content = content;
        this.replyUserId = replyUserId;
        this.replyCommentId = replyCommentId;
    }

    CommentExtraInfo(Builder builder) {
        this(builder, builder.content, builder.replyUserId, builder.replyCommentId);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommentExtraInfo)) {
            return false;
        }
        CommentExtraInfo other = (CommentExtraInfo) obj;
        return equals(this.content, other.content) && equals(
                this.replyUserId, other.replyUserId) && equals(
                this.replyCommentId, other.replyCommentId);
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, where zero means not yet computed,
        // so a message whose combined hash is zero, such as one with all fields null, recomputes
        // it on every call. Example: content null, replyUserId 1 and replyCommentId 2L give 0,
        // then 0*37+1 = 1, then 1*37+2 = 39.
        int code = hashCode;
        if (code == 0) {
            code = (content != null ? content.hashCode() : 0);
            code = code * 37
                    + (replyUserId != null ? replyUserId.hashCode() : 0);
            code = code * 37
                    + (replyCommentId != null ? replyCommentId.hashCode() : 0);
            hashCode = code;
        }
        return code;
    }

    public static final class Builder extends
            Message.Builder<CommentExtraInfo> {

        public String content;
        public Integer replyUserId;
        public Long replyCommentId;

        public Builder() {
        }

        public Builder(CommentExtraInfo message) {
            super(message);
            // super(message) has already run by this point, and a null message returns here with
            // content, replyUserId and replyCommentId all left null.
            if (message == null) {
                return;
            }
            this.content = message.content;
            this.replyUserId = message.replyUserId;
            this.replyCommentId = message.replyCommentId;
        }

        public final Builder content(String value) {
            this.content = value;
            return this;
        }

        public final Builder replyUserId(Integer value) {
            this.replyUserId = value;
            return this;
        }

        public final Builder replyCommentId(Long value) {
            this.replyCommentId = value;
            return this;
        }

        @Override
        public final CommentExtraInfo build() {
            return new CommentExtraInfo(this);
        }

    }
}
