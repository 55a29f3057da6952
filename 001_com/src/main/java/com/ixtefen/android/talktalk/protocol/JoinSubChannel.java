/*
 * Immutable request to join a sub-channel: a required int32 id plus an optional password, version
 * and cookie, the last two declared uint32. Construction goes through either the public
 * constructor or the builder. Equality and hashing both walk the four fields in the same order, so
 * equal messages share a hash.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class JoinSubChannel extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are constants only. The constructors copy the given values as they are, so an
     * unset field stays null rather than taking its default.
     */
    public static final Integer DEFAULT_SUBCHANNELID = 0;
    public static final String DEFAULT_PASSWORD = "";
    public static final Integer DEFAULT_VERSION = 0;
    public static final Integer DEFAULT_COOKIE = 0;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer SubChannelId;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String Password;

    /**
     * Stored in a signed Integer, so uint32 values above 2147483647 read back as negative numbers.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer Version;

    @ProtoField(tag = 4, type = Message.Datatype.UINT32)
    public final Integer Cookie;

    public JoinSubChannel(Integer subChannelId, String password, Integer version, Integer cookie) {
        this(new JoinSubChannel$Builder(), subChannelId, password, version, cookie);
    }

    JoinSubChannel(JoinSubChannel$Builder builder, Integer subChannelId, String password, Integer version, Integer cookie) {
        super(builder);
        this.SubChannelId = subChannelId;
        this.Password = password;
        this.Version = version;
        this.Cookie = cookie;
    }

    JoinSubChannel(JoinSubChannel$Builder builder) {
        this(builder, builder.SubChannelId, builder.Password, builder.Version, builder.Cookie);
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else {
            if(obj instanceof JoinSubChannel) {
                JoinSubChannel other = (JoinSubChannel)obj;
                return this.equals(this.SubChannelId, other.SubChannelId) && this.equals(this.Password, other.Password) && this.equals(this.Version, other.Version) && this.equals(this.Cookie, other.Cookie);
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Zero marks the cache as empty. Example: id 5, a null password, version 1 and cookie 0
        // give 5, then 185, then 6846, then 253302, which is cached.
        if(result == 0) {
            int i = this.SubChannelId != null?this.SubChannelId.hashCode():0;
            i = i * 37 + (this.Password != null?this.Password.hashCode():0);
            i = i * 37 + (this.Version != null?this.Version.hashCode():0);
            i = i * 37 + (this.Cookie != null?this.Cookie.hashCode():0);
            this.hashCode = i;
            return i;
        } else {
            return result;
        }
    }

}
