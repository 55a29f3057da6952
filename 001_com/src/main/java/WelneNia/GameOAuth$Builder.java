package WelneNia;

import com.squareup.wire.Message;

import java.util.List;

/**
 * Mutable builder for GameOAuth; not thread-safe, with setters that chain by returning this.
 */
public final class GameOAuth$Builder extends Message.Builder<GameOAuth>
{

    public String reqid;
    public Long appid;
    public String app_secret_key;
    public List<String> scope;
    public String redirect_url;
    public Integer os_type;

    public GameOAuth$Builder()
    {
    }

    public GameOAuth$Builder(GameOAuth message)
    {
        super(message);
        // A null message leaves all six fields null.
        if (message == null)
        {
            return;
        } else
        {
            reqid = message.reqid;
            appid = message.appid;
            app_secret_key = message.app_secret_key;
            // The list is copied so that changing the builder leaves the source message untouched.
            scope = (message.scope == null ? null : new java.util.ArrayList<>(message.scope));
            redirect_url = message.redirect_url;
            os_type = message.os_type;
            return;
        }
    }

    public final GameOAuth$Builder reqid(String reqid)
    {
        this.reqid = reqid;
        return this;
    }

    public final GameOAuth$Builder appid(Long appid)
    {
        this.appid = appid;
        return this;
    }

    public final GameOAuth$Builder app_secret_key(String app_secret_key)
    {
        this.app_secret_key = app_secret_key;
        return this;
    }

    /**
     * The list is kept by reference; build() takes the immutable copy.
     */
    public final GameOAuth$Builder scope(List<String> scope)
    {
        this.scope = scope;
        return this;
    }

    public final GameOAuth$Builder redirect_url(String redirect_url)
    {
        this.redirect_url = redirect_url;
        return this;
    }

    public final GameOAuth$Builder os_type(Integer os_type)
    {
        this.os_type = os_type;
        return this;
    }

    @Override
    public final GameOAuth build()
    {
        return new GameOAuth(this);
    }
}
