/*
 * Collects the six UpdatePoi fields in mutable public slots. The slots start empty or are copied
 * from an existing message. Callers change them through chained setters that each return this
 * builder, and build() turns them into an immutable UpdatePoi.
 */
package bee.club.cmd;

import com.squareup.wire.Message;

public final class UpdatePoi$Builder extends Message.Builder<UpdatePoi> {

    public String RequestId;
    public String Name;
    public Boolean IsDelete;
    public Long PoiId;
    public Double latitude;
    public Double longitude;

    public UpdatePoi$Builder() {
    }

    /**
     * When poi is null the field copies are skipped, so the builder starts with every field null,
     * as with the no-argument constructor.
     */
    public UpdatePoi$Builder(UpdatePoi poi) {
        super(poi);
        if (poi != null) {
            this.RequestId = poi.RequestId;
            this.Name = poi.Name;
            this.IsDelete = poi.IsDelete;
            this.PoiId = poi.PoiId;
            this.latitude = poi.latitude;
            this.longitude = poi.longitude;
        }
    }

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
        // Fails before construction if a REQUIRED field of UpdatePoi (IsDelete, PoiId, latitude or
        // longitude) is still null; RequestId and Name may stay unset.
        this.checkRequiredFields();
        return new UpdatePoi(this);
    }

}
