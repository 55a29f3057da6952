/*
 * Immutable Wire protobuf request holding an OAuth grant request for an app: request id, 64-bit
 * app id, secret key, requested scopes, redirect URL and os_type. It is created only from
 * GameOAuth$Builder, its scope list is frozen at construction, and equals and hashCode cover all
 * six fields with a cached hash.
 */
package bee.oauthproxy.cmd;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GameOAuth extends Message {

  public static final String DEFAULT_REQID = "";
  public static final Long DEFAULT_APPID = 0L;
  public static final String DEFAULT_APP_SECRET_KEY = "";
  /**
   * These record the proto defaults only; the constructor does not substitute them for null
   * fields.
   */
  public static final List<String> DEFAULT_SCOPE = Collections.emptyList();
  public static final String DEFAULT_REDIRECT_URL = "";
  public static final Integer DEFAULT_OS_TYPE = 0;

  @ProtoField(tag = 1, type = Message.Datatype.STRING)
  public final String reqid;

  @ProtoField(tag = 2, type = Message.Datatype.UINT64)
  public final Long appid;

  @ProtoField(tag = 3, type = Message.Datatype.STRING)
  public final String app_secret_key;

  @ProtoField(tag = 4, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
  public final List<String> scope;

  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public final String redirect_url;

  @ProtoField(tag = 6, type = Message.Datatype.INT32)
  public final Integer os_type;

  GameOAuth(GameOAuth$Builder builder) {
    super(builder);
    this.reqid = builder.reqid;
    this.appid = builder.appid;
    this.app_secret_key = builder.app_secret_key;
    // Takes an unmodifiable copy, so neither the builder's list nor the caller's list can change
    // this message after build().
    this.scope = immutableCopyOf(builder.scope);
    this.redirect_url = builder.redirect_url;
    this.os_type = builder.os_type;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof GameOAuth)) return false;
    GameOAuth o = (GameOAuth) other;
    return equals(reqid, o.reqid)
        && equals(appid, o.appid)
        && equals(app_secret_key, o.app_secret_key)
        && equals(scope, o.scope)
        && equals(redirect_url, o.redirect_url)
        && equals(os_type, o.os_type);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    // Zero marks an uncomputed hash. Each field is folded in with multiplier 37, nulls count as 0,
    // and the scope list hashes by its elements in order.
    if (result == 0) {
      result = reqid != null ? reqid.hashCode() : 0;
      result = result * 37 + (appid != null ? appid.hashCode() : 0);
      result = result * 37 + (app_secret_key != null ? app_secret_key.hashCode() : 0);
      result = result * 37 + (scope != null ? scope.hashCode() : 0);
      result = result * 37 + (redirect_url != null ? redirect_url.hashCode() : 0);
      result = result * 37 + (os_type != null ? os_type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
