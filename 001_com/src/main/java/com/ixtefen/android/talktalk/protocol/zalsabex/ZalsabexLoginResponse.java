/*
 * Immutable Wire message with eleven tagged fields: two INT32 values, eight strings and one nested
 * TencentInfo message at tag 7. It is built by ZalsabexLoginResponse$Builder or by the public
 * eleven-argument constructor. Both routes go through the package-private constructor that assigns
 * the final fields. equals and hashCode span all eleven fields in tag order and delegate to
 * TencentInfo for tag 7, so two responses match only when their nested messages also match.
 */
package com.ixtefen.android.talktalk.protocol.zalsabex;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ZalsabexLoginResponse extends Message {

  /**
   * Proto defaults are exposed as constants, but nothing in this class substitutes them for nulls,
   * so a caller reading an unset field gets null, not the default.
   */
  public static final String DEFAULT_USERNAME = "";
  public static final String DEFAULT_NICKNAME = "";
  public static final String DEFAULT_TOKEN = "";
  public static final String DEFAULT_SESSIONKEY = "";
  public static final String DEFAULT_TALKTALKTOKEN = "";
  public static final Integer DEFAULT_ERRORCODE = 0;
  public static final String DEFAULT_DESCRIPTION = "";
  public static final String DEFAULT_REFRESHTOKEN = "";
  public static final String DEFAULT_ICON = "";
  private static final long serialVersionUID = 0L;
  public static final Integer DEFAULT_USERID = 0;
  @ProtoField(tag = 1, type = Message.Datatype.INT32)
  public final Integer UserId;
  @ProtoField(tag = 2, type = Message.Datatype.STRING)
  public final String UserName;
  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String NickName;
  @ProtoField(tag = 4, type = Message.Datatype.STRING)
  public final String Token;
  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public final String SessionKey;
  @ProtoField(tag = 6, type = Message.Datatype.STRING)
  public final String TalkTalkToken;
  /**
   * No datatype is given because the field's Java type is itself a Message, so it is handled as an
   * embedded message.
   */
  @ProtoField(tag = 7)
  public final ZalsabexLoginResponse$TencentInfo Tencent;
  @ProtoField(tag = 8, type = Message.Datatype.INT32)
  public final Integer ErrorCode;
  @ProtoField(tag = 9, type = Message.Datatype.STRING)
  public final String Description;
  @ProtoField(tag = 10, type = Message.Datatype.STRING)
  public final String RefreshToken;
  @ProtoField(tag = 11, type = Message.Datatype.STRING)
  public final String Icon;

  /**
   * Passes a fresh, empty builder to the base class so no earlier builder state is attached; the
   * argument order follows tag order 1 to 11.
   */
  public ZalsabexLoginResponse(Integer userId, String userName, String nickName,
      String token, String sessionKey, String talkTalkToken,
      ZalsabexLoginResponse$TencentInfo tencent, Integer errorCode, String description,
      String refreshToken, String icon) {
      this(new ZalsabexLoginResponse$Builder(), userId, userName, nickName, token, sessionKey, talkTalkToken, tencent, errorCode, description, refreshToken, icon);
  }

  ZalsabexLoginResponse(ZalsabexLoginResponse$Builder builder, Integer userId, String userName, String nickName,
      String token, String sessionKey, String talkTalkToken,
      ZalsabexLoginResponse$TencentInfo tencent, Integer errorCode, String description,
      String refreshToken, String icon) {
      super(builder);
    this.UserId = userId;
    this.UserName = userName;
    this.NickName = nickName;
    this.Token = token;
    this.SessionKey = sessionKey;
    this.TalkTalkToken = talkTalkToken;
    this.Tencent = tencent;
    this.ErrorCode = errorCode;
    this.Description = description;
    this.RefreshToken = refreshToken;
    this.Icon = icon;
  }

  /**
   * super(builder) passes the builder to the Wire base class. Field values are read once, so later
   * builder edits have no effect here.
   */
  ZalsabexLoginResponse(ZalsabexLoginResponse$Builder builder) {
      this(builder, builder.UserId, builder.UserName, builder.NickName, builder.Token,
        builder.SessionKey, builder.TalkTalkToken, builder.Tencent,
        builder.ErrorCode, builder.Description, builder.RefreshToken,
        builder.Icon);
  }

  /**
   * Equality is checked field by field in tag order, and the instanceof test rejects null and
   * other types. The Tencent pair goes through TencentInfo's own equals, so nested field values
   * decide the result, not object identity.
   */
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (!(object instanceof ZalsabexLoginResponse)) {
      return false;
    }
    ZalsabexLoginResponse other = (ZalsabexLoginResponse) object;
    return equals(this.UserId, other.UserId) && equals(this.UserName, other.UserName) && equals(this.NickName, other.NickName) && equals(this.Token, other.Token) && equals(this.SessionKey, other.SessionKey) && equals(this.TalkTalkToken, other.TalkTalkToken) && equals(this.Tencent, other.Tencent) && equals(this.ErrorCode, other.ErrorCode) && equals(this.Description, other.Description) && equals(this.RefreshToken, other.RefreshToken) && equals(this.Icon, other.Icon);
  }

  public final int hashCode() {
    // Cached in the inherited hashCode field; 0 means not yet computed.
    int result = this.hashCode;
    if (result != 0) {
      return result;
    }
    // Same scheme as the other messages: multiply the running value by 37 before adding the next
    // field's hash, add the last field without multiplying, and treat null as 0. Example with only
    // ErrorCode = 2 set: the total stays 0 through tag 7. It becomes 37*(0+2) = 74 at tag 8, then
    // 37*74 = 2738 at tag 9, 37*2738 = 101306 at tag 10, and 101306+0 at tag 11.
    int userIdHash = 0;
    if (this.UserId != null) {
      userIdHash = this.UserId.hashCode();
    }
    result = 37 * userIdHash;
    int userNameHash = 0;
    if (this.UserName != null) {
      userNameHash = this.UserName.hashCode();
    }
    result = 37 * (result + userNameHash);
    int nickNameHash = 0;
    if (this.NickName != null) {
      nickNameHash = this.NickName.hashCode();
    }
    result = 37 * (result + nickNameHash);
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
    int talkTalkTokenHash = 0;
    if (this.TalkTalkToken != null) {
      talkTalkTokenHash = this.TalkTalkToken.hashCode();
    }
    result = 37 * (result + talkTalkTokenHash);
    // A non-null Tencent contributes its own hashCode, which that object caches separately in its
    // own field.
    int tencentHash = 0;
    if (this.Tencent != null) {
      tencentHash = this.Tencent.hashCode();
    }
    result = 37 * (result + tencentHash);
    int errorCodeHash = 0;
    if (this.ErrorCode != null) {
      errorCodeHash = this.ErrorCode.hashCode();
    }
    result = 37 * (result + errorCodeHash);
    int descriptionHash = 0;
    if (this.Description != null) {
      descriptionHash = this.Description.hashCode();
    }
    result = 37 * (result + descriptionHash);
    int refreshTokenHash = 0;
    if (this.RefreshToken != null) {
      refreshTokenHash = this.RefreshToken.hashCode();
    }
    result = 37 * (result + refreshTokenHash);
    int iconHash = 0;
    if (this.Icon != null) {
      iconHash = this.Icon.hashCode();
    }
    result = result + iconHash;
    // Stored only for reuse. An all-null response computes 0 and so is recomputed on each call,
    // and int overflow simply wraps.
    this.hashCode = result;
    return result;
  }
}
