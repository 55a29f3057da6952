package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

/**
 * Mutable builder for BuzzInfo. No setter validates its value, and every field may stay null.
 */
public final class BuzzInfo$Builder extends Message.Builder<BuzzInfo> {
    public Integer infotype;
    public Integer isrelative;
    public ByteString content;
    public Long commentid;
    public Integer commenttype;
    public Integer commentversion;
    public Integer mentioneduid;
    public Integer buzz_status;

    public BuzzInfo$Builder() {}

    /**
     * A null message gives an empty builder. Otherwise all eight fields are copied by reference,
     * including content.
     */
    public BuzzInfo$Builder(BuzzInfo message) {
        super(message);
        if (message != null) {
            this.infotype = message.infotype;
            this.isrelative = message.isrelative;
            this.content = message.content;
            this.commentid = message.commentid;
            this.commenttype = message.commenttype;
            this.commentversion = message.commentversion;
            this.mentioneduid = message.mentioneduid;
            this.buzz_status = message.buzz_status;
        }

    }

    public final BuzzInfo$Builder infotype(Integer infotype) {
        this.infotype = infotype;
        return this;
    }

    public final BuzzInfo$Builder isrelative(Integer isrelative) {
        this.isrelative = isrelative;
        return this;
    }

    /**
     * Stores the ByteString reference as given, so the builder and the message share the same object.
     */
    public final BuzzInfo$Builder content(ByteString content) {
        this.content = content;
        return this;
    }

    public final BuzzInfo$Builder commentid(Long commentid) {
        this.commentid = commentid;
        return this;
    }

    public final BuzzInfo$Builder commenttype(Integer commenttype) {
        this.commenttype = commenttype;
        return this;
    }

    public final BuzzInfo$Builder commentversion(Integer commentversion) {
        this.commentversion = commentversion;
        return this;
    }

    public final BuzzInfo$Builder mentioneduid(Integer mentioneduid) {
        this.mentioneduid = mentioneduid;
        return this;
    }

    public final BuzzInfo$Builder buzz_status(Integer buzz_status) {
        this.buzz_status = buzz_status;
        return this;
    }

    /**
     * Builds a new BuzzInfo each call, so one builder can produce several messages.
     */
    @Override
    public final BuzzInfo build() {
        return new BuzzInfo(this);
    }
}
