/*
 * Immutable protobuf message holding a nested UserInfo message and two UINT32 values, ExpiredDate
 * and IP, all three required. Instances built through the builder have passed the required-field
 * check. The public constructor goes straight to the four-argument constructor with an empty
 * builder, so it stores nulls without checking them. equals and hashCode cover the three fields in
 * tag order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class RawLoginTokenInfo extends Message {

  public static final Integer DEFAULT_EXPIREDDATE = Integer.valueOf(0);
  public static final Integer DEFAULT_IP = Integer.valueOf(0);
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, label = Message.Label.REQUIRED) public final UserInfo User;
  @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED) public final Integer ExpiredDate;
  @ProtoField(tag = 3, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED) public final Integer IP;

  public RawLoginTokenInfo(UserInfo User, Integer ExpiredDate, Integer IP) {
      this(new RawLoginTokenInfo$Builder(), User, ExpiredDate, IP);
  }

  RawLoginTokenInfo(RawLoginTokenInfo$Builder builder, UserInfo User, Integer ExpiredDate, Integer IP) {
      super(builder);
    this.User = User;
    this.ExpiredDate = ExpiredDate;
    this.IP = IP;
  }

  RawLoginTokenInfo(RawLoginTokenInfo$Builder builder) {
      this(builder, builder.User, builder.ExpiredDate, builder.IP);
  }

  public boolean equals(Object obj) {
    boolean result = true;
    if(obj != this) {
      if(!(obj instanceof RawLoginTokenInfo)) {
        result = false;
      }
      else if(!this.equals(this.User, ((RawLoginTokenInfo)obj).User)) {
        result = false;
      }
      else if(!this.equals(this.ExpiredDate, ((RawLoginTokenInfo)obj).ExpiredDate)) {
        result = false;
      }
      else if(!this.equals(this.IP, ((RawLoginTokenInfo)obj).IP)) {
        result = false;
      }
    }

    return result;
  }

  public int hashCode() {
    int result = this.hashCode;
    if(result == 0) {
      int userHash = this.User != null ? this.User.hashCode() : 0;
      int expiredDateHash = this.ExpiredDate != null ? this.ExpiredDate.hashCode() : 0;
      result = this.IP != null ? this.IP.hashCode() : 0;
      // User's share comes from UserInfo's own hashCode. Example: User null, ExpiredDate 2 and IP
      // 3 give (0 * 37 + 2) * 37 + 3 = 77. The result is cached, and zero means not yet computed.
      result = (userHash * 37 + expiredDateHash) * 37 + result;
      this.hashCode = result;
    }

    return result;
  }
}
