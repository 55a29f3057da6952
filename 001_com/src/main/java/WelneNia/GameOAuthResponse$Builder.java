/*
 * Gathers the nine fields of a GameOAuthResponse, among them the success flag, the user and full
 * tokens, the granted scope list and the open id, through chained setters. build() passes the
 * builder to the response's package-private constructor, and fields that were never set reach it
 * as null. The copying constructor starts from an existing response so it can be changed and
 * rebuilt.
 */
package WelneNia;

import com.squareup.wire.Message;

import java.util.List;

public final class GameOAuthResponse$Builder extends Message.Builder<GameOAuthResponse>
{

    public String reqid;
    public Long appid;
    public String app_secret_key;
    public Boolean success;
    public String auth_user_token;
    public String auth_full_token;
    public List<String> auth_scope;
    public String open_id;
    public String redirect_url;

    public GameOAuthResponse$Builder()
    {
    }

    public GameOAuthResponse$Builder(GameOAuthResponse message)
    {
        // With null, the method returns right after the super call and leaves every field null.
        super(message);
        if (message == null)
        {
            return;
        } else
        {
            reqid = message.reqid;
            appid = message.appid;
            app_secret_key = message.app_secret_key;
            success = message.success;
            auth_user_token = message.auth_user_token;
            auth_full_token = message.auth_full_token;
            // The scope list goes into a new ArrayList so that edits on the builder do not alter
            // the source response.
            auth_scope = (message.auth_scope == null ? null : new java.util.ArrayList<>(message.auth_scope));
            open_id = message.open_id;
            redirect_url = message.redirect_url;
            return;
        }
    }

    public final GameOAuthResponse$Builder reqid(String reqid)
    {
        this.reqid = reqid;
        return this;
    }

    public final GameOAuthResponse$Builder appid(Long appid)
    {
        this.appid = appid;
        return this;
    }

    public final GameOAuthResponse$Builder app_secret_key(String app_secret_key)
    {
        this.app_secret_key = app_secret_key;
        return this;
    }

    public final GameOAuthResponse$Builder success(Boolean success)
    {
        this.success = success;
        return this;
    }

    public final GameOAuthResponse$Builder auth_user_token(String auth_user_token)
    {
        this.auth_user_token = auth_user_token;
        return this;
    }

    public final GameOAuthResponse$Builder auth_full_token(String auth_full_token)
    {
        this.auth_full_token = auth_full_token;
        return this;
    }

    public final GameOAuthResponse$Builder auth_scope(List<String> auth_scope)
    {
        // The caller's list is kept by reference until build(), so it should not be changed in the
        // meantime if the message is meant to match the values set here.
        this.auth_scope = auth_scope;
        return this;
    }

    public final GameOAuthResponse$Builder open_id(String open_id)
    {
        this.open_id = open_id;
        return this;
    }

    public final GameOAuthResponse$Builder redirect_url(String redirect_url)
    {
        this.redirect_url = redirect_url;
        return this;
    }

    @Override
    public final GameOAuthResponse build()
    {
        // Every call builds a new response from the builder's current values.
        return new GameOAuthResponse(this);
    }
}
