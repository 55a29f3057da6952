/*
 * Wire message with six final fields, including a repeated string list, built only through
 * GameOAuth$Builder. The constructor takes the builder's values as they are, equality compares all
 * six fields in tag order, and the hash is computed on first use and cached in the field inherited
 * from Message.
 */
package Mobile.Game;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GameOAuth extends Message {

  public static final String DEFAULT_APP_SECRET_KEY = "";
  public static final String DEFAULT_REDIRECT_URL = "";
  public static final String DEFAULT_REQID = "";
  public static final Long DEFAULT_APPID = 0L;
  /**
   * DEFAULT_SCOPE is an empty list; like the other DEFAULT_ constants, the constructor below does
   * not apply it.
   */
  public static final List<String> DEFAULT_SCOPE = Collections.emptyList();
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

  GameOAuth(final GameOAuth$Builder builder) {
    super(builder);
    this.reqid = builder.reqid;
    this.appid = builder.appid;
    this.app_secret_key = builder.app_secret_key;
    // scope is the only field passed through immutableCopyOf instead of being assigned directly.
    this.scope = immutableCopyOf(builder.scope);
    this.redirect_url = builder.redirect_url;
    this.os_type = builder.os_type;
  }

  @Override
  public final boolean equals(final Object p_object) {
    if (p_object == this)
      return true;
    if (!(p_object instanceof GameOAuth)) {
      return false;
    }
    GameOAuth l_other = (GameOAuth) p_object;
    return equals(reqid, l_other.reqid) && equals(appid, l_other.appid) && equals(app_secret_key, l_other.app_secret_key) && equals(scope, l_other.scope) && equals(redirect_url, l_other.redirect_url) && equals(os_type, l_other.os_type);
  }

  @Override
  public final int hashCode() {
    int l_hash = hashCode;
    if (l_hash == 0) {
      // Six field hashes are folded in tag order, each step multiplying by 37 with null as 0; int
      // overflow simply wraps around, and a result of 0 is recomputed on every call.
      l_hash = ((((((reqid != null ? reqid.hashCode() : 0) * 37 + (appid != null ? appid.hashCode() : 0)) * 37 + (app_secret_key != null ? app_secret_key.hashCode() : 0)) * 37 + (scope != null ? scope.hashCode() : 0)) * 37 + (redirect_url != null ? redirect_url.hashCode() : 0)) * 37 + (os_type != null ? os_type.hashCode() : 0));
      hashCode = l_hash;
    }
    return l_hash;
  }
}
