/*
 * Immutable Wire protobuf message for a point update, holding a request id, a name, a delete flag,
 * a numeric POI id and a latitude/longitude pair. The constructor is package-private, so instances
 * come from UpdatePoi$Builder, which copies each value once into a final field. The constructor
 * does not apply the DEFAULT_ constants, so an unset optional field stays null.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UpdatePoi extends Message {

    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_REQUESTID = "";
    public static final Boolean DEFAULT_ISDELETE = false;
    public static final Long DEFAULT_POIID = 0L;
    public static final Double DEFAULT_LATITUDE = 0D;
    public static final Double DEFAULT_LONGITUDE = 0D;
    /**
     * Fields are identified on the wire by tag, not by declaration order; this message uses no tag
     * 2.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String RequestId;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String Name;
    @ProtoField(tag = 4, type = Message.Datatype.BOOL, label = Message.Label.REQUIRED)
    public final Boolean IsDelete;
    @ProtoField(tag = 5, type = Message.Datatype.INT64, label = Message.Label.REQUIRED)
    public final Long PoiId;
    @ProtoField(tag = 6, type = Message.Datatype.DOUBLE, label = Message.Label.REQUIRED)
    public final Double latitude;
    @ProtoField(tag = 7, type = Message.Datatype.DOUBLE, label = Message.Label.REQUIRED)
    public final Double longitude;

    UpdatePoi(UpdatePoi$Builder builder) {
        super(builder);
        this.RequestId = builder.RequestId;
        this.Name = builder.Name;
        this.IsDelete = builder.IsDelete;
        this.PoiId = builder.PoiId;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        else if (!(other instanceof UpdatePoi))
            return false;
        else {
            UpdatePoi poi = (UpdatePoi) other;
            // Compares all six fields with the null-safe helper from Message. Double.equals
            // compares bit patterns, so a latitude of 0.0 and one of -0.0 are unequal.
            return this.equals(this.RequestId, poi.RequestId) && this.equals(this.Name, poi.Name) && this.equals(this.IsDelete, poi.IsDelete) && this.equals(this.PoiId, poi.PoiId) && this.equals(this.latitude, poi.latitude) && this.equals(this.longitude, poi.longitude);
        }
    }

    @Override
    public final int hashCode() {
        // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
        // message whose hash works out to 0, such as one with every field null, is recomputed on
        // each call.
        int result = this.hashCode;
        if (result == 0) {
            result = this.RequestId != null ? this.RequestId.hashCode() : 0;
            result = (result * 37 + (this.Name != null ? this.Name.hashCode() : 0)) * 37 + (this.IsDelete != null ? this.IsDelete.hashCode() : 0);
            result = (result * 37 + (this.PoiId != null ? this.PoiId.hashCode() : 0)) * 37 + (this.latitude != null ? this.latitude.hashCode() : 0);
            result = result * 37 + (this.longitude != null ? this.longitude.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

}
