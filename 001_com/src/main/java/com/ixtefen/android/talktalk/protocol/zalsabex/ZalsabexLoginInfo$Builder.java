/*
 * Collects the six login fields in public mutable fields. build() then hands the builder to
 * ZalsabexLoginInfo's package-private constructor, which reads each value once. A builder can be
 * seeded from an existing message to copy it and change some fields. build() can be called more
 * than once, and each call gives a new instance.
 */
package com.ixtefen.android.talktalk.protocol.zalsabex;

import com.squareup.wire.Message;

/**
 * Mutable builder for ZalsabexLoginInfo. Each setter returns this so calls can be chained.
 */
public final class ZalsabexLoginInfo$Builder extends Message.Builder<ZalsabexLoginInfo> {

  public String Code;
  public String Token;
  public String SessionKey;
  public Integer ClientType;
  public Integer SoftwareVersion;
  public String DeviceId;

  public ZalsabexLoginInfo$Builder() {
  }

  /**
   * A null source runs only super(info) and skips the copies, so all six fields stay null, as with
   * the no-argument constructor.
   */
  public ZalsabexLoginInfo$Builder(ZalsabexLoginInfo info) {
    super(info);
    if (info == null) {
      return;
    }
    this.Code = info.Code;
    this.Token = info.Token;
    this.SessionKey = info.SessionKey;
    this.ClientType = info.ClientType;
    this.SoftwareVersion = info.SoftwareVersion;
    this.DeviceId = info.DeviceId;
  }

  public final ZalsabexLoginInfo build() {
    return new ZalsabexLoginInfo(this);
  }

  public final ZalsabexLoginInfo$Builder Code(String code) {
    this.Code = code;
    return this;
  }

  public final ZalsabexLoginInfo$Builder Token(String token) {
    this.Token = token;
    return this;
  }

  public final ZalsabexLoginInfo$Builder SessionKey(String sessionKey) {
    this.SessionKey = sessionKey;
    return this;
  }

  public final ZalsabexLoginInfo$Builder ClientType(Integer clientType) {
    this.ClientType = clientType;
    return this;
  }

  public final ZalsabexLoginInfo$Builder SoftwareVersion(Integer softwareVersion) {
    this.SoftwareVersion = softwareVersion;
    return this;
  }

  public final ZalsabexLoginInfo$Builder DeviceId(String deviceId) {
    this.DeviceId = deviceId;
    return this;
  }
}
