/*
 * Holds the fields of one channel entry while it is being built; each chained setter stores one
 * value and returns the builder. build() checks the four fields the message marks REQUIRED
 * (ChannelId, Type, TcpIP, TcpPort) and passes the builder to the ChannelsReply$ChannelInfo
 * constructor, which reads every field back out. The copy constructor seeds a builder from an
 * existing entry. That lets a changed copy be made without touching the original, whose fields are
 * final.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

public final class ChannelsReply$ChannelInfo$Builder extends Message.Builder<ChannelsReply$ChannelInfo> {

  /**
   * Unsigned 32-bit on the wire, so ids above Integer.MAX_VALUE arrive here as negative ints.
   */
  public Integer ChannelId;

  public Integer Type;

  public String TcpIP;

  public Integer TcpPort;

  public String UdpIP;

  public Integer UdpPort;

  public String VideoUdpIP;

  public Integer VideoUdpPort;

  public Integer SubChannelId;

  public Integer Scheme;

  public Integer CCU;

  public Boolean IsLive;

  /**
   * Unsigned 64-bit on the wire, so values above Long.MAX_VALUE arrive here as negative longs.
   */
  public Long Cover;

  public String CoverUrl;

  public Integer SingerId;

  public String Title;

  public String TencentGroupId;

  public String TencentRoomId;

  public String SingerName;

  public String TencentData;

  public ChannelsReply$ChannelInfo$Builder() {
  }

  public ChannelsReply$ChannelInfo$Builder(ChannelsReply$ChannelInfo message) {
    super(message);
    // Copying a null source leaves every field null, the same as the no-argument constructor.
    if (message == null) return;
    // These are plain reference copies. Each value is an immutable boxed number, Boolean or
    // String, so sharing it with the source entry cannot change either side.
    this.ChannelId = message.ChannelId;
    this.Type = message.Type;
    this.TcpIP = message.TcpIP;
    this.TcpPort = message.TcpPort;
    this.UdpIP = message.UdpIP;
    this.UdpPort = message.UdpPort;
    this.VideoUdpIP = message.VideoUdpIP;
    this.VideoUdpPort = message.VideoUdpPort;
    this.SubChannelId = message.SubChannelId;
    this.Scheme = message.Scheme;
    this.CCU = message.CCU;
    this.IsLive = message.IsLive;
    this.Cover = message.Cover;
    this.CoverUrl = message.CoverUrl;
    this.SingerId = message.SingerId;
    this.Title = message.Title;
    this.TencentGroupId = message.TencentGroupId;
    this.TencentRoomId = message.TencentRoomId;
    this.SingerName = message.SingerName;
    this.TencentData = message.TencentData;
  }

  public final ChannelsReply$ChannelInfo$Builder ChannelId(Integer ChannelId) {
    this.ChannelId = ChannelId;
    return this;
  }

  public final ChannelsReply$ChannelInfo$Builder Type(Integer Type) {
    this.Type = Type;
    return this;
  }

  public final ChannelsReply$ChannelInfo$Builder TcpIP(String TcpIP) {
    this.TcpIP = TcpIP;
    return this;
  }

  public final ChannelsReply$ChannelInfo$Builder TcpPort(Integer TcpPort) {
    this.TcpPort = TcpPort;
    return this;
  }

  public final ChannelsReply$ChannelInfo$Builder UdpIP(String UdpIP) {
    this.UdpIP = UdpIP;
    return this;
  }

  public final ChannelsReply$ChannelInfo$Builder UdpPort(Integer UdpPort) {
    this.UdpPort = UdpPort;
    return this;
  }

  public final ChannelsReply$ChannelInfo$Builder VideoUdpIP(String VideoUdpIP) {
    this.VideoUdpIP = VideoUdpIP;
    return this;
  }

  public final ChannelsReply$ChannelInfo$Builder VideoUdpPort(Integer VideoUdpPort) {
    this.VideoUdpPort = VideoUdpPort;
    return this;
  }

  public final ChannelsReply$ChannelInfo$Builder SubChannelId(Integer SubChannelId) {
    this.SubChannelId = SubChannelId;
    return this;
  }

  public final ChannelsReply$ChannelInfo$Builder Scheme(Integer Scheme) {
    this.Scheme = Scheme;
    return this;
  }

  public final ChannelsReply$ChannelInfo$Builder CCU(Integer CCU) {
    this.CCU = CCU;
    return this;
  }

  public final ChannelsReply$ChannelInfo$Builder IsLive(Boolean IsLive) {
    this.IsLive = IsLive;
    return this;
  }

  public final ChannelsReply$ChannelInfo$Builder Cover(Long Cover) {
    this.Cover = Cover;
    return this;
  }

  public final ChannelsReply$ChannelInfo$Builder CoverUrl(String CoverUrl) {
    this.CoverUrl = CoverUrl;
    return this;
  }

  public final ChannelsReply$ChannelInfo$Builder SingerId(Integer SingerId) {
    this.SingerId = SingerId;
    return this;
  }

  public final ChannelsReply$ChannelInfo$Builder Title(String Title) {
    this.Title = Title;
    return this;
  }

  public final ChannelsReply$ChannelInfo$Builder TencentGroupId(String TencentGroupId) {
    this.TencentGroupId = TencentGroupId;
    return this;
  }

  public final ChannelsReply$ChannelInfo$Builder TencentRoomId(String TencentRoomId) {
    this.TencentRoomId = TencentRoomId;
    return this;
  }

  public final ChannelsReply$ChannelInfo$Builder SingerName(String SingerName) {
    this.SingerName = SingerName;
    return this;
  }

  public final ChannelsReply$ChannelInfo$Builder TencentData(String TencentData) {
    this.TencentData = TencentData;
    return this;
  }

  @Override
  public final ChannelsReply$ChannelInfo build() {
    // Throws while any of ChannelId, Type, TcpIP or TcpPort is null. The optional fields may stay
    // null, and that null is carried into the built message.
    checkRequiredFields();
    return new ChannelsReply$ChannelInfo(this);
  }
}
