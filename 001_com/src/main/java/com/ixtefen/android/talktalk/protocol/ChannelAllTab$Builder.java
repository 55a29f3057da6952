/*
 * Mutable builder for ChannelAllTab that gathers a channel's tab, child channels, voice settings,
 * member list and three ban lists. Setters chain by returning the builder. build() hands the
 * collected references to the message constructor after the required-field check.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import java.util.List;

public final class ChannelAllTab$Builder extends Message.Builder<ChannelAllTab> {

    public ChannelTab Info;
    public List<ChannelChildTab> ChildChannel;
    public ChannelVoiceTab VoiceInfo;
    public ChannelMemberList MemberSection;
    public ChannelBanIdList BanId;
    public ChannelBanIPList BanIP;
    public ChannelBanMacList BanMac;

    public ChannelAllTab$Builder() {
    }

    public ChannelAllTab$Builder(ChannelAllTab message) {
        super(message);
        if (message == null) {
            return;
        }
        this.Info = message.Info;
        // Copies the child list into a new ArrayList so this builder's list edits stay separate
        // from the source message; every other field is shared by reference.
        this.ChildChannel = (message.ChildChannel == null ? null : new java.util.ArrayList<>(message.ChildChannel));
        this.VoiceInfo = message.VoiceInfo;
        this.MemberSection = message.MemberSection;
        this.BanId = message.BanId;
        this.BanIP = message.BanIP;
        this.BanMac = message.BanMac;
    }

    public final ChannelAllTab$Builder Info(ChannelTab Info) {
        this.Info = Info;
        return this;
    }

    public final ChannelAllTab$Builder ChildChannel(List<ChannelChildTab> ChildChannel) {
        // A list with a null element is rejected here by checkForNulls, before build() runs.
        this.ChildChannel = checkForNulls(ChildChannel);
        return this;
    }

    public final ChannelAllTab$Builder VoiceInfo(ChannelVoiceTab VoiceInfo) {
        this.VoiceInfo = VoiceInfo;
        return this;
    }

    public final ChannelAllTab$Builder MemberSection(ChannelMemberList MemberSection) {
        this.MemberSection = MemberSection;
        return this;
    }

    public final ChannelAllTab$Builder BanId(ChannelBanIdList BanId) {
        this.BanId = BanId;
        return this;
    }

    public final ChannelAllTab$Builder BanIP(ChannelBanIPList BanIP) {
        this.BanIP = BanIP;
        return this;
    }

    public final ChannelAllTab$Builder BanMac(ChannelBanMacList BanMac) {
        this.BanMac = BanMac;
        return this;
    }

    @Override
    public final ChannelAllTab build() {
        // Throws unless Info, VoiceInfo, MemberSection, BanId, BanIP and BanMac are all set;
        // ChildChannel may be left null.
        checkRequiredFields();
        return new ChannelAllTab(this);
    }
}
