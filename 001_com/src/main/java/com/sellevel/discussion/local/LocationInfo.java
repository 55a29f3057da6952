/*
 * Carries two required doubles at tags 1 and 2 plus an optional string at tag 3. The Builder
 * gathers the values, build() insists both doubles are set, and the constructor copies the three
 * fields into the immutable message.
 */
package com.sellevel.discussion.local;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LocationInfo extends com.squareup.wire.Message {

  public static final Double DEFAULT_LATITUDE = 0D;
  public static final Double DEFAULT_LONGITUDE = 0D;
  public static final String DEFAULT_MEMO = "";

  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.DOUBLE)
  public final Double Latitude;

  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.DOUBLE)
  public final Double Longitude;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String Memo;

  LocationInfo(Builder builder) {
    super(builder);
    this.Latitude = builder.Latitude;
    this.Longitude = builder.Longitude;
    this.Memo = builder.Memo;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LocationInfo)) return false;
    LocationInfo o2 = (LocationInfo) o;
    // Doubles compare through Double.equals, so NaN matches NaN while 0.0 and -0.0 count as
    // different values.
    return equals(Latitude, o2.Latitude)
        && equals(Longitude, o2.Longitude)
        && equals(Memo, o2.Memo);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Double.hashCode XORs the high and low 32 bits of the value's bit pattern, so 0.0 hashes to
      // 0 but -0.0 does not, in line with equals keeping them apart.
      int hash = (Latitude != null ? Latitude.hashCode() : 0);
      hash = hash * 37 + (Longitude != null ? Longitude.hashCode() : 0);
      hash = hash * 37 + (Memo != null ? Memo.hashCode() : 0);
      result = hash;
      hashCode = result;
    }
    return result;
  }

  public static final class Builder extends com.squareup.wire.Message.Builder<LocationInfo> {

    public Double Latitude;
    public Double Longitude;
    public String Memo;



    public Builder() {
    }

    public Builder(LocationInfo message) {
      super(message);
      // A null source leaves the builder empty, so build() fails until both coordinates are set.
      if (message == null) return;
      this.Latitude = message.Latitude;
      this.Longitude = message.Longitude;
      this.Memo = message.Memo;
    }


    public final Builder Latitude(Double value) {
      this.Latitude = value;
      return this;
    }


    public final Builder Longitude(Double value) {
      this.Longitude = value;
      return this;
    }


    public final Builder Memo(String value) {
      this.Memo = value;
      return this;
    }

    @Override
    public final LocationInfo build() {
      // Latitude and Longitude must both be non-null here; Memo may stay null.
      checkRequiredFields();
      return new LocationInfo(this);
    }

  }
}
