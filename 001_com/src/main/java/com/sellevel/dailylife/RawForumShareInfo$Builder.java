/*
 * Collects the nine fields of a RawForumShareInfo before the message is created. Callers start
 * either empty or from an existing message, chain the setters, then call build. Each setter
 * assigns one field and returns the same builder, so calls can come in any order and a later call
 * overwrites an earlier one. build hands the builder itself to the message constructor, which
 * reads these public fields directly.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

import java.util.List;

public final class RawForumShareInfo$Builder extends Message.Builder<RawForumShareInfo> {

    public Integer barid;
    public Long threadid;
    public Long postid;
    public String title;
    public String content;
    public List<ForumShareAttachment> attachment;
    public String countryCode;
    public String barCoverImgID;
    public Integer shareType;

    public RawForumShareInfo$Builder() {
    }

    public RawForumShareInfo$Builder(RawForumShareInfo message) {
        super(message);
        if(message != null) {
            this.barid = message.barid;
            this.threadid = message.threadid;
            this.postid = message.postid;
            this.title = message.title;
            this.content = message.content;
            // The attachment list is copied into a new ArrayList, so edits to the builder's list
            // leave the source message's list untouched; a null list stays null.
            this.attachment = (message.attachment == null ? null : new java.util.ArrayList<>(message.attachment));
            this.countryCode = message.countryCode;
            this.barCoverImgID = message.barCoverImgID;
            this.shareType = message.shareType;
        }

    }

    public final RawForumShareInfo$Builder barid(Integer barid) {
        this.barid = barid;
        return this;
    }

    public final RawForumShareInfo$Builder threadid(Long threadid) {
        this.threadid = threadid;
        return this;
    }

    public final RawForumShareInfo$Builder postid(Long postid) {
        this.postid = postid;
        return this;
    }

    public final RawForumShareInfo$Builder title(String title) {
        this.title = title;
        return this;
    }

    public final RawForumShareInfo$Builder content(String content) {
        this.content = content;
        return this;
    }

    public final RawForumShareInfo$Builder attachment(List<ForumShareAttachment> attachment) {
        // Keeps the caller's list by reference, unlike the copy constructor, which copies.
        this.attachment = attachment;
        return this;
    }

    public final RawForumShareInfo$Builder countryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public final RawForumShareInfo$Builder barCoverImgID(String barCoverImgID) {
        this.barCoverImgID = barCoverImgID;
        return this;
    }

    public final RawForumShareInfo$Builder shareType(Integer shareType) {
        this.shareType = shareType;
        return this;
    }

    @Override
    public final RawForumShareInfo build() {
        // checkRequiredFields runs before construction, so a builder whose barid was never set is
        // not turned into a message; barid is the only field marked REQUIRED.
        checkRequiredFields();
        return new RawForumShareInfo(this);
    }
}
