/*
 * Immutable Wire message carrying a signed 32-bit user id and a string token. It is made by the
 * public constructor or by TcpKeepAliveInfo$Builder.build(), and both only store the two values.
 * equals and the cached hash use those same fields.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class TcpKeepAliveInfo extends Message {

    public static final String DEFAULT_TOKEN = "";
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_USERID = 0;
    /**
     * Unlike UserId in TalkUserSetting and TalkUserStatus, which are UINT32, this field is INT32,
     * the signed encoding, so a negative id round-trips as negative.
     */
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer UserId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Token;

    public TcpKeepAliveInfo(Integer userId, String token) {
        this(new TcpKeepAliveInfo$Builder(), userId, token);
    }

    TcpKeepAliveInfo(TcpKeepAliveInfo$Builder builder, Integer userId, String token) {
        super(builder);
        this.UserId = userId;
        this.Token = token;
    }

    TcpKeepAliveInfo(TcpKeepAliveInfo$Builder builder) {
        this(builder, builder.UserId, builder.Token);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else if (!(obj instanceof TcpKeepAliveInfo)) {
            result = false;
        } else {
            TcpKeepAliveInfo other = (TcpKeepAliveInfo) obj;
            result = this.equals(this.UserId, other.UserId) && this.equals(this.Token, other.Token);
        }

        return result;
    }

    @Override
    public final int hashCode() {
        int hash = this.hashCode;
        if (hash == 0) {
            // For UserId 1 and Token "a" the hash is 1*37+97 = 134. With both fields null it is 0
            // and is recomputed on each call.
            hash = (this.UserId != null ? this.UserId.hashCode() : 0) * 37
                    + (this.Token != null ? this.Token.hashCode() : 0);
            this.hashCode = hash;
        }

        return hash;
    }
}
