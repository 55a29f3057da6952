/*
 * Mutable builder for UpdateVIP that holds the command and the list of VIPshipList entries until
 * build() checks the required command and makes the immutable message.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class UpdateVIP$Builder extends Message.Builder<UpdateVIP> {

    public UpdateVIP$Command CommandId;
    public List<VIPshipList> VIPship;

    public UpdateVIP$Builder() {
    }

    public UpdateVIP$Builder(UpdateVIP vip) {
        super(vip);
        if(vip != null) {
            this.CommandId = vip.CommandId;
            // Copies the list into a new ArrayList, so edits to the builder's list do not reach
            // the message it came from.
            this.VIPship = (vip.VIPship == null ? null : new java.util.ArrayList<>(vip.VIPship));
        }
    }

    public final UpdateVIP$Builder CommandId(UpdateVIP$Command command) {
        this.CommandId = command;
        return this;
    }

    public final UpdateVIP$Builder VIPship(List<VIPshipList> list) {
        // Passes the list through checkForNulls to validate its elements, then stores it as given
        // without copying.
        this.VIPship = checkForNulls(list);
        return this;
    }

    @Override  // com.squareup.wire.Message.Builder
    public final UpdateVIP build() {
        this.checkRequiredFields();
        return new UpdateVIP(this);
    }
}
