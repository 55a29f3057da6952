/*
 * Immutable Wire protobuf message that holds an optional latitude and longitude as doubles, with
 * its builder nested as a static inner class. Builder.build and the public constructor both end in
 * the package-private constructor, which passes the builder to the Message superclass and stores
 * the two values. equals needs both values to match, and hashCode combines them into a value
 * cached in the inherited hashCode field.
 */
package com.zalsabex.club.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class UserCoordinate extends Message {
    /**
     * The defaults are not applied here, so an unset coordinate stays null.
     */
    public static final Double DEFAULT_LATITUDE = 0.0D;
    public static final Double DEFAULT_LONGITUDE = 0.0D;
    private static final long serialVersionUID = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.DOUBLE)
    public final Double latitude;
    @ProtoField(tag = 2, type = Message.Datatype.DOUBLE)
    public final Double longitude;

    public UserCoordinate(Double latitude, Double longitude) {
        this(new Builder(), latitude, longitude);
    }

    UserCoordinate(Builder builder, Double latitude, Double longitude) {
        super(builder);
        this.latitude = latitude;
        this.longitude = longitude;
    }

    UserCoordinate(Builder builder) {
        this(builder, builder.latitude, builder.longitude);
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if(other == this) {
            result = true;
        } else if(!(other instanceof UserCoordinate)) {
            result = false;
        } else {
            UserCoordinate coordinate = (UserCoordinate)other;
            if(this.equals(this.latitude, coordinate.latitude) && this.equals(this.longitude, coordinate.longitude)) {
                result = true;
            } else {
                result = false;
            }
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        int partial;
        int fieldHash;
        // Double.hashCode of 0.0 is 0, so a coordinate of (0.0, 0.0) hashes to 0. Since 0 marks an
        // empty cache, that hash is recomputed on every call.
        if(result == 0) {
            if(this.latitude != null) {
                fieldHash = this.latitude.hashCode();
            } else {
                fieldHash = 0;
            }

            partial = fieldHash * 37;
            if(this.longitude != null) {
                fieldHash = this.longitude.hashCode();
            } else {
                fieldHash = 0;
            }

            result = partial + fieldHash;
            this.hashCode = result;
        }

        return result;
    }

    public static final class Builder extends Message.Builder<UserCoordinate> {
        public Double latitude;
        public Double longitude;

        public Builder() {
        }

        /**
         * A null message leaves both fields null, as with the no-argument constructor.
         */
        public Builder(UserCoordinate coordinate) {
            super(coordinate);
            if(coordinate != null) {
                this.latitude = coordinate.latitude;
                this.longitude = coordinate.longitude;
            }
        }

        public final Builder latitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }

        public final Builder longitude(Double longitude) {
            this.longitude = longitude;
            return this;
        }

        /**
         * No field check runs, so either coordinate may be null in the built message.
         */
        @Override
        public final UserCoordinate build() {
            return new UserCoordinate(this);
        }
    }
}
