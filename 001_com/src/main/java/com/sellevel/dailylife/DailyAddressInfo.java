/*
 * Holds a geographic point plus postal address parts as an immutable Wire protobuf message, with
 * each field bound to a wire tag by its ProtoField annotation. The package-private constructor
 * takes a DailyAddressInfo$Builder and copies its values field by field. Equality and hashing
 * cover all nine fields in tag order. The hash is cached in the base class's hashCode field after
 * the first call.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DailyAddressInfo extends Message {

  /**
   * The constructor does not apply these defaults: a field never set stays null, and readers must
   * fall back to these values themselves.
   */
  public static final Float DEFAULT_LATITUDE = 0F;
  public static final Float DEFAULT_LONGITUDE = 0F;
  public static final String DEFAULT_STREET_NUMBER = "";
  public static final String DEFAULT_STREET_NAME = "";
  public static final String DEFAULT_CITY = "";
  public static final String DEFAULT_STATE = "";
  public static final String DEFAULT_COUNTRY = "";
  public static final String DEFAULT_POSTAL_CODE = "";
  public static final String DEFAULT_FORMATTED_ADDRESS = "";

  /**
   * latitude and longitude go on the wire as 32-bit floats under tags 1 and 2, and the other seven
   * fields are strings under tags 3 to 9.
   */
  @ProtoField(tag = 1, type = Message.Datatype.FLOAT)
  public final Float latitude;

  @ProtoField(tag = 2, type = Message.Datatype.FLOAT)
  public final Float longitude;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String street_number;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String street_name;

  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public final String city;

  @ProtoField(tag = 6, type = Message.Datatype.STRING)
  public final String state;

  @ProtoField(tag = 7, type = Message.Datatype.STRING)
  public final String country;

  @ProtoField(tag = 8, type = Message.Datatype.STRING)
  public final String postal_code;

  @ProtoField(tag = 9, type = Message.Datatype.STRING)
  public final String formatted_address;

  DailyAddressInfo(DailyAddressInfo$Builder builder) {
    super(builder);
    this.latitude = builder.latitude;
    this.longitude = builder.longitude;
    this.street_number = builder.street_number;
    this.street_name = builder.street_name;
    this.city = builder.city;
    this.state = builder.state;
    this.country = builder.country;
    this.postal_code = builder.postal_code;
    this.formatted_address = builder.formatted_address;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DailyAddressInfo)) return false;
    DailyAddressInfo o = (DailyAddressInfo) other;
    // Compares each field with the base class's null-safe equals helper. latitude and longitude
    // compare through Float.equals, so NaN matches NaN but 0F and -0F differ.
    return equals(latitude, o.latitude)
        && equals(longitude, o.longitude)
        && equals(street_number, o.street_number)
        && equals(street_name, o.street_name)
        && equals(city, o.city)
        && equals(state, o.state)
        && equals(country, o.country)
        && equals(postal_code, o.postal_code)
        && equals(formatted_address, o.formatted_address);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Zero marks the hash as not yet computed. A hash that truly works out to 0 is simply
    // recomputed, to the same value, on each call.
    if (result == 0) {
      // Combines the fields as result*37 + next, with nulls counting 0. For example, latitude 1F
      // has hash 1065353216, and with all other fields null that value is multiplied by 37 eight
      // times, overflowing int along the way.
      result = latitude != null ? latitude.hashCode() : 0;
      result = result * 37 + (longitude != null ? longitude.hashCode() : 0);
      result = result * 37 + (street_number != null ? street_number.hashCode() : 0);
      result = result * 37 + (street_name != null ? street_name.hashCode() : 0);
      result = result * 37 + (city != null ? city.hashCode() : 0);
      result = result * 37 + (state != null ? state.hashCode() : 0);
      result = result * 37 + (country != null ? country.hashCode() : 0);
      result = result * 37 + (postal_code != null ? postal_code.hashCode() : 0);
      result = result * 37 + (formatted_address != null ? formatted_address.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
