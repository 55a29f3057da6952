/*
 * Collects the eight BuzzInfo fields through chained setters, each storing its argument and
 * returning the builder, or copies them all from an existing BuzzInfo. build() passes the builder
 * to the BuzzInfo constructor, which reads the public fields directly, so a field set here ends up
 * in the message unchanged.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class BuzzInfo$Builder extends Message.Builder<BuzzInfo> {

    public Integer infotype;
    public Integer isrelative;
    /**
     * Kept as a ByteString of raw bytes; the builder does not interpret it.
     */
    public ByteString content;
    /**
     * This is the only 64-bit field of the message; all other numeric fields are Integer.
     */
    public Long commentid;
    public Integer commenttype;
    public Integer commentversion;
    public Integer mentioneduid;
    public Integer buzz_status;

    public BuzzInfo$Builder() {
    }

    public BuzzInfo$Builder(com.zalsabex.club.protocol.BuzzInfo info) {
        super(info);
        // With null, all eight fields stay null. Otherwise each field is assigned by reference,
        // including the content ByteString.
        if (info != null) {
            this.infotype = info.infotype;
            this.isrelative = info.isrelative;
            this.content = info.content;
            this.commentid = info.commentid;
            this.commenttype = info.commenttype;
            this.commentversion = info.commentversion;
            this.mentioneduid = info.mentioneduid;
            this.buzz_status = info.buzz_status;
        }
    }

    public final com.zalsabex.club.protocol.BuzzInfo$Builder infotype(Integer infotype) {
        this.infotype = infotype;
        return this;
    }

    public final com.zalsabex.club.protocol.BuzzInfo$Builder isrelative(Integer isrelative) {
        this.isrelative = isrelative;
        return this;
    }

    public final com.zalsabex.club.protocol.BuzzInfo$Builder content(ByteString content) {
        this.content = content;
        return this;
    }

    public final com.zalsabex.club.protocol.BuzzInfo$Builder commentid(Long commentid) {
        this.commentid = commentid;
        return this;
    }

    public final com.zalsabex.club.protocol.BuzzInfo$Builder commenttype(Integer commenttype) {
        this.commenttype = commenttype;
        return this;
    }

    public final com.zalsabex.club.protocol.BuzzInfo$Builder commentversion(Integer commentversion) {
        this.commentversion = commentversion;
        return this;
    }

    public final com.zalsabex.club.protocol.BuzzInfo$Builder mentioneduid(Integer mentioneduid) {
        this.mentioneduid = mentioneduid;
        return this;
    }

    public final com.zalsabex.club.protocol.BuzzInfo$Builder buzz_status(Integer buzz_status) {
        this.buzz_status = buzz_status;
        return this;
    }

    /**
     * Each call creates a new BuzzInfo from the builder's current fields, so the builder can be
     * changed and built again.
     */
    public final com.zalsabex.club.protocol.BuzzInfo build() {
        return new com.zalsabex.club.protocol.BuzzInfo(this);
    }
}
