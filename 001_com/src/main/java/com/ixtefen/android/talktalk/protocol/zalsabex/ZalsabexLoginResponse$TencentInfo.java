/*
 * Instances are built either through the builder or through the public three-argument constructor,
 * and both end in the constructor that assigns the final fields. equals and hashCode use the same
 * three fields. The parent response's equals and hashCode call into them for its Tencent field.
 */
package com.ixtefen.android.talktalk.protocol.zalsabex;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * Nested Wire message inside ZalsabexLoginResponse, tag 7, holding a signature, an application id
 * and an account type.
 */
public final class ZalsabexLoginResponse$TencentInfo extends Message {

  /**
   * Default values are published as constants only; unset fields remain null after construction.
   */
  public static final String DEFAULT_SIGNATURE = "";
  public static final Integer DEFAULT_APPID = 0;
  public static final String DEFAULT_ACCOUNTTYPE = "";
  private static final long serialVersionUID = 0L;
  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String Signature;
  /**
   * Declared unsigned 32-bit on the wire but held in a signed Integer, so values above
   * Integer.MAX_VALUE read back as negative numbers.
   */
  @ProtoField(tag = 2, type = Message.Datatype.UINT32)
  public final Integer AppId;
  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String AccountType;

  public ZalsabexLoginResponse$TencentInfo(String signature, Integer appId, String accountType) {
      this(new ZalsabexLoginResponse$TencentInfo$Builder(), signature, appId, accountType);
  }

  ZalsabexLoginResponse$TencentInfo(ZalsabexLoginResponse$TencentInfo$Builder builder, String signature, Integer appId, String accountType) {
      super(builder);
    this.Signature = signature;
    this.AppId = appId;
    this.AccountType = accountType;
  }

  /**
   * Reads the builder's values once. super(builder) passes the builder to the Wire base class.
   */
  ZalsabexLoginResponse$TencentInfo(ZalsabexLoginResponse$TencentInfo$Builder builder) {
      this(builder, builder.Signature, builder.AppId, builder.AccountType);
  }

  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof ZalsabexLoginResponse$TencentInfo)) {
      return false;
    }
    ZalsabexLoginResponse$TencentInfo other = (ZalsabexLoginResponse$TencentInfo) object;
    // Field pairs are compared with the inherited two-argument equals helper in tag order,
    // stopping at the first difference.
    return equals(this.Signature, other.Signature) && equals(this.AppId, other.AppId) && equals(this.AccountType, other.AccountType);
  }

  public final int hashCode() {
    // Cached in the inherited hashCode field; 0 means not yet computed.
    int result = this.hashCode;
    if (result != 0) {
      return result;
    }
    // Example: Signature null, AppId 1 and AccountType null give 37*0 = 0, then 37*(0+1) = 37,
    // then 37+0 = 37, which is stored. All-null fields give 0, which is recomputed on every call
    // because 0 marks an empty cache.
    int signatureHash = 0;
    if (this.Signature != null) {
      signatureHash = this.Signature.hashCode();
    }
    result = 37 * signatureHash;
    int appIdHash = 0;
    if (this.AppId != null) {
      appIdHash = this.AppId.hashCode();
    }
    result = 37 * (result + appIdHash);
    int accountTypeHash = 0;
    if (this.AccountType != null) {
      accountTypeHash = this.AccountType.hashCode();
    }
    result = result + accountTypeHash;
    this.hashCode = result;
    return result;
  }
}
