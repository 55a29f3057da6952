package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Mutable builder for PostExtraInfo; list fields are copied in and checked for null elements.
 */
public final class PostExtraInfo$Builder extends Message.Builder<PostExtraInfo> {
    public String address;
    public List<Attachment> attachments;
    public String content;
    public List<Integer> mentionedUserId;
    public List<PostMentionUserInfo> mentionUserInfos;
    public LocationInfo location;

    public PostExtraInfo$Builder() {
    }

    /**
     * The lists are copied with copyOf so editing the builder cannot alter the source message; the
     * scalar fields and location are copied as references.
     */
    public PostExtraInfo$Builder(PostExtraInfo message) {
        super(message);
        if (message != null) {
            this.content = message.content;
            this.attachments = (message.attachments == null ? null : new java.util.ArrayList<>(message.attachments));
            this.location = message.location;
            this.address = message.address;
            this.mentionedUserId = (message.mentionedUserId == null ? null : new java.util.ArrayList<>(message.mentionedUserId));
            this.mentionUserInfos = (message.mentionUserInfos == null ? null : new java.util.ArrayList<>(message.mentionUserInfos));
        }
    }

    public final PostExtraInfo$Builder content(String content) {
        this.content = content;
        return this;
    }

    /**
     * checkForNulls rejects a list that contains null elements before it is stored; the same rule
     * holds for all three list setters.
     */
    public final PostExtraInfo$Builder attachments(List<Attachment> attachments) {
        this.attachments = checkForNulls(attachments);
        return this;
    }

    public final PostExtraInfo$Builder location(LocationInfo location) {
        this.location = location;
        return this;
    }

    public final PostExtraInfo$Builder address(String address) {
        this.address = address;
        return this;
    }

    public final PostExtraInfo$Builder mentionedUserId(List<Integer> mentionedUserId) {
        this.mentionedUserId = checkForNulls(mentionedUserId);
        return this;
    }

    public final PostExtraInfo$Builder mentionUserInfos(List<PostMentionUserInfo> mentionUserInfos) {
        this.mentionUserInfos = checkForNulls(mentionUserInfos);
        return this;
    }

    /**
     * Each call builds a new PostExtraInfo, copying the current lists into it.
     */
    @Override
    public final PostExtraInfo build() {
        return new PostExtraInfo(this);
    }
}
