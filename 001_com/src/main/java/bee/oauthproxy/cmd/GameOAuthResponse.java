/*
 * Immutable Wire protobuf reply to an OAuth request, with nine fields: the echoed reqid, app id
 * and secret key, a success flag, user and full tokens, granted scopes, open_id and redirect URL.
 * Instances come only from GameOAuthResponse$Builder; the constructor copies its values field by
 * field and freezes the scope list. equals compares all nine fields, and hashCode hashes them in
 * the same order and caches the result.
 */
package bee.oauthproxy.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GameOAuthResponse extends Message {

  public static final String DEFAULT_REQID = "";
  public static final Long DEFAULT_APPID = 0L;
  public static final String DEFAULT_APP_SECRET_KEY = "";
  /**
   * DEFAULT_SUCCESS is false, but the constructor never applies it. A builder that skips success()
   * yields null, so callers reading success must handle null rather than unboxing it directly.
   */
  public static final Boolean DEFAULT_SUCCESS = false;
  public static final String DEFAULT_AUTH_USER_TOKEN = "";
  public static final String DEFAULT_AUTH_FULL_TOKEN = "";
  public static final List<String> DEFAULT_AUTH_SCOPE = Collections.emptyList();
  public static final String DEFAULT_OPEN_ID = "";
  public static final String DEFAULT_REDIRECT_URL = "";

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String reqid;

  @ProtoField(tag = 2, type = Message.Datatype.UINT64)
  public final Long appid;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String app_secret_key;

  @ProtoField(tag = 4, type = Message.Datatype.BOOL)
  public final Boolean success;

  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public final String auth_user_token;

  @ProtoField(tag = 6, type = Message.Datatype.STRING)
  public final String auth_full_token;

  /**
   * Repeated field: a scope list that contains duplicates keeps them, and element order takes part
   * in equality.
   */
  @ProtoField(tag = 7, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
  public final List<String> auth_scope;

  @ProtoField(tag = 8, type = Message.Datatype.STRING)
  public final String open_id;

  @ProtoField(tag = 9, type = Message.Datatype.STRING)
  public final String redirect_url;

  GameOAuthResponse(GameOAuthResponse$Builder builder) {
    super(builder);
    this.reqid = builder.reqid;
    this.appid = builder.appid;
    this.app_secret_key = builder.app_secret_key;
    this.success = builder.success;
    this.auth_user_token = builder.auth_user_token;
    this.auth_full_token = builder.auth_full_token;
    // Wrapped in an unmodifiable copy, so the response's scopes cannot change after construction.
    this.auth_scope = immutableCopyOf(builder.auth_scope);
    this.open_id = builder.open_id;
    this.redirect_url = builder.redirect_url;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GameOAuthResponse)) return false;
    GameOAuthResponse o = (GameOAuthResponse) other;
    // Covers the same nine fields as hashCode; adding a field to one without the other would let
    // equal responses hash differently.
    return equals(reqid, o.reqid)
        && equals(appid, o.appid)
        && equals(app_secret_key, o.app_secret_key)
        && equals(success, o.success)
        && equals(auth_user_token, o.auth_user_token)
        && equals(auth_full_token, o.auth_full_token)
        && equals(auth_scope, o.auth_scope)
        && equals(open_id, o.open_id)
        && equals(redirect_url, o.redirect_url);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Zero means the hash is not cached yet. Example: success true with everything else null gives
    // 0, 0, 0, then 1231 after success, then 1231 times 37 five more times for the later nulls,
    // which overflows and wraps in int arithmetic.
    if (result == 0) {
      result = reqid != null ? reqid.hashCode() : 0;
      result = result * 37 + (appid != null ? appid.hashCode() : 0);
      result = result * 37 + (app_secret_key != null ? app_secret_key.hashCode() : 0);
      result = result * 37 + (success != null ? success.hashCode() : 0);
      result = result * 37 + (auth_user_token != null ? auth_user_token.hashCode() : 0);
      result = result * 37 + (auth_full_token != null ? auth_full_token.hashCode() : 0);
      result = result * 37 + (auth_scope != null ? auth_scope.hashCode() : 0);
      result = result * 37 + (open_id != null ? open_id.hashCode() : 0);
      result = result * 37 + (redirect_url != null ? redirect_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
