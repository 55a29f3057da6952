/*
 * Immutable protobuf message describing one channel entry inside a ChannelsReply: TCP, UDP and
 * video UDP endpoints, ids, live state, cover and title text. Each of the twenty final fields
 * carries a @ProtoField tag and wire type that the Wire runtime uses to encode and decode it.
 * Instances come from ChannelsReply$ChannelInfo$Builder.build(), which checks required fields
 * first, or from the public all-argument constructor, which does not. equals and hashCode cover
 * exactly the twenty declared fields, and the hash is cached after first use.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class ChannelsReply$ChannelInfo extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * These are defaults a reader can fall back on for an absent field. The constructors never
   * substitute them, so an unset field stays null in the instance.
   */
  public static final Integer DEFAULT_CHANNELID = 0;
  public static final Integer DEFAULT_TYPE = 0;
  public static final String DEFAULT_TCPIP = "";
  public static final Integer DEFAULT_TCPPORT = 0;
  public static final String DEFAULT_UDPIP = "";
  public static final Integer DEFAULT_UDPPORT = 0;
  public static final String DEFAULT_VIDEOUDPIP = "";
  public static final Integer DEFAULT_VIDEOUDPPORT = 0;
  public static final Integer DEFAULT_SUBCHANNELID = 0;
  public static final Integer DEFAULT_SCHEME = 0;
  public static final Integer DEFAULT_CCU = 0;
  public static final Boolean DEFAULT_ISLIVE = false;
  public static final Long DEFAULT_COVER = 0L;
  public static final String DEFAULT_COVERURL = "";
  public static final Integer DEFAULT_SINGERID = 0;
  public static final String DEFAULT_TITLE = "";
  public static final String DEFAULT_TENCENTGROUPID = "";
  public static final String DEFAULT_TENCENTROOMID = "";
  public static final String DEFAULT_SINGERNAME = "";
  public static final String DEFAULT_TENCENTDATA = "";

  /**
   * Tags 1 to 4 are REQUIRED. Changing a tag number or wire type breaks decoding by any peer that
   * reads the same message.
   */
  @ProtoField(label = Message.Label.REQUIRED, tag = 1, type = Message.Datatype.UINT32)
  public final Integer ChannelId;

  @ProtoField(label = Message.Label.REQUIRED, tag = 2, type = Message.Datatype.INT32)
  public final Integer Type;

  @ProtoField(label = Message.Label.REQUIRED, tag = 3, type = Message.Datatype.STRING)
  public final String TcpIP;

  @ProtoField(label = Message.Label.REQUIRED, tag = 4, type = Message.Datatype.UINT32)
  public final Integer TcpPort;

  /**
   * From tag 5 on, every field is optional and may be null.
   */
  @ProtoField(tag = 5, type = Message.Datatype.STRING)
  public final String UdpIP;

  @ProtoField(tag = 6, type = Message.Datatype.UINT32)
  public final Integer UdpPort;

  @ProtoField(tag = 7, type = Message.Datatype.STRING)
  public final String VideoUdpIP;

  @ProtoField(tag = 8, type = Message.Datatype.UINT32)
  public final Integer VideoUdpPort;

  @ProtoField(tag = 9, type = Message.Datatype.UINT32)
  public final Integer SubChannelId;

  @ProtoField(tag = 10, type = Message.Datatype.UINT32)
  public final Integer Scheme;

  @ProtoField(tag = 11, type = Message.Datatype.UINT32)
  public final Integer CCU;

  @ProtoField(tag = 12, type = Message.Datatype.BOOL)
  public final Boolean IsLive;

  /**
   * UINT64 held in a Long, so values at or above 2^63 read as negative.
   */
  @ProtoField(tag = 13, type = Message.Datatype.UINT64)
  public final Long Cover;

  @ProtoField(tag = 14, type = Message.Datatype.STRING)
  public final String CoverUrl;

  @ProtoField(tag = 15, type = Message.Datatype.UINT32)
  public final Integer SingerId;

  @ProtoField(tag = 16, type = Message.Datatype.STRING)
  public final String Title;

  @ProtoField(tag = 17, type = Message.Datatype.STRING)
  public final String TencentGroupId;

  @ProtoField(tag = 18, type = Message.Datatype.STRING)
  public final String TencentRoomId;

  @ProtoField(tag = 19, type = Message.Datatype.STRING)
  public final String SingerName;

  @ProtoField(tag = 20, type = Message.Datatype.STRING)
  public final String TencentData;

  /**
   * Passes a fresh empty builder and never calls checkRequiredFields. This path can therefore
   * produce an entry whose required fields are null.
   */
  public ChannelsReply$ChannelInfo(Integer ChannelId, Integer Type, String TcpIP, Integer TcpPort, String UdpIP, Integer UdpPort, String VideoUdpIP, Integer VideoUdpPort, Integer SubChannelId, Integer Scheme, Integer CCU, Boolean IsLive, Long Cover, String CoverUrl, Integer SingerId, String Title, String TencentGroupId, String TencentRoomId, String SingerName, String TencentData) {
      this(new ChannelsReply$ChannelInfo$Builder(), ChannelId, Type, TcpIP, TcpPort, UdpIP, UdpPort, VideoUdpIP, VideoUdpPort, SubChannelId, Scheme, CCU, IsLive, Cover, CoverUrl, SingerId, Title, TencentGroupId, TencentRoomId, SingerName, TencentData);
  }

  /**
   * Both construction paths end here. It passes the builder to the base Message, then assigns each
   * field straight from its argument with no null checks or defaults.
   */
  private ChannelsReply$ChannelInfo(ChannelsReply$ChannelInfo$Builder builder, Integer ChannelId, Integer Type, String TcpIP, Integer TcpPort, String UdpIP, Integer UdpPort, String VideoUdpIP, Integer VideoUdpPort, Integer SubChannelId, Integer Scheme, Integer CCU, Boolean IsLive, Long Cover, String CoverUrl, Integer SingerId, String Title, String TencentGroupId, String TencentRoomId, String SingerName, String TencentData) {
      super(builder);
    this.ChannelId = ChannelId;
    this.Type = Type;
    this.TcpIP = TcpIP;
    this.TcpPort = TcpPort;
    this.UdpIP = UdpIP;
    this.UdpPort = UdpPort;
    this.VideoUdpIP = VideoUdpIP;
    this.VideoUdpPort = VideoUdpPort;
    this.SubChannelId = SubChannelId;
    this.Scheme = Scheme;
    this.CCU = CCU;
    this.IsLive = IsLive;
    this.Cover = Cover;
    this.CoverUrl = CoverUrl;
    this.SingerId = SingerId;
    this.Title = Title;
    this.TencentGroupId = TencentGroupId;
    this.TencentRoomId = TencentRoomId;
    this.SingerName = SingerName;
    this.TencentData = TencentData;
  }

  ChannelsReply$ChannelInfo(ChannelsReply$ChannelInfo$Builder builder) {
    // build() reaches this only after checkRequiredFields; it unpacks the builder's fields in
    // declaration order. A field added to the message must also be added here, to the builder, and
    // to equals and hashCode.
    this( builder, builder.ChannelId, builder.Type, builder.TcpIP, builder.TcpPort, builder.UdpIP, builder.UdpPort, builder.VideoUdpIP, builder.VideoUdpPort, builder.SubChannelId, builder.Scheme, builder.CCU, builder.IsLive, builder.Cover, builder.CoverUrl, builder.SingerId, builder.Title, builder.TencentGroupId, builder.TencentRoomId, builder.SingerName, builder.TencentData);
    // super(builder) retains unknown fields from the builder so they survive re-encoding.
  }

  @Override
  public final boolean equals(Object other) {
    // Identity shortcut; the instanceof test that follows also rejects null.
    if (other == this) return true;
    if (!(other instanceof ChannelsReply$ChannelInfo)) return false;
    ChannelsReply$ChannelInfo o = (ChannelsReply$ChannelInfo) other;
    // Message.equals(a, b) is null-safe, so two entries that both leave a field null compare
    // equal. Fields are checked in tag order, and the first mismatch ends the comparison.
    return equals(ChannelId, o.ChannelId)
        && equals(Type, o.Type)
        && equals(TcpIP, o.TcpIP)
        && equals(TcpPort, o.TcpPort)
        && equals(UdpIP, o.UdpIP)
        && equals(UdpPort, o.UdpPort)
        && equals(VideoUdpIP, o.VideoUdpIP)
        && equals(VideoUdpPort, o.VideoUdpPort)
        && equals(SubChannelId, o.SubChannelId)
        && equals(Scheme, o.Scheme)
        && equals(CCU, o.CCU)
        && equals(IsLive, o.IsLive)
        && equals(Cover, o.Cover)
        && equals(CoverUrl, o.CoverUrl)
        && equals(SingerId, o.SingerId)
        && equals(Title, o.Title)
        && equals(TencentGroupId, o.TencentGroupId)
        && equals(TencentRoomId, o.TencentRoomId)
        && equals(SingerName, o.SingerName)
        && equals(TencentData, o.TencentData);
  }

  @Override
  public final int hashCode() {
    // The base class caches the hash in hashCode, where 0 means not yet computed. A hash that
    // really is 0 is therefore recomputed on every call.
    int result = hashCode;
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0;
      // overflow simply wraps. Example: ChannelId 5, Type 1 and all else null gives 5, then 5*37+1
      // = 186, then 186*37 = 6882, and multiplies by 37 again for each remaining null field.
      result = ChannelId != null ? ChannelId.hashCode() : 0;
      result = result * 37 + (Type != null ? Type.hashCode() : 0);
      result = result * 37 + (TcpIP != null ? TcpIP.hashCode() : 0);
      result = result * 37 + (TcpPort != null ? TcpPort.hashCode() : 0);
      result = result * 37 + (UdpIP != null ? UdpIP.hashCode() : 0);
      result = result * 37 + (UdpPort != null ? UdpPort.hashCode() : 0);
      result = result * 37 + (VideoUdpIP != null ? VideoUdpIP.hashCode() : 0);
      result = result * 37 + (VideoUdpPort != null ? VideoUdpPort.hashCode() : 0);
      result = result * 37 + (SubChannelId != null ? SubChannelId.hashCode() : 0);
      result = result * 37 + (Scheme != null ? Scheme.hashCode() : 0);
      result = result * 37 + (CCU != null ? CCU.hashCode() : 0);
      result = result * 37 + (IsLive != null ? IsLive.hashCode() : 0);
      result = result * 37 + (Cover != null ? Cover.hashCode() : 0);
      result = result * 37 + (CoverUrl != null ? CoverUrl.hashCode() : 0);
      result = result * 37 + (SingerId != null ? SingerId.hashCode() : 0);
      result = result * 37 + (Title != null ? Title.hashCode() : 0);
      result = result * 37 + (TencentGroupId != null ? TencentGroupId.hashCode() : 0);
      result = result * 37 + (TencentRoomId != null ? TencentRoomId.hashCode() : 0);
      result = result * 37 + (SingerName != null ? SingerName.hashCode() : 0);
      result = result * 37 + (TencentData != null ? TencentData.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
