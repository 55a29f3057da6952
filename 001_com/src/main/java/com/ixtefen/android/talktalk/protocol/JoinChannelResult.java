/*
 * Represents one immutable result message mapped to protobuf tags for the Wire runtime. It carries
 * the channel id, nested sub-channel, voice and admin-list messages, a UDP token and several
 * unsigned numeric fields. It is built either through JoinChannelResult$Builder, whose build()
 * enforces the REQUIRED tags, or through the public constructor, which skips that check. equals
 * and hashCode compare and combine the thirteen declared fields, and the hash is cached in the
 * inherited hashCode field after its first computation.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class JoinChannelResult extends Message {

    private static final long serialVersionUID = 0L;

    /**
     * Defaults describe absent fields but are never applied by the constructors, so an absent
     * optional field reads as null. DEFAULT_CHANNELACCESS is UNKNOWN_ERROR, the enum's value 0.
     */
    public static final Integer DEFAULT_CHANNELID = 0;
    public static final Integer DEFAULT_COOKIE = 0;
    public static final Integer DEFAULT_IP = 0;
    public static final Integer DEFAULT_PORT = 0;
    public static final Integer DEFAULT_VIDEOCASTSERVIP = 0;
    public static final Integer DEFAULT_VIDEOCASTSERVPORT = 0;
    public static final Integer DEFAULT_FLOWERSINSECONDS = 0;
    public static final JoinChannelResult$ChannelAccessMark DEFAULT_CHANNELACCESS = JoinChannelResult$ChannelAccessMark.UNKNOWN_ERROR;
    public static final String DEFAULT_UDPTOKEN = "";
    public static final Integer DEFAULT_FLOWERSINTERVAL = 0;

    @ProtoField(tag = 1, type = Message.Datatype.INT32, label = Message.Label.REQUIRED)
    public final Integer ChannelId;

    /**
     * With no type given, the datatype follows the field's class, a nested message. Tag 3 is not
     * used here; tags, not field order, identify fields on the wire.
     */
    @ProtoField(tag = 2, label = Message.Label.REQUIRED)
    public final JoinSubChannelResult JoinSubChannelResult;

    @ProtoField(tag = 4)
    public final ChannelVoiceInfo VoiceInfo;

    @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
    public final String UdpToken;

    @ProtoField(tag = 6)
    public final SubChannelAdminList SubChannels;

    @ProtoField(tag = 7, type = Message.Datatype.UINT32)
    public final Integer Cookie;

    /**
     * IP, Port and the video cast server fields are UINT32 held in a signed Integer, so 4294967295
     * reads as -1; Integer.toUnsignedLong recovers the unsigned value.
     */
    @ProtoField(tag = 8, type = Message.Datatype.UINT32)
    public final Integer IP;

    @ProtoField(tag = 9, type = Message.Datatype.UINT32)
    public final Integer Port;

    @ProtoField(tag = 10, type = Message.Datatype.UINT32)
    public final Integer videoCastServIp;

    @ProtoField(tag = 11, type = Message.Datatype.UINT32)
    public final Integer videoCastServPort;

    @ProtoField(tag = 12, type = Message.Datatype.UINT32)
    public final Integer FlowersInSeconds;

    @ProtoField(tag = 13, type = Message.Datatype.ENUM)
    public final JoinChannelResult$ChannelAccessMark channelAccess;

    @ProtoField(tag = 14, type = Message.Datatype.UINT32)
    public final Integer FlowersInterval;

    public JoinChannelResult(Integer ChannelId, com.ixtefen.android.talktalk.protocol.JoinSubChannelResult JoinSubChannelResult, ChannelVoiceInfo VoiceInfo, String UdpToken, SubChannelAdminList SubChannels, Integer Cookie, Integer IP, Integer Port, Integer videoCastServIp, Integer videoCastServPort, Integer FlowersInSeconds, JoinChannelResult$ChannelAccessMark channelAccess, Integer FlowersInterval) {
        // Passes an empty builder only for the superclass; required fields are not checked on this
        // path and may be null.
        this(new JoinChannelResult$Builder(), ChannelId, JoinSubChannelResult, VoiceInfo, UdpToken, SubChannels, Cookie, IP, Port, videoCastServIp, videoCastServPort, FlowersInSeconds, channelAccess, FlowersInterval);
    }

    private JoinChannelResult(JoinChannelResult$Builder builder, Integer ChannelId, com.ixtefen.android.talktalk.protocol.JoinSubChannelResult JoinSubChannelResult, ChannelVoiceInfo VoiceInfo, String UdpToken, SubChannelAdminList SubChannels, Integer Cookie, Integer IP, Integer Port, Integer videoCastServIp, Integer videoCastServPort, Integer FlowersInSeconds, JoinChannelResult$ChannelAccessMark channelAccess, Integer FlowersInterval) {
        super(builder);
        this.ChannelId = ChannelId;
        this.JoinSubChannelResult = JoinSubChannelResult;
        this.VoiceInfo = VoiceInfo;
        this.UdpToken = UdpToken;
        this.SubChannels = SubChannels;
        this.Cookie = Cookie;
        this.IP = IP;
        this.Port = Port;
        this.videoCastServIp = videoCastServIp;
        this.videoCastServPort = videoCastServPort;
        this.FlowersInSeconds = FlowersInSeconds;
        this.channelAccess = channelAccess;
        this.FlowersInterval = FlowersInterval;
    }

    JoinChannelResult(JoinChannelResult$Builder builder) {
        // Reached from JoinChannelResult$Builder.build() once required fields are checked; nested
        // messages are stored by reference.
        this(builder, builder.ChannelId, builder.JoinSubChannelResult, builder.VoiceInfo, builder.UdpToken, builder.SubChannels, builder.Cookie, builder.IP, builder.Port, builder.videoCastServIp, builder.videoCastServPort, builder.FlowersInSeconds, builder.channelAccess, builder.FlowersInterval);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof JoinChannelResult)) return false;
        JoinChannelResult o = (JoinChannelResult) obj;
        // Compares the thirteen declared fields in tag order, with nested messages compared
        // through their own equals.
        return equals(ChannelId, o.ChannelId)
                && equals(JoinSubChannelResult, o.JoinSubChannelResult)
                && equals(VoiceInfo, o.VoiceInfo)
                && equals(UdpToken, o.UdpToken)
                && equals(SubChannels, o.SubChannels)
                && equals(Cookie, o.Cookie)
                && equals(IP, o.IP)
                && equals(Port, o.Port)
                && equals(videoCastServIp, o.videoCastServIp)
                && equals(videoCastServPort, o.videoCastServPort)
                && equals(FlowersInSeconds, o.FlowersInSeconds)
                && equals(channelAccess, o.channelAccess)
                && equals(FlowersInterval, o.FlowersInterval);
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 means the hash is not yet computed, so a hash that really is 0 is
        // recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            // Combines the fields as result*37+fieldHash in tag order, with null counting as 0 and
            // overflow wrapping. With only ChannelId=3 set, the value runs 3, 111, 4107 and so on
            // through all thirteen fields; nested messages contribute their own hashCode.
            result = ChannelId != null ? ChannelId.hashCode() : 0;
            result = result * 37 + (JoinSubChannelResult != null ? JoinSubChannelResult.hashCode() : 0);
            result = result * 37 + (VoiceInfo != null ? VoiceInfo.hashCode() : 0);
            result = result * 37 + (UdpToken != null ? UdpToken.hashCode() : 0);
            result = result * 37 + (SubChannels != null ? SubChannels.hashCode() : 0);
            result = result * 37 + (Cookie != null ? Cookie.hashCode() : 0);
            result = result * 37 + (IP != null ? IP.hashCode() : 0);
            result = result * 37 + (Port != null ? Port.hashCode() : 0);
            result = result * 37 + (videoCastServIp != null ? videoCastServIp.hashCode() : 0);
            result = result * 37 + (videoCastServPort != null ? videoCastServPort.hashCode() : 0);
            result = result * 37 + (FlowersInSeconds != null ? FlowersInSeconds.hashCode() : 0);
            result = result * 37 + (channelAccess != null ? channelAccess.hashCode() : 0);
            result = result * 37 + (FlowersInterval != null ? FlowersInterval.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
