/*
 * Collects SubChannelId and AdminId through chainable setters. build() validates them, then passes
 * the builder itself to ClearMicQueue's package-private constructor, which reads the two fields
 * back.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ClearMicQueue$Builder extends Message.Builder<ClearMicQueue> {
    
    public Integer SubChannelId;
    public Integer AdminId;
    
    public ClearMicQueue$Builder() {
        super();
    }
    
    public ClearMicQueue$Builder(ClearMicQueue clearMicQueue) {
        super(clearMicQueue);
        if (clearMicQueue != null) {
            SubChannelId = clearMicQueue.SubChannelId;
            AdminId = clearMicQueue.AdminId;
        }
    }
    
    public final ClearMicQueue$Builder SubChannelId(Integer integer) {
        SubChannelId = integer;
        return this;
    }
    
    public final ClearMicQueue$Builder AdminId(Integer integer) {
        AdminId = integer;
        return this;
    }
    
    @Override
    public final ClearMicQueue build() {
        // Both fields are REQUIRED in ClearMicQueue, so leaving either null makes this throw
        // before any message is created.
        checkRequiredFields();
        return new ClearMicQueue(this);
    }
}
