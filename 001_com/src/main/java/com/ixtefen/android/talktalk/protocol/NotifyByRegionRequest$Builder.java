/*
 * Fills in region, source server id, type and content for a NotifyByRegionRequest, starting empty
 * or from an existing request. Each setter returns this builder, and build() must come last
 * because it rejects any field still unset.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;

public final class NotifyByRegionRequest$Builder extends Message.Builder<NotifyByRegionRequest> {

    public String region;
    public String from_serverid;
    public String type;
    public ByteString content;

    public NotifyByRegionRequest$Builder() {
    }

    public NotifyByRegionRequest$Builder(NotifyByRegionRequest message) {
        super(message);
        // With no message to copy, the fields stay null and the superclass has nothing to carry
        // over.
        if (message == null) return;
        this.region = message.region;
        this.from_serverid = message.from_serverid;
        this.type = message.type;
        this.content = message.content;
    }

    public NotifyByRegionRequest$Builder region(String region) {
        this.region = region;
        return this;
    }

    public NotifyByRegionRequest$Builder from_serverid(String from_serverid) {
        this.from_serverid = from_serverid;
        return this;
    }

    public NotifyByRegionRequest$Builder type(String type) {
        this.type = type;
        return this;
    }

    public NotifyByRegionRequest$Builder content(ByteString content) {
        this.content = content;
        return this;
    }

    @Override
    public NotifyByRegionRequest build() {
        // All four fields are required, so a null in any one of them stops the build; empty values
        // are accepted.
        checkRequiredFields();
        return new NotifyByRegionRequest(this);
    }
}
