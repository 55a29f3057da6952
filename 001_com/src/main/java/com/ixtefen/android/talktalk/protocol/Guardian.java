/*
 * Models a guardian entry as an immutable Wire message of twelve fields, of which only uid is
 * required. The fields mix unsigned and signed numbers, a boolean flag, byte strings and one
 * String. Instances come from Guardian$Builder.build after its required-field check, or from the
 * public constructor without one. equals compares all twelve fields, and hashCode folds them with
 * a multiplier of 37 and caches the result in the inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.ByteString;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class Guardian extends Message {

    /**
     * These defaults are autoboxed constants that no constructor applies, so an unset field stays
     * null in the message.
     */
    public static final Integer DEFAULT_UID = 0;
    public static final ByteString DEFAULT_USERNAME = ByteString.EMPTY;
    public static final ByteString DEFAULT_NICKNAME = ByteString.EMPTY;
    public static final Long DEFAULT_ICON = 0L;
    public static final Integer DEFAULT_SILVER = 0;
    public static final Boolean DEFAULT_VIP = Boolean.valueOf(false);
    public static final Long DEFAULT_DURATION_IN_SECONDS = 0L;
    public static final String DEFAULT_ICONURL = "";
    public static final Integer DEFAULT_SPENDLEVEL = 0;
    public static final Long DEFAULT_SPENDEXP = 0L;
    public static final Long DEFAULT_SPENDNEXTEXP = 0L;
    public static final ByteString DEFAULT_EXTRADATA = ByteString.EMPTY;
    private static final long serialVersionUID = 0L;
    @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
    public final Integer uid;
    @ProtoField(tag = 2, type = Message.Datatype.BYTES)
    public final ByteString username;
    @ProtoField(tag = 3, type = Message.Datatype.BYTES)
    public final ByteString nickname;
    /**
     * icon and duration_in_seconds are UINT64 held in a signed Long, so values above
     * Long.MAX_VALUE appear negative. SpendExp and SpendNextExp are INT64 and keep the sign they
     * were sent with.
     */
    @ProtoField(tag = 4, type = Message.Datatype.UINT64)
    public final Long icon;
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer silver;
    @ProtoField(tag = 6, type = Message.Datatype.BOOL)
    public final Boolean vip;
    @ProtoField(tag = 7, type = Message.Datatype.UINT64)
    public final Long duration_in_seconds;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public final String iconUrl;
    /**
     * SpendLevel is a signed INT32, unlike silver, which is UINT32.
     */
    @ProtoField(tag = 9, type = Message.Datatype.INT32)
    public final Integer SpendLevel;
    @ProtoField(tag = 10, type = Message.Datatype.INT64)
    public final Long SpendExp;
    @ProtoField(tag = 11, type = Message.Datatype.INT64)
    public final Long SpendNextExp;
    @ProtoField(tag = 12, type = Message.Datatype.BYTES)
    public final ByteString ExtraData;

    /**
     * The lowercase parameters spendLevel, spendExp, spendNextExp and extraData fill the
     * capitalized fields. A fresh empty builder goes to the superclass and no required-field check
     * runs, so uid may be null here.
     */
    public Guardian(Integer uid, ByteString username, ByteString nickname, Long icon, Integer silver, Boolean vip, Long duration_in_seconds, String iconUrl, Integer spendLevel, Long spendExp, Long spendNextExp, ByteString extraData) {
        this(new Guardian$Builder(), uid, username, nickname, icon, silver, vip, duration_in_seconds, iconUrl, spendLevel, spendExp, spendNextExp, extraData);
    }

    Guardian(Guardian$Builder builder, Integer uid, ByteString username, ByteString nickname, Long icon, Integer silver, Boolean vip, Long duration_in_seconds, String iconUrl, Integer spendLevel, Long spendExp, Long spendNextExp, ByteString extraData) {
        super(builder);
        this.uid = uid;
        this.username = username;
        this.nickname = nickname;
        this.icon = icon;
        this.silver = silver;
        this.vip = vip;
        this.duration_in_seconds = duration_in_seconds;
        this.iconUrl = iconUrl;
        this.SpendLevel = spendLevel;
        this.SpendExp = spendExp;
        this.SpendNextExp = spendNextExp;
        this.ExtraData = extraData;
    }

    Guardian(Guardian$Builder guardianBuilder) {
        this(guardianBuilder, guardianBuilder.uid, guardianBuilder.username, guardianBuilder.nickname, guardianBuilder.icon, guardianBuilder.silver, guardianBuilder.vip, guardianBuilder.duration_in_seconds, guardianBuilder.iconUrl, guardianBuilder.SpendLevel, guardianBuilder.SpendExp, guardianBuilder.SpendNextExp, guardianBuilder.ExtraData);
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once, and null or a non-Guardian is unequal. Otherwise
        // all twelve fields are compared null-safely in order, stopping at the first difference.
        if (obj != this) {
            if (!(obj instanceof Guardian)) {
                return false;
            }
            Guardian guardian = (Guardian) obj;
            if (!(equals(this.uid, guardian.uid) && equals(this.username, guardian.username) && equals(this.nickname, guardian.nickname) && equals(this.icon, guardian.icon) && equals(this.silver, guardian.silver) && equals(this.vip, guardian.vip) && equals(this.duration_in_seconds, guardian.duration_in_seconds) && equals(this.iconUrl, guardian.iconUrl) && equals(this.SpendLevel, guardian.SpendLevel) && equals(this.SpendExp, guardian.SpendExp) && equals(this.SpendNextExp, guardian.SpendNextExp) && equals(this.ExtraData, guardian.ExtraData))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        // Zero is the not-yet-computed marker, so a Guardian whose hash really is zero is rehashed
        // on each call.
        if (i == 0) {
            // Example: uid 3 with username null gives 3 × 37 = 111. A null nickname then gives 111
            // × 37 = 4107, and icon 0L, whose Long hash is 0, gives 4107 × 37 = 151959. Each later
            // field continues the same fold.
            i = ((this.uid != null ? this.uid.hashCode() : 0) * 37) + (this.username != null ? this.username.hashCode() : 0);
            i = (37 * i) + (this.nickname != null ? this.nickname.hashCode() : 0);
            i = (37 * i) + (this.icon != null ? this.icon.hashCode() : 0);
            i = (37 * i) + (this.silver != null ? this.silver.hashCode() : 0);
            i = (37 * i) + (this.vip != null ? this.vip.hashCode() : 0);
            i = (37 * i) + (this.duration_in_seconds != null ? this.duration_in_seconds.hashCode() : 0);
            i = (37 * i) + (this.iconUrl != null ? this.iconUrl.hashCode() : 0);
            i = (37 * i) + (this.SpendLevel != null ? this.SpendLevel.hashCode() : 0);
            i = (37 * i) + (this.SpendExp != null ? this.SpendExp.hashCode() : 0);
            i = (37 * i) + (this.SpendNextExp != null ? this.SpendNextExp.hashCode() : 0);
            i = (this.ExtraData != null ? this.ExtraData.hashCode() : 0) + (i * 37);
            this.hashCode = i;
        }
        return i;
    }
}
