/*
 * Immutable Wire message describing one user in a channel: a required id and name, plus an
 * optional type, client, nickname, option, icon, duration, badge, sticker, settings, singer flag,
 * icon URL, spend level, experience figures and raw extra bytes. ChannelUserInfo$Builder collects
 * the values and calls the package-private builder constructor, while the public constructor takes
 * all seventeen values in positional order. equals and hashCode cover every field, and the hash is
 * cached after it is first computed. ChannelUserList carries lists of these.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class ChannelUserInfo extends Message {

    /**
     * The DEFAULT_ constants describe what an absent field means; the constructors never
     * substitute them, so readers must check for null and fall back to these values themselves.
     */
    public static final String DEFAULT_ICONURL = "";
    public static final String DEFAULT_NAME = "";
    public static final String DEFAULT_NICKNAME = "";
    private static final long serialVersionUID = 0L;
    public static final Integer DEFAULT_USERID = Integer.valueOf(0);
    public static final Integer DEFAULT_USERTYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_CLIENTTYPE = Integer.valueOf(0);
    public static final Integer DEFAULT_OPTION = Integer.valueOf(0);
    public static final Long DEFAULT_ICON = Long.valueOf(0);
    public static final Long DEFAULT_DURATIONINSECONDS = Long.valueOf(0);
    public static final Long DEFAULT_BADGE = Long.valueOf(0);
    public static final Boolean DEFAULT_ISSINGER = Boolean.valueOf(false);
    public static final Integer DEFAULT_SPENDLEVEL = Integer.valueOf(0);
    public static final Long DEFAULT_SPENDEXP = Long.valueOf(0);
    public static final Long DEFAULT_SPENDNEXTEXP = Long.valueOf(0);
    public static final ByteString DEFAULT_EXTRADATA = ByteString.EMPTY;

    /**
     * Only this field and Name are REQUIRED; the builder path rejects a message missing either
     * one.
     */
    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.INT32, tag = 1)
    public final Integer UserId;

    @ProtoField(label = Message.Label.REQUIRED, type = Message.Datatype.STRING, tag = 2)
    public final String Name;

    @ProtoField(type = Message.Datatype.INT32, tag = 4)
    public final Integer UserType;

    @ProtoField(type = Message.Datatype.INT32, tag = 5)
    public final Integer ClientType;

    /**
     * Wire tags decide the encoding, not declaration order, so NickName at tag 8 can sit before
     * Option at tag 6; renumbering any tag would break compatibility with peers that use the old
     * numbers.
     */
    @ProtoField(type = Message.Datatype.STRING, tag = 8)
    public final String NickName;

    @ProtoField(type = Message.Datatype.INT32, tag = 6)
    public final Integer Option;

    /**
     * UINT64 is kept in a signed Long, so values at or above 2^63 show up as negative; the same
     * holds for DurationInSeconds and Badge.
     */
    @ProtoField(type = Message.Datatype.UINT64, tag = 7)
    public final Long icon;

    @ProtoField(type = Message.Datatype.UINT64, tag = 9)
    public final Long DurationInSeconds;

    @ProtoField(type = Message.Datatype.UINT64, tag = 10)
    public final Long Badge;

    @ProtoField(tag = 11)
    public final EntryStickerInfo EntrySticker;

    @ProtoField(tag = 12)
    public final TalkUserSetting Setting;

    @ProtoField(type = Message.Datatype.BOOL, tag = 13)
    public final Boolean IsSinger;

    @ProtoField(type = Message.Datatype.STRING, tag = 14)
    public final String IconUrl;

    @ProtoField(type = Message.Datatype.INT32, tag = 15)
    public final Integer SpendLevel;

    /**
     * INT64 fields are signed, unlike the UINT64 fields above, so negative values are ordinary
     * here.
     */
    @ProtoField(type = Message.Datatype.INT64, tag = 16)
    public final Long SpendExp;

    @ProtoField(type = Message.Datatype.INT64, tag = 17)
    public final Long SpendNextExp;

    /**
     * DEFAULT_EXTRADATA is ByteString.EMPTY, but a missing field is still null in this object.
     */
    @ProtoField(type = Message.Datatype.BYTES, tag = 18)
    public final ByteString ExtraData;

    /**
     * The arguments follow the field list, not the tag numbers; this constructor skips the
     * required-field check, so a null UserId or Name is accepted here.
     */
    public ChannelUserInfo(Integer userId, String name, Integer userType, Integer clientType, String nickName, Integer option, Long icon, Long durationInSeconds, Long badge, EntryStickerInfo entrySticker, TalkUserSetting setting, Boolean isSinger, String iconUrl, Integer spendLevel, Long spendExp, Long spendNextExp, ByteString extraData) {
        this(new ChannelUserInfo$Builder(), userId, name, userType, clientType, nickName, option, icon, durationInSeconds, badge, entrySticker, setting, isSinger, iconUrl, spendLevel, spendExp, spendNextExp, extraData);
    }

    ChannelUserInfo(ChannelUserInfo$Builder builder, Integer userId, String name, Integer userType, Integer clientType, String nickName, Integer option, Long icon, Long durationInSeconds, Long badge, EntryStickerInfo entrySticker, TalkUserSetting setting, Boolean isSinger, String iconUrl, Integer spendLevel, Long spendExp, Long spendNextExp, ByteString extraData) {
        super(builder);
        this.UserId = userId;
        this.Name = name;
        this.UserType = userType;
        this.ClientType = clientType;
        this.NickName = nickName;
        this.Option = option;
        this.icon = icon;
        this.DurationInSeconds = durationInSeconds;
        this.Badge = badge;
        this.EntrySticker = entrySticker;
        this.Setting = setting;
        this.IsSinger = isSinger;
        this.IconUrl = iconUrl;
        this.SpendLevel = spendLevel;
        this.SpendExp = spendExp;
        this.SpendNextExp = spendNextExp;
        this.ExtraData = extraData;
    }

    ChannelUserInfo(ChannelUserInfo$Builder builder) {
        // Reads every builder field once at construction, so later setter calls on the builder do
        // not change the built message, though nested objects stay shared.
        this(builder, builder.UserId, builder.Name, builder.UserType, builder.ClientType, builder.NickName, builder.Option, builder.icon, builder.DurationInSeconds, builder.Badge, builder.EntrySticker, builder.Setting, builder.IsSinger, builder.IconUrl, builder.SpendLevel, builder.SpendExp, builder.SpendNextExp, builder.ExtraData);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals;
        if (obj == this) {
            equals = true;
        } else {
            if (!(obj instanceof ChannelUserInfo)) {
                equals = false;
            } else {
                ChannelUserInfo userInfo = (ChannelUserInfo) obj;
                // Short-circuits at the first differing field in declaration order; nested
                // messages and ByteString are compared through their own equals.
                equals = equals(this.UserId, userInfo.UserId) && equals(this.Name, userInfo.Name) && equals(this.UserType, userInfo.UserType) && equals(this.ClientType, userInfo.ClientType) && equals(this.NickName, userInfo.NickName) && equals(this.Option, userInfo.Option) && equals(this.icon, userInfo.icon) && equals(this.DurationInSeconds, userInfo.DurationInSeconds) && equals(this.Badge, userInfo.Badge) && equals(this.EntrySticker, userInfo.EntrySticker) && equals(this.Setting, userInfo.Setting) && equals(this.IsSinger, userInfo.IsSinger) && equals(this.IconUrl, userInfo.IconUrl) && equals(this.SpendLevel, userInfo.SpendLevel) && equals(this.SpendExp, userInfo.SpendExp) && equals(this.SpendNextExp, userInfo.SpendNextExp) && equals(this.ExtraData, userInfo.ExtraData);
            }
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        // Zero marks the cached hash as unset, so a message whose hash comes out as zero
        // recomputes it on each call.
        if (i2 == 0) {
            int hashCode = this.UserId != null ? this.UserId.hashCode() : 0;
            int hashCode2 = this.Name != null ? this.Name.hashCode() : 0;
            int hashCode3 = this.UserType != null ? this.UserType.hashCode() : 0;
            int hashCode4 = this.ClientType != null ? this.ClientType.hashCode() : 0;
            int hashCode5 = this.NickName != null ? this.NickName.hashCode() : 0;
            int hashCode6 = this.Option != null ? this.Option.hashCode() : 0;
            int hashCode7 = this.icon != null ? this.icon.hashCode() : 0;
            int hashCode8 = this.DurationInSeconds != null ? this.DurationInSeconds.hashCode() : 0;
            int hashCode9 = this.Badge != null ? this.Badge.hashCode() : 0;
            int hashCode10 = this.EntrySticker != null ? this.EntrySticker.hashCode() : 0;
            int hashCode11 = this.Setting != null ? this.Setting.hashCode() : 0;
            int hashCode12 = this.IsSinger != null ? this.IsSinger.hashCode() : 0;
            int hashCode13 = this.IconUrl != null ? this.IconUrl.hashCode() : 0;
            int hashCode14 = this.SpendLevel != null ? this.SpendLevel.hashCode() : 0;
            int hashCode15 = this.SpendExp != null ? this.SpendExp.hashCode() : 0;
            int hashCode16 = this.SpendNextExp != null ? this.SpendNextExp.hashCode() : 0;
            if (this.ExtraData != null) {
                i = this.ExtraData.hashCode();
            }
            // Horner-style fold over the seventeen field hashes in declaration order with
            // multiplier 37, where null counts as 0 and int overflow wraps silently; for example,
            // with only UserId 2 and Name "a" (hash 97) set, the value is (2*37+97)*37^15 with
            // wrapping.
            i2 = ((((((((((((((((((((((((((((((((hashCode * 37) + hashCode2) * 37) + hashCode3) * 37) + hashCode4) * 37) + hashCode5) * 37) + hashCode6) * 37) + hashCode7) * 37) + hashCode8) * 37) + hashCode9) * 37) + hashCode10) * 37) + hashCode11) * 37) + hashCode12) * 37) + hashCode13) * 37) + hashCode14) * 37) + hashCode15) * 37) + hashCode16) * 37) + i);
            this.hashCode = i2;
        }
        return i2;
    }
}
