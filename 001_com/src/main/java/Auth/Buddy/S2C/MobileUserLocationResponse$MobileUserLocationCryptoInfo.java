package Auth.Buddy.S2C;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Location entry whose coordinates are unsigned 64-bit integers instead of floats.
 */
public final class MobileUserLocationResponse$MobileUserLocationCryptoInfo extends Message {
    /**
     * Defaults are only the values reported for absent fields; fields left unset stay null here.
     */
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Long DEFAULT_LATITUDE = Long.valueOf(0L);
    public static final Long DEFAULT_LONGITUDE = Long.valueOf(0L);
    public static final Integer DEFAULT_TIMEINTERVAL = Integer.valueOf(0);

    @ProtoField(
            label = Message.Label.REQUIRED,
            tag = 1,
            type = Message.Datatype.INT32
    )
    public final Integer UserId;
    /**
     * Declared uint64 but held in a signed Long; values above Long.MAX_VALUE read back negative.
     */
    @ProtoField(
            tag = 2,
            type = Message.Datatype.UINT64
    )
    public final Long Latitude;
    @ProtoField(
            tag = 3,
            type = Message.Datatype.UINT64
    )
    public final Long Longitude;
    /**
     * uint32 held in a signed Integer; values above Integer.MAX_VALUE read back negative.
     */
    @ProtoField(
            tag = 4,
            type = Message.Datatype.UINT32
    )
    public final Integer TimeInterval;

    MobileUserLocationResponse$MobileUserLocationCryptoInfo(MobileUserLocationResponse$MobileUserLocationCryptoInfo$Builder builder) {
        super(builder);
        this.UserId = builder.UserId;
        this.Latitude = builder.Latitude;
        this.Longitude = builder.Longitude;
        this.TimeInterval = builder.TimeInterval;
    }

    @Override
    public final boolean equals(Object object) {
        if(object == this) {
            return true;
        } else {
            if(object instanceof MobileUserLocationResponse$MobileUserLocationCryptoInfo) {
                MobileUserLocationResponse$MobileUserLocationCryptoInfo message = (MobileUserLocationResponse$MobileUserLocationCryptoInfo)object;
                return this.equals(this.UserId, message.UserId) && this.equals(this.Latitude, message.Latitude) && this.equals(this.Longitude, message.Longitude) && this.equals(this.TimeInterval, message.TimeInterval);
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if(i == 0) {
            // Hash folds UserId, Latitude, Longitude and TimeInterval with multiplier 37, null
            // adding 0. Example: UserId 1 and all else null gives 1 * 37^3 = 50653.
            i = (this.UserId != null?this.UserId.hashCode():0) * 37 + (this.Latitude != null?this.Latitude.hashCode():0);
            i = i * 37 + (this.Longitude != null?this.Longitude.hashCode():0);
            i = i * 37 + (this.TimeInterval != null?this.TimeInterval.hashCode():0);
            this.hashCode = i;
        }

        return i;
    }
}
