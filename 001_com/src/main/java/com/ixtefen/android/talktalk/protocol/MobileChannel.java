/*
 * Immutable protocol message describing a channel: two ids, a title, an icon number, a region and
 * an avatar address, each bound to a protobuf tag and wire type by @ProtoField. Instances come
 * either from the public constructor, which attaches an empty builder, or from
 * MobileChannel$Builder.build(), which checks required fields first. equals and hashCode compare
 * and combine all six fields in tag order. The hash is cached in the inherited hashCode field.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MobileChannel extends Message {

  /**
   * The constructors here never assign these DEFAULT_ values; an unset field stays null.
   */
  public static final Integer DEFAULT_CHANNELID = 0;
  public static final Integer DEFAULT_SUBCHANNELID = 0;
  public static final String DEFAULT_TITLE = "";
  public static final Long DEFAULT_ICON = 0L;
  public static final String DEFAULT_REGION = "";
  public static final String DEFAULT_AVATAR_URL = "";
  private static final long serialVersionUID = 0L;

  /**
   * A UINT32 from the wire is held in an Integer, so values above 2147483647 appear negative here;
   * icon's UINT64 in a Long behaves the same way.
   */
  @ProtoField(tag = 1, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer channelid;


  @ProtoField(tag = 2, type = Message.Datatype.UINT32, label = Message.Label.REQUIRED)
  public final Integer subchannelid;


  @ProtoField(tag = 3, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String title;


  @ProtoField(tag = 4, type = Message.Datatype.UINT64, label = Message.Label.REQUIRED)
  public final Long icon;


  @ProtoField(tag = 5, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String region;


  @ProtoField(tag = 6, type = Message.Datatype.STRING, label = Message.Label.REQUIRED)
  public final String avatar_url;

  /**
   * Skips checkRequiredFields, so null arguments are stored as given even though every field is
   * REQUIRED.
   */
  public MobileChannel(Integer channelid, Integer subchannelid, String title, Long icon,
      String region, String avatar_url) {
      this(new MobileChannel$Builder(), channelid, subchannelid, title, icon, region, avatar_url);
  }

  MobileChannel(MobileChannel$Builder builder, Integer channelid, Integer subchannelid, String title, Long icon,
      String region, String avatar_url) {
      super(builder);
    this.channelid = channelid;
    this.subchannelid = subchannelid;
    this.title = title;
    this.icon = icon;
    this.region = region;
    this.avatar_url = avatar_url;
  }

  /**
   * super(builder) keeps the builder's unknown fields so they survive re-serialization.
   */
  MobileChannel(MobileChannel$Builder builder) {
      this(builder, builder.channelid,
        builder.subchannelid,
        builder.title,
        builder.icon,
        builder.region,
        builder.avatar_url);
  }

  @Override public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof MobileChannel)) return false;
    MobileChannel o = (MobileChannel) other;
    return equals(channelid, o.channelid)
        && equals(subchannelid, o.subchannelid)
        && equals(title, o.title)
        && equals(icon, o.icon)
        && equals(region, o.region)
        && equals(avatar_url, o.avatar_url);
  }

  @Override public final int hashCode() {
    int result = hashCode;
    // Zero doubles as the "not yet computed" marker, so a message whose hash really is 0
    // recomputes it on every call.
    if (result == 0) {
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. For
      // example, channelid 1 with everything else null gives 1, 37, 1369, 50653, 1874161, then
      // 69343957.
      result = channelid != null ? channelid.hashCode() : 0;
      result = result * 37 + (subchannelid != null ? subchannelid.hashCode() : 0);
      result = result * 37 + (title != null ? title.hashCode() : 0);
      result = result * 37 + (icon != null ? icon.hashCode() : 0);
      result = result * 37 + (region != null ? region.hashCode() : 0);
      result = result * 37 + (avatar_url != null ? avatar_url.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }
}
