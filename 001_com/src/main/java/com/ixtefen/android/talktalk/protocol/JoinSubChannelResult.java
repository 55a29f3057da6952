/*
 * Immutable result of a successful sub-channel join: a required id, a required nested user-info
 * message and an optional uint32 cookie. Both constructors end in the three-argument one. Equality
 * and hashing both walk the three fields in the same order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class JoinSubChannelResult extends Message {

    private static final long serialVersionUID = 0L;

    public static final Integer DEFAULT_SUBCHANNELID = 0;
    public static final Integer DEFAULT_COOKIE = 0;

    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.INT32)
    public final Integer SubChannelId;

    /**
     * No datatype is given, so this field is treated as a nested message. Tags 2 and 3 are not
     * used in this message.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 4)
    public final ChannelUserInfo UserInfo;

    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer Cookie;

    /**
     * The empty builder only feeds the base class, so this path skips the required-field check and
     * accepts a null UserInfo.
     */
    public JoinSubChannelResult(Integer subChannelId, ChannelUserInfo userInfo, Integer cookie) {
        this(new JoinSubChannelResult$Builder(), subChannelId, userInfo, cookie);
    }

    JoinSubChannelResult(JoinSubChannelResult$Builder builder, Integer subChannelId, ChannelUserInfo userInfo, Integer cookie) {
        super(builder);
        this.SubChannelId = subChannelId;
        this.UserInfo = userInfo;
        this.Cookie = cookie;
    }

    JoinSubChannelResult(JoinSubChannelResult$Builder builder) {
        this(builder, builder.SubChannelId, builder.UserInfo, builder.Cookie);
    }

    @Override
    public final boolean equals(Object obj) {
        if(obj == this) {
            return true;
        } else {
            if(obj instanceof JoinSubChannelResult) {
                JoinSubChannelResult other = (JoinSubChannelResult)obj;
                return this.equals(this.SubChannelId, other.SubChannelId) && this.equals(this.UserInfo, other.UserInfo) && this.equals(this.Cookie, other.Cookie);
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Example: id 3, null user info and cookie 7 give 3, then 111, then 4114, which is cached.
        if(result == 0) {
            int i = this.SubChannelId != null?this.SubChannelId.hashCode():0;
            i = i * 37 + (this.UserInfo != null?this.UserInfo.hashCode():0);
            i = i * 37 + (this.Cookie != null?this.Cookie.hashCode():0);
            this.hashCode = i;
            return i;
        } else {
            return result;
        }
    }
}
