/*
 * Three-field builder: the setters chain, and build() passes this builder to the message's
 * package-private constructor, which reads Signature, AppId and AccountType once.
 */
package com.ixtefen.android.talktalk.protocol.zalsabex;

import com.squareup.wire.Message;

/**
 * Builder for the nested TencentInfo message, whose result is put into
 * ZalsabexLoginResponse.Tencent.
 */
public final class ZalsabexLoginResponse$TencentInfo$Builder extends Message.Builder<ZalsabexLoginResponse$TencentInfo> {

  public String Signature;
  public Integer AppId;
  public String AccountType;

  public ZalsabexLoginResponse$TencentInfo$Builder() {
  }

  /**
   * A null source skips the copies and leaves all three fields null; otherwise values are copied
   * by reference.
   */
  public ZalsabexLoginResponse$TencentInfo$Builder(ZalsabexLoginResponse$TencentInfo info) {
    super(info);
    if (info == null) {
      return;
    }
    this.Signature = info.Signature;
    this.AppId = info.AppId;
    this.AccountType = info.AccountType;
  }

  /**
   * May be called repeatedly; each call yields a separate immutable instance reflecting the
   * builder's current values.
   */
  public final ZalsabexLoginResponse$TencentInfo build() {
    return new ZalsabexLoginResponse$TencentInfo(this);
  }

  public final ZalsabexLoginResponse$TencentInfo$Builder Signature(String signature) {
    this.Signature = signature;
    return this;
  }

  public final ZalsabexLoginResponse$TencentInfo$Builder AppId(Integer appId) {
    this.AppId = appId;
    return this;
  }

  public final ZalsabexLoginResponse$TencentInfo$Builder AccountType(String accountType) {
    this.AccountType = accountType;
    return this;
  }
}
