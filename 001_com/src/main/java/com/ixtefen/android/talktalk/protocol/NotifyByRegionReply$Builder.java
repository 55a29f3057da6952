/*
 * Gathers the region, source server id, type and content bytes for a NotifyByRegionReply through
 * chained setters or by copying an existing reply. All four setters must be called before build(),
 * because every field is required on the message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class NotifyByRegionReply$Builder extends Message.Builder<NotifyByRegionReply> {

    public String region;
    public String from_serverid;
    public String type;
    public ByteString content;

    public NotifyByRegionReply$Builder() {
    }

    public NotifyByRegionReply$Builder(NotifyByRegionReply message) {
        super(message);
        // A null message leaves all four fields null, so the build would then fail unless each
        // setter is called.
        if (message == null) return;
        this.region = message.region;
        this.from_serverid = message.from_serverid;
        this.type = message.type;
        this.content = message.content;
    }

    public NotifyByRegionReply$Builder region(String region) {
        this.region = region;
        return this;
    }

    public NotifyByRegionReply$Builder from_serverid(String from_serverid) {
        this.from_serverid = from_serverid;
        return this;
    }

    public NotifyByRegionReply$Builder type(String type) {
        this.type = type;
        return this;
    }

    public NotifyByRegionReply$Builder content(ByteString content) {
        this.content = content;
        return this;
    }

    @Override
    public NotifyByRegionReply build() {
        // Stops the build if any of the four required fields is still null; an empty string or
        // empty ByteString still passes.
        checkRequiredFields();
        return new NotifyByRegionReply(this);
    }
}
