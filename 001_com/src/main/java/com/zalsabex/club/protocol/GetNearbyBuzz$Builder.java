/*
 * Mutable builder for GetNearbyBuzz that collects a request id and a list of nearby buzz ids.
 * build() passes the builder to the message's package-private constructor. Starting from an
 * existing message copies its list into a new ArrayList, so edits here leave that message's list
 * alone.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class GetNearbyBuzz$Builder extends Message.Builder<GetNearbyBuzz>
{
    public String    RequestId;
    public List<Long> NearbyBuzzIds;
    
    public GetNearbyBuzz$Builder() {
    }
    
    public GetNearbyBuzz$Builder(final GetNearbyBuzz message) {
        super(message);
        if (message != null) {
            this.RequestId = message.RequestId;
            this.NearbyBuzzIds = (message.NearbyBuzzIds == null ? null : new java.util.ArrayList<>(message.NearbyBuzzIds));
        }
    }
    
    public final GetNearbyBuzz$Builder RequestId(final String requestId) {
        this.RequestId = requestId;
        return this;
    }
    
    public final GetNearbyBuzz$Builder NearbyBuzzIds(final List<Long> nearbyBuzzIds) {
        // checkForNulls from Wire's builder base rejects lists with null elements, since a
        // repeated INT64 field has no encoding for null.
        this.NearbyBuzzIds = checkForNulls(nearbyBuzzIds);
        return this;
    }
    
    @Override
    public final GetNearbyBuzz build() {
        return new GetNearbyBuzz(this);
    }
}
