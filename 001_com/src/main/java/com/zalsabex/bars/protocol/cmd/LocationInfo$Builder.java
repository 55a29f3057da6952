package com.zalsabex.bars.protocol.cmd;

import com.squareup.wire.Message;

/**
 * Builder for LocationInfo; unset coordinates stay null rather than 0.0.
 */
public final class LocationInfo$Builder extends Message.Builder<LocationInfo> {

  public Double longitude;

  public Double latitude;

  public LocationInfo$Builder() {
    super();
  }

  /**
   * Copies both coordinates from an existing location; null leaves them unset.
   */
  public LocationInfo$Builder(LocationInfo message) {
    super(message);
    if (message == null) {
      return;
    }
    this.longitude = message.longitude;
    this.latitude = message.latitude;
  }

  public final LocationInfo$Builder longitude(Double longitude) {
    this.longitude = longitude;
    return this;
  }

  public final LocationInfo$Builder latitude(Double latitude) {
    this.latitude = latitude;
    return this;
  }

  @Override
  public final LocationInfo build() {
    return new LocationInfo(this);
  }
}
