/*
 * Assembles a ChannelUserExtInfo from ten optional values, one of them a nested TalkUserSetting
 * message, via chained setters that each store the argument and return this builder. build()
 * performs no required-field check because the message declares none, so it succeeds even on a
 * builder with nothing set.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelUserExtInfo$Builder extends Message.Builder<ChannelUserExtInfo> {

    public Integer UserId;
    public Integer UserType;
    public Integer ClientType;
    public String Name;
    public String NickName;
    public Long Level;
    public Integer Option;
    public Long Icon;
    public Long Badge;
    /**
     * Holds a reference to the nested settings message; build() passes that same reference to the
     * new message.
     */
    public TalkUserSetting Setting;

    public ChannelUserExtInfo$Builder() {
    }

    /**
     * Seeds all ten fields from an existing message, including the same TalkUserSetting reference,
     * so a caller can alter some and rebuild; null yields an empty builder.
     */
    public ChannelUserExtInfo$Builder(ChannelUserExtInfo channelUserExtInfo) {
        super(channelUserExtInfo);
        if (channelUserExtInfo != null) {
            this.UserId = channelUserExtInfo.UserId;
            this.UserType = channelUserExtInfo.UserType;
            this.ClientType = channelUserExtInfo.ClientType;
            this.Name = channelUserExtInfo.Name;
            this.NickName = channelUserExtInfo.NickName;
            this.Level = channelUserExtInfo.Level;
            this.Option = channelUserExtInfo.Option;
            this.Icon = channelUserExtInfo.Icon;
            this.Badge = channelUserExtInfo.Badge;
            this.Setting = channelUserExtInfo.Setting;
        }
    }

    public final ChannelUserExtInfo$Builder UserId(Integer num) {
        this.UserId = num;
        return this;
    }

    public final ChannelUserExtInfo$Builder UserType(Integer num) {
        this.UserType = num;
        return this;
    }

    public final ChannelUserExtInfo$Builder ClientType(Integer num) {
        this.ClientType = num;
        return this;
    }

    public final ChannelUserExtInfo$Builder Name(String str) {
        this.Name = str;
        return this;
    }

    public final ChannelUserExtInfo$Builder NickName(String str) {
        this.NickName = str;
        return this;
    }

    /**
     * Level, Icon and Badge take a Long because the message sends them as UINT64.
     */
    public final ChannelUserExtInfo$Builder Level(Long l) {
        this.Level = l;
        return this;
    }

    public final ChannelUserExtInfo$Builder Option(Integer num) {
        this.Option = num;
        return this;
    }

    public final ChannelUserExtInfo$Builder Icon(Long l) {
        this.Icon = l;
        return this;
    }

    public final ChannelUserExtInfo$Builder Badge(Long l) {
        this.Badge = l;
        return this;
    }

    public final ChannelUserExtInfo$Builder Setting(TalkUserSetting talkUserSetting) {
        this.Setting = talkUserSetting;
        return this;
    }

    /**
     * Returns a new message on each call; later setter calls do not change messages already built,
     * since their field values were copied at build time.
     */
    @Override
    public final ChannelUserExtInfo build() {
        return new ChannelUserExtInfo(this);
    }
}
