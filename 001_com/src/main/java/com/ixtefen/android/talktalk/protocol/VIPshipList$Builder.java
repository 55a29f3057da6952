/*
 * Builder for VIPshipList that collects a required VIPId and a list of VIPshipInfo entries through
 * chained setters before build.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class VIPshipList$Builder extends Message.Builder<VIPshipList>
{
    public Integer VIPId;
    public List<VIPshipInfo> VIPship;

    public VIPshipList$Builder() {
    }

    public VIPshipList$Builder(VIPshipList message) {
        super(message);
        if (message == null) {
            return;
        }
        this.VIPId = message.VIPId;
        // A new ArrayList is made so that later edits through the builder do not reach the source
        // message's list.
        this.VIPship = (message.VIPship == null ? null : new java.util.ArrayList<>(message.VIPship));
    }

    public final VIPshipList$Builder VIPId(Integer VIPId) {
        this.VIPId = VIPId;
        return this;
    }

    public final VIPshipList$Builder VIPship(List<VIPshipInfo> VIPship) {
        // checkForNulls from Message.Builder screens the list for null elements before it is kept.
        this.VIPship = checkForNulls(VIPship);
        return this;
    }

    @Override
    public final VIPshipList build() {
        checkRequiredFields();
        return new VIPshipList(this);
    }
}
