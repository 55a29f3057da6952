/*
 * Collects the twelve channel fields for a Wire message. Each setter stores its argument and
 * returns the builder so calls chain. The copy constructor seeds the fields from an existing
 * Channel. build() checks required fields before producing an immutable Channel.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class Channel$Builder extends Message.Builder<Channel> {

    public Integer channelid;
    public ByteString title;
    public Long icon;
    public ByteString memo;
    public Integer typeid;
    public Integer ownerid;
    public Integer channelop;
    public Integer entryid;
    public Integer serverid;
    public Integer ver;
    public Integer createdate;
    public ByteString region;

    public Channel$Builder() {
    }

    /**
     * Passing null gives an empty builder, the same as the no-argument constructor. Otherwise
     * every field is copied by reference, and the Integer, Long and ByteString values are
     * immutable.
     */
    public Channel$Builder(Channel message) {
        super(message);
        if (message == null) {
            return;
        }
        this.channelid = message.channelid;
        this.title = message.title;
        this.icon = message.icon;
        this.memo = message.memo;
        this.typeid = message.typeid;
        this.ownerid = message.ownerid;
        this.channelop = message.channelop;
        this.entryid = message.entryid;
        this.serverid = message.serverid;
        this.ver = message.ver;
        this.createdate = message.createdate;
        this.region = message.region;
    }

    /**
     * Setters accept null, which clears the field; nothing is checked until build().
     */
    public final Channel$Builder channelid(Integer channelid) {
        this.channelid = channelid;
        return this;
    }

    public final Channel$Builder title(ByteString title) {
        this.title = title;
        return this;
    }

    public final Channel$Builder icon(Long icon) {
        this.icon = icon;
        return this;
    }

    public final Channel$Builder memo(ByteString memo) {
        this.memo = memo;
        return this;
    }

    public final Channel$Builder typeid(Integer typeid) {
        this.typeid = typeid;
        return this;
    }

    public final Channel$Builder ownerid(Integer ownerid) {
        this.ownerid = ownerid;
        return this;
    }

    public final Channel$Builder channelop(Integer channelop) {
        this.channelop = channelop;
        return this;
    }

    public final Channel$Builder entryid(Integer entryid) {
        this.entryid = entryid;
        return this;
    }

    public final Channel$Builder serverid(Integer serverid) {
        this.serverid = serverid;
        return this;
    }

    public final Channel$Builder ver(Integer ver) {
        this.ver = ver;
        return this;
    }

    public final Channel$Builder createdate(Integer createdate) {
        this.createdate = createdate;
        return this;
    }

    public final Channel$Builder region(ByteString region) {
        this.region = region;
        return this;
    }

    @Override
    public final Channel build() {
        // channelid is the only field Channel marks REQUIRED, so this throws when it is still
        // null; every other field may stay null.
        checkRequiredFields();
        // The new message reads the builder's fields once, so later setter calls on this builder
        // do not change it.
        return new Channel(this);
    }
}
