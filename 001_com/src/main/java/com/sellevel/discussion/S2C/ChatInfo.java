/*
 * Immutable chat message in a discussion, sent as a Wire protobuf message: which user (UserId)
 * posted what (Content, raw bytes) in which discussion, plus an optional timestamp, message id,
 * type and options. Values arrive only through ChatInfo$Builder, whose build() checks the REQUIRED
 * fields and then calls the package-private constructor. equals and hashCode both walk all seven
 * fields in tag order.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

// 聊天信息
public final class ChatInfo extends Message {

    /**
     * The zero and ByteString.EMPTY defaults are not applied here, so an optional field left unset
     * in the builder stays null.
     */
    public static final Long DEFAULT_DISCUSSIONID = 0L;
    public static final Integer DEFAULT_USERID = 0;
    public static final ByteString DEFAULT_CONTENT = ByteString.EMPTY;
    public static final Integer DEFAULT_TIMESTAMP = 0;
    public static final Long DEFAULT_MSGID = 0L;
    public static final Integer DEFAULT_TYPE = 0;
    public static final ByteString DEFAULT_OPTIONS = ByteString.EMPTY;

    // 讨论Id
    @ProtoField(tag = 1, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long DiscussionId;

    // 用户Id
    @ProtoField(tag = 2, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer UserId;

    // 聊天内容
    @ProtoField(tag = 3, type = Message.Datatype.BYTES, label = Message.Label.REQUIRED)
    public final ByteString Content;

    // 时间戳
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public final Integer TimeStamp;

    // 消息ID
    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public final Long MsgId;

    // 消息类型
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer type;

    // 选项
    @ProtoField(tag = 7, type = Message.Datatype.BYTES)
    public final ByteString Options;

    /**
     * Copies the builder fields with no defaulting and no checks; build() is the step that
     * validates them.
     */
    ChatInfo(ChatInfo$Builder builder) {
        super(builder);
        this.DiscussionId = builder.DiscussionId;
        this.UserId = builder.UserId;
        this.Content = builder.Content;
        this.TimeStamp = builder.TimeStamp;
        this.MsgId = builder.MsgId;
        this.type = builder.type;
        this.Options = builder.Options;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof ChatInfo)) return false;
        ChatInfo o = (ChatInfo)other;
        return equals(DiscussionId, o.DiscussionId)
                && equals(UserId, o.UserId)
                && equals(Content, o.Content)
                && equals(TimeStamp, o.TimeStamp)
                && equals(MsgId, o.MsgId)
                && equals(type, o.type)
                && equals(Options, o.Options);
    }

    @Override
    public final int hashCode() {
        // The result is cached in the inherited hashCode field and recomputed while it is 0. Each
        // field folds in as result*37 plus its hash, a null adds 0, and int overflow wraps.
        // Example: DiscussionId 1L, UserId 2 and everything else null give 1, 39, 1443, 53391,
        // 1975467, 73092279, then 2704414323, which wraps to -1590552973.
        int result = hashCode;
        if (result == 0) {
            result = DiscussionId != null ? DiscussionId.hashCode() : 0;
            result = result * 37 + (UserId != null ? UserId.hashCode() : 0);
            result = result * 37 + (Content != null ? Content.hashCode() : 0);
            result = result * 37 + (TimeStamp != null ? TimeStamp.hashCode() : 0);
            result = result * 37 + (MsgId != null ? MsgId.hashCode() : 0);
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (Options != null ? Options.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
