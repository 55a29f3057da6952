/*
 * Mutable staging area for a ChannelUserInfo: each setter stores one field and returns this for
 * chaining, and build() validates the fields and hands the whole set to the message constructor.
 * Seeding from an existing message copies all seventeen fields, so a caller can change one or two
 * and rebuild. The nested EntrySticker and Setting objects and the ExtraData bytes are shared by
 * reference with the source.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class ChannelUserInfo$Builder extends Message.Builder<ChannelUserInfo> {
    /**
     * UserId and Name are the only fields build() insists on; every other field may stay null.
     */
    public Integer UserId;
    public String Name;
    public Integer UserType;
    public Integer ClientType;
    public String NickName;
    public Integer Option;
    public Long icon;
    public Long DurationInSeconds;
    public Long Badge;
    public EntryStickerInfo EntrySticker;
    public TalkUserSetting Setting;
    public Boolean IsSinger;
    public String IconUrl;
    public Integer SpendLevel;
    public Long SpendExp;
    public Long SpendNextExp;
    public ByteString ExtraData;

    public ChannelUserInfo$Builder() {
    }

    /**
     * A null argument is tolerated and gives the same empty state as the no-argument constructor.
     */
    public ChannelUserInfo$Builder(ChannelUserInfo channelUserInfo) {
        super(channelUserInfo);
        if (channelUserInfo != null) {
            this.UserId = channelUserInfo.UserId;
            this.Name = channelUserInfo.Name;
            this.UserType = channelUserInfo.UserType;
            this.ClientType = channelUserInfo.ClientType;
            this.NickName = channelUserInfo.NickName;
            this.Option = channelUserInfo.Option;
            this.icon = channelUserInfo.icon;
            this.DurationInSeconds = channelUserInfo.DurationInSeconds;
            this.Badge = channelUserInfo.Badge;
            this.EntrySticker = channelUserInfo.EntrySticker;
            this.Setting = channelUserInfo.Setting;
            this.IsSinger = channelUserInfo.IsSinger;
            this.IconUrl = channelUserInfo.IconUrl;
            this.SpendLevel = channelUserInfo.SpendLevel;
            this.SpendExp = channelUserInfo.SpendExp;
            this.SpendNextExp = channelUserInfo.SpendNextExp;
            this.ExtraData = channelUserInfo.ExtraData;
        }
    }

    public final ChannelUserInfo$Builder UserId(Integer num) {
        this.UserId = num;
        return this;
    }

    public final ChannelUserInfo$Builder Name(String str) {
        this.Name = str;
        return this;
    }

    public final ChannelUserInfo$Builder UserType(Integer num) {
        this.UserType = num;
        return this;
    }

    public final ChannelUserInfo$Builder ClientType(Integer num) {
        this.ClientType = num;
        return this;
    }

    public final ChannelUserInfo$Builder NickName(String str) {
        this.NickName = str;
        return this;
    }

    /**
     * Option holds a plain int; the named values in ChannelUserInfo$ChannelUserInfoOption are
     * neither applied nor checked here.
     */
    public final ChannelUserInfo$Builder Option(Integer num) {
        this.Option = num;
        return this;
    }

    public final ChannelUserInfo$Builder icon(Long l) {
        this.icon = l;
        return this;
    }

    public final ChannelUserInfo$Builder DurationInSeconds(Long l) {
        this.DurationInSeconds = l;
        return this;
    }

    public final ChannelUserInfo$Builder Badge(Long l) {
        this.Badge = l;
        return this;
    }

    public final ChannelUserInfo$Builder EntrySticker(EntryStickerInfo entryStickerInfo) {
        this.EntrySticker = entryStickerInfo;
        return this;
    }

    public final ChannelUserInfo$Builder Setting(TalkUserSetting talkUserSetting) {
        this.Setting = talkUserSetting;
        return this;
    }

    public final ChannelUserInfo$Builder IsSinger(Boolean bool) {
        this.IsSinger = bool;
        return this;
    }

    public final ChannelUserInfo$Builder IconUrl(String str) {
        this.IconUrl = str;
        return this;
    }

    public final ChannelUserInfo$Builder SpendLevel(Integer num) {
        this.SpendLevel = num;
        return this;
    }

    public final ChannelUserInfo$Builder SpendExp(Long l) {
        this.SpendExp = l;
        return this;
    }

    public final ChannelUserInfo$Builder SpendNextExp(Long l) {
        this.SpendNextExp = l;
        return this;
    }

    /**
     * Stores the ByteString as given; passing null clears the field.
     */
    public final ChannelUserInfo$Builder ExtraData(ByteString byteString) {
        this.ExtraData = byteString;
        return this;
    }

    @Override
    public final ChannelUserInfo build() {
        // Throws while UserId or Name is still null, before the message is created, so a
        // ChannelUserInfo from build() always has both.
        checkRequiredFields();
        return new ChannelUserInfo(this);
    }
}
