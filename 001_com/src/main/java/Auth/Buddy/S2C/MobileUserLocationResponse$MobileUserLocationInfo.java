package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Location entry with float coordinates and icon details.
 */
public final class MobileUserLocationResponse$MobileUserLocationInfo extends Message {
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Float DEFAULT_LATITUDE = Float.valueOf(0.0F);
    public static final Float DEFAULT_LONGITUDE = Float.valueOf(0.0F);
    public static final Integer DEFAULT_TIMEINTERVAL = Integer.valueOf(0);
    public static final Long DEFAULT_ICON = Long.valueOf(0L);
    public static final Integer DEFAULT_REASON = Integer.valueOf(0);
    public static final Integer DEFAULT_ICONSIZE = Integer.valueOf(0);

    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 1,
            type = Message.Datatype.INT32
    )
    public final Integer UserId;
    /**
     * Float equality uses Float.equals, so NaN equals NaN and 0.0 differs from -0.0.
     */
    @ProtoField(
            tag = 2,
            type = Message.Datatype.FLOAT
    )
    public final Float Latitude;
    @ProtoField(
            tag = 3,
            type = Message.Datatype.FLOAT
    )
    public final Float Longitude;
    /**
     * uint32 held in a signed Integer; values above Integer.MAX_VALUE read back negative.
     */
    @ProtoField(
            tag = 4,
            type = Message.Datatype.UINT32
    )
    public final Integer TimeInterval;
    @ProtoField(
            tag = 5,
            type = Message.Datatype.INT64
    )
    public final Long Icon;
    @ProtoField(
            tag = 6,
            type = Message.Datatype.INT32
    )
    public final Integer Reason;
    @ProtoField(
            tag = 7,
            type = Message.Datatype.INT32
    )
    public final Integer IconSize;

    MobileUserLocationResponse$MobileUserLocationInfo(MobileUserLocationResponse$MobileUserLocationInfo$Builder builder) {
        super(builder);
        this.UserId = builder.UserId;
        this.Latitude = builder.Latitude;
        this.Longitude = builder.Longitude;
        this.TimeInterval = builder.TimeInterval;
        this.Icon = builder.Icon;
        this.Reason = builder.Reason;
        this.IconSize = builder.IconSize;
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        } else {
            if(object instanceof MobileUserLocationResponse$MobileUserLocationInfo) {
                MobileUserLocationResponse$MobileUserLocationInfo message = (MobileUserLocationResponse$MobileUserLocationInfo)object;
                return this.equals(this.UserId, message.UserId) && this.equals(this.Latitude, message.Latitude) && this.equals(this.Longitude, message.Longitude) && this.equals(this.TimeInterval, message.TimeInterval) && this.equals(this.Icon, message.Icon) && this.equals(this.Reason, message.Reason) && this.equals(this.IconSize, message.IconSize);
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Cached in the inherited field; a computed hash of zero is recomputed each call.
        int i = this.hashCode;
        if(i == 0) {
            // Hash folds all seven fields with multiplier 37 in declaration order, null adding 0;
            // reordering fields changes every hash.
            i = (this.UserId != null?this.UserId.hashCode():0) * 37 + (this.Latitude != null?this.Latitude.hashCode():0);
            i = i * 37 + (this.Longitude != null?this.Longitude.hashCode():0);
            i = i * 37 + (this.TimeInterval != null?this.TimeInterval.hashCode():0);
            i = i * 37 + (this.Icon != null?this.Icon.hashCode():0);
            i = i * 37 + (this.Reason != null?this.Reason.hashCode():0);
            i = i * 37 + (this.IconSize != null?this.IconSize.hashCode():0);
            this.hashCode = i;
        }

        return i;
    }
}
