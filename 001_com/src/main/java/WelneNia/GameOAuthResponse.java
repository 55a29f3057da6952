/*
 * Holds an immutable Wire protobuf response that echoes the request id, app id, secret key and
 * redirect URL of an OAuth request. It adds a success flag, a user token, a full token, the
 * granted scope list and an open id. Instances come only from GameOAuthResponse$Builder, whose
 * values the constructor copies field by field. equals covers all nine fields, and hashCode folds
 * them in tag order with a factor of 37 and caches the result.
 */
package WelneNia;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GameOAuthResponse extends Message
{

    /**
     * A field that was never set stays null on the instance, because the constructor does not fill
     * in these DEFAULT_ constants.
     */
    public static final String DEFAULT_APP_SECRET_KEY = "";
    public static final Long DEFAULT_APPID = Long.valueOf(0L);
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_REQID = "";
    public static final String DEFAULT_AUTH_USER_TOKEN = "";
    public static final String DEFAULT_AUTH_FULL_TOKEN = "";
    public static final List<String> DEFAULT_AUTH_SCOPE = Collections.emptyList();
    public static final String DEFAULT_OPEN_ID = "";
    public static final String DEFAULT_REDIRECT_URL = "";
    /**
     * Tags 1 to 9 are the field numbers on the wire and have to match what the other side encodes.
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

    /**
     * The repeated field is wrapped in an immutable copy by the constructor, so code that reads
     * the message cannot change the list.
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 7, type = Message.Datatype.STRING)
    public final List<String> auth_scope;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String open_id;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String redirect_url;

    GameOAuthResponse(GameOAuthResponse$Builder builder)
    {
        super(builder);
        reqid = builder.reqid;
        appid = builder.appid;
        app_secret_key = builder.app_secret_key;
        success = builder.success;
        auth_user_token = builder.auth_user_token;
        auth_full_token = builder.auth_full_token;
        auth_scope = immutableCopyOf(builder.auth_scope);
        open_id = builder.open_id;
        redirect_url = builder.redirect_url;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof GameOAuthResponse))
        {
            return false;
        } else
        {
            GameOAuthResponse obj1 = (GameOAuthResponse)obj;
            // A mismatch in any of the nine fields makes the two responses unequal.
            return equals(reqid, obj1.reqid) && equals(appid, obj1.appid) && equals(app_secret_key, obj1.app_secret_key) && equals(success, obj1.success) && equals(auth_user_token, obj1.auth_user_token) && equals(auth_full_token, obj1.auth_full_token) && equals(auth_scope, obj1.auth_scope) && equals(open_id, obj1.open_id) && equals(redirect_url, obj1.redirect_url);
        }
    }

    @Override
    public final int hashCode()
    {
        // The hash is cached in the inherited field, and zero marks it as not yet computed.
        int i = hashCode;
        if (i == 0)
        {
            i = 0;
            if (reqid != null)
                i = reqid.hashCode();
            i = i * 37;
            int j;
            if (appid != null)
                j = appid.hashCode();
            else
                j = 0;
            i = (i + j) * 37;
            if (app_secret_key != null)
                j = app_secret_key.hashCode();
            else
                j = 0;
            i = (i + j) * 37;
            if (success != null)
                j = success.hashCode();
            else
                j = 0;
            i = (i + j) * 37;
            if (auth_user_token != null)
                j = auth_user_token.hashCode();
            else
                j = 0;
            i = (i + j) * 37;
            if (auth_full_token != null)
                j = auth_full_token.hashCode();
            else
                j = 0;
            i = (i + j) * 37;
            // Resetting j to 0 matters here, because without it a null field would reuse the
            // previous field's hash.
            j = 0;
            if (auth_scope != null)
                j = auth_scope.hashCode();
            i = (i + j) * 37;
            j = 0;
            if (open_id != null)
                j = open_id.hashCode();
            i = (i + j) * 37;
            j = 0;
            if (redirect_url != null)
                j = redirect_url.hashCode();
            // The last field is added without the factor, so with all strings null, appid and
            // success null and an empty scope list, the hash is 1*37*37 = 1369.
            i += j;
            hashCode = i;
        }
        return i;
    }
}
