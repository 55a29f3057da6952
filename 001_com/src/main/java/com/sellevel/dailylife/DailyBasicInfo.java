/*
 * Immutable Wire message bundling an optional DailyAddressInfo with a required int32 timestamp and
 * two optional strings, option and appkey. It is built from DailyBasicInfo$Builder. It compares
 * and hashes on all four fields, so two instances whose addresses are equal and whose other fields
 * match are equal.
 */
package com.sellevel.dailylife;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class DailyBasicInfo extends Message {

  public static final Integer DEFAULT_TIMESTAMP = 0;
  public static final String DEFAULT_OPTION = "";
  public static final String DEFAULT_APPKEY = "";

  /**
   * No datatype is given because this field is a nested message, and its type comes from the
   * declared DailyAddressInfo.
   */
  @ProtoField(tag = 1)
  public final DailyAddressInfo address;

  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
  public final Integer timestamp;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String option;

  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String appkey;

  DailyBasicInfo(DailyBasicInfo$Builder builder) {
    super(builder);
    this.address = builder.address;
    this.timestamp = builder.timestamp;
    this.option = builder.option;
    this.appkey = builder.appkey;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof DailyBasicInfo)) return false;
    DailyBasicInfo o = (DailyBasicInfo) other;
    return equals(address, o.address)
        && equals(timestamp, o.timestamp)
        && equals(option, o.option)
        && equals(appkey, o.appkey);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // Folds in the address's own cached hash. Address hash 10 and timestamp 3, with the other
      // fields null, give ((10*37+3)*37+0)*37+0 = 510637.
      result = address != null ? address.hashCode() : 0;
      result = result * 37 + (timestamp != null ? timestamp.hashCode() : 0);
      result = result * 37 + (option != null ? option.hashCode() : 0);
      result = result * 37 + (appkey != null ? appkey.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
