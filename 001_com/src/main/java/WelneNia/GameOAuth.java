/*
 * Holds an immutable Wire protobuf request that carries a request id, an app id, an app secret
 * key, a list of scope strings, a redirect URL and an OS type. The nested Builder gathers these
 * values with chained setters, and build() passes the builder to the package-private constructor.
 * That constructor copies each field across and wraps the scope list in an immutable copy. equals
 * compares all six fields, and hashCode folds them in declaration order with a multiplier of 37
 * and caches the result.
 */
package WelneNia;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GameOAuth extends Message
{

    /**
     * These DEFAULT_ constants are not applied by the constructor, so an unset field stays null on
     * the instance.
     */
    public static final String DEFAULT_APP_SECRET_KEY = "";
    public static final Long DEFAULT_APPID = Long.valueOf(0L);
    public static final String DEFAULT_REQID = "";
    public static final String DEFAULT_REDIRECT_URL = "";
    public static final Integer DEFAULT_OS_TYPE = Integer.valueOf(0);
    public static final List<String> DEFAULT_SCOPE = Collections.emptyList();
    /**
     * Tags 1 to 6 identify the fields on the wire, so changing one breaks decoding by the other
     * side.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String reqid;

    /**
     * A uint64 held in a signed Long appears negative when it is above Long.MAX_VALUE.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT64)
    public final Long appid;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String app_secret_key;

    @ProtoField(label = Message.Label.REPEATED, tag = 4, type = Message.Datatype.STRING)
    public final List<String> scope;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String redirect_url;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer os_type;

    /**
     * Fields are copied straight from the builder, so whatever the builder holds at build() time,
     * null included, is what the message keeps.
     */
    GameOAuth(Builder builder)
    {
        super(builder);
        reqid = builder.reqid;
        appid = builder.appid;
        app_secret_key = builder.app_secret_key;
        // Only the list gets an immutable copy, because the other field types cannot be changed
        // after they are assigned.
        scope = immutableCopyOf(builder.scope);
        redirect_url = builder.redirect_url;
        os_type = builder.os_type;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (!(obj instanceof GameOAuth))
        {
            return false;
        } else
        {
            GameOAuth obj1 = (GameOAuth)obj;
            // The fields are compared in declaration order and the check stops at the first one
            // that differs.
            return equals(reqid, obj1.reqid) && equals(appid, obj1.appid) && equals(app_secret_key, obj1.app_secret_key) && equals(scope, obj1.scope) && equals(redirect_url, obj1.redirect_url) && equals(os_type, obj1.os_type);
        }
    }

    @Override
    public final int hashCode()
    {
        // Zero in the cached field means "not yet computed", so a hash that is truly zero is
        // recomputed each time.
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
            if (scope != null)
                j = scope.hashCode();
            else
                j = 0;
            // From here the running total moves into j and i holds each field's hash, but the
            // formula stays the same: total = (total + fieldHash) * 37 for each field except the
            // last, which is added without multiplying.
            j = (i + j) * 37;
            i = 0;
            if (redirect_url != null)
                i = redirect_url.hashCode();
            j = (j + i) * 37;
            i = 0;
            if (os_type != null)
                i = os_type.hashCode();
            // Example: reqid and the other strings, appid and os_type all null with an empty scope
            // list give 0 through the first three steps, then (0+1)*37 = 37, then 37*37 = 1369,
            // and finally 1369 + 0 = 1369.
            i += j;
            hashCode = i;
        }
        return i;
    }

    /**
     * The setters store their arguments as given and return this, so calls can be chained, and
     * build() may be called repeatedly to get independent messages.
     */
    public static final class Builder extends Message.Builder<GameOAuth>
    {

        public String reqid;
        public Long appid;
        public String app_secret_key;
        public List<String> scope;
        public String redirect_url;
        public Integer os_type;

        public Builder()
        {
        }

        /**
         * With a non-null message, every field is copied so the message can be rebuilt with
         * changes, and with null the builder starts empty.
         */
        public Builder(GameOAuth message)
        {
            super(message);
            if (message == null)
            {
                return;
            } else
            {
                reqid = message.reqid;
                appid = message.appid;
                app_secret_key = message.app_secret_key;
                // A fresh ArrayList lets the builder's scope be edited without touching the source
                // message.
                scope = (message.scope == null ? null : new java.util.ArrayList<>(message.scope));
                redirect_url = message.redirect_url;
                os_type = message.os_type;
                return;
            }
        }

        public final Builder reqid(String reqid)
        {
            this.reqid = reqid;
            return this;
        }

        public final Builder appid(Long appid)
        {
            this.appid = appid;
            return this;
        }

        public final Builder app_secret_key(String app_secret_key)
        {
            this.app_secret_key = app_secret_key;
            return this;
        }

        public final Builder scope(List<String> scope)
        {
            // The list is kept by reference, so edits the caller makes to it before build() are
            // carried into the message.
            this.scope = scope;
            return this;
        }

        public final Builder redirect_url(String redirect_url)
        {
            this.redirect_url = redirect_url;
            return this;
        }

        public final Builder os_type(Integer os_type)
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
}
