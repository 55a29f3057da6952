/*
 * Mutable builder for GameOAuthResponse holding nine public fields; it starts empty or as a copy
 * of an existing response, each setter assigns one field and returns this so calls chain, and
 * build() constructs the response from whatever is set at that moment.
 */
package Mobile.Game;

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

    /**
     * For a null message every field stays null. Otherwise fields are copied one by one, with
     * auth_scope placed in a new ArrayList so later edits to the builder's list don't reach the
     * source message's list.
     */
    public GameOAuthResponse$Builder(final GameOAuthResponse p_message) {
        super(p_message);
        if (p_message != null) {
            this.reqid = p_message.reqid;
            this.appid = p_message.appid;
            this.app_secret_key = p_message.app_secret_key;
            this.success = p_message.success;
            this.auth_user_token = p_message.auth_user_token;
            this.auth_full_token = p_message.auth_full_token;
            this.auth_scope = (p_message.auth_scope == null ? null : new java.util.ArrayList<>(p_message.auth_scope));
            this.open_id = p_message.open_id;
            this.redirect_url = p_message.redirect_url;
        }
    }

    public final GameOAuthResponse$Builder reqid(final String p_reqid) {
        this.reqid = p_reqid;
        return this;
    }

    public final GameOAuthResponse$Builder appid(final Long p_appid) {
        this.appid = p_appid;
        return this;
    }

    public final GameOAuthResponse$Builder app_secret_key(final String p_app_secret_key) {
        this.app_secret_key = p_app_secret_key;
        return this;
    }

    public final GameOAuthResponse$Builder success(final Boolean p_success) {
        this.success = p_success;
        return this;
    }

    public final GameOAuthResponse$Builder auth_user_token(final String p_auth_user_token) {
        this.auth_user_token = p_auth_user_token;
        return this;
    }

    public final GameOAuthResponse$Builder auth_full_token(final String p_auth_full_token) {
        this.auth_full_token = p_auth_full_token;
        return this;
    }

    /**
     * Keeps a reference to the caller's list without copying; additions made to it before build()
     * are included in the response.
     */
    public final GameOAuthResponse$Builder auth_scope(final List<String> p_auth_scope) {
        this.auth_scope = p_auth_scope;
        return this;
    }

    public final GameOAuthResponse$Builder open_id(final String p_open_id) {
        this.open_id = p_open_id;
        return this;
    }

    public final GameOAuthResponse$Builder redirect_url(final String p_redirect_url) {
        this.redirect_url = p_redirect_url;
        return this;
    }

    /**
     * build() can be called more than once; each call creates a separate response from the
     * builder's current values.
     */
    @Override
    public final GameOAuthResponse build() {
        return new GameOAuthResponse(this);
    }
}
