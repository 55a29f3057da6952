/*
 * Immutable Wire protobuf message holding an optional longitude and latitude as doubles;
 * CreatePost uses it as its nested location field. It is built from the public constructor or the
 * nested Builder, and equality and the cached hash use both values.
 */
package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class LocationInfo extends Message {

    private static final long serialVersionUID = 0;

    public static final Double DEFAULT_LONGITUDE = 0.0;
    public static final Double DEFAULT_LATITUDE = 0.0;

    /**
     * Longitude is tag 1 and comes first in the constructor. Swapping the two arguments still
     * compiles and silently exchanges the coordinates.
     */
    @ProtoField(tag = 1, type = Datatype.DOUBLE)
    public final Double longitude;

    @ProtoField(tag = 2, type = Datatype.DOUBLE)
    public final Double latitude;

    public LocationInfo(Double longitude, Double latitude) {
        this(new Builder(), longitude, latitude);
    }

    LocationInfo(Builder builder, Double longitude, Double latitude) {
        super(builder);
        this.longitude = longitude;
        this.latitude = latitude;
    }

    LocationInfo(Builder builder) {
        this(builder, builder.longitude, builder.latitude);
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LocationInfo)) return false;
        LocationInfo o = (LocationInfo) other;
        // Comparison goes through Double.equals, which compares bit patterns, so 0.0 and -0.0 are
        // unequal while NaN equals NaN.
        return equals(longitude, o.longitude)
                && equals(latitude, o.latitude);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // Double.hashCode folds the 64 bits into 32, and 0.0 hashes to 0. A location at 0.0,
            // 0.0 therefore hashes to 0, is never cached, and is recomputed on each call.
            result = longitude != null ? longitude.hashCode() : 0;
            result = result * 37 + (latitude != null ? latitude.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<LocationInfo> {

      public Double longitude;

      public Double latitude;

      public Builder() {
        super();
      }

      /**
       * Copies an existing location so it can be edited; a null message gives an empty builder.
       */
      public Builder(LocationInfo message) {
        super(message);
        if (message == null) {
          return;
        }
        this.longitude = message.longitude;
        this.latitude = message.latitude;
      }

      public final Builder longitude(Double longitude) {
        this.longitude = longitude;
        return this;
      }

      public final Builder latitude(Double latitude) {
        this.latitude = latitude;
        return this;
      }

      @Override
      public final LocationInfo build() {
        return new LocationInfo(this);
      }
    }
}
