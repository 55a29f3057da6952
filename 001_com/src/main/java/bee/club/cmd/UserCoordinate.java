/*
 * Immutable Wire protobuf message with an optional double latitude (tag 1) and longitude (tag 2),
 * created through UserCoordinate$Builder; neither coordinate is REQUIRED, unlike in UpdatePoi.
 */
package bee.club.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserCoordinate extends Message {

    public static final Double DEFAULT_LATITUDE = 0D;
    public static final Double DEFAULT_LONGITUDE = 0D;
    @ProtoField(tag = 1, type = Message.Datatype.DOUBLE)
    public final Double latitude;
    @ProtoField(tag = 2, type = Message.Datatype.DOUBLE)
    public final Double longitude;

    UserCoordinate(UserCoordinate$Builder builder) {
        super(builder);
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this)
            return true;
        else if (!(other instanceof UserCoordinate))
            return false;
        else {
            UserCoordinate coordinate = (UserCoordinate) other;
            // Double.equals treats NaN as equal to NaN and 0.0 as unequal to -0.0, so the
            // comparison follows bit patterns rather than numeric ==.
            return this.equals(this.latitude, coordinate.latitude) && this.equals(this.longitude, coordinate.longitude);
        }
    }

    @Override
    public final int hashCode() {
        // The hash is cached after the first computation; it stays 0 and is recomputed when both
        // coordinates are null.
        int result = this.hashCode;
        if (result == 0) {
            result = this.latitude != null ? this.latitude.hashCode() : 0;
            result = result * 37 + (this.longitude != null ? this.longitude.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

}
