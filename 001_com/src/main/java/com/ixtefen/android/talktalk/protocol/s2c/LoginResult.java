/*
 * Immutable Wire protobuf message holding one optional string field under tag 1. Both the builder
 * path and the public constructor end in the private constructor, which passes a builder to the
 * Wire base and stores the string.
 */
package com.ixtefen.android.talktalk.protocol.s2c;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LoginResult extends Message
{

    LoginResult(LoginResult$Builder builder1)
    {
        // Fields are copied through the public constructor first, then the builder is handed to
        // super(builder).
        this( builder1, builder1.Cipher);
    }

    /**
     * The fresh empty builder only satisfies super(builder); the argument is stored unchanged, so
     * null stays null rather than becoming DEFAULT_CIPHER.
     */
    public LoginResult(String s) {
        this(new LoginResult$Builder(), s);
    }

    private LoginResult(LoginResult$Builder builder, String s) {
        super(builder);
        Cipher = s;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this)
        {
            return true;
        }
        if (obj instanceof LoginResult)
        {
            LoginResult loginResult = (LoginResult)obj;
            // Wire's two-argument equals helper is null-safe, so two messages with null Cipher
            // compare equal.
            return equals(Cipher, loginResult.Cipher);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // The inherited hashCode field caches the result, with 0 meaning not yet computed, so a
        // null Cipher hashes to 0 and is recomputed on every call.
        int i = hashCode;
        if (i == 0)
        {
            int j;
            if (Cipher != null)
            {
                j = Cipher.hashCode();
            } else
            {
                j = 0;
            }
            i = j;
            hashCode = j;
        }
        return i;
    }

    public static final String DEFAULT_CIPHER = "";
    private static final long serialVersionUID = 0L;
    /**
     * The tag must match the peer's schema; with no label the field is optional and may be null.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Cipher;

}
