/*
 * Immutable login message holding a token, a client description, a version and optional status and
 * flags, tagged 1 to 6 for protobuf encoding. Objects come either from
 * FBLoginInfo$Builder.build(), which checks the four required fields, or from the public
 * constructor, which does not. Both routes end in the private constructor that stores every field.
 * equals compares all six fields null-safely, and hashCode folds them in tag order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class FBLoginInfo extends Message
{
  private static final long serialVersionUID = 0L;
  public static final String DEFAULT_ACCESSTOKEN = "";
  public static final Integer DEFAULT_CLIENTTYPE = Integer.valueOf(0);
  public static final String DEFAULT_MACHINEID = "";
  public static final Integer DEFAULT_SOFTWAREVERSION = Integer.valueOf(0);
  public static final Integer DEFAULT_STATUS = Integer.valueOf(0);
  public static final Long DEFAULT_FLAGS = Long.valueOf(0L);

  @ProtoField(tag=1, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String AccessToken;

  @ProtoField(tag=2, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer ClientType;

  @ProtoField(tag=3, type=Message.Datatype.STRING, label=Message.Label.REQUIRED)
  public final String MachineId;

  @ProtoField(tag=4, type=Message.Datatype.INT32, label=Message.Label.REQUIRED)
  public final Integer SoftwareVersion;

  @ProtoField(tag=5, type=Message.Datatype.INT32)
  public final Integer Status;

  /**
   * UINT64 is held in a signed Long, so values at or above 2^63 show up as negative in Java.
   */
  @ProtoField(tag=6, type=Message.Datatype.UINT64)
  public final Long Flags;

  public FBLoginInfo(String accessToken, Integer clientType, String machineId, Integer softwareVersion, Integer status, Long flags) {
      // A fresh builder carries no unknown fields and no required-field check runs, so null
      // required values pass straight through.
      this(new FBLoginInfo$Builder(), accessToken, clientType, machineId, softwareVersion, status, flags);
  }

  private FBLoginInfo(FBLoginInfo$Builder builder, String accessToken, Integer clientType, String machineId, Integer softwareVersion, Integer status, Long flags) {
      super(builder);
    this.AccessToken = accessToken;
    this.ClientType = clientType;
    this.MachineId = machineId;
    this.SoftwareVersion = softwareVersion;
    this.Status = status;
    this.Flags = flags;
  }

  FBLoginInfo(FBLoginInfo$Builder builder)
  {
    // Copies the builder's current field values into the private constructor, so reassigning
    // builder fields later does not change the built message.
    this(builder, builder.AccessToken, builder.ClientType, builder.MachineId, builder.SoftwareVersion, builder.Status, builder.Flags);
  }

  @Override
  public final boolean equals(Object object)
  {
    if (object == this)
      return true;
    if (!(object instanceof FBLoginInfo))
      return false;
    FBLoginInfo other = (FBLoginInfo)object;
    return (equals(this.AccessToken, other.AccessToken)) && (equals(this.ClientType, other.ClientType)) && (equals(this.MachineId, other.MachineId)) && (equals(this.SoftwareVersion, other.SoftwareVersion)) && (equals(this.Status, other.Status)) && (equals(this.Flags, other.Flags));
  }

  @Override
  public final int hashCode()
  {
    int result = this.hashCode;
    if (result == 0)
    {
      // Each step multiplies by 37 in int arithmetic, which can wrap silently. With only
      // ClientType = 1 set, the result is 1*37^4 = 1874161. A total of 0 is not cached and is
      // recomputed on each call.
      result = this.AccessToken != null ? this.AccessToken.hashCode() : 0;
      result = result * 37 + (this.ClientType != null ? this.ClientType.hashCode() : 0);
      result = result * 37 + (this.MachineId != null ? this.MachineId.hashCode() : 0);
      result = result * 37 + (this.SoftwareVersion != null ? this.SoftwareVersion.hashCode() : 0);
      result = result * 37 + (this.Status != null ? this.Status.hashCode() : 0);
      result = result * 37 + (this.Flags != null ? this.Flags.hashCode() : 0);
      this.hashCode = result;
    }
    return result;
  }
}
