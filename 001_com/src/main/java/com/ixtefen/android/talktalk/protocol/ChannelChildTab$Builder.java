/*
 * Builder for ChannelChildTab that gathers ten nested messages, from basic info and admin list to
 * ban and voice settings, and produces the immutable message. Its build() enforces required
 * fields, so a caller must set BasicInfo, AdminList and KickList before building.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelChildTab$Builder extends Message.Builder<ChannelChildTab> {

    /**
     * These fields hold references to already-built nested messages, and nothing is copied. The
     * same nested instance can therefore be shared by several builders and messages.
     */
    public ChannelChildBasicInfoTab BasicInfo;
    public ChannelChildAdminList AdminList;
    public ChildMemberOptionTab MemberOption;
    public ChildGuestOptionTab GuestOption;
    public ChildKickUserList KickList;
    public ChannelChildAnnTab Announcement;
    public ChannelMuteIdList MuteIdList;
    public ChannelBanIdList BanId;
    public ChannelBanMacList BanMac;
    public ChannelVoiceTab VoiceOption;

    public ChannelChildTab$Builder() {
    }

    /**
     * super(message) keeps the source's unknown fields, and a null message leaves the builder like
     * a fresh one. This is the usual way to change one part of an existing tab, e.g. new
     * ChannelChildTab$Builder(tab).BanMac(list).build().
     */
    public ChannelChildTab$Builder(ChannelChildTab message) {
        super(message);
        if(message == null) {
            return;
        }
        this.BasicInfo =        message.BasicInfo;
        this.AdminList =        message.AdminList;
        this.MemberOption =     message.MemberOption;
        this.GuestOption =      message.GuestOption;
        this.KickList =         message.KickList;
        this.Announcement =     message.Announcement;
        this.MuteIdList =       message.MuteIdList;
        this.BanId =            message.BanId;
        this.BanMac =           message.BanMac;
        this.VoiceOption =      message.VoiceOption;
    }

    public final ChannelChildTab$Builder BasicInfo(ChannelChildBasicInfoTab BasicInfo) {
        this.BasicInfo = BasicInfo;
        return this;
    }

    public final ChannelChildTab$Builder AdminList(ChannelChildAdminList AdminList) {
        this.AdminList = AdminList;
        return this;
    }

    public final ChannelChildTab$Builder MemberOption(ChildMemberOptionTab MemberOption) {
        this.MemberOption = MemberOption;
        return this;
    }

    public final ChannelChildTab$Builder GuestOption(ChildGuestOptionTab GuestOption) {
        this.GuestOption = GuestOption;
        return this;
    }

    public final ChannelChildTab$Builder KickList(ChildKickUserList KickList) {
        this.KickList = KickList;
        return this;
    }

    public final ChannelChildTab$Builder Announcement(ChannelChildAnnTab Announcement) {
        this.Announcement = Announcement;
        return this;
    }

    public final ChannelChildTab$Builder MuteIdList(ChannelMuteIdList MuteIdList) {
        this.MuteIdList = MuteIdList;
        return this;
    }

    public final ChannelChildTab$Builder BanId(ChannelBanIdList BanId) {
        this.BanId = BanId;
        return this;
    }

    public final ChannelChildTab$Builder BanMac(ChannelBanMacList BanMac) {
        this.BanMac = BanMac;
        return this;
    }

    public final ChannelChildTab$Builder VoiceOption(ChannelVoiceTab VoiceOption) {
        this.VoiceOption = VoiceOption;
        return this;
    }

    @Override
    public final ChannelChildTab build() {
        // checkRequiredFields() throws if BasicInfo, AdminList or KickList is still null. A
        // builder with only BasicInfo and AdminList set fails here instead of producing a message
        // without KickList. The other seven fields may stay null.
        checkRequiredFields();
        return new ChannelChildTab(this);
    }
}
