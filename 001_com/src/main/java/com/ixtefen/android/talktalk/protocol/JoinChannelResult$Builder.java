/*
 * Gathers the fields of a JoinChannelResult in public mutable fields and produces the immutable
 * message with build(). Callers either start empty or copy an existing result to change a few
 * fields and rebuild. Setters only store values. build() is the single point that checks
 * ChannelId, JoinSubChannelResult and UdpToken, the fields JoinChannelResult labels REQUIRED.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class JoinChannelResult$Builder extends Message.Builder<JoinChannelResult> {

    public Integer ChannelId;
    /**
     * Nested message fields are held by reference, so the copy constructor shares the same objects
     * with the source message.
     */
    public JoinSubChannelResult JoinSubChannelResult;
    public ChannelVoiceInfo VoiceInfo;
    public String UdpToken;
    public SubChannelAdminList SubChannels;
    public Integer Cookie;
    public Integer IP;
    public Integer Port;
    public Integer videoCastServIp;
    public Integer videoCastServPort;
    public Integer FlowersInSeconds;
    public JoinChannelResult$ChannelAccessMark channelAccess;
    public Integer FlowersInterval;

    public JoinChannelResult$Builder() {
        super();
    }

    public JoinChannelResult$Builder(JoinChannelResult message) {
        super(message);
        // A null message leaves every field null, the same state as after the no-argument
        // constructor.
        if (message == null) return;
        ChannelId = message.ChannelId;
        JoinSubChannelResult = message.JoinSubChannelResult;
        VoiceInfo = message.VoiceInfo;
        UdpToken = message.UdpToken;
        SubChannels = message.SubChannels;
        Cookie = message.Cookie;
        IP = message.IP;
        Port = message.Port;
        videoCastServIp = message.videoCastServIp;
        videoCastServPort = message.videoCastServPort;
        FlowersInSeconds = message.FlowersInSeconds;
        channelAccess = message.channelAccess;
        FlowersInterval = message.FlowersInterval;
    }


    /**
     * Every setter stores its argument unchanged, null included, and returns this for chaining; no
     * value is validated here.
     */
    public final JoinChannelResult$Builder ChannelId(Integer ChannelId) {
        this.ChannelId = ChannelId;
        return this;
    }

    public final JoinChannelResult$Builder JoinSubChannelResult(JoinSubChannelResult JoinSubChannelResult) {
        this.JoinSubChannelResult = JoinSubChannelResult;
        return this;
    }

    public final JoinChannelResult$Builder VoiceInfo(ChannelVoiceInfo VoiceInfo) {
        this.VoiceInfo = VoiceInfo;
        return this;
    }

    public final JoinChannelResult$Builder UdpToken(String UdpToken) {
        this.UdpToken = UdpToken;
        return this;
    }

    public final JoinChannelResult$Builder SubChannels(SubChannelAdminList SubChannels) {
        this.SubChannels = SubChannels;
        return this;
    }

    public final JoinChannelResult$Builder Cookie(Integer Cookie) {
        this.Cookie = Cookie;
        return this;
    }

    public final JoinChannelResult$Builder IP(Integer IP) {
        this.IP = IP;
        return this;
    }

    public final JoinChannelResult$Builder Port(Integer Port) {
        this.Port = Port;
        return this;
    }

    public final JoinChannelResult$Builder videoCastServIp(Integer videoCastServIp) {
        this.videoCastServIp = videoCastServIp;
        return this;
    }

    public final JoinChannelResult$Builder videoCastServPort(Integer videoCastServPort) {
        this.videoCastServPort = videoCastServPort;
        return this;
    }

    public final JoinChannelResult$Builder FlowersInSeconds(Integer FlowersInSeconds) {
        this.FlowersInSeconds = FlowersInSeconds;
        return this;
    }

    /**
     * Takes the enum constant itself rather than its number; the wire number comes from getValue()
     * on the constant.
     */
    public final JoinChannelResult$Builder channelAccess(JoinChannelResult$ChannelAccessMark channelAccess) {
        this.channelAccess = channelAccess;
        return this;
    }

    public final JoinChannelResult$Builder FlowersInterval(Integer FlowersInterval) {
        this.FlowersInterval = FlowersInterval;
        return this;
    }

    @Override
    public final JoinChannelResult build() {
        // Fails if ChannelId, JoinSubChannelResult or UdpToken is still null; the optional fields
        // may stay null.
        checkRequiredFields();
        return new JoinChannelResult(this);
    }
}
