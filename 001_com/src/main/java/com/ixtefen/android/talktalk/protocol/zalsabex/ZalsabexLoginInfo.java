/*
 * Immutable Wire message carrying six fields, tags 1 to 6: four strings and two INT32 values.
 * Instances come from the public six-argument constructor or from
 * ZalsabexLoginInfo$Builder.build(). Both routes end in the package-private constructor that takes
 * a builder plus explicit values and assigns the final fields. equals and hashCode cover the same
 * six fields, so equal messages hash equally.
 */
package com.ixtefen.android.talktalk.protocol.zalsabex;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ZalsabexLoginInfo extends Message {

  /**
   * Proto default values are exposed as constants, but no constructor here applies them, so a
   * field left unset stays null rather than taking its default.
   */
  public static final String DEFAULT_CODE = "";
  public static final String DEFAULT_TOKEN = "";
  public static final String DEFAULT_SESSIONKEY = "";
  public static final Integer DEFAULT_CLIENTTYPE = 0;
  public static final Integer DEFAULT_SOFTWAREVERSION = 0;
  public static final String DEFAULT_DEVICEID = "";
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String Code;
  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String Token;
  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String SessionKey;
  @ProtoField(tag = 4, type = Message.Datatype.INT32)
  public final Integer ClientType;
  @ProtoField(tag = 5, type = Message.Datatype.INT32)
  public final Integer SoftwareVersion;
  @ProtoField(tag = 6, type = Message.Datatype.STRING)
  public final String DeviceId;

  /**
   * Builds from loose values by giving the base class a fresh empty builder, so no state from an
   * earlier builder is carried over.
   */
  public ZalsabexLoginInfo(String code, String token, String sessionKey,
      Integer clientType, Integer softwareVersion, String deviceId) {
      this(new ZalsabexLoginInfo$Builder(), code, token, sessionKey, clientType, softwareVersion, deviceId);
  }

  ZalsabexLoginInfo(ZalsabexLoginInfo$Builder builder, String code, String token, String sessionKey,
      Integer clientType, Integer softwareVersion, String deviceId) {
      super(builder);
    this.Code = code;
    this.Token = token;
    this.SessionKey = sessionKey;
    this.ClientType = clientType;
    this.SoftwareVersion = softwareVersion;
    this.DeviceId = deviceId;
  }

  /**
   * Copies the builder's current values, so later changes to the builder do not reach this
   * instance. super(builder) passes the builder to the Wire base class.
   */
  ZalsabexLoginInfo(ZalsabexLoginInfo$Builder builder) {
      this(builder, builder.Code, builder.Token, builder.SessionKey, builder.ClientType,
        builder.SoftwareVersion, builder.DeviceId);
  }

  /**
   * The instanceof test also rejects null. The fields are then compared pairwise in tag order with
   * the inherited two-argument equals helper, stopping at the first mismatch.
   */
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof ZalsabexLoginInfo)) {
      return false;
    }
    ZalsabexLoginInfo other = (ZalsabexLoginInfo) object;
    return equals(this.Code, other.Code) && equals(this.Token, other.Token) && equals(this.SessionKey, other.SessionKey) && equals(this.ClientType, other.ClientType) && equals(this.SoftwareVersion, other.SoftwareVersion) && equals(this.DeviceId, other.DeviceId);
  }

  public final int hashCode() {
    // Cached in the inherited hashCode field; 0 means not yet computed.
    int result = this.hashCode;
    if (result != 0) {
      return result;
    }
    // Each step multiplies the running total by 37 before adding the next field's hash, and the
    // last field is added without a multiply; a null field counts as 0. Arithmetic wraps on int
    // overflow. With every field null the result is 0, which the check above never treats as
    // cached, so it is recomputed on each call.
    int codeHash = 0;
    if (this.Code != null) {
      codeHash = this.Code.hashCode();
    }
    result = 37 * codeHash;
    int tokenHash = 0;
    if (this.Token != null) {
      tokenHash = this.Token.hashCode();
    }
    result = 37 * (result + tokenHash);
    int sessionKeyHash = 0;
    if (this.SessionKey != null) {
      sessionKeyHash = this.SessionKey.hashCode();
    }
    result = 37 * (result + sessionKeyHash);
    int clientTypeHash = 0;
    if (this.ClientType != null) {
      clientTypeHash = this.ClientType.hashCode();
    }
    result = 37 * (result + clientTypeHash);
    int softwareVersionHash = 0;
    if (this.SoftwareVersion != null) {
      softwareVersionHash = this.SoftwareVersion.hashCode();
    }
    result = 37 * (result + softwareVersionHash);
    int deviceIdHash = 0;
    if (this.DeviceId != null) {
      deviceIdHash = this.DeviceId.hashCode();
    }
    result = result + deviceIdHash;
    this.hashCode = result;
    return result;
  }
}
