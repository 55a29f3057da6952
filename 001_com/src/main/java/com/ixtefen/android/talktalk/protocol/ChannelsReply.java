/*
 * Immutable protobuf reply carrying one page of channel entries plus paging and status fields. The
 * list is repeated tag 1 of ChannelsReply$ChannelInfo messages, and only Type (tag 5) is required.
 * ChannelsReply$Builder.build() checks that requirement and calls the package-private constructor,
 * while the public constructor skips the check. Both paths end in the private constructor, which
 * fixes the field values that equals and hashCode then read.
 */
package com.ixtefen.android.talktalk.protocol;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ChannelsReply extends Message {

  private static final long serialVersionUID = 0L;

  /**
   * Shared empty list from Collections.emptyList(), which cannot be modified.
   */
  public static final List<ChannelsReply$ChannelInfo> DEFAULT_CHANNELS = Collections.emptyList();
  public static final Integer DEFAULT_CURSOR = 0;
  public static final Integer DEFAULT_PAGESIZE = 0;
  public static final Integer DEFAULT_ERRORNO = 0;
  public static final Integer DEFAULT_TYPE = 0;

  @ProtoField(label = Message.Label.REPEATED, tag = 1)
  public final List<ChannelsReply$ChannelInfo> channels;

  @ProtoField(tag = 2, type = Message.Datatype.INT32)
  public final Integer Cursor;

  @ProtoField(tag = 3, type = Message.Datatype.INT32)
  public final Integer PageSize;

  @ProtoField(tag = 4, type = Message.Datatype.UINT32)
  public final Integer ErrorNo;

  @ProtoField(label = Message.Label.REQUIRED, tag = 5, type = Message.Datatype.UINT32)
  public final Integer Type;

  public ChannelsReply(List<ChannelsReply$ChannelInfo> channels, Integer Cursor, Integer PageSize, Integer ErrorNo, Integer Type) {
      this(new ChannelsReply$Builder(), channels, Cursor, PageSize, ErrorNo, Type);
  }

  private ChannelsReply(ChannelsReply$Builder builder, List<ChannelsReply$ChannelInfo> channels, Integer Cursor, Integer PageSize, Integer ErrorNo, Integer Type) {
      super(builder);
    // immutableCopyOf stores a list the caller cannot modify. Later changes to the list passed in,
    // or to a builder's list, do not show through this message.
    this.channels = immutableCopyOf(channels);
    this.Cursor = Cursor;
    this.PageSize = PageSize;
    this.ErrorNo = ErrorNo;
    this.Type = Type;
  }

  ChannelsReply(ChannelsReply$Builder builder) {
    this( builder, builder.channels, builder.Cursor, builder.PageSize, builder.ErrorNo, builder.Type);
    // super(builder) comes after the field copy so the base message can keep any unknown fields the
    // builder carried.
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof ChannelsReply)) return false;
    ChannelsReply o = (ChannelsReply) other;
    return equals(channels, o.channels)
        && equals(Cursor, o.Cursor)
        && equals(PageSize, o.PageSize)
        && equals(ErrorNo, o.ErrorNo)
        && equals(Type, o.Type);
  }

  @Override
  public final int hashCode() {
    int result = hashCode;
    if (result == 0) {
      // A null list hashes to 1, the value the List contract gives an empty list, so null and
      // empty hash alike. Example: empty channels, Type 3 and the rest null gives 1, 37, 1369,
      // 50653, then 50653*37+3 = 1874164.
      result = channels != null ? channels.hashCode() : 1;
      result = result * 37 + (Cursor != null ? Cursor.hashCode() : 0);
      result = result * 37 + (PageSize != null ? PageSize.hashCode() : 0);
      result = result * 37 + (ErrorNo != null ? ErrorNo.hashCode() : 0);
      result = result * 37 + (Type != null ? Type.hashCode() : 0);
      hashCode = result;
    }
    return result;
  }

}
