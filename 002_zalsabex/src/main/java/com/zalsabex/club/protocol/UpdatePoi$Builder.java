/*
 * Gathers a point update for an UpdatePoi message: request id, name, delete flag, id and
 * coordinates. build() rejects the build while any field labelled REQUIRED in the message is null.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;

public final class UpdatePoi$Builder
    extends Message.Builder<UpdatePoi> {

    public String RequestId;
    /**
     * Name and RequestId are optional and may stay null through build().
     */
    public String Name;
    /**
     * required
     */
    public Boolean IsDelete;
    /**
     * required
     */
    public Long PoiId;
    /**
     * required
     */
    public Double latitude;
    /**
     * required
     */
    public Double longitude;

    public UpdatePoi$Builder() {

    }

    /**
     * Copies all six fields for editing and rebuilding. A null message leaves every field null,
     * which build() then rejects.
     */
    public UpdatePoi$Builder(UpdatePoi message) {
        super(message);
        if (message == null) {
            return;
        }
        this.RequestId = message.RequestId;
        this.Name = message.Name;
        this.IsDelete = message.IsDelete;
        this.PoiId = message.PoiId;
        this.latitude = message.latitude;
        this.longitude = message.longitude;
    }

    public final UpdatePoi$Builder RequestId(String RequestId) {
        this.RequestId = RequestId;
        return this;
    }

    public final UpdatePoi$Builder Name(String Name) {
        this.Name = Name;
        return this;
    }

    /**
     * required
     */
    public final UpdatePoi$Builder IsDelete(Boolean IsDelete) {
        this.IsDelete = IsDelete;
        return this;
    }

    /**
     * required
     */
    public final UpdatePoi$Builder PoiId(Long PoiId) {
        this.PoiId = PoiId;
        return this;
    }

    /**
     * required
     */
    public final UpdatePoi$Builder latitude(Double latitude) {
        this.latitude = latitude;
        return this;
    }

    /**
     * required
     */
    public final UpdatePoi$Builder longitude(Double longitude) {
        this.longitude = longitude;
        return this;
    }

    @Override
    public final UpdatePoi build() {
        // checkRequiredFields throws if IsDelete, PoiId, latitude or longitude is null. Only then
        // is the message constructed.
        checkRequiredFields();
        return new UpdatePoi(this);
    }

}
