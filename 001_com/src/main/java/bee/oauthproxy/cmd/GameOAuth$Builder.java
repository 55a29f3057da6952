/*
 * Mutable builder for GameOAuth requests: chained setters fill the request id, app id, secret key,
 * scope list, redirect URL and os_type, and build() hands the builder to GameOAuth's constructor,
 * which freezes the values.
 */
package bee.oauthproxy.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class GameOAuth$Builder extends Message.Builder<GameOAuth> {

  public String reqid;
  public Long appid;
  public String app_secret_key;
  public List<String> scope;
  public String redirect_url;
  public Integer os_type;

  public GameOAuth$Builder() {
  }

  public GameOAuth$Builder(GameOAuth message) {
    super(message);
    if (message == null) return;
    this.reqid = message.reqid;
    this.appid = message.appid;
    this.app_secret_key = message.app_secret_key;
    // Copies the scope list so that edits made through this builder never reach the source
    // message's list; null stays null.
    this.scope = (message.scope == null ? null : new java.util.ArrayList<>(message.scope));
    this.redirect_url = message.redirect_url;
    this.os_type = message.os_type;
  }

  public final GameOAuth$Builder reqid(String reqid) {
    this.reqid = reqid;
    return this;
  }

  public final GameOAuth$Builder appid(Long appid) {
    this.appid = appid;
    return this;
  }

  public final GameOAuth$Builder app_secret_key(String app_secret_key) {
    this.app_secret_key = app_secret_key;
    return this;
  }

  public final GameOAuth$Builder scope(List<String> scope) {
    // The caller's list is stored by reference, so changes made to it before build() show up in
    // the built message.
    this.scope = scope;
    return this;
  }

  public final GameOAuth$Builder redirect_url(String redirect_url) {
    this.redirect_url = redirect_url;
    return this;
  }

  public final GameOAuth$Builder os_type(Integer os_type) {
    this.os_type = os_type;
    return this;
  }

  @Override
  public final GameOAuth build() {
    return new GameOAuth(this);
  }
}
