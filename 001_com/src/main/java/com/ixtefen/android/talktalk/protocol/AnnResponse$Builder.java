/*
 * Mutable builder for AnnResponse. SubChannelId is required and checked by build(), the Ann text
 * is optional, and each setter returns the builder for chaining.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class AnnResponse$Builder extends Message.Builder<AnnResponse> {

    public Integer SubChannelId;
    public String Ann;

    public AnnResponse$Builder() {
    }

    public AnnResponse$Builder(AnnResponse message) {
        super(message);
        // A null message gives an empty builder, so SubChannelId must be set before build().
        if (message == null) return;
        this.SubChannelId = message.SubChannelId;
        this.Ann = message.Ann;
    }

    public final AnnResponse$Builder SubChannelId(Integer SubChannelId) {
        this.SubChannelId = SubChannelId;
        return this;
    }

    public final AnnResponse$Builder Ann(String Ann) {
        this.Ann = Ann;
        return this;
    }

    @Override
    public final AnnResponse build() {
        checkRequiredFields();
        return new AnnResponse(this);
    }
}
