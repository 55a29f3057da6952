/*
 * Mutable builder for GameOAuthResponse: chained setters record the reply to an OAuth request,
 * echoing reqid, app id and secret key and adding the success flag, user and full tokens, granted
 * scopes, open_id and redirect URL, and build() freezes them. The copy constructor lets a handler
 * start from an existing response and change only some fields.
 */
package bee.oauthproxy.cmd;

import com.squareup.wire.Message;

import java.util.List;

public final class GameOAuthResponse$Builder extends Message.Builder<GameOAuthResponse> {

  public String reqid;
  public Long appid;
  public String app_secret_key;
  public Boolean success;
  public String auth_user_token;
  public String auth_full_token;
  public List<String> auth_scope;
  public String open_id;
  public String redirect_url;

  public GameOAuthResponse$Builder() {
  }

  public GameOAuthResponse$Builder(GameOAuthResponse message) {
    super(message);
    // A null source returns early, leaving all nine fields null.
    if (message == null) return;
    this.reqid = message.reqid;
    this.appid = message.appid;
    this.app_secret_key = message.app_secret_key;
    this.success = message.success;
    this.auth_user_token = message.auth_user_token;
    this.auth_full_token = message.auth_full_token;
    // The granted scope list is copied into a fresh ArrayList, so this builder can edit it without
    // touching the source message.
    this.auth_scope = (message.auth_scope == null ? null : new java.util.ArrayList<>(message.auth_scope));
    this.open_id = message.open_id;
    this.redirect_url = message.redirect_url;
  }

  public final GameOAuthResponse$Builder reqid(String reqid) {
    this.reqid = reqid;
    return this;
  }

  public final GameOAuthResponse$Builder appid(Long appid) {
    this.appid = appid;
    return this;
  }

  public final GameOAuthResponse$Builder app_secret_key(String app_secret_key) {
    this.app_secret_key = app_secret_key;
    return this;
  }

  public final GameOAuthResponse$Builder success(Boolean success) {
    this.success = success;
    return this;
  }

  public final GameOAuthResponse$Builder auth_user_token(String auth_user_token) {
    this.auth_user_token = auth_user_token;
    return this;
  }

  public final GameOAuthResponse$Builder auth_full_token(String auth_full_token) {
    this.auth_full_token = auth_full_token;
    return this;
  }

  public final GameOAuthResponse$Builder auth_scope(List<String> auth_scope) {
    // Stored without copying. The copy happens in build(), so edits to this list after build() do
    // not reach the message.
    this.auth_scope = auth_scope;
    return this;
  }

  public final GameOAuthResponse$Builder open_id(String open_id) {
    this.open_id = open_id;
    return this;
  }

  public final GameOAuthResponse$Builder redirect_url(String redirect_url) {
    this.redirect_url = redirect_url;
    return this;
  }

  @Override
  public final GameOAuthResponse build() {
    return new GameOAuthResponse(this);
  }
}
