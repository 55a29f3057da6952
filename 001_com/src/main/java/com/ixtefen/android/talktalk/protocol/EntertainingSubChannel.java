/*
 * Immutable protobuf message for one sub-channel entry, built by EntertainingSubChannel$Builder or
 * by the public all-fields constructor. Each public final field carries a @ProtoField tag that
 * Wire reads to encode and decode it, and a null field is left out of the encoded form. Both
 * constructors feed the package-private one that takes the builder plus every value, so field
 * assignment lives in one place. equals and hashCode go through the declared fields in tag order,
 * and the hash is cached in the inherited hashCode field after first use.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import com.squareup.wire.ByteString;

public final class EntertainingSubChannel extends Message {
  private static final long serialVersionUID = 0L;
  /**
   * Proto defaults, one per field: zero for the numbers, false, an empty ByteString or an empty
   * string. The fields themselves stay null when unset, so a reader that wants the default must
   * fall back on these constants.
   */
  public static final Integer DEFAULT_SUBCHANNELID = 0;
  public static final Integer DEFAULT_SINGERID = 0;
  public static final Integer DEFAULT_CCU = 0;
  public static final ByteString DEFAULT_TITLE = ByteString.EMPTY;
  public static final Boolean DEFAULT_VIDEOBROADCASTING = false;
  public static final Long DEFAULT_AVATAR = 0L;
  public static final ByteString DEFAULT_SINGERUSERNAME = ByteString.EMPTY;
  public static final ByteString DEFAULT_SINGERUSERNICKNAME = ByteString.EMPTY;
  public static final Long DEFAULT_SINGERALBUM = 0L;
  public static final Long DEFAULT_STREAMINGALBUM = 0L;
  public static final Integer DEFAULT_SCHEME = 0;
  public static final Integer DEFAULT_MAINCATEID = 0;
  public static final Integer DEFAULT_SUBCATEID = 0;
  public static final String DEFAULT_GAMESTREAMINGTITLE = "";
  public static final Long DEFAULT_GAMEAVATAR = 0L;
  public static final String DEFAULT_TENCENTROOMID = "";
  public static final String DEFAULT_TENCENTGROUPID = "";
  public static final Long DEFAULT_ROOMTYPE = 0L;
  public static final String DEFAULT_AVATARURL = "";
  /**
   * Tag 1 is the only REQUIRED field, which is why the builder's build() checks it. UINT32 values
   * travel in a signed Integer, so a value above 2147483647 shows up negative; for example,
   * 3000000000 reads as -1294967296.
   */
  @ProtoField(tag=1, type=Message.Datatype.UINT32, label=Message.Label.REQUIRED)
  public final Integer SubChannelId;

  @ProtoField(tag=2, type=Message.Datatype.UINT32)
  public final Integer SingerId;

  @ProtoField(tag=3, type=Message.Datatype.UINT32)
  public final Integer CCU;

  @ProtoField(tag=4, type=Message.Datatype.BYTES)
  public final ByteString Title;

  @ProtoField(tag=5, type=Message.Datatype.BOOL)
  public final Boolean VideoBroadcasting;

  /**
   * UINT64 fields likewise sit in a signed Long, so values at or above 2^63 read as negative.
   */
  @ProtoField(tag=6, type=Message.Datatype.UINT64)
  public final Long Avatar;

  /**
   * The username of the singer
   */
  @ProtoField(tag=7, type=Message.Datatype.BYTES)
  public final ByteString SingerUserName;

  /**
   * The singer Nickname
   */
  @ProtoField(tag=8, type=Message.Datatype.BYTES)
  public final ByteString SingerUserNickName;

  @ProtoField(tag=9, type=Message.Datatype.UINT64)
  public final Long SingerAlbum;

  @ProtoField(tag=10, type=Message.Datatype.UINT64)
  public final Long StreamingAlbum;

  /**
   * INT32 rather than UINT32: negative values are allowed here, and under protobuf varint encoding
   * each one takes ten bytes.
   */
  @ProtoField(tag=11, type=Message.Datatype.INT32)
  public final Integer Scheme;

  @ProtoField(tag=12, type=Message.Datatype.INT32)
  public final Integer MainCateId;

  @ProtoField(tag=13, type=Message.Datatype.INT32)
  public final Integer SubCateId;

  /**
   * STRING fields are UTF-8 text on the wire, unlike the BYTES fields above, which keep raw bytes.
   */
  @ProtoField(tag=14, type=Message.Datatype.STRING)
  public final String GameStreamingTitle;

  @ProtoField(tag=15, type=Message.Datatype.UINT64)
  public final Long GameAvatar;

  /**
   * The Id of the tencent room
   */
  @ProtoField(tag=16, type=Message.Datatype.STRING)
  public final String TencentRoomId;

  @ProtoField(tag=17, type=Message.Datatype.STRING)
  public final String TencentGroupId;

  @ProtoField(tag=18, type=Message.Datatype.UINT64)
  public final Long RoomType;

  @ProtoField(tag=19, type=Message.Datatype.STRING)
  public final String AvatarUrl;

  /**
   * Builds the message from values through a fresh empty builder. Unlike build(), this path does
   * not call checkRequiredFields, so a null SubChannelId is accepted here.
   */
  public EntertainingSubChannel(Integer SubChannelId, Integer SingerId, Integer CCU, ByteString Title, Boolean VideoBroadcasting, Long Avatar, ByteString SingerUserName, ByteString SingerUserNickName, Long SingerAlbum, Long StreamingAlbum, Integer Scheme, Integer MainCateId, Integer SubCateId, String GameStreamingTitle, Long GameAvatar, String TencentRoomId, String TencentGroupId, Long RoomType, String AvatarUrl) {
      this(new EntertainingSubChannel$Builder(), SubChannelId, SingerId, CCU, Title, VideoBroadcasting, Avatar, SingerUserName, SingerUserNickName, SingerAlbum, StreamingAlbum, Scheme, MainCateId, SubCateId, GameStreamingTitle, GameAvatar, TencentRoomId, TencentGroupId, RoomType, AvatarUrl);
  }

  /**
   * Every other constructor ends here, and values are stored by reference. A new field has to be
   * added to this parameter list, to both callers, and to equals and hashCode together.
   */
  EntertainingSubChannel(EntertainingSubChannel$Builder builder, Integer SubChannelId, Integer SingerId, Integer CCU, ByteString Title, Boolean VideoBroadcasting, Long Avatar, ByteString SingerUserName, ByteString SingerUserNickName, Long SingerAlbum, Long StreamingAlbum, Integer Scheme, Integer MainCateId, Integer SubCateId, String GameStreamingTitle, Long GameAvatar, String TencentRoomId, String TencentGroupId, Long RoomType, String AvatarUrl) {
      super(builder);
    this.SubChannelId = SubChannelId;
    this.SingerId = SingerId;
    this.CCU = CCU;
    this.Title = Title;
    this.VideoBroadcasting = VideoBroadcasting;
    this.Avatar = Avatar;
    this.SingerUserName = SingerUserName;
    this.SingerUserNickName = SingerUserNickName;
    this.SingerAlbum = SingerAlbum;
    this.StreamingAlbum = StreamingAlbum;
    this.Scheme = Scheme;
    this.MainCateId = MainCateId;
    this.SubCateId = SubCateId;
    this.GameStreamingTitle = GameStreamingTitle;
    this.GameAvatar = GameAvatar;
    this.TencentRoomId = TencentRoomId;
    this.TencentGroupId = TencentGroupId;
    this.RoomType = RoomType;
    this.AvatarUrl = AvatarUrl;
  }

  /**
   * super(builder) lets the base message keep unknown fields carried by the builder.
   */
  EntertainingSubChannel(EntertainingSubChannel$Builder builder) {
      this(builder, builder.SubChannelId, builder.SingerId, builder.CCU, builder.Title, builder.VideoBroadcasting, builder.Avatar, builder.SingerUserName, builder.SingerUserNickName, builder.SingerAlbum, builder.StreamingAlbum, builder.Scheme, builder.MainCateId, builder.SubCateId, builder.GameStreamingTitle, builder.GameAvatar, builder.TencentRoomId, builder.TencentGroupId, builder.RoomType, builder.AvatarUrl);
  }

  /**
   * Two messages are equal when every declared field matches, and Message's two-argument equals
   * helper treats two nulls as equal. Unknown fields kept from the builder take no part in the
   * comparison.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof EntertainingSubChannel)) return false;
    EntertainingSubChannel o = (EntertainingSubChannel)other;
    return equals(SubChannelId, o.SubChannelId)
        && equals(SingerId, o.SingerId)
        && equals(CCU, o.CCU)
        && equals(Title, o.Title)
        && equals(VideoBroadcasting, o.VideoBroadcasting)
        && equals(Avatar, o.Avatar)
        && equals(SingerUserName, o.SingerUserName)
        && equals(SingerUserNickName, o.SingerUserNickName)
        && equals(SingerAlbum, o.SingerAlbum)
        && equals(StreamingAlbum, o.StreamingAlbum)
        && equals(Scheme, o.Scheme)
        && equals(MainCateId, o.MainCateId)
        && equals(SubCateId, o.SubCateId)
        && equals(GameStreamingTitle, o.GameStreamingTitle)
        && equals(GameAvatar, o.GameAvatar)
        && equals(TencentRoomId, o.TencentRoomId)
        && equals(TencentGroupId, o.TencentGroupId)
        && equals(RoomType, o.RoomType)
        && equals(AvatarUrl, o.AvatarUrl);
  }

  /**
   * A stored 0 means the hash is not yet computed, so the work runs once and is written back,
   * though a hash that really comes out as 0 is recomputed on every call. Each step multiplies by
   * 37 and adds the next field's hash, or 0 for null. With only SubChannelId = 2 set, the result
   * is 2 multiplied by 37 eighteen times, wrapping around int. Caching holds up because every
   * field is final.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    if (result == 0) {
      result = SubChannelId != null ? SubChannelId.hashCode() : 0;
      result = result * 37 + (SingerId != null ? SingerId.hashCode() : 0);
      result = result * 37 + (CCU != null ? CCU.hashCode() : 0);
      result = result * 37 + (Title != null ? Title.hashCode() : 0);
      result = result * 37 + (VideoBroadcasting != null ? VideoBroadcasting.hashCode() : 0);
      result = result * 37 + (Avatar != null ? Avatar.hashCode() : 0);
      result = result * 37 + (SingerUserName != null ? SingerUserName.hashCode() : 0);
      result = result * 37 + (SingerUserNickName != null ? SingerUserNickName.hashCode() : 0);
      result = result * 37 + (SingerAlbum != null ? SingerAlbum.hashCode() : 0);
      result = result * 37 + (StreamingAlbum != null ? StreamingAlbum.hashCode() : 0);
      result = result * 37 + (Scheme != null ? Scheme.hashCode() : 0);
      result = result * 37 + (MainCateId != null ? MainCateId.hashCode() : 0);
      result = result * 37 + (SubCateId != null ? SubCateId.hashCode() : 0);
      result = result * 37 + (GameStreamingTitle != null ? GameStreamingTitle.hashCode() : 0);
      result = result * 37 + (GameAvatar != null ? GameAvatar.hashCode() : 0);
      result = result * 37 + (TencentRoomId != null ? TencentRoomId.hashCode() : 0);
      result = result * 37 + (TencentGroupId != null ? TencentGroupId.hashCode() : 0);
      result = result * 37 + (RoomType != null ? RoomType.hashCode() : 0);
      result = result * 37 + (AvatarUrl != null ? AvatarUrl.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
