/*
 * Holds one immutable request to join a channel, with eleven fields numbered by protobuf tag that
 * the Wire runtime reads and writes through the ProtoField annotations. Instances come either from
 * JoinChannel$Builder.build(), which checks required fields, or from the public all-fields
 * constructor, which does not. Equality and hash codes are value-based over the declared fields,
 * and the hash is computed once and cached in the inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class JoinChannel extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * The DEFAULT_ constants give the value an absent field stands for, but the constructors never
     * substitute them. An unset optional field stays null, and readers must fall back to these
     * constants themselves.
     */
    public static final String DEFAULT_TOKEN = "";
    public static final Integer DEFAULT_CHANNELID = 0;
    public static final Integer DEFAULT_VERSION = 0;
    public static final Integer DEFAULT_CLIENTTYPE = 0;
    public static final String DEFAULT_PASSWORD = "";
    public static final Integer DEFAULT_CHILDID = 0;
    public static final String DEFAULT_NICKNAME = "";
    public static final String DEFAULT_MACADDRESS = "";
    public static final Integer DEFAULT_COOKIE = 0;
    public static final Integer DEFAULT_GPPLEVEL = 0;
    public static final Integer DEFAULT_OPTIONS = 0;

    @ProtoField(tag = 1, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String Token;

    /**
     * UINT32 fields live in a signed Integer, so values above 2147483647 come back negative; for
     * example, 4294967295 reads as -1.
     */
    @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer ChannelId;

    @ProtoField(tag = 3, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
    public final Integer Version;

    @ProtoField(tag = 4, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer ClientType;

    /**
     * Fields from tag 5 on are optional and may be null even in a message produced by build().
     */
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String Password;

    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer ChildId;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String Nickname;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String MacAddress;

    @ProtoField(tag = 9, type = Message.Datatype.UINT32)
    public final Integer Cookie;

    @ProtoField(tag = 10, type = Message.Datatype.UINT32)
    public final Integer GppLevel;

    @ProtoField(tag = 11, type = Message.Datatype.UINT32)
    public final Integer Options;

    public JoinChannel(String Token, Integer ChannelId, Integer Version, Integer ClientType, String Password, Integer ChildId, String Nickname, String MacAddress, Integer Cookie, Integer GppLevel, Integer Options) {
        // An empty builder is passed only to satisfy the superclass; because build() is skipped,
        // required fields may be null on this path.
        this(new JoinChannel$Builder(), Token, ChannelId, Version, ClientType, Password, ChildId, Nickname, MacAddress, Cookie, GppLevel, Options);
    }

    private JoinChannel(JoinChannel$Builder builder, String Token, Integer ChannelId, Integer Version, Integer ClientType, String Password, Integer ChildId, String Nickname, String MacAddress, Integer Cookie, Integer GppLevel, Integer Options) {
        super(builder);
        this.Token = Token;
        this.ChannelId = ChannelId;
        this.Version = Version;
        this.ClientType = ClientType;
        this.Password = Password;
        this.ChildId = ChildId;
        this.Nickname = Nickname;
        this.MacAddress = MacAddress;
        this.Cookie = Cookie;
        this.GppLevel = GppLevel;
        this.Options = Options;
    }

    /**
     * Used by JoinChannel$Builder.build() after checkRequiredFields has passed, copying each
     * builder field in tag order.
     */
    JoinChannel(JoinChannel$Builder builder) {
        this(builder, builder.Token, builder.ChannelId, builder.Version, builder.ClientType, builder.Password, builder.ChildId, builder.Nickname, builder.MacAddress, builder.Cookie, builder.GppLevel, builder.Options);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof JoinChannel)) return false;
        JoinChannel o = (JoinChannel) obj;
        // Compares only the eleven declared fields, in tag order, and stops at the first mismatch.
        return equals(Token, o.Token)
                && equals(ChannelId, o.ChannelId)
                && equals(Version, o.Version)
                && equals(ClientType, o.ClientType)
                && equals(Password, o.Password)
                && equals(ChildId, o.ChildId)
                && equals(Nickname, o.Nickname)
                && equals(MacAddress, o.MacAddress)
                && equals(Cookie, o.Cookie)
                && equals(GppLevel, o.GppLevel)
                && equals(Options, o.Options);
    }

    @Override
    public final int hashCode() {
        // Zero marks the cached hash as not yet computed; a message whose hash really is 0
        // recomputes it on every call, which still gives the same answer.
        int result = hashCode;
        if (result == 0) {
            // Folds the fields in tag order as result*37+fieldHash, with 0 for null and int
            // overflow wrapping silently; with only ChannelId=7 set, the value is 7 after tag 2,
            // 259 after tag 3, and keeps multiplying by 37 through tag 11.
            result = Token != null ? Token.hashCode() : 0;
            result = result * 37 + (ChannelId != null ? ChannelId.hashCode() : 0);
            result = result * 37 + (Version != null ? Version.hashCode() : 0);
            result = result * 37 + (ClientType != null ? ClientType.hashCode() : 0);
            result = result * 37 + (Password != null ? Password.hashCode() : 0);
            result = result * 37 + (ChildId != null ? ChildId.hashCode() : 0);
            result = result * 37 + (Nickname != null ? Nickname.hashCode() : 0);
            result = result * 37 + (MacAddress != null ? MacAddress.hashCode() : 0);
            result = result * 37 + (Cookie != null ? Cookie.hashCode() : 0);
            result = result * 37 + (GppLevel != null ? GppLevel.hashCode() : 0);
            result = result * 37 + (Options != null ? Options.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
