/*
 * Wire message holding a latitude and longitude as boxed doubles, made through the nested Builder,
 * whose build() passes itself to the private constructor so the values become final. Coordinates
 * never set on the builder stay null in the message rather than taking the 0.0 defaults.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserCoordinate extends Message {

    public static final Double DEFAULT_LATITUDE = 0.0;
    public static final Double DEFAULT_LONGITUDE = 0.0;

    @ProtoField(tag = 1, type = Datatype.DOUBLE)
    public final Double latitude;

    @ProtoField(tag = 2, type = Datatype.DOUBLE)
    public final Double longitude;

    private UserCoordinate(Builder builder) {
        super(builder);
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof UserCoordinate)) return false;
        UserCoordinate o = (UserCoordinate) other;
        return equals(latitude, o.latitude)
                && equals(longitude, o.longitude);
    }

    @Override
    public int hashCode() {
        // Result cached in the inherited hashCode field, with 0 meaning not yet computed.
        // Double.hashCode of 0.0 is 0, so a coordinate of 0.0, 0.0, or one with both fields null,
        // hashes to 0 and is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            result = latitude != null ? latitude.hashCode() : 0;
            result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<UserCoordinate> {

        public Double latitude;
        public Double longitude;

        public Builder() {
            super();
        }

        public Builder(UserCoordinate message) {
            super(message);
            // A null source message leaves both coordinates null.
            if (message == null) return;
            this.latitude = message.latitude;
            this.longitude = message.longitude;
        }

        public final Builder latitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }

        public final Builder longitude(Double longitude) {
            this.longitude = longitude;
            return this;
        }

        @Override
        public final UserCoordinate build() {
            return new UserCoordinate(this);
        }
    }
}
