/*
 * Mutable staging area for ZalsabexLoginResponse: each public field mirrors one message field, and
 * build() passes this builder to the message's package-private constructor, which copies each
 * value once. The Tencent field must already hold a built ZalsabexLoginResponse$TencentInfo; it is
 * stored by reference, not rebuilt. Seeding from an existing response lets a caller copy it and
 * change selected fields.
 */
package com.ixtefen.android.talktalk.protocol.zalsabex;

import com.squareup.wire.Message;

/**
 * Mutable builder for ZalsabexLoginResponse. It has a public field and a chaining setter for each
 * of the eleven tags.
 */
public final class ZalsabexLoginResponse$Builder extends Message.Builder<ZalsabexLoginResponse> {

  public Integer UserId;
  public String UserName;
  public String NickName;
  public String Token;
  public String SessionKey;
  public String TalkTalkToken;
  public ZalsabexLoginResponse$TencentInfo Tencent;
  public Integer ErrorCode;
  public String Description;
  public String RefreshToken;
  public String Icon;

  public ZalsabexLoginResponse$Builder() {
  }

  /**
   * With a null response only super(response) runs, and all eleven fields stay null. Otherwise
   * each field is copied by reference, so the Tencent object is shared with the source response.
   */
  public ZalsabexLoginResponse$Builder(ZalsabexLoginResponse response) {
    super(response);
    if (response == null) {
      return;
    }
    this.UserId = response.UserId;
    this.UserName = response.UserName;
    this.NickName = response.NickName;
    this.Token = response.Token;
    this.SessionKey = response.SessionKey;
    this.TalkTalkToken = response.TalkTalkToken;
    this.Tencent = response.Tencent;
    this.ErrorCode = response.ErrorCode;
    this.Description = response.Description;
    this.RefreshToken = response.RefreshToken;
    this.Icon = response.Icon;
  }

  /**
   * Fields left null stay null in the built message; build() neither fills in the DEFAULT_
   * constants nor checks any field.
   */
  public final ZalsabexLoginResponse build() {
    return new ZalsabexLoginResponse(this);
  }

  public final ZalsabexLoginResponse$Builder UserId(Integer userId) {
    this.UserId = userId;
    return this;
  }

  public final ZalsabexLoginResponse$Builder UserName(String userName) {
    this.UserName = userName;
    return this;
  }

  public final ZalsabexLoginResponse$Builder NickName(String nickName) {
    this.NickName = nickName;
    return this;
  }

  public final ZalsabexLoginResponse$Builder Token(String token) {
    this.Token = token;
    return this;
  }

  public final ZalsabexLoginResponse$Builder SessionKey(String sessionKey) {
    this.SessionKey = sessionKey;
    return this;
  }

  public final ZalsabexLoginResponse$Builder TalkTalkToken(String talkTalkToken) {
    this.TalkTalkToken = talkTalkToken;
    return this;
  }

  /**
   * Accepts null, which leaves the built response's Tencent field null.
   */
  public final ZalsabexLoginResponse$Builder Tencent(ZalsabexLoginResponse$TencentInfo tencent) {
    this.Tencent = tencent;
    return this;
  }

  public final ZalsabexLoginResponse$Builder ErrorCode(Integer errorCode) {
    this.ErrorCode = errorCode;
    return this;
  }

  public final ZalsabexLoginResponse$Builder Description(String description) {
    this.Description = description;
    return this;
  }

  public final ZalsabexLoginResponse$Builder RefreshToken(String refreshToken) {
    this.RefreshToken = refreshToken;
    return this;
  }

  public final ZalsabexLoginResponse$Builder Icon(String icon) {
    this.Icon = icon;
    return this;
  }
}
