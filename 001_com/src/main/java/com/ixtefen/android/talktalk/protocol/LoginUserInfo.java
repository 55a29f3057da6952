/*
 * Immutable protobuf message gathering ten fields: a required UserInfo, a LastLoginInfo, a version
 * number, byte fields for country and time, further nested messages, an access token string and a
 * boolean flag. Instances come from the public constructor, which skips validation, or from
 * LoginUserInfo$Builder, whose build() enforces the required MyInfo first. Equality and hashing
 * walk all ten fields in tag order.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LoginUserInfo extends Message {

    /**
     * This is the only REQUIRED field; fields declared without a type attribute (tags 1, 2, 5, 7,
     * 9) are nested messages.
     */
    @ProtoField(label = Message.Label.REQUIRED, tag = 1)
    public final UserInfo MyInfo;

    @ProtoField(tag = 2)
    public final LoginUserInfo$LastLoginInfo LastLogin;

    /**
     * UINT32 on the wire but held in a signed Integer, so the value 4294967295 reads here as -1.
     */
    @ProtoField(tag = 3, type = Message.Datatype.UINT32)
    public final Integer RecentVersion;

    /**
     * Country and UTCCurrentTime are raw bytes, unlike the string Country in LastLoginInfo; the
     * encoding of their contents is not fixed here.
     */
    @ProtoField(tag = 4, type = Message.Datatype.BYTES)
    public final ByteString Country;

    @ProtoField(tag = 5)
    public final OptionalRule Rule;

    @ProtoField(tag = 6, type = Message.Datatype.BYTES)
    public final ByteString UTCCurrentTime;

    @ProtoField(tag = 7)
    public final BetSystemInfo BetSystem;

    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String AccessToken;

    @ProtoField(tag = 9)
    public final TencentInfo Tencent;

    @ProtoField(tag = 10, type = Message.Datatype.BOOL)
    public final Boolean IsMobileSinger;

    private static final long serialVersionUID = 0L;

    /**
     * These are defaults for the scalar fields only; message-typed fields have none, and the
     * constructors never apply any of them.
     */
    public static final Integer DEFAULT_RECENTVERSION = 0;
    public static final ByteString DEFAULT_COUNTRY = ByteString.EMPTY;
    public static final ByteString DEFAULT_UTCCURRENTTIME = ByteString.EMPTY;
    public static final String DEFAULT_ACCESSTOKEN = "";
    public static final Boolean DEFAULT_ISMOBILESINGER = false;

    public LoginUserInfo(UserInfo MyInfo, LoginUserInfo$LastLoginInfo LastLogin, Integer RecentVersion, ByteString Country, OptionalRule Rule, ByteString UTCCurrentTime, BetSystemInfo BetSystem, String AccessToken, TencentInfo Tencent, Boolean IsMobileSinger) {
        // Passes a fresh empty builder only to satisfy the Message superclass; no required-field
        // check runs on this path, so MyInfo may be null.
        this(new LoginUserInfo$Builder(), MyInfo, LastLogin, RecentVersion, Country, Rule, UTCCurrentTime, BetSystem, AccessToken, Tencent, IsMobileSinger);
    }

    LoginUserInfo(LoginUserInfo$Builder builder, UserInfo MyInfo, LoginUserInfo$LastLoginInfo LastLogin, Integer RecentVersion, ByteString Country, OptionalRule Rule, ByteString UTCCurrentTime, BetSystemInfo BetSystem, String AccessToken, TencentInfo Tencent, Boolean IsMobileSinger) {
        super(builder);
        this.MyInfo = MyInfo;
        this.LastLogin = LastLogin;
        this.RecentVersion = RecentVersion;
        this.Country = Country;
        this.Rule = Rule;
        this.UTCCurrentTime = UTCCurrentTime;
        this.BetSystem = BetSystem;
        this.AccessToken = AccessToken;
        this.Tencent = Tencent;
        this.IsMobileSinger = IsMobileSinger;
    }

    LoginUserInfo(LoginUserInfo$Builder builder) {
        this(builder, builder.MyInfo, builder.LastLogin, builder.RecentVersion, builder.Country, builder.Rule, builder.UTCCurrentTime, builder.BetSystem, builder.AccessToken, builder.Tencent, builder.IsMobileSinger);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof LoginUserInfo)) return false;
        LoginUserInfo o = (LoginUserInfo) obj;
        return equals(MyInfo, o.MyInfo)
                && equals(LastLogin, o.LastLogin)
                && equals(RecentVersion, o.RecentVersion)
                && equals(Country, o.Country)
                && equals(Rule, o.Rule)
                && equals(UTCCurrentTime, o.UTCCurrentTime)
                && equals(BetSystem, o.BetSystem)
                && equals(AccessToken, o.AccessToken)
                && equals(Tencent, o.Tencent)
                && equals(IsMobileSinger, o.IsMobileSinger);
    }

    @Override
    public final int hashCode() {
        // The cached hash covers all ten fields, with each step multiplying the running value by
        // 37 and adding the next field's hash or 0. With only MyInfo set, the result is its hash
        // times 37 to the ninth power, wrapping in int arithmetic. A zero total is recomputed on
        // each call.
        int result = hashCode;
        if (result == 0) {
            result = MyInfo != null ? MyInfo.hashCode() : 0;
            result = result * 37 + (LastLogin != null ? LastLogin.hashCode() : 0);
            result = result * 37 + (RecentVersion != null ? RecentVersion.hashCode() : 0);
            result = result * 37 + (Country != null ? Country.hashCode() : 0);
            result = result * 37 + (Rule != null ? Rule.hashCode() : 0);
            result = result * 37 + (UTCCurrentTime != null ? UTCCurrentTime.hashCode() : 0);
            result = result * 37 + (BetSystem != null ? BetSystem.hashCode() : 0);
            result = result * 37 + (AccessToken != null ? AccessToken.hashCode() : 0);
            result = result * 37 + (Tencent != null ? Tencent.hashCode() : 0);
            result = result * 37 + (IsMobileSinger != null ? IsMobileSinger.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
