package com.sellevel.discussion.local;

/**
 * Both coordinates must be set before build(); Memo may remain null.
 */
public final class LocationInfo$Builder extends com.squareup.wire.Message.Builder<LocationInfo> {

  public Double Latitude;
  public Double Longitude;
  public String Memo;



  public LocationInfo$Builder() {
  }

  public LocationInfo$Builder(LocationInfo message) {
    super(message);
    if (message == null) return;
    this.Latitude = message.Latitude;
    this.Longitude = message.Longitude;
    this.Memo = message.Memo;
  }

  
  public final LocationInfo$Builder Latitude(Double value) {
    this.Latitude = value;
    return this;
  }

  
  public final LocationInfo$Builder Longitude(Double value) {
    this.Longitude = value;
    return this;
  }

  
  public final LocationInfo$Builder Memo(String value) {
    this.Memo = value;
    return this;
  }

  @Override
  public final LocationInfo build() {
    // Runs before construction so a LocationInfo never lacks a coordinate.
    checkRequiredFields();
    return new LocationInfo(this);
  }

}
