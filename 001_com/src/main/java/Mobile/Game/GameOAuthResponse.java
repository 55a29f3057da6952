/*
 * Wire message with nine final fields, one of them the repeated auth_scope list, created only
 * through GameOAuthResponse$Builder. Its constructor copies builder values unchanged apart from
 * that list, equals compares all nine fields in tag order, and hashCode computes a combined value
 * once and caches it in the field inherited from Message.
 */
package Mobile.Game;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GameOAuthResponse extends Message {

  /**
   * None of these DEFAULT_ values is substituted by the constructor; an unset field, for instance
   * success, is null rather than false.
   */
  public static final String DEFAULT_APP_SECRET_KEY = "";
  public static final String DEFAULT_AUTH_FULL_TOKEN = "";
  public static final String DEFAULT_AUTH_USER_TOKEN = "";
  public static final String DEFAULT_OPEN_ID = "";
  public static final String DEFAULT_REDIRECT_URL = "";
  public static final String DEFAULT_REQID = "";
  public static final Long DEFAULT_APPID = 0L;
  public static final Boolean DEFAULT_SUCCESS = false;
  public static final List<String> DEFAULT_AUTH_SCOPE = Collections.emptyList();

  /**
   * Tag numbers identify each field in the Protocol Buffers encoding, so renumbering one changes
   * how encoded messages are read.
   */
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
  @ProtoField(tag = 7, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
  public final List<String> auth_scope;
  @ProtoField(tag = 8, type = Message.Datatype.STRING)
  public final String open_id;
  @ProtoField(tag = 9, type = Message.Datatype.STRING)
  public final String redirect_url;

  GameOAuthResponse(final GameOAuthResponse$Builder builder) {
    super(builder);
    this.reqid = builder.reqid;
    this.appid = builder.appid;
    this.app_secret_key = builder.app_secret_key;
    this.success = builder.success;
    this.auth_user_token = builder.auth_user_token;
    this.auth_full_token = builder.auth_full_token;
    // auth_scope goes through immutableCopyOf, while every other field is assigned directly.
    this.auth_scope = immutableCopyOf(builder.auth_scope);
    this.open_id = builder.open_id;
    this.redirect_url = builder.redirect_url;
  }

  @Override
  public final boolean equals(final Object p_object) {
    if (p_object == this)
      return true;
    if (!(p_object instanceof GameOAuthResponse)) {
      return false;
    }
    GameOAuthResponse l_other = (GameOAuthResponse) p_object;
    // The && chain stops at the first differing field; the instanceof check above already rejects
    // null and other types.
    return equals(reqid, l_other.reqid) && equals(appid, l_other.appid) && equals(app_secret_key, l_other.app_secret_key) && equals(success, l_other.success) && equals(auth_user_token, l_other.auth_user_token) && equals(auth_full_token, l_other.auth_full_token) && equals(auth_scope, l_other.auth_scope) && equals(open_id, l_other.open_id) && equals(redirect_url, l_other.redirect_url);
  }

  @Override
  public final int hashCode() {
    int l_hash = hashCode;
    // A cached value of 0 is treated as not yet computed, so a response whose combined hash is
    // really 0 recomputes it on each call.
    if (l_hash == 0) {
      l_hash = (((((((((reqid != null ? reqid.hashCode() : 0) * 37 + (appid != null ? appid.hashCode() : 0)) * 37 + (app_secret_key != null ? app_secret_key.hashCode() : 0)) * 37 + (success != null ? success.hashCode() : 0)) * 37 + (auth_user_token != null ? auth_user_token.hashCode() : 0)) * 37 + (auth_full_token != null ? auth_full_token.hashCode() : 0)) * 37 + (auth_scope != null ? auth_scope.hashCode() : 0)) * 37 + (open_id != null ? open_id.hashCode() : 0)) * 37 + (redirect_url != null ? redirect_url.hashCode() : 0));
      hashCode = l_hash;
    }
    return l_hash;
  }
}
