/*
 * Immutable protobuf message describing a buddy's profile: an optional nickname, a required icon
 * value, required experience and version, and optional spend level and spend experience figures.
 * Values reach the fields through one private constructor, fed either by the builder or by the
 * public constructor with a fresh builder. equals compares all seven fields in order, and hashCode
 * combines them the same way and caches the result in the inherited field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class BuddyUserInfo extends Message {

    /**
     * Fallback values for fields absent from an encoded message; the Java fields themselves stay
     * null in that case.
     */
    public static final String DEFAULT_NICKNAME = "";
    public static final Long DEFAULT_ICON = 0L;
    public static final Integer DEFAULT_EXP = 0;
    public static final Integer DEFAULT_VERSION = 0;
    public static final Integer DEFAULT_SPENDLEVEL = 0;
    public static final Long DEFAULT_SPENDEXP = 0L;
    public static final Long DEFAULT_SPENDNEXTEXP = 0L;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String Nickname;
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT64, tag = 2)
    public final Long Icon;
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 3)
    public final Integer Exp;
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 4)
    public final Integer Version;
    /**
     * Tag 5 is not declared in this message, so the numbering jumps from 4 to 6. Tags identify
     * fields on the wire and must not be reassigned.
     */
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public final Integer SpendLevel;
    @ProtoField(tag = 7, type = Message.Datatype.INT64)
    public final Long SpendExp;
    @ProtoField(tag = 8, type = Message.Datatype.INT64)
    public final Long SpendNextExp;

    private static final long serialVersionUID = 0L;

    public BuddyUserInfo(final String nickname, final Long icon, final Integer exp, final Integer version, final Integer spendLevel, final Long spendExp, final Long spendNextExp) {
        this(new BuddyUserInfo$Builder(), nickname, icon, exp, version, spendLevel, spendExp, spendNextExp);
    }

    private BuddyUserInfo(BuddyUserInfo$Builder builder, final String nickname, final Long icon, final Integer exp, final Integer version, final Integer spendLevel, final Long spendExp, final Long spendNextExp) {
        super(builder);
        Nickname = nickname;
        Icon = icon;
        Exp = exp;
        Version = version;
        SpendLevel = spendLevel;
        SpendExp = spendExp;
        SpendNextExp = spendNextExp;
    }

    /**
     * Reads every field from the builder. It is reached through build() once Icon, Exp and Version
     * are known to be set.
     */
    BuddyUserInfo(final BuddyUserInfo$Builder builder) {
        this(builder, builder.Nickname, builder.Icon, builder.Exp, builder.Version, builder.SpendLevel, builder.SpendExp, builder.SpendNextExp);
    }

    @Override
    public final boolean equals(final Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else {
            if (!(obj instanceof BuddyUserInfo)) {
                result = false;
            } else {
                final BuddyUserInfo other = (BuddyUserInfo) obj;
                result = equals(Nickname, other.Nickname) && equals(Icon, other.Icon) && equals(Exp, other.Exp) && equals(Version, other.Version) && equals(SpendLevel, other.SpendLevel) && equals(SpendExp, other.SpendExp) && equals(SpendNextExp, other.SpendNextExp);
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Long values hash as (int)(v ^ (v >>> 32)), so small positive longs hash to themselves.
        // Worked example: a null Nickname, Icon 1, Exp 2, Version 3 and null spend fields give 0,
        // 1, 39, 1446, 53502, 1979574 and finally 73244238.
        int hash = hashCode;
        if (hash == 0) {
            hash = (Nickname != null) ? Nickname.hashCode() : 0;
            hash = hash * 37 + ((Icon != null) ? Icon.hashCode() : 0);
            hash = hash * 37 + ((Exp != null) ? Exp.hashCode() : 0);
            hash = hash * 37 + ((Version != null) ? Version.hashCode() : 0);
            hash = hash * 37 + ((SpendLevel != null) ? SpendLevel.hashCode() : 0);
            hash = hash * 37 + ((SpendExp != null) ? SpendExp.hashCode() : 0);
            hash = hash * 37 + ((SpendNextExp != null) ? SpendNextExp.hashCode() : 0);
            hashCode = hash;
        }
        return hash;
    }
}
