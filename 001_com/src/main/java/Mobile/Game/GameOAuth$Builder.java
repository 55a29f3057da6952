/*
 * Mutable builder for GameOAuth: it starts empty or from an existing message, each setter assigns
 * one field and returns this for chaining, and build() passes the current state to GameOAuth's
 * constructor.
 */
package Mobile.Game;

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

    /**
     * A null message gives an empty builder; otherwise fields are copied and scope goes into a
     * fresh ArrayList, so the builder's list can be changed without touching the message's.
     */
    public GameOAuth$Builder(final GameOAuth p_message) {
        super(p_message);
        if (p_message != null) {
            this.reqid = p_message.reqid;
            this.appid = p_message.appid;
            this.app_secret_key = p_message.app_secret_key;
            this.scope = (p_message.scope == null ? null : new java.util.ArrayList<>(p_message.scope));
            this.redirect_url = p_message.redirect_url;
            this.os_type = p_message.os_type;
        }
    }

    public final GameOAuth$Builder reqid(final String p_reqid) {
        this.reqid = p_reqid;
        return this;
    }

    public final GameOAuth$Builder appid(final Long p_appid) {
        this.appid = p_appid;
        return this;
    }

    public final GameOAuth$Builder app_secret_key(final String p_app_secret_key) {
        this.app_secret_key = p_app_secret_key;
        return this;
    }

    /**
     * Stores the caller's list itself, not a copy, so changes the caller makes to it before
     * build() show up in the built message.
     */
    public final GameOAuth$Builder scope(final List<String> p_scope) {
        this.scope = p_scope;
        return this;
    }

    public final GameOAuth$Builder redirect_url(final String p_redirect_url) {
        this.redirect_url = p_redirect_url;
        return this;
    }

    public final GameOAuth$Builder os_type(final Integer p_os_type) {
        this.os_type = p_os_type;
        return this;
    }

    @Override
    public final GameOAuth build() {
        return new GameOAuth(this);
    }
}
