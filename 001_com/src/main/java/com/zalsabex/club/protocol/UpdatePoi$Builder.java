/*
 * Collects the six UpdatePoi values in mutable public fields, either empty or seeded from an
 * existing message, and hands them to UpdatePoi through build. Setters may be called in any order.
 * Each returns the builder, so calls chain, and build is the only step that checks the required
 * fields.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class UpdatePoi$Builder extends Message.Builder<UpdatePoi> {
    public String Name;
    public Double latitude;
    public Double longitude;
    public Boolean IsDelete;
    public Long PoiId;
    public String RequestId;

    public UpdatePoi$Builder() {
    }

    /**
     * A null message leaves every field null, the same state the no-argument constructor gives.
     */
    public UpdatePoi$Builder(UpdatePoi poi) {
        super(poi);
        if(poi != null) {
            this.RequestId = poi.RequestId;
            this.Name = poi.Name;
            this.IsDelete = poi.IsDelete;
            this.PoiId = poi.PoiId;
            this.latitude = poi.latitude;
            this.longitude = poi.longitude;
        }
    }

    /**
     * None of the setters validate, and passing null clears that field again.
     */
    public final UpdatePoi$Builder RequestId(String requestId) {
        this.RequestId = requestId;
        return this;
    }

    public final UpdatePoi$Builder Name(String name) {
        this.Name = name;
        return this;
    }

    public final UpdatePoi$Builder IsDelete(Boolean isDelete) {
        this.IsDelete = isDelete;
        return this;
    }

    public final UpdatePoi$Builder PoiId(Long poiId) {
        this.PoiId = poiId;
        return this;
    }

    public final UpdatePoi$Builder latitude(Double latitude) {
        this.latitude = latitude;
        return this;
    }

    public final UpdatePoi$Builder longitude(Double longitude) {
        this.longitude = longitude;
        return this;
    }

    @Override
    public final UpdatePoi build() {
        // Runs before construction, so a builder with any of the four REQUIRED-labelled UpdatePoi
        // fields still null is rejected instead of yielding a message.
        checkRequiredFields();
        return new UpdatePoi(this);
    }
}
