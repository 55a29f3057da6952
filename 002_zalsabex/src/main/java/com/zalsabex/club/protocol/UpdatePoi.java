/*
 * Represents an immutable update to a point of interest. It has six tagged protobuf fields, four
 * of them REQUIRED (the delete flag, the id and the two coordinates). It is constructed through
 * UpdatePoi$Builder, whose build() enforces those labels. equals and the cached hashCode cover
 * every field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.BOOL;
import static com.squareup.wire.Message.Datatype.DOUBLE;
import static com.squareup.wire.Message.Datatype.INT64;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REQUIRED;

public final class UpdatePoi
    extends Message {

    /**
     * These are fallback values for null fields. The constructor never substitutes them.
     */
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_REQUESTID = "";
    public static final Boolean DEFAULT_ISDELETE = false;
    public static final Long DEFAULT_POIID = 0L;
    public static final Double DEFAULT_LATITUDE = 0.0D;
    public static final Double DEFAULT_LONGITUDE = 0.0D;
    /**
     * The tags run 1, then 3 to 7, so no field here uses tag 2.
     */
    @ProtoField(tag = 1, type = STRING)
    public final String RequestId;
    /**
     * This field is optional and has no REQUIRED label, so it may be null.
     */
    @ProtoField(tag = 3, type = STRING)
    public final String Name;
    /**
     * required
     */
    @ProtoField(label = REQUIRED, tag = 4, type = BOOL)
    public final Boolean IsDelete;
    /**
     * required
     */
    @ProtoField(label = REQUIRED, tag = 5, type = INT64)
    public final Long PoiId;
    /**
     * required
     */
    @ProtoField(label = REQUIRED, tag = 6, type = DOUBLE)
    public final Double latitude;
    /**
     * required
     */
    @ProtoField(label = REQUIRED, tag = 7, type = DOUBLE)
    public final Double longitude;

    /**
     * Stores the builder's values unchecked. Non-null coordinates and flags are assured only when
     * build() ran checkRequiredFields first.
     */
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
        if (other == this) {
            return true;
        }
        if (!(other instanceof UpdatePoi)) {
            return false;
        }
        UpdatePoi o = (UpdatePoi) other;
        // Coordinates compare with Double.equals, which compares bit patterns. So 0.0 differs from
        // -0.0, and NaN equals NaN.
        return equals(RequestId, o.RequestId) && equals(Name, o.Name) && equals(IsDelete, o.IsDelete) && equals(PoiId, o.PoiId) && equals(latitude, o.latitude) && equals(longitude, o.longitude);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // For example, RequestId and Name null, IsDelete false, PoiId 9 and null coordinates give
        // 0, 0, 1237, 45778, 1693786, then 62670082. The value is cached in the inherited field
        // once it is non-zero.
        if (result == 0) {
            result = (RequestId != null ? RequestId.hashCode() : 0);
            result = result * 37 + (Name != null ? Name.hashCode() : 0);
            result = result * 37 + (IsDelete != null ? IsDelete.hashCode() : 0);
            result = result * 37 + (PoiId != null ? PoiId.hashCode() : 0);
            result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
            result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
