/*
 * Immutable value with six optional scalar fields: an INT64 buzz id, FLOAT latitude and longitude,
 * an INT32 timestamp, a STRING country code and an INT64 club id. It is created only from
 * BuzzLocationInfo$Builder. equals and hashCode walk the same six fields in the same order, and
 * the hash is cached in the inherited hashCode field once computed.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BuzzLocationInfo extends Message {

  public static final Long DEFAULT_NEIGHBOURS_BUZZ_ID = 0L;
  public static final Float DEFAULT_NEIGHBOURS_LATITUDE = 0F;
  public static final Float DEFAULT_NEIGHBOURS_LONGITUDE = 0F;
  public static final Integer DEFAULT_NEIGHBOURS_TIMESTAMP = 0;
  public static final String DEFAULT_COUNTRY_CODE = "";
  /**
   * The constructor does not apply these defaults, so a field that was never set reads as null,
   * not 0 or an empty string.
   */
  public static final Long DEFAULT_CLUB_ID = 0L;

  @ProtoField(tag = 1, type = Message.Datatype.INT64)
  public final Long neighbours_buzz_id;

  /**
   * Coordinates are 32-bit floats and hold only about seven significant digits.
   */
  @ProtoField(tag = 2, type = Message.Datatype.FLOAT)
  public final Float neighbours_latitude;

  @ProtoField(tag = 3, type = Message.Datatype.FLOAT)
  public final Float neighbours_longitude;

  /**
   * The timestamp is a signed 32-bit INT32, unlike the two INT64 ids.
   */
  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public final Integer neighbours_timestamp;

  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public final String country_code;

  @ProtoField(tag = 6, type = Message.Datatype.INT64)
  public final Long club_id;

  BuzzLocationInfo(BuzzLocationInfo$Builder builder) {
    super(builder);
    this.neighbours_buzz_id = builder.neighbours_buzz_id;
    this.neighbours_latitude = builder.neighbours_latitude;
    this.neighbours_longitude = builder.neighbours_longitude;
    this.neighbours_timestamp = builder.neighbours_timestamp;
    this.country_code = builder.country_code;
    this.club_id = builder.club_id;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof BuzzLocationInfo)) return false;
    BuzzLocationInfo o = (BuzzLocationInfo) other;
    return equals(neighbours_buzz_id, o.neighbours_buzz_id)
        && equals(neighbours_latitude, o.neighbours_latitude)
        && equals(neighbours_longitude, o.neighbours_longitude)
        && equals(neighbours_timestamp, o.neighbours_timestamp)
        && equals(country_code, o.country_code)
        && equals(club_id, o.club_id);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = neighbours_buzz_id != null ? neighbours_buzz_id.hashCode() : 0;
      // Float.hashCode hashes the bit pattern, so 0F contributes 0 while -0F contributes a nonzero
      // value.
      result = result * 37 + (neighbours_latitude != null ? neighbours_latitude.hashCode() : 0);
      result = result * 37 + (neighbours_longitude != null ? neighbours_longitude.hashCode() : 0);
      result = result * 37 + (neighbours_timestamp != null ? neighbours_timestamp.hashCode() : 0);
      result = result * 37 + (country_code != null ? country_code.hashCode() : 0);
      result = result * 37 + (club_id != null ? club_id.hashCode() : 0);
      // A result of 0 is never remembered, so the hash is recomputed on every call; this happens,
      // for example, when every field is null or when the ids, coordinates and timestamp are 0 and
      // the country code is "".
      hashCode = result;
    }
    return result;
  }
}
