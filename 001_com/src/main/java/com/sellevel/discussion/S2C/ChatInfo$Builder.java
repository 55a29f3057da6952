/*
 * Builder for ChatInfo that collects seven fields through chained setters. build() checks the
 * three REQUIRED ones (DiscussionId, UserId, Content) and passes the builder to the ChatInfo
 * constructor, which copies each field as it stands.
 */
package com.sellevel.discussion.S2C;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class ChatInfo$Builder extends Message.Builder<ChatInfo> {

    public Long DiscussionId;
    public Integer UserId;
    public ByteString Content;
    public Integer TimeStamp;
    public Long MsgId;
    public Integer type;
    public ByteString Options;

    public ChatInfo$Builder() {
        super();
    }

    /**
     * Copies every field of an existing message so it can be altered and rebuilt. The ByteString
     * fields are assigned by reference, and a null message leaves every field null.
     */
    public ChatInfo$Builder(ChatInfo message) {
        super(message);
        if (message == null) return;
        this.DiscussionId = message.DiscussionId;
        this.UserId = message.UserId;
        this.Content = message.Content;
        this.TimeStamp = message.TimeStamp;
        this.MsgId = message.MsgId;
        this.type = message.type;
        this.Options = message.Options;
    }

    // 讨论Id
    public final ChatInfo$Builder DiscussionId(Long DiscussionId) {
        this.DiscussionId = DiscussionId;
        return this;
    }

    // 用户Id
    public final ChatInfo$Builder UserId(Integer UserId) {
        this.UserId = UserId;
        return this;
    }

    // 聊天内容
    public final ChatInfo$Builder Content(ByteString Content) {
        // Stored exactly as given; because Content is required, build() fails if it is never set.
        this.Content = Content;
        return this;
    }

    // 时间戳
    public final ChatInfo$Builder TimeStamp(Integer TimeStamp) {
        this.TimeStamp = TimeStamp;
        return this;
    }

    // 消息ID
    public final ChatInfo$Builder MsgId(Long MsgId) {
        this.MsgId = MsgId;
        return this;
    }

    // 消息类型
    public final ChatInfo$Builder type(Integer type) {
        this.type = type;
        return this;
    }

    // 选项
    public final ChatInfo$Builder Options(ByteString Options) {
        this.Options = Options;
        return this;
    }

    @Override
    public final ChatInfo build() {
        // TimeStamp, MsgId, type and Options may remain null.
        checkRequiredFields();
        return new ChatInfo(this);
    }
}
