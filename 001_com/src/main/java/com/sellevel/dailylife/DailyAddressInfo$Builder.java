/*
 * Collects the nine optional address fields of a DailyAddressInfo one at a time and hands them to
 * its constructor on build. Each setter stores its value and returns the same builder, so calls
 * can be chained in any order. Fields that are never set stay null.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;

public final class DailyAddressInfo$Builder extends Message.Builder<DailyAddressInfo> {

  public Float latitude;
  public Float longitude;
  public String street_number;
  public String street_name;
  public String city;
  public String state;
  public String country;
  public String postal_code;
  public String formatted_address;

  public DailyAddressInfo$Builder() {
  }

  /**
   * Starts from an existing message so that a changed copy can be built. With a null message the
   * base constructor still runs and every field is left null.
   */
  public DailyAddressInfo$Builder(DailyAddressInfo message) {
    super(message);
    if (message == null) return;
    this.latitude = message.latitude;
    this.longitude = message.longitude;
    this.street_number = message.street_number;
    this.street_name = message.street_name;
    this.city = message.city;
    this.state = message.state;
    this.country = message.country;
    this.postal_code = message.postal_code;
    this.formatted_address = message.formatted_address;
  }

  /**
   * Every setter stores the value as given, null included, and returns this builder. A later call
   * to the same setter overwrites the earlier value.
   */
  public final DailyAddressInfo$Builder latitude(Float latitude) {
    this.latitude = latitude;
    return this;
  }

  public final DailyAddressInfo$Builder longitude(Float longitude) {
    this.longitude = longitude;
    return this;
  }

  public final DailyAddressInfo$Builder street_number(String street_number) {
    this.street_number = street_number;
    return this;
  }

  public final DailyAddressInfo$Builder street_name(String street_name) {
    this.street_name = street_name;
    return this;
  }

  public final DailyAddressInfo$Builder city(String city) {
    this.city = city;
    return this;
  }

  public final DailyAddressInfo$Builder state(String state) {
    this.state = state;
    return this;
  }

  public final DailyAddressInfo$Builder country(String country) {
    this.country = country;
    return this;
  }

  public final DailyAddressInfo$Builder postal_code(String postal_code) {
    this.postal_code = postal_code;
    return this;
  }

  public final DailyAddressInfo$Builder formatted_address(String formatted_address) {
    this.formatted_address = formatted_address;
    return this;
  }

  /**
   * No required-field check runs here, since no field of DailyAddressInfo is labelled REQUIRED.
   * Building twice gives two separate messages that compare equal.
   */
  @Override
  public final DailyAddressInfo build() {
    return new DailyAddressInfo(this);
  }
}
