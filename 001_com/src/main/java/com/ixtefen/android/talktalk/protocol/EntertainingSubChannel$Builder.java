/*
 * Collects the nineteen field values of an EntertainingSubChannel one at a time, and build() turns
 * them into an immutable message. Each setter stores its argument as given and returns the same
 * builder, so calls can be chained, and nothing is checked until build(). The copy constructor
 * seeds every field from an existing message, so a caller can change a few fields and build a new
 * message while the original stays as it was.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;

import com.squareup.wire.ByteString;

public final class EntertainingSubChannel$Builder extends Message.Builder<EntertainingSubChannel> {
  /**
   * Public and mutable; null means the field is unset, and build() rejects a null SubChannelId
   * because the message marks that field REQUIRED.
   */
  public Integer SubChannelId;
  public Integer SingerId;
  public Integer CCU;
  /**
   * Title, SingerUserName and SingerUserNickName hold raw bytes in a ByteString with no charset
   * applied, while the String fields below carry protobuf text.
   */
  public ByteString Title;
  public Boolean VideoBroadcasting;
  public Long Avatar;
  public ByteString SingerUserName;
  public ByteString SingerUserNickName;
  public Long SingerAlbum;
  public Long StreamingAlbum;
  public Integer Scheme;
  public Integer MainCateId;
  public Integer SubCateId;
  public String GameStreamingTitle;
  public Long GameAvatar;
  public String TencentRoomId;
  public String TencentGroupId;
  public Long RoomType;
  public String AvatarUrl;

  /**
   * Every field starts null, so build() fails until SubChannelId has been set.
   */
  public EntertainingSubChannel$Builder() {
  }

  /**
   * super(message) runs before the null check; with a null message every field here stays null,
   * the same as with the empty builder.
   */
  public EntertainingSubChannel$Builder(EntertainingSubChannel message) {
    super(message);
    if (message == null) return;
    // Fields are copied by reference, which is enough because Integer, Long, Boolean, String and
    // ByteString values are not changed after creation.
    this.SubChannelId = message.SubChannelId;
    this.SingerId = message.SingerId;
    this.CCU = message.CCU;
    this.Title = message.Title;
    this.VideoBroadcasting = message.VideoBroadcasting;
    this.Avatar = message.Avatar;
    this.SingerUserName = message.SingerUserName;
    this.SingerUserNickName = message.SingerUserNickName;
    this.SingerAlbum = message.SingerAlbum;
    this.StreamingAlbum = message.StreamingAlbum;
    this.Scheme = message.Scheme;
    this.MainCateId = message.MainCateId;
    this.SubCateId = message.SubCateId;
    this.GameStreamingTitle = message.GameStreamingTitle;
    this.GameAvatar = message.GameAvatar;
    this.TencentRoomId = message.TencentRoomId;
    this.TencentGroupId = message.TencentGroupId;
    this.RoomType = message.RoomType;
    this.AvatarUrl = message.AvatarUrl;
  }

  /**
   * Passing null clears the field again. The same holds for every setter below, and no setter
   * validates its value.
   */
  public final EntertainingSubChannel$Builder SubChannelId(Integer SubChannelId) {
    this.SubChannelId = SubChannelId;
    return this;
  }

  public final EntertainingSubChannel$Builder SingerId(Integer SingerId) {
    this.SingerId = SingerId;
    return this;
  }

  public final EntertainingSubChannel$Builder CCU(Integer CCU) {
    this.CCU = CCU;
    return this;
  }

  public final EntertainingSubChannel$Builder Title(ByteString Title) {
    this.Title = Title;
    return this;
  }

  public final EntertainingSubChannel$Builder VideoBroadcasting(Boolean VideoBroadcasting) {
    this.VideoBroadcasting = VideoBroadcasting;
    return this;
  }

  public final EntertainingSubChannel$Builder Avatar(Long Avatar) {
    this.Avatar = Avatar;
    return this;
  }

  /**
   * The username of the singer
   */
  public final EntertainingSubChannel$Builder SingerUserName(ByteString SingerUserName) {
    this.SingerUserName = SingerUserName;
    return this;
  }

  /**
   * The singer Nickname
   */
  public final EntertainingSubChannel$Builder SingerUserNickName(ByteString SingerUserNickName) {
    this.SingerUserNickName = SingerUserNickName;
    return this;
  }

  public final EntertainingSubChannel$Builder SingerAlbum(Long SingerAlbum) {
    this.SingerAlbum = SingerAlbum;
    return this;
  }

  public final EntertainingSubChannel$Builder StreamingAlbum(Long StreamingAlbum) {
    this.StreamingAlbum = StreamingAlbum;
    return this;
  }

  public final EntertainingSubChannel$Builder Scheme(Integer Scheme) {
    this.Scheme = Scheme;
    return this;
  }

  public final EntertainingSubChannel$Builder MainCateId(Integer MainCateId) {
    this.MainCateId = MainCateId;
    return this;
  }

  public final EntertainingSubChannel$Builder SubCateId(Integer SubCateId) {
    this.SubCateId = SubCateId;
    return this;
  }

  public final EntertainingSubChannel$Builder GameStreamingTitle(String GameStreamingTitle) {
    this.GameStreamingTitle = GameStreamingTitle;
    return this;
  }

  public final EntertainingSubChannel$Builder GameAvatar(Long GameAvatar) {
    this.GameAvatar = GameAvatar;
    return this;
  }

  /**
   * The Id of the tencent room
   */
  public final EntertainingSubChannel$Builder TencentRoomId(String TencentRoomId) {
    this.TencentRoomId = TencentRoomId;
    return this;
  }

  public final EntertainingSubChannel$Builder TencentGroupId(String TencentGroupId) {
    this.TencentGroupId = TencentGroupId;
    return this;
  }

  public final EntertainingSubChannel$Builder RoomType(Long RoomType) {
    this.RoomType = RoomType;
    return this;
  }

  public final EntertainingSubChannel$Builder AvatarUrl(String AvatarUrl) {
    this.AvatarUrl = AvatarUrl;
    return this;
  }

  /**
   * checkRequiredFields() runs first, so a builder whose SubChannelId is null throws instead of
   * producing a message. All other fields may stay null.
   */
  @Override
  public EntertainingSubChannel build() {
    checkRequiredFields();
    return new EntertainingSubChannel(this);
  }
}
