/*
 * Immutable Wire message describing a channel user: numeric ids and type codes, names, 64-bit
 * level, icon and badge values, an option int and an embedded TalkUserSetting message. Every field
 * is optional, so both the public constructor and ChannelUserExtInfo$Builder.build() accept nulls
 * anywhere. equals compares all ten fields, delegating to TalkUserSetting's own equals for the
 * nested message. hashCode folds the ten hashes with multiplier 37 and caches the result.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelUserExtInfo extends Message {

    /**
     * Defaults a reader may use when a field is null; there is no default for Setting, and none is
     * applied here.
     */
    public static final Integer DEFAULT_USERID = 0;
    public static final Integer DEFAULT_USERTYPE = 0;
    public static final Integer DEFAULT_CLIENTTYPE = 0;
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_NICKNAME = "";
    public static final Long DEFAULT_LEVEL = 0L;
    public static final Integer DEFAULT_OPTION = 0;
    public static final Long DEFAULT_ICON = 0L;
    public static final Long DEFAULT_BADGE = 0L;
    private static final long serialVersionUID = 0;
    @ProtoField(tag = 1, type = Message.Datatype.INT32)
    public final Integer UserId;
    @ProtoField(tag = 2, type = Message.Datatype.INT32)
    public final Integer UserType;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public final Integer ClientType;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String Name;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String NickName;
    /**
     * UINT64 values arrive in a signed Long, so values at or above 2^63 read back as negative.
     */
    @ProtoField(tag = 6, type = Message.Datatype.UINT64)
    public final Long Level;
    @ProtoField(tag = 7, type = Message.Datatype.INT32)
    public final Integer Option;
    @ProtoField(tag = 8, type = Message.Datatype.UINT64)
    public final Long Icon;
    @ProtoField(tag = 9, type = Message.Datatype.UINT64)
    public final Long Badge;
    /**
     * The annotation names no datatype, so Wire treats the field as an embedded message of the
     * declared TalkUserSetting type.
     */
    @ProtoField(tag = 10)
    public final TalkUserSetting Setting;

    /**
     * Wraps a fresh empty builder so the base Message has one to read; the arguments are stored as
     * given, without checks.
     */
    public ChannelUserExtInfo(Integer UserId, Integer UserType, Integer ClientType, String Name, String NickName, Long Level, Integer Option, Long Icon, Long Badge, TalkUserSetting Setting) {
        this(new ChannelUserExtInfo$Builder(), UserId, UserType, ClientType, Name, NickName, Level, Option, Icon, Badge, Setting);
    }

    ChannelUserExtInfo(ChannelUserExtInfo$Builder builder, Integer UserId, Integer UserType, Integer ClientType, String Name, String NickName, Long Level, Integer Option, Long Icon, Long Badge, TalkUserSetting Setting) {
        super(builder);
        this.UserId = UserId;
        this.UserType = UserType;
        this.ClientType = ClientType;
        this.Name = Name;
        this.NickName = NickName;
        this.Level = Level;
        this.Option = Option;
        this.Icon = Icon;
        this.Badge = Badge;
        this.Setting = Setting;
    }

    ChannelUserExtInfo(ChannelUserExtInfo$Builder b) {
        this(b, b.UserId, b.UserType, b.ClientType, b.Name, b.NickName, b.Level, b.Option, b.Icon, b.Badge, b.Setting);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        // The same instance is equal at once; otherwise the other object must be a
        // ChannelUserExtInfo whose ten fields each match or are both null.
        if (obj == this) {
            result = true;
        } else if (!(obj instanceof ChannelUserExtInfo)) {
            result = false;
        } else {
            ChannelUserExtInfo other = (ChannelUserExtInfo) obj;
            if (!(equals(this.UserId, other.UserId) && equals(this.UserType, other.UserType) && equals(this.ClientType, other.ClientType) && equals(this.Name, other.Name) && equals(this.NickName, other.NickName) && equals(this.Level, other.Level) && equals(this.Option, other.Option) && equals(this.Icon, other.Icon) && equals(this.Badge, other.Badge) && equals(this.Setting, other.Setting))) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Returns the cached hash unless it is zero, which also means an all-null instance
        // recomputes its hash on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Accumulates UserId, UserType and ClientType first, multiplying by 37 before each next
        // field is added; result and result2 are just alternating scratch variables.
        int result = (this.UserId != null ? this.UserId.hashCode() : 0) * 37;
        int result2 = ((this.UserType != null ? this.UserType.hashCode() : 0) + result) * 37;
        result = ((this.ClientType != null ? this.ClientType.hashCode() : 0) + result2) * 37;
        result = ((((((this.Name != null ? this.Name.hashCode() : 0) + result) * 37 + (this.NickName != null ? this.NickName.hashCode() : 0)) * 37 + (this.Level != null ? this.Level.hashCode() : 0)) * 37 + (this.Option != null ? this.Option.hashCode() : 0)) * 37 + (this.Icon != null ? this.Icon.hashCode() : 0)) * 37 + (this.Badge != null ? this.Badge.hashCode() : 0);
        // Setting is folded in last, so this hash depends on TalkUserSetting.hashCode() for the
        // nested message.
        result2 = result * 37 + (this.Setting != null ? this.Setting.hashCode() : 0);
        this.hashCode = result2;
        return result2;
    }
}
