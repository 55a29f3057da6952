/*
 * Immutable Wire protobuf message giving the connection endpoints for one channel, keyed by the
 * required ChannelId. It holds TCP, UDP and video UDP addresses and ports, plus a repeated list of
 * ChannelEndPointInfo$SubChannelInfo entries. Messages are made by the public all-fields
 * constructor or by ChannelEndPointInfo$Builder.build(). Both paths meet in the package-private
 * constructor, which stores the scalar fields as given and passes the sub-channel list through
 * immutableCopyOf. equals and hashCode cover all eight fields, including the sub-channel list.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/** 通道连接信息*/
public final class ChannelEndPointInfo extends Message
{

    /**
     * Schema defaults, including an empty list for SubChannels. The constructors do not apply
     * them.
     */
    public static final Integer DEFAULT_CHANNELID = Integer.valueOf(0);
    public static final String DEFAULT_TCPIP = "";
    public static final Integer DEFAULT_TCPPORT = Integer.valueOf(0);
    public static final String DEFAULT_UDPIP = "";
    public static final Integer DEFAULT_UDPPORT = Integer.valueOf(0);
    public static final List<ChannelEndPointInfo$SubChannelInfo> DEFAULT_SUBCHANNELS = Collections.emptyList();
    public static final String DEFAULT_VIDEOUDPIP = "";
    public static final Integer DEFAULT_VIDEOUDPPORT = Integer.valueOf(0);
    private static final long serialVersionUID = 0L;
    /** net.:required uint32 ChannelId = 1;//频道号*/
    @ProtoField(
        tag = 1,
        type = Message.Datatype.UINT32,
        label = Message.Label.REQUIRED
    )
    public final Integer ChannelId;
    /** net.:optional string TcpIP = 2; //频道的端点TCP连接IP*/
    @ProtoField(
        tag = 2,
        type = Message.Datatype.STRING
    )
    public final String TcpIP;
    /** net.:optional uint32 TcpPort = 3; //频道的端点TCP连接端口*/
    @ProtoField(
        tag = 3,
        type = Message.Datatype.UINT32
    )
    public final Integer TcpPort;
    /** net.:optional string UdpIP = 4; //频道的端点UDP连接IP地址*/
    @ProtoField(
        tag = 4,
        type = Message.Datatype.STRING
    )
    public final String UdpIP;
    /** net.:optional uint32 UdpPort = 5; //频道的端点UDP连接端口*/
    @ProtoField(
        tag = 5,
        type = Message.Datatype.UINT32
    )
    public final Integer UdpPort;
    /** net.:repeated ChannelEndPointInfo.SubChannelInfo SubChannels = 6; //频道的子通道*/
    @ProtoField(
        tag = 6,
        label = Message.Label.REPEATED
    )
    public final List<ChannelEndPointInfo$SubChannelInfo> SubChannels;
    /** net.:optional string VideoUdpIP = 7; //视频频道的IP 地址*/
    @ProtoField(
        tag = 7,
        type = Message.Datatype.STRING
    )
    public final String VideoUdpIP;
    /** net.:optional uint32 VideoUdpPort = 8; //视频频道的端口*/
    @ProtoField(
        tag = 8,
        type = Message.Datatype.UINT32
    )
    public final Integer VideoUdpPort;

    /**
     * Public all-fields constructor with the arguments in tag order. It supplies a fresh builder
     * and skips the required-field check, so a null channelid is stored as given.
     */
    public ChannelEndPointInfo(Integer channelid, String tcpip, Integer tcpport, String udpip, Integer udpport, List<ChannelEndPointInfo$SubChannelInfo> subChannels, String videoUdpIp, Integer videoUdpPort) {
        this(new ChannelEndPointInfo$Builder(), channelid, tcpip, tcpport, udpip, udpport, subChannels, videoUdpIp, videoUdpPort);
    }

    /**
     * Shared constructor. IP strings and ports are stored unchecked, so a malformed address or an
     * out-of-range port passes through unchanged; the uint32 ports sit in signed Integers.
     */
    ChannelEndPointInfo(ChannelEndPointInfo$Builder builder, Integer channelid, String tcpip, Integer tcpport, String udpip, Integer udpport, List<ChannelEndPointInfo$SubChannelInfo> subChannels, String videoUdpIp, Integer videoUdpPort) {
        super(builder);
        ChannelId = channelid;
        TcpIP = tcpip;
        TcpPort = tcpport;
        UdpIP = udpip;
        UdpPort = udpport;
        // SubChannels is the only field not stored exactly as passed; it goes through the
        // inherited immutableCopyOf instead.
        SubChannels = immutableCopyOf(subChannels);
        VideoUdpIP = videoUdpIp;
        VideoUdpPort = videoUdpPort;
    }

    /**
     * Builder path; super(builder) runs after the field copy so the message can also take what the
     * builder holds beyond the declared fields.
     */
    ChannelEndPointInfo(ChannelEndPointInfo$Builder builder) {
        this(builder, builder.ChannelId, builder.TcpIP, builder.TcpPort, builder.UdpIP, builder.UdpPort, builder.SubChannels, builder.VideoUdpIP, builder.VideoUdpPort);
    }

    @Override
    public final boolean equals(Object obj)
    {
        boolean flag1 = true;
        boolean flag;
        if(obj == this)
        {
            flag = flag1;
        } else
        if(!(obj instanceof ChannelEndPointInfo))
        {
            flag = false;
        } else
        {
            ChannelEndPointInfo channelEndPointInfo = (ChannelEndPointInfo)obj;
            // Compares the eight fields in tag order through the inherited equals helpers and
            // stops at the first mismatch. For the list, each SubChannelInfo is compared with its
            // own equals.
            if(equals(ChannelId, channelEndPointInfo.ChannelId) && equals(TcpIP, channelEndPointInfo.TcpIP) && equals(TcpPort, channelEndPointInfo.TcpPort) && equals(UdpIP, channelEndPointInfo.UdpIP) && equals(UdpPort, channelEndPointInfo.UdpPort) && equals(SubChannels, channelEndPointInfo.SubChannels) && equals(VideoUdpIP, channelEndPointInfo.VideoUdpIP) && equals(VideoUdpPort, channelEndPointInfo.VideoUdpPort))
                return flag1;
            flag = false;
        }
        return flag;
    }

    // 结果缓存在 hashCode 字段中
    @Override
    public final int hashCode()
    {
        // Reads the value cached in the hashCode field inherited from Message; 0 means it has not
        // been computed yet.
        int result = hashCode;
        if(result == 0)
        {
            int channelIdHash;
            int tcpIpHash;
            int tcpPortHash;
            int udpIpHash;
            int udpPortHash;
            int subChannelsHash;
            int videoUdpIpHash;
            int videoUdpPortHash;
            int acc;
            if(ChannelId != null)
                channelIdHash = ChannelId.hashCode();
            else
                channelIdHash = 0;
            acc = channelIdHash * 37;
            if(TcpIP != null)
                tcpIpHash = TcpIP.hashCode();
            else
                tcpIpHash = 0;
            acc = (acc + tcpIpHash) * 37;
            if(TcpPort != null)
                tcpPortHash = TcpPort.hashCode();
            else
                tcpPortHash = 0;
            acc = (acc + tcpPortHash) * 37;
            if(UdpIP != null)
                udpIpHash = UdpIP.hashCode();
            else
                udpIpHash = 0;
            acc = (acc + udpIpHash) * 37;
            if(UdpPort != null)
                udpPortHash = UdpPort.hashCode();
            else
                udpPortHash = 0;
            acc = (acc + udpPortHash) * 37;
            // A null list contributes 1, which is the hash every empty List has under the List
            // contract, so a null and an empty SubChannels hash the same. Worked example: with
            // every field null, the fold gives (0+1)*37=37, then 37*37=1369, then 1369+0, so the
            // message hashes to 1369.
            if(SubChannels != null)
                subChannelsHash = SubChannels.hashCode();
            else
                subChannelsHash = 1;
            acc = (acc + subChannelsHash) * 37;
            if(VideoUdpIP != null)
                videoUdpIpHash = VideoUdpIP.hashCode();
            else
                videoUdpIpHash = 0;
            acc = (acc + videoUdpIpHash) * 37;
            if(VideoUdpPort != null)
                videoUdpPortHash = VideoUdpPort.hashCode();
            else
                videoUdpPortHash = 0;
            result = videoUdpPortHash + acc;
            // The cached value cannot go stale, because the fields are final and each
            // SubChannelInfo caches its own hash the same way.
            hashCode = result;
        }
        return result;
    }

}
