/*
 * Mutable builder for RawLoginTokenInfo with chained setters for User, ExpiredDate and IP. The
 * copy constructor takes the same UserInfo reference from the source message rather than a copy.
 * build() calls checkRequiredFields first because all three fields are required, so a missing one
 * fails the build.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class RawLoginTokenInfo$Builder extends Message.Builder<RawLoginTokenInfo> {

  public UserInfo User;
  public Integer ExpiredDate;
  public Integer IP;

  public RawLoginTokenInfo$Builder() {
  }

  public RawLoginTokenInfo$Builder(RawLoginTokenInfo message) {
    super(message);
    if(message != null) {
      this.User = message.User;
      this.ExpiredDate = message.ExpiredDate;
      this.IP = message.IP;
    }
  }

  public RawLoginTokenInfo$Builder User(UserInfo User) {
    this.User = User;
    return this;
  }

  public RawLoginTokenInfo$Builder ExpiredDate(Integer ExpiredDate) {
    this.ExpiredDate = ExpiredDate;
    return this;
  }

  public RawLoginTokenInfo$Builder IP(Integer IP) {
    this.IP = IP;
    return this;
  }

  public RawLoginTokenInfo build() {
    this.checkRequiredFields();
    return new RawLoginTokenInfo(this);
  }
}
